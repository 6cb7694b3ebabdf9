/*
 * Event that calls onWarningRaised on each listener, which must be a PlaybackEventHandler or the
 * cast fails.
 */
package app.playback.events;

import listener.ListenerSet;

public final class WarningEventCallback implements ListenerSet.Event {
    public WarningEventCallback(PlaybackEventHandler.EventDispatcher eventDispatcher, int value) {
    }

    @Override
    public final void invoke(Object listener) {
        ((PlaybackEventHandler) listener).onWarningRaised();
    }
}
