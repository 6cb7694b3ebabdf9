package amt;

import com.evriren.AMTRoot;

public final class InputEventRunnable implements Runnable {
    public final float[] points;
    public final float[] extras;
    public final int pointerCount;

    @Override
    public final void run() {
        // Both arrays are passed with a fixed stride argument of 4.
        AMTRoot.onInputEvent(this.points, 4, this.extras, 4, this.pointerCount);
    }

    public InputEventRunnable(float[] points, float[] extras, int pointerCount) {
        this.points = points;
        this.extras = extras;
        this.pointerCount = pointerCount;
    }
}
