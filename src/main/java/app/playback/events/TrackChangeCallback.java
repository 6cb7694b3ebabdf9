/*
 * Event that makes three calls on each listener in a fixed order: onTrackChanged, then
 * onTrackInitialized, then onTrackReady.
 */
package app.playback.events;

import listener.ListenerSet;

public final class TrackChangeCallback implements ListenerSet.Event {
    public TrackChangeCallback(PlaybackEventHandler.EventDispatcher eventDispatcher, String name, long first, long second) {
    }

    @Override
    public final void invoke(Object listener) {
        PlaybackEventHandler playbackEventHandler = (PlaybackEventHandler) listener;
        playbackEventHandler.onTrackChanged();
        playbackEventHandler.onTrackInitialized();
        playbackEventHandler.onTrackReady();
    }
}
