/*
 * Defers one static call on a stored target. Kind 0 passes target to one handler and any other
 * kind passes it to the other, each after a cast.
 */
package callbacks;

import com.my.target.c0;
import com.yandex.mobile.ads.impl.t50;

public final class DelayedRunnable implements Runnable{
    public final int kind;
    public final Object target;

    public DelayedRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind == 0) {
            c0.a((c0) target);
        } else {
            t50.c((t50) target);
        }
    }
}
