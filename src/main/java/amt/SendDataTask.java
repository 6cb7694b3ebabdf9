/*
 * doInBackground does the blocking POST on a worker thread and keeps the body in reply;
 * onPostExecute then queues the engine callback with the callback id on the GL thread through the
 * current activity.
 */
package amt;

import android.os.AsyncTask;

import com.evriren.AMTActivity;
import com.evriren.AMTRoot;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * POSTs data to a URL and hands the reply body to the engine on the GL thread; a failed request
 * gives no data and size 0.
 */
public final class SendDataTask extends AsyncTask<Void, Void, Void> {
    public final String url;
    public final byte[] data;
    public final long callbackId;
    /**
     * Null until the request finishes, and null again after any failure.
     */
    public byte[] reply;

    public SendDataTask(String url, byte[] data, long callbackId) {
        this.url = url;
        this.data = data;
        this.callbackId = callbackId;
    }

    @Override
    public final Void doInBackground(Void... params) {
        try {
            // The cast needs an http or https URL; any other scheme throws ClassCastException,
            // which the catch turns into a failed send.
            HttpURLConnection connection = (HttpURLConnection) new URL(this.url).openConnection();
            connection.setConnectTimeout(7000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            // A null payload is sent as an empty body with Content-Length 0.
            byte[] body = this.data != null ? this.data : new byte[0];
            // Streams the body unbuffered and sets Content-Length to exactly body.length.
            connection.setFixedLengthStreamingMode(body.length);
            OutputStream out = connection.getOutputStream();
            out.write(body);
            out.close();
            // getInputStream throws on a 400-or-above status, so error replies also end as failed
            // sends.
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[32768];
            // Loops until read returns -1, copying up to 32768 bytes per pass.
            for (int read; (read = in.read(buffer)) >= 0; ) {
                bytes.write(buffer, 0, read);
            }
            in.close();
            connection.disconnect();
            this.reply = bytes.toByteArray();
        } catch (Exception e) {
            AMTActivity.logDebug("download", "SendDataTask exception '" + e + "' for url: " + this.url);
            this.reply = null;
        }
        return null;
    }

    @Override
    public final void onPostExecute(Void result) {
        AMTActivity activity = AMTActivity.getInstance();
        if (activity != null) {
            final byte[] reply = this.reply;
            activity.runOnGlThread(new Runnable() {
                @Override
                public final void run() {
                    // A failed send gives null and length 0; an empty successful reply also gives
                    // length 0, but with a non-null array.
                    AMTRoot.onSendComplete(reply, reply != null ? reply.length : 0, SendDataTask.this.callbackId);
                }
            });
        }
    }
}
