/*
 * Event that tells each PlaybackEventHandler listener an operation was canceled by calling
 * onCanceled.
 */
package app.playback.events;

import listener.ListenerSet;

public final class CancelCallback implements ListenerSet.Event {
    public CancelCallback(int count, long elapsedMs, PlaybackEventHandler.EventDispatcher eventDispatcher) {
    }

    @Override
    public final void invoke(Object listener) {
        ((PlaybackEventHandler) listener).onCanceled();
    }
}
