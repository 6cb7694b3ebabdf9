/*
 * Entry point for game services requests: sendGsRequest moves the work to the GL thread, where
 * GsRequestRunnable stores each callback under its request id.
 */
package amt;

import com.evriren.AMTActivity;

import java.util.HashMap;
import java.util.Map;

public final class GameServicesRequests {
    public static final HashMap<Long, ResultCallback> pendingCallbacks;

    public static void sendGsRequest(String method, String params, long timeout, ResultCallback callback) {
        AMTActivity activity = AMTActivity.getInstance();
        if (activity == null) {
            // With no activity the callback fails at once on the caller's thread with an empty
            // map, code 0 and an empty message.
            callback.onResult(false, new HashMap<>(), 0, "");
            return;
        }
        activity.runOnGlThread(new GsRequestRunnable(method, params, timeout, callback));
    }

    static {
        pendingCallbacks = new HashMap<>();
    }

    public static interface ResultCallback {
        public void onResult(boolean success, Map<String, Object> result, int code, String message);
    }
}
