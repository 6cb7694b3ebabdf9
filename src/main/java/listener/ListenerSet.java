package listener;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Holds listeners and hands each one an event.
 */
public final class ListenerSet<T> {

    /** An event that knows how to deliver itself to one listener. */
    public interface Event {
        void invoke(Object listener);
    }

    /**
     * Copy-on-write: a listener added during a send is not seen by that send, and adding the same
     * listener twice keeps it once.
     */
    private final CopyOnWriteArraySet<T> listeners = new CopyOnWriteArraySet<>();

    public void add(T listener) {
        listeners.add(listener);
    }

    /** Delivers the event to every listener, in the order they were added. */
    public void sendEvent(Event event) {
        for (T listener : listeners) {
            event.invoke(listener);
        }
    }
}
