package notifications;

import push.NotificationRegistry;

/**
 * The activity's helper holder. Its push helper is present when the app can take push
 * notifications; registerForPushNotification does nothing without it.
 */
public class NotificationCenter {
	/**
	 * Created right away. The field is not final, so it can still be set to null.
	 */
	public NotificationRegistry pushHelper = new NotificationRegistry();
}
