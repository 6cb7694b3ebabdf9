/*
 * Uses kind to pick a listener event, and also serves as a task Continuation and a k_2.b_2
 * callback. In the k_2.b_2 role the context and intent fields are reused as a NativeAdLoader and a
 * k_2.
 */
package app.playback.events;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.util.PlatformVersion;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.my.target.nativeads.NativeAdLoader;
import com.my.target.y5_2;

import continuation.IndexedContinuation;
import listener.ListenerSet;
import service.ServiceLauncher;

public final class ResultEventCallback implements ListenerSet.Event, Continuation, com.my.target.k_2.b_2 {
    public final Object context;
    public final Object intent;
    public final int kind;

    public ResultEventCallback(int kind, Object context, Object intent) {
        this.kind = kind;
        this.context = context;
        this.intent = intent;
    }

    @Override
    public final void invoke(Object listener) {
        // Kind 0 fires onResultReceived; any other kind, such as 1, fires onResultDelivered.
        switch (this.kind) {
            case 0:
                ((PlaybackEventHandler) listener).onResultReceived();
                return;
            default:
                ((PlaybackEventHandler) listener).onResultDelivered();
                return;
        }
    }

    @Override
    public final Object then(Task task) {
        // The platform check runs first, so below O the task is returned without reading its
        // result. From O on, getResult throws if the task failed, and the result must be an
        // Integer. Any value but 402 returns the original task; 402 returns a new task from
        // ServiceLauncher.launch, continued on the calling thread through Runnable::run.
        Context appContext = (Context) this.context;
        Intent serviceIntent = (Intent) this.intent;
        // On Android O and later a 402 result falls back to the service launcher
        return (!PlatformVersion.isAtLeastO() || ((Integer) task.getResult()).intValue() != 402) ? task : ServiceLauncher.launch(appContext, serviceIntent).continueWith(Runnable::run, new IndexedContinuation(5));
    }

    @Override
    public final void a(com.my.target.n_2 data, String str) {
        NativeAdLoader.a((NativeAdLoader) this.context, (com.my.target.k_2) this.intent, (y5_2) data, str);
    }
}
