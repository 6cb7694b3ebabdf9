/*
 * Event that fires onLoadCompleted on each listener that ListenerSet dispatches it to.
 */
package app.playback.events;

import listener.ListenerSet;
import source.LoadData;
import source.LoadInfo;

public final class BufferingCallback implements ListenerSet.Event {
    public BufferingCallback(PlaybackEventHandler.EventDispatcher eventDispatcher, LoadInfo loadInfo, LoadData loadData) {
    }

    /**
     * The listener is cast to PlaybackEventHandler, so the set must hold only that type or the
     * cast throws.
     */
    @Override
    public final void invoke(Object listener) {
        ((PlaybackEventHandler) listener).onLoadCompleted();
    }
}
