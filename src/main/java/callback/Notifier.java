package callback;

/** Sends notifications to callbacks. */
public final class Notifier {
    public interface Callback {
        /**
         * Receives the notification as sent; its payload type is up to the sender.
         */
        void onNotification(Notification notification);
    }
}
