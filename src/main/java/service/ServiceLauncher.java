package service;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Starts a service by binding to it, the way left when starting it from the background was
 * refused. The task completes once the service is connected, or fails when it cannot be bound.
 */
public final class ServiceLauncher {
    /**
     * One lock for every launch, so binds from different threads do not interleave.
     */
    public static final Object lock = new Object();

    private ServiceLauncher() {}

    public static Task<Void> launch(Context context, Intent intent) {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        synchronized (lock) {
            ServiceConnection connection = new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName name, IBinder service) {
                    // trySetResult tolerates a second connection on the same binding, which
                    // setResult would reject by throwing.
                    source.trySetResult(null);
                    // The binding is released as soon as it connects, so it does not outlive this
                    // one launch.
                    context.unbindService(this);
                }

                @Override
                public void onServiceDisconnected(ComponentName name) {
                }
            };
            // A false return means no connection will ever arrive, so the task is failed here
            // rather than left pending forever.
            if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
                source.trySetException(new IllegalStateException("Cannot bind to " + intent));
            }
        }
        return source.getTask();
    }
}
