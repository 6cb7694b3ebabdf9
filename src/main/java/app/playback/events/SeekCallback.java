/*
 * Event that reports a seek to each listener, calling onSeekStarted before onSeekProcessed.
 */
package app.playback.events;

import listener.ListenerSet;

public final class SeekCallback implements ListenerSet.Event {
    public SeekCallback(PlaybackEventHandler.EventDispatcher eventDispatcher, int value) {
    }

    @Override
    public final void invoke(Object listener) {
        PlaybackEventHandler playbackEventHandler = (PlaybackEventHandler) listener;
        playbackEventHandler.onSeekStarted();
        playbackEventHandler.onSeekProcessed();
    }
}
