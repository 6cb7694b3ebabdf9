/*
 * Runs on the GL thread, posted by GameServicesRequests.sendGsRequest, and starts a game services
 * request through AMTRoot.makeGSRequest.
 */
package amt;

import android.app.Activity;

import callbacks.CallbackRunnable;

import com.evriren.AMTActivity;
import com.evriren.AMTRoot;

public final class GsRequestRunnable implements Runnable {
    public final String method;
    public final String params;
    public final long timeout;
    public final GameServicesRequests.ResultCallback callback;

    @Override
    public final void run() {
        long requestId = AMTRoot.makeGSRequest(this.method, this.params, this.timeout);
        // A zero request id means the request did not start; the callback is then told through
        // CallbackRunnable kind 2 on the UI thread.
        if (requestId == 0L) {
            if (this.callback != null) {
                Activity activity = AMTActivity.getInstance();
                if (activity != null) {
                    activity.runOnUiThread(new CallbackRunnable(this.callback, 2));
                }
            }
        } else if (this.callback != null) {
            // Otherwise the callback waits in pendingCallbacks under the returned id; a null
            // callback is neither stored nor called.
            GameServicesRequests.pendingCallbacks.put(requestId, this.callback);
        }
    }

    public GsRequestRunnable(String method, String params, long timeout, GameServicesRequests.ResultCallback callback) {
        this.method = method;
        this.params = params;
        this.timeout = timeout;
        this.callback = callback;
    }
}
