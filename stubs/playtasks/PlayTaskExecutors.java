// Stand-in for Play Core's task executors (obfuscated r8.d_2): the main thread.
package playtasks;

import android.os.Handler;
import android.os.Looper;

public final class PlayTaskExecutors {
    public static final PlayTaskExecutor mainThread = r -> new Handler(Looper.getMainLooper()).post(r);

    private PlayTaskExecutors() {
    }
}
