/*
 * Event that reports a position discontinuity and then a position change to each listener, always
 * in that order.
 */
package app.playback.events;

import listener.ListenerSet;

public final class DualEventCallback implements ListenerSet.Event {
    public DualEventCallback(int reason, com.google.android.exoplayer2.w_2.d_2 firstPosition, com.google.android.exoplayer2.w_2.d_2 secondPosition, PlaybackEventHandler.EventDispatcher eventDispatcher) {
    }

    @Override
    public final void invoke(Object listener) {
        PlaybackEventHandler playbackEventHandler = (PlaybackEventHandler) listener;
        playbackEventHandler.onPositionDiscontinuity();
        playbackEventHandler.onPositionChanged();
    }
}
