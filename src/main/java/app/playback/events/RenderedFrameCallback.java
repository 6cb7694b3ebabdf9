/*
 * Event that fires onRenderedFirstFrame on each PlaybackEventHandler listener and keeps its
 * constructor payload in a public field.
 */
package app.playback.events;

import listener.ListenerSet;

public final class RenderedFrameCallback implements ListenerSet.Event {
    public final Object payload;

    public RenderedFrameCallback(PlaybackEventHandler.EventDispatcher eventDispatcher, Object payload, long timeMs) {
        this.payload = payload;
    }

    @Override
    public final void invoke(Object listener) {
        ((PlaybackEventHandler) listener).onRenderedFirstFrame();
    }
}
