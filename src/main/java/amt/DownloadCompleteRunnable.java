/*
 * Reports a finished DownloadTask to AMTRoot.onDownloadComplete with its url, id, data and byte
 * count; data is null after a failure or a streamed download.
 */
package amt;

import com.evriren.AMTRoot;

public final class DownloadCompleteRunnable implements Runnable {
    public final DownloadTask task;

    @Override
    public final void run() {
        AMTRoot.onDownloadComplete(this.task.url, this.task.id, this.task.data, this.task.bytesReceived);
    }

    public DownloadCompleteRunnable(DownloadTask downloadTask) {
        this.task = downloadTask;
    }
}
