/*
 * Event whose behavior is chosen by kind: 0 sends two item notifications, and any other value
 * sends one update.
 */
package app.playback.events;

import listener.ListenerSet;

public final class EventCallback implements ListenerSet.Event {
    public final int kind;
    public final Object target;

    public EventCallback(PlaybackEventHandler.EventDispatcher eventDispatcher, Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void invoke(Object listener) {
        // Kind 0 calls onItemChanged and then onItemTransition. Kind 1 or -1, for example, falls
        // to default and calls only onItemUpdated.
        switch (this.kind) {
            case 0:
                PlaybackEventHandler playbackEventHandler = (PlaybackEventHandler) listener;
                playbackEventHandler.onItemChanged();
                playbackEventHandler.onItemTransition();
                return;
            default:
                ((PlaybackEventHandler) listener).onItemUpdated();
                return;
        }
    }
}
