package amt;

import com.evriren.AMTActivity;
import com.evriren.AMTRoot;

/**
 * Release step, run on the GL thread by destroyImpl: kind 1 shuts the engine down, if it was
 * started, and releases the activity's resources.
 */
public final class ReleaseRunnable implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object extra;

    public ReleaseRunnable(int kind, Object owner, Object extra) {
        this.kind = kind;
        this.owner = owner;
        this.extra = extra;
    }

    @Override
    public final void run() {
        AMTActivity activity = (AMTActivity) this.owner;
        // The engine is shut down only when root is set, but resources are released either way;
        // kind and extra are unused.
        if (activity.root != null) {
            AMTRoot.shutdown();
        }
        activity.releaseResources();
    }
}
