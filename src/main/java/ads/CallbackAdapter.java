/*
 * Adapts one owner object to several callback interfaces. Each method casts owner to the type its
 * own interface needs, so an instance works only for the callbacks that match the object it was
 * built with. For example, the AppLovin init callback casts owner to AppLovinRewardedImpl and
 * marks it ready.
 */
package ads;

import android.os.Bundle;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.exoplayer2.w_2;
import com.my.target.k_2;
import com.my.target.n_2;
import com.my.target.nativeads.NativeBannerAd;
import com.my.target.y5_2;

import com.evriren.AMTActivity;

import listener.ListenerSet;

import java.util.List;

import n5.s_2;

public final class CallbackAdapter
    implements AppLovinSdk.SdkInitializationListener, p5.a_2.a_3, ListenerSet.Event, MediaCodecUtil.e_2, q9.a_2, k_2.b_2 {
    public final Object owner;

    public CallbackAdapter(Object owner_) {
        owner = owner_;
    }

    @Override public final void onSdkInitialized(AppLovinSdkConfiguration configuration) {
        AppLovinRewardedImpl impl = (AppLovinRewardedImpl)owner;
        AMTActivity.logDebug("AdAppLovinImplementation", "onSdkInitialized");
        // Marking it ready lets the AppLovin implementation's load, show and hasAd calls take
        // effect from now on.
        impl.sdkReady = true;
    }

    @Override public final void a(Bundle bundle) {
        ((o9.a_2)owner).a.a(bundle);
    }

    @Override public final Object execute() {
        s_2 cms = (s_2)owner;
        List<g5.s_2> campaigns = (List<g5.s_2>)cms.b.I();
        for (g5.s_2 campaign : campaigns) {
            // Each element of the list is passed on with the value 1, and the method then returns
            // null.
            cms.c.b(campaign, 1);
        }
        return null;
    }

    @Override public final int b(Object decoderInfo) {
        // -1 when the decoder cannot be queried
        int formatSupport = -1;
        try {
            // The decoder check gives 1 when it passes and 0 when it fails; a
            // DecoderQueryException is swallowed and leaves the -1.
            formatSupport = ((com.google.android.exoplayer2.mediacodec.d_2)decoderInfo).c((com.google.android.exoplayer2.n_2)owner) ? 1 : 0;
        } catch (MediaCodecUtil.DecoderQueryException e) {
        }
        return formatSupport;
    }

    @Override public final void a(n_2 ad, String trackingLink) {
        // The ad is cast to y5_2 and passed on, together with the link and the owner, to the
        // static NativeBannerAd.a.
        NativeBannerAd.a((NativeBannerAd)owner, (y5_2)ad, trackingLink);
    }

    @Override public final void invoke(Object listener) {
        ((w_2.c_2)listener).onCues((List)owner);
    }
}
