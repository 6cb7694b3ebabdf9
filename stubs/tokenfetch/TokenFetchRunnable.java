// Stand-in for the messaging SDK's token fetch (a shrunk lambda; kind 3 fetches the token):
// completes the source with the messaging token or the failure.
package tokenfetch;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;

public final class TokenFetchRunnable implements Runnable {
    public final int kind;
    public final FirebaseMessaging messaging;
    public final TaskCompletionSource<String> source;

    public TokenFetchRunnable(int kind, FirebaseMessaging messaging, TaskCompletionSource<String> source) {
        this.kind = kind;
        this.messaging = messaging;
        this.source = source;
    }

    @Override
    public void run() {
        try {
            source.setResult(messaging.blockingGetToken());
        } catch (Exception e) {
            source.setException(e);
        }
    }
}
