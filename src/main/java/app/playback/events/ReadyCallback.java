/*
 * Wraps one source object and implements several single-method interfaces. Each one casts that
 * object to the type it needs, passes it to a static helper and returns the helper's result.
 * invoke instead fires onReady. Only methods matching the source's real type can run without a
 * ClassCastException.
 */
package app.playback.events;

import com.yandex.mobile.ads.impl.ef0;
import com.yandex.mobile.ads.impl.hy1;
import com.yandex.mobile.ads.impl.ku1;
import com.yandex.mobile.ads.impl.ps1;
import com.yandex.mobile.ads.impl.qs1;
import com.yandex.mobile.ads.impl.uc_2;
import com.yandex.mobile.ads.impl.wo;
import com.yandex.mobile.ads.impl.z20;
import com.yandex.mobile.ads.impl.zu1;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

import listener.ListenerSet;

public final class ReadyCallback implements ListenerSet.Event, qs1, ef0.a_2, uc_2.g_2, hy1 {
    public final Object source;

    public ReadyCallback(Object source) {
        this.source = source;
    }

    @Override
    public final int a_8() {
        return uc_2.l((uc_2) this.source);
    }

    @Override
    public final wo a(String str, Function1 function) {
        // The key string and the function are passed through unchanged together with the source.
        return ps1.b((ps1) this.source, str, function);
    }

    @Override
    public final List a_7() {
        return z20.n((List) this.source);
    }

    @Override
    public final Map a_6() {
        return zu1.c((ku1) this.source);
    }

    @Override
    public final void invoke(Object listener) {
        ((PlaybackEventHandler) listener).onReady();
    }
}
