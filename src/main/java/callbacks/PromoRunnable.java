/*
 * Defers one of two static calls with up to three untyped arguments. run() casts the arguments to
 * the parameter types of the call chosen by kind. Kind 0 takes a String, a NativePromoBanner and a
 * Context.
 */
package callbacks;

import android.content.Context;

import com.my.target.nativeads.banners.NativePromoBanner;
import com.my.target.t5_2;
import com.yandex.mobile.ads.base.model.BiddingSettings;
import com.yandex.mobile.ads.impl.nr1;
import com.yandex.mobile.ads.impl.oc_2;

public final class PromoRunnable implements Runnable{
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public PromoRunnable(int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public void run() {
        if (kind == 0) {
            t5_2.a((String) first, (NativePromoBanner) second, (Context) third);
            // The return keeps kind 0 from also running the call below, which every non-zero kind
            // reaches.
            return;
        }
        oc_2.b((oc_2) first, (BiddingSettings) second, (nr1) third);
    }
}
