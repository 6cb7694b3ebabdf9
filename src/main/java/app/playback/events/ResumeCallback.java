/*
 * Event that calls onResumed on each PlaybackEventHandler listener that ListenerSet dispatches it
 * to.
 */
package app.playback.events;

import listener.ListenerSet;

public final class ResumeCallback implements ListenerSet.Event {
    public ResumeCallback(int reason, PlaybackEventHandler.EventDispatcher eventDispatcher, boolean flag) {
    }

    @Override
    public final void invoke(Object listener) {
        ((PlaybackEventHandler) listener).onResumed();
    }
}
