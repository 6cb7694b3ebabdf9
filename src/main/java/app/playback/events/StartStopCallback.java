/*
 * Event that sends both loading notifications to each listener, onLoadingChanged first and then
 * onIsLoadingChanged.
 */
package app.playback.events;

import listener.ListenerSet;

public final class StartStopCallback implements ListenerSet.Event {
    public StartStopCallback(PlaybackEventHandler.EventDispatcher eventDispatcher, boolean flag) {
    }

    @Override
    public final void invoke(Object listener) {
        PlaybackEventHandler playbackEventHandler = (PlaybackEventHandler) listener;
        playbackEventHandler.onLoadingChanged();
        playbackEventHandler.onIsLoadingChanged();
    }
}
