/*
 * Passes one progress report of a DownloadTask, percent done and bytes so far, to
 * AMTRoot.onDownloadProgress on the GL thread.
 */
package amt;

import android.app.Activity;

import com.evriren.AMTActivity;
import com.evriren.AMTRoot;

public final class DownloadProgressRunnable implements Runnable {
    public final DownloadTask task;
    public final int percent;
    public final int bytesDone;
    public final DownloadTask taskRef;

    @Override
    public final void run() {
        // A false return cancels the download; the cancel runs on the UI thread and is dropped
        // when no activity instance exists, and the task then ends through onCancelled.
        if (!AMTRoot.onDownloadProgress(this.task.url, this.task.reportProgress, this.percent, this.bytesDone)) {
            Activity activity = AMTActivity.getInstance();
            if (activity != null) {
                final DownloadTask target = this.taskRef;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        target.cancel(true);
                    }
                });
            }
        }
    }

    public DownloadProgressRunnable(DownloadTask task, int percent, int bytesDone, DownloadTask taskRef) {
        this.task = task;
        this.percent = percent;
        this.bytesDone = bytesDone;
        this.taskRef = taskRef;
    }
}
