/*
 * Hands one streamed chunk of a DownloadTask to AMTRoot.onDownloadStreaming on the GL thread,
 * together with the task's url and streaming value.
 */
package amt;

import android.app.Activity;

import com.evriren.AMTActivity;
import com.evriren.AMTRoot;

public final class StreamChunkRunnable implements Runnable {
    public final DownloadTask task;
    public final byte[] chunk;
    public final int length;
    public final DownloadTask taskRef;

    @Override
    public final void run() {
        // A false return stops the download: cancel runs on the UI thread, and is skipped if no
        // activity instance exists.
        if (!AMTRoot.onDownloadStreaming(this.task.url, this.task.streaming, this.chunk, this.length)) {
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

    public StreamChunkRunnable(DownloadTask task, byte[] chunk, int length, DownloadTask taskRef) {
        this.task = task;
        this.chunk = chunk;
        this.length = length;
        this.taskRef = taskRef;
    }
}
