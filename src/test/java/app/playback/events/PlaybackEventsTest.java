/*
 * Checks that the event callback classes, sent through a ListenerSet, reach the expected
 * PlaybackEventHandler methods in order, and that CompositeEventCallback passes one notification
 * to both of its callbacks in constructor order.
 */
package app.playback.events;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import listener.ListenerSet;
import org.junit.Test;
import video.VideoSize;

public class PlaybackEventsTest {

    @Test
    public void eventsReachTheHandlerThroughTheListenerSet() {
        List<String> calls = new ArrayList<>();
        // A dynamic proxy stands in as the handler and records the name of every method invoked on
        // it, in call order.
        PlaybackEventHandler handler = (PlaybackEventHandler) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {PlaybackEventHandler.class}, (proxy, method, args) -> calls.add(method.getName()));
        ListenerSet<PlaybackEventHandler> listeners = new ListenerSet<>();
        listeners.add(handler);
        PlaybackEventHandler.EventDispatcher dispatcher = new PlaybackEventHandler.EventDispatcher();

        listeners.sendEvent(new EventCallback(dispatcher, null, 0));
        listeners.sendEvent(new EventCallback(dispatcher, null, 3));
        listeners.sendEvent(new ResultEventCallback(1, null, null));
        listeners.sendEvent(new CompletionCallback(null, new VideoSize(640, 480)));
        listeners.sendEvent(new TrackChangeCallback(dispatcher, "codec", 1, 2));
        listeners.sendEvent(new SeekCallback(dispatcher, 0));

        // Six events give eleven names, so several callbacks call more than one handler method
        // each.
        assertEquals(Arrays.asList("onItemChanged", "onItemTransition", "onItemUpdated", "onResultDelivered",
                "onVideoSizeChanged", "onVideoSizeReported", "onTrackChanged", "onTrackInitialized", "onTrackReady",
                "onSeekStarted", "onSeekProcessed"), calls);
    }

    @Test
    public void compositeRunsPrimaryThenSecondaryNotification() {
        List<String> calls = new ArrayList<>();
        callback.Notification notification = new callback.Notification("n");
        // The casts give each lambda its target type.
        new CompositeEventCallback((callback.Notifier.Callback) n -> calls.add("primary"),
                (callback.Notifier.Callback) n -> calls.add("secondary")).onNotification(notification);
        assertEquals(Arrays.asList("primary", "secondary"), calls);
    }
}
