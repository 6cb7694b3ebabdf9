/*
 * doInBackground fills size on a worker thread; onPostExecute then, on the main thread, queues the
 * engine callback with the URL and callback id on the GL thread.
 */
package amt;

import android.os.AsyncTask;

import com.evriren.AMTActivity;
import com.evriren.AMTRoot;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

/**
 * Asks a URL for the size of its data (a HEAD request for http) and reports it to the engine on
 * the GL thread; -1 when the size is unknown or the request failed.
 */
public final class DataSizeTask extends AsyncTask<Void, Void, Void> {
    public final String url;
    public final long callbackId;
    /**
     * Stays -1 when the request throws or the status is 400 or above.
     */
    public int size = -1;

    public DataSizeTask(String url, long callbackId) {
        this.url = url;
        this.callbackId = callbackId;
    }

    @Override
    public final Void doInBackground(Void... params) {
        try {
            URLConnection connection = new URL(this.url).openConnection();
            connection.setConnectTimeout(7000);
            // Non-HTTP connections, such as file URLs, skip the HEAD method and the status check.
            HttpURLConnection http = connection instanceof HttpURLConnection ? (HttpURLConnection) connection : null;
            if (http != null) {
                http.setRequestMethod("HEAD");
            }
            connection.connect();
            // getContentLength itself gives -1 when the length header is missing.
            if (http == null || http.getResponseCode() < 400) {
                this.size = connection.getContentLength();
            }
            if (http != null) {
                http.disconnect();
            }
        } catch (Exception e) {
            AMTActivity.logDebug("download", "DataSizeTask exception '" + e + "' for url: " + this.url);
        }
        return null;
    }

    @Override
    public final void onPostExecute(Void result) {
        AMTActivity activity = AMTActivity.getInstance();
        // With no activity instance, the result is dropped and the engine callback never runs.
        if (activity != null) {
            final int size = this.size;
            activity.runOnGlThread(new Runnable() {
                @Override
                public final void run() {
                    AMTRoot.onRequestDataSizeComplete(DataSizeTask.this.url, DataSizeTask.this.callbackId, size);
                }
            });
        }
    }
}
