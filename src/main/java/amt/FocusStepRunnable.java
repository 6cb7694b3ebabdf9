/*
 * When run, makes the activity's surface view focusable in touch mode before requesting focus,
 * since in touch mode requestFocus only succeeds on such a view; a null surfaceView is skipped.
 */
package amt;

import com.evriren.AMTActivity;

/** Last start step: gives the engine's surface the focus. */
public final class FocusStepRunnable implements Runnable {
    public final AMTActivity owner;
    public final int kind;

    public FocusStepRunnable(AMTActivity owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (this.owner.surfaceView != null) {
            this.owner.surfaceView.setFocusableInTouchMode(true);
            this.owner.surfaceView.requestFocus();
        }
    }
}
