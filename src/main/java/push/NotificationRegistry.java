package push;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The push helper of the activity's notification center. entries holds the ids of the
 * notifications the app has put on screen; cancelAllLocalNotifications clears it together with
 * the notifications themselves.
 */
public final class NotificationRegistry {
	/**
	 * A concurrent set, because the worker adds ids on its own thread; a repeated id is held once.
	 */
	public static final Set<Integer> entries = ConcurrentHashMap.newKeySet();
}
