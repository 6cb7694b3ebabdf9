/*
 * Carries one input event to AMTRoot.onInputEvent, passing each of the two float arrays with the
 * fixed count 4 and the action code unchanged.
 */
package amt;

import com.evriren.AMTRoot;

public final class InputEventRunnable implements Runnable {
    public final float[] points;
    public final float[] extras;
    public final int action;

    @Override
    public final void run() {
        AMTRoot.onInputEvent(this.points, 4, this.extras, 4, this.action);
    }

    public InputEventRunnable(float[] points, float[] extras, int action) {
        this.points = points;
        this.extras = extras;
        this.action = action;
    }
}
