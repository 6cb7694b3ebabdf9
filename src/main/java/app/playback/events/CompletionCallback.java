/*
 * Serves three unrelated roles, and the queue and holder fields are read as different types in
 * each. As a qm1.b_2 it forwards to a30.b. As an OnCompleteListener it moves a task's result into
 * a blocking queue, falling back to false. As a ListenerSet event it reports a video size change.
 */
package app.playback.events;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.yandex.mobile.ads.impl.a30;
import com.yandex.mobile.ads.impl.kp;
import com.yandex.mobile.ads.impl.qm1;

import java.util.concurrent.ArrayBlockingQueue;

import kotlin.jvm.internal.Intrinsics;
import listener.ListenerSet;
import ru.evtatia.sdk.kassa.payments.model.m0_2;
import video.VideoSize;

public final class CompletionCallback implements ListenerSet.Event, qm1.b_2, OnCompleteListener {
    public final Object holder;
    public final Object queue;

    public CompletionCallback(Object queue, Object holder) {
        this.queue = queue;
        this.holder = holder;
    }

    @Override
    public final void a() {
        a30.b((a30) this.queue, (kp) this.holder);
    }

    @Override
    public final void onComplete(Task task) {
        ArrayBlockingQueue arrayBlockingQueue = (ArrayBlockingQueue) this.queue;
        ru.evtatia.sdk.kassa.payments.payment.googlePay.c_2 googlePay = (ru.evtatia.sdk.kassa.payments.payment.googlePay.c_2) this.holder;
        // These checks throw if the queue, the holder or the task is null, before anything is
        // offered.
        Intrinsics.checkNotNullParameter(arrayBlockingQueue, "$result");
        Intrinsics.checkNotNullParameter(googlePay, "this$0");
        Intrinsics.checkNotNullParameter(task, "task");
        try {
            // getResult throws if the task failed, which leads to the fallback below. offer never
            // blocks and returns false, dropping the value, when the queue is full.
            arrayBlockingQueue.offer(task.getResult());
        } catch (Exception e) {
            Log.d("YooKassa.SDK", "Google Pay payment option is disabled. If you want to use it, remove\n\"<meta-data android:name=\"com.google.android.gms.wallet.api.enabled\" tools:node=\"remove\" />\nfrom your AndroidManifest. ");
            googlePay.d.a(new m0_2(
                    "Google Pay payment option is disabled. If you want to use it, remove\n\"<meta-data android:name=\"com.google.android.gms.wallet.api.enabled\" tools:node=\"remove\" />\nfrom your AndroidManifest. "));
            // Offering FALSE still hands a waiting consumer a value, so it is not left blocked
            // after a failure.
            arrayBlockingQueue.offer(Boolean.FALSE);
        }
    }

    @Override
    public final void invoke(Object listener) {
        VideoSize videoSize = (VideoSize) this.holder;
        PlaybackEventHandler playbackEventHandler = (PlaybackEventHandler) listener;
        playbackEventHandler.onVideoSizeChanged();
        int width = videoSize.width;
        playbackEventHandler.onVideoSizeReported();
    }
}
