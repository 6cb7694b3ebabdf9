/*
 * Downloads one URL on an AsyncTask worker thread and hands results to AMTRoot on the GL thread
 * through AMTActivity.runOnGlThread. In buffered mode (streaming 0) the whole body gathers in data
 * and is reported once by DownloadCompleteRunnable; in streaming mode each chunk is copied out and
 * sent by StreamChunkRunnable, and data ends null. Progress goes through onProgressUpdate to
 * DownloadProgressRunnable, and a cancel from either callback ends with onCancelled reporting null
 * data. Nothing is posted if no activity instance exists.
 */
package amt;

import android.os.AsyncTask;

import com.evriren.AMTActivity;
import com.evriren.AMTRoot;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public final class DownloadTask extends AsyncTask<Void, Integer, Void> {
    public String url;
    public byte[] data;
    public int bytesReceived;
    public long id;
    public long reportProgress;
    public long streaming;
    public String headers;

    /**
     * reportProgress and streaming act as flags: any nonzero value turns progress reports or chunk
     * streaming on, and each value is also passed through to the AMTRoot callbacks.
     */
    public DownloadTask(String url, long id, long reportProgress, long streaming, String headers) {
        this.url = url;
        this.id = id;
        this.reportProgress = reportProgress;
        this.streaming = streaming;
        this.headers = headers;
    }

    @Override
    public final Void doInBackground(Void... params) {
        InputStream stream = null;
        try {
            URLConnection connection = new URL(this.url).openConnection();
            connection.setConnectTimeout(7000);
            String headers = this.headers;
            if (headers != null && headers.length() > 0) {
                // Headers are passed as "name|value|name|value...".
                String[] parts = this.headers.split("\\|", -1);
                // An odd count drops the last part: "a|1|b" gives three parts and the single
                // header a: 1.
                int pairCount = parts.length / 2;
                for (int pair = 0; pair < pairCount; pair++) {
                    int index = pair * 2;
                    connection.addRequestProperty(parts[index], parts[index + 1]);
                }
            }
            connection.connect();
            int contentLength = connection.getContentLength();
            stream = new BufferedInputStream(connection.getInputStream());
            int capacity;
            // Buffered downloads of known length get a buffer of exactly that size; streaming or
            // an unknown length starts at 32768 bytes.
            if (this.streaming == 0L && contentLength >= 0) {
                capacity = contentLength;
            } else {
                capacity = 32768;
            }
            this.data = new byte[capacity];
            this.bytesReceived = 0;
            int total = 0;
            // A negative content length means unknown size, so only end of stream, a cancel or an
            // exception stops the loop.
            while (total < contentLength || contentLength < 0) {
                if (isCancelled()) {
                    this.data = null;
                    this.bytesReceived = 0;
                    break;
                }
                int chunkSize = contentLength < 0 ? Math.min(32768, capacity - this.bytesReceived) : Math.min(32768, contentLength - total);
                // In streaming mode bytesReceived stays 0, so each read lands at the start of data
                // and the copy below takes bytes 0 to read.
                int read = stream.read(this.data, this.bytesReceived, chunkSize);
                if (read < 0) {
                    break;
                }
                total += read;
                if (this.streaming != 0L) {
                    byte[] chunk = new byte[read];
                    System.arraycopy(this.data, 0, chunk, 0, read);
                    AMTActivity activity = AMTActivity.getInstance();
                    if (activity != null) {
                        activity.runOnGlThread(new StreamChunkRunnable(this, chunk, read, this));
                    }
                } else {
                    this.bytesReceived += read;
                    // Grow the buffer when the size is unknown and it is full.
                    if (contentLength < 0 && this.bytesReceived == capacity) {
                        // The buffer doubles until it passes 8388608 bytes, then grows by 8388608
                        // each time: 32768 becomes 65536, then 131072.
                        capacity += Math.min(capacity, 8388608);
                        byte[] grown = new byte[capacity];
                        System.arraycopy(this.data, 0, grown, 0, this.data.length);
                        this.data = grown;
                    }
                }
                if (this.reportProgress != 0L && contentLength > 0) {
                    // Percent uses long math so large totals do not overflow: 2500 of 10000 bytes
                    // gives 25.
                    publishProgress(new Integer[]{(int) (total * 100L / contentLength), total});
                }
            }
            stream.close();
            // For streaming, bytesReceived ends as the total streamed, since the bytes have
            // already been passed on.
            if (this.streaming != 0L) {
                this.data = null;
                this.bytesReceived = total;
            }
            return null;
        }
        catch (Exception e) {
            // A failed download discards partial data, as a cancelled one does, and closes the
            // stream.
            this.data = null;
            this.bytesReceived = 0;
            AMTActivity.logDebug("download", new StringBuilder("DownloadTask exception '").append(e.toString()).append("' for url: ").append(this.url).toString());
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException ignored) {
                }
            }
        }
        return null;
    }

    @Override
    public final void onProgressUpdate(Integer[] values) {
        int percent = values[0];
        int bytesDone = values[1];
        AMTActivity activity = AMTActivity.getInstance();
        if (activity != null) {
            activity.runOnGlThread(new DownloadProgressRunnable(this, percent, bytesDone, this));
        }
    }

    @Override
    public final void onCancelled() {
        AMTActivity activity = AMTActivity.getInstance();
        if (activity != null) {
            activity.runOnGlThread(new Runnable() {
                @Override
                public final void run() {
                    AMTRoot.onDownloadComplete(DownloadTask.this.url, DownloadTask.this.id, null, 0);
                }
            });
        }
    }

    @Override
    public final void onPostExecute(Void result) {
        AMTActivity activity = AMTActivity.getInstance();
        if (activity != null) {
            activity.runOnGlThread(new DownloadCompleteRunnable(this));
        }
    }
}
