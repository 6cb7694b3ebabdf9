package app.playback.events;

/**
 * Receives the playback events the event classes deliver through ListenerSet.Event.invoke.
 */
public interface PlaybackEventHandler {

    /** Identifies where events come from; the event classes take it but keep nothing of it. */
    final class EventDispatcher {
    }

    /**
     * There is one callback per event kind and none takes arguments, so an event tells the handler
     * only which kind it is.
     */
    void onBannerEvent();
    void onBound();
    void onLoadCompleted();
    void onCanceled();
    void onVideoSizeChanged();
    void onVideoSizeReported();
    void onActionPerformed();
    void onPositionDiscontinuity();
    void onPositionChanged();
    void onEnded();
    void onLoadError();
    void onItemChanged();
    void onItemTransition();
    void onItemUpdated();
    void onImageLoaded();
    void onInterrupted();
    void onPairReported();
    void onPairHandled();
    void onReady();
    void onRenderedFirstFrame();
    void onResultReceived();
    void onResultDelivered();
    void onResumed();
    void onSeekStarted();
    void onSeekProcessed();
    void onLoadingChanged();
    void onIsLoadingChanged();
    void onTrackChanged();
    void onTrackInitialized();
    void onTrackReady();
    void onWarningRaised();
}
