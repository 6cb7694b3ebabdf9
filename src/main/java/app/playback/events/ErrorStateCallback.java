/*
 * Event fired when a load fails: invoke casts each listener to PlaybackEventHandler and calls
 * onLoadError.
 */
package app.playback.events;

import java.io.IOException;

import listener.ListenerSet;
import source.LoadData;
import source.LoadInfo;

public final class ErrorStateCallback implements ListenerSet.Event {
    public ErrorStateCallback(PlaybackEventHandler.EventDispatcher eventDispatcher, LoadInfo loadInfo, LoadData loadData, IOException error, boolean canceled) {
    }

    @Override
    public final void invoke(Object listener) {
        ((PlaybackEventHandler) listener).onLoadError();
    }
}
