/*
 * Defers one of three static calls, each taking up to three untyped arguments. Which slot each
 * argument must occupy depends on kind, and run() casts the slots to that call's parameter types.
 */
package callbacks;

import android.content.Context;
import android.graphics.RectF;
import android.widget.ImageView;

import com.my.target.nativeads.banners.NativeBanner;
import com.my.target.t5_2;
import com.my.tracker.obfuscated.q0_2;
import com.yandex.mobile.ads.impl.ij1;

/**
 * Runs one of several deferred calls; {@code kind} selects which one.
 */
public final class TaskRunnable implements Runnable {

    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public TaskRunnable(int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Shortcut for kind 1: it sets kind itself and puts the tracker in second and the link in
     * first. Those are the slots run() reads for kind 1.
     */
    public TaskRunnable(q0_2 tracker,
                        String trackingLink,
                        String clickArea) {
        this.kind = 1;
        this.second = tracker;
        this.first = trackingLink;
        this.third = clickArea;
    }

    @Override
    public void run() {
        if (kind == 0) {
            t5_2.a((String) first, (NativeBanner) second, (Context) third);
        } else if (kind == 1) {
            q0_2.b((q0_2) second, (String) first, (String) third);
        } else {
            ij1.b((ij1) first, (RectF) second, (ImageView) third);
        }
    }
}
