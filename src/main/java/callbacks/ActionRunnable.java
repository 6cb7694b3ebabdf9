/*
 * Defers one of two static calls, each taking three untyped arguments. run() casts first, second
 * and third to the chosen call's parameter types. Kind 0 selects the first call and every other
 * kind selects the second.
 */
package callbacks;

import android.content.Context;

import com.my.target.t8_2;
import com.yandex.mobile.ads.impl.ss0;

import java.util.List;

public final class ActionRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public ActionRunnable(int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public void run() {
        if (kind == 0) {
            t8_2.c((t8_2) first, (List) second, (Context) third);
        } else {
            ss0.a_2.e((ss0.a_2) first, (ss0) second, (ss0.c_2) third);
        }
    }
}
