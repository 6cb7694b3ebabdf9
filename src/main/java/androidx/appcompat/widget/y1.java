package androidx.appcompat.widget;

import com.evriren.AMTActivity;

/**
 * Start step of the app (its shrinker placed it here): fills the launch config from the context,
 * then lets the start queue go on.
 */
public final class y1 implements Runnable {
    public final AMTActivity a;
    public final int b;

    public y1(AMTActivity activity, int kind) {
        this.a = activity;
        this.b = kind;
    }

    @Override
    public final void run() {
        this.a.logLaunchStep("Prepare launch");
        this.a.prepareLaunch();
        this.a.startQueue.resume();
    }
}
