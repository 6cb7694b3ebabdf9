/*
 * Event that calls onInterrupted on each PlaybackEventHandler listener that ListenerSet dispatches
 * it to.
 */
package app.playback.events;

import listener.ListenerSet;

public final class InterruptCallback implements ListenerSet.Event {
    public InterruptCallback(PlaybackEventHandler.EventDispatcher eventDispatcher, int value, long first, long second) {
    }

    @Override
    public final void invoke(Object listener) {
        ((PlaybackEventHandler) listener).onInterrupted();
    }
}
