package alerts;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * Runs on the UI thread: kind 1 shows a fatal message whose OK button finishes the activity.
 */
public final class AlertRunnable implements Runnable {
    /**
     * run ignores kind and shows the same dialog for every value.
     */
    public final int kind;
    public final Activity activity;
    public final String message;

    public AlertRunnable(int kind, Activity activity, String message) {
        this.kind = kind;
        this.activity = activity;
        this.message = message;
    }

    @Override
    public final void run() {
        // The dialog cannot be cancelled, so OK is the only way out, and it finishes the activity.
        new AlertDialog.Builder(this.activity).setMessage(this.message).setCancelable(false)
                .setPositiveButton("OK", (dialog, which) -> this.activity.finish()).show();
    }
}
