/*
 * Holds a target and an argument and sends each of its three callback roles somewhere different:
 * the two a methods pass both fields and their own parameters to static handlers, and invoke fires
 * onBannerEvent. Each role casts the fields to its own types, so a method called on an instance
 * built for another role fails its cast.
 */
package app.playback.events;

import com.my.target.nativeads.NativeBannerAdLoader;
import com.my.target.y5_2;
import com.yandex.mobile.ads.impl.nr1;
import com.yandex.mobile.ads.impl.oc_2;
import com.yandex.mobile.ads.impl.pd_2;

import listener.ListenerSet;

public final class BannerEventCallback implements ListenerSet.Event, com.my.target.k_2.b_2, pd_2 {
    public final Object argument;
    public final Object target;

    public BannerEventCallback(Object target, Object argument) {
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void a(com.my.target.n_2 data, String str) {
        // Data is cast to y5_2 and passed on with the string, after the loader and the k_2
        // argument.
        NativeBannerAdLoader.a((NativeBannerAdLoader) this.target, (com.my.target.k_2) this.argument, (y5_2) data, str);
    }

    @Override
    public final void a(String str) {
        oc_2.a((oc_2) this.target, (nr1) this.argument, str);
    }

    @Override
    public final void invoke(Object listener) {
        ((PlaybackEventHandler) listener).onBannerEvent();
    }
}
