package callback;

/** A notification handed to {@link Notifier.Callback}s. */
public final class Notification {
    /**
     * May be any object; each callback must know which type to expect.
     */
    public final Object payload;

    public Notification(Object payload) {
        this.payload = payload;
    }
}
