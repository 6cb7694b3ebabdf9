/*
 * Event that tells each PlaybackEventHandler listener that playback ended by calling onEnded.
 */
package app.playback.events;

import listener.ListenerSet;

public final class EndedCallback implements ListenerSet.Event {
    public EndedCallback(PlaybackEventHandler.EventDispatcher eventDispatcher, int value) {
    }

    @Override
    public final void invoke(Object listener) {
        ((PlaybackEventHandler) listener).onEnded();
    }
}
