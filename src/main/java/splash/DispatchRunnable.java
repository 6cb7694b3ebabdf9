/*
 * Runs one of three deferred calls chosen by kind, with owner and extra as untyped arguments that
 * each case casts to the type it expects; a kind paired with the wrong arguments throws
 * ClassCastException when run.
 */
package splash;

import android.content.Context;

import com.google.android.exoplayer2.drm.b_2;
import com.my.target.b2_2;

import j7.o_2;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object extra;

    @Override
    public final void run() {
        switch (this.kind) {
            case 1: {
                b_2.a_2 event = (b_2.a_2)this.owner;
                ((b_2)this.extra).C(event.a, event.b);
                return;
            }
            case 2: {
                o_2.a_2 dispatcher = (o_2.a_2)this.owner;
                Exception exception = (Exception)this.extra;
                o_2 target = dispatcher.b;
                target.h(exception);
                return;
            }
            // Kind 0 and any kind other than 1 or 2 end here.
            default:
                b2_2.a((b2_2)this.owner, (Context)this.extra);
                return;
        }
    }

    public DispatchRunnable(int kind, Object owner, Object extra) {
        this.kind = kind;
        this.owner = owner;
        this.extra = extra;
    }
}
