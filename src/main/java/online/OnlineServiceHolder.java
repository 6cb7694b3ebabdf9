package online;

/**
 * Holds the activity's Google online service (mGoogleServices). The build has no online service
 * of Google's, so service stays null and the holder is ready at once: onReady runs in the
 * constructor.
 */
public final class OnlineServiceHolder {
    public Object service = null;

    public OnlineServiceHolder(Runnable onReady) {
        // Runs on the constructing thread before the constructor returns.
        onReady.run();
    }
}
