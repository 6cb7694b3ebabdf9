package y;

import com.evriren.AMTActivity;
import com.evriren.AMTRoot;

/**
 * Release step of the app (its shrinker named it), run on the GL thread by destroyImpl: kind 1
 * shuts the engine down, if it was started, and releases the activity's resources.
 */
public final class u_2 implements Runnable {
    public final int a;
    public final Object b;
    public final Object c;

    public u_2(int kind, Object first, Object second) {
        this.a = kind;
        this.b = first;
        this.c = second;
    }

    @Override
    public final void run() {
        AMTActivity activity = (AMTActivity) this.b;
        if (activity.root != null) {
            AMTRoot.shutdown();
        }
        activity.releaseResources();
    }
}
