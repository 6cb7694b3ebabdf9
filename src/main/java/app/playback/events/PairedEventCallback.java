/*
 * Event that calls onPairReported and then onPairHandled on each listener, so reporting always
 * precedes handling.
 */
package app.playback.events;

import listener.ListenerSet;

public final class PairedEventCallback implements ListenerSet.Event {
    public final Object argument;
    public final Object target;

    public PairedEventCallback(Object target, Object argument) {
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void invoke(Object listener) {
        PlaybackEventHandler playbackEventHandler = (PlaybackEventHandler) listener;
        playbackEventHandler.onPairReported();
        playbackEventHandler.onPairHandled();
    }
}
