/*
 * Holds an owner and a request, and each callback passes both to a static method on the owner's
 * type. invoke reads neither field and only fires onBound. Every forwarding method casts the
 * fields to different types, so an instance only works for the role its constructor arguments
 * match.
 */
package app.playback.events;

import com.yandex.mobile.ads.impl.cl;
import com.yandex.mobile.ads.impl.gi0;
import com.yandex.mobile.ads.impl.hl;
import com.yandex.mobile.ads.impl.hy1;
import com.yandex.mobile.ads.impl.ii0;
import com.yandex.mobile.ads.impl.t3_2;
import com.yandex.mobile.ads.impl.v3_2;
import com.yandex.mobile.ads.impl.zf1;
import com.yandex.mobile.ads.video.playback.model.VideoAd;

import java.util.Map;

import listener.ListenerSet;

public final class BindCallback implements ListenerSet.Event, hy1, t3_2.a_2, ii0.a_2 {
    public final Object owner;
    public final Object request;

    public BindCallback(Object owner, Object request) {
        this.owner = owner;
        this.request = request;
    }

    @Override
    public final Map a_6() {
        // The map built by hl.b from owner and request is returned as is.
        return hl.b((hl) this.owner, (cl) this.request);
    }

    @Override
    public final void a() {
        v3_2.a((v3_2) this.owner, (VideoAd) this.request);
    }

    @Override
    public final void a(gi0 event) {
        // The gi0 event goes third, after the cast owner and request.
        zf1.a((zf1) this.owner, (zf1.b_2) this.request, event);
    }

    @Override
    public final void invoke(Object listener) {
        ((PlaybackEventHandler) listener).onBound();
    }
}
