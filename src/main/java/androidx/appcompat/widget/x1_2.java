package androidx.appcompat.widget;

import com.evriren.AMTActivity;

/** Last start step of the app (its shrinker placed it here): gives the engine's surface the focus. */
public final class x1_2 implements Runnable {
    public final AMTActivity a;
    public final int b;

    public x1_2(AMTActivity activity, int kind) {
        this.a = activity;
        this.b = kind;
    }

    @Override
    public final void run() {
        if (this.a.surfaceView != null) {
            this.a.surfaceView.setFocusableInTouchMode(true);
            this.a.surfaceView.requestFocus();
        }
    }
}
