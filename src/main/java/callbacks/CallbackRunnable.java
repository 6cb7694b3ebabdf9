package callbacks;

import amt.GameServicesRequests;

import java.util.HashMap;

/**
 * Runs one deferred call on the UI thread; kind 2 answers a game server request that the engine
 * refused: the callback gets a failure with an empty result, as GameServicesRequests gives one
 * without an activity.
 */
public final class CallbackRunnable implements Runnable {
    public final Object payload;
    public final int kind;

    public CallbackRunnable(Object payload, int kind) {
        this.payload = payload;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Only kind 2 does anything. Its payload must be a GameServicesRequests.ResultCallback, or
        // the cast throws.
        if (this.kind == 2) {
            ((GameServicesRequests.ResultCallback) this.payload).onResult(false, new HashMap<>(), 0, "");
        }
    }
}
