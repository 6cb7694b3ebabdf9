/*
 * Looks up the bar by resource name on each run, so a layout without that id skips the update;
 * nothing happens once the activity is shutting down.
 */
package amt;

import android.view.View;
import android.widget.ProgressBar;

import com.evriren.AMTActivity;

/**
 * Shows the engine's initial loading progress (0..100) in the main layout's "loadingProgress" bar.
 */
public final class LoadingProgressTask implements Runnable {
    public final AMTActivity activity;
    public final int progress;

    public LoadingProgressTask(AMTActivity activity, int progress) {
        this.activity = activity;
        this.progress = progress;
    }

    @Override
    public final void run() {
        if (this.activity.isShuttingDown()) {
            return;
        }
        ProgressBar bar = (ProgressBar) this.activity.findViewById(
                this.activity.getResources().getIdentifier("loadingProgress", "id", this.activity.getPackageName()));
        if (bar != null) {
            // Made visible on every update, so progress shows even after ActivityUiTask kind 0 has
            // hidden the bar.
            bar.setVisibility(View.VISIBLE);
            // ProgressBar clamps the value to its range, so 50 fills half of a 0..100 bar.
            bar.setProgress(this.progress);
        }
    }
}
