/*
 * Finishes AdMob startup for an AdMobRewardedImpl: once the SDK reports init done, it marks the
 * owner ready and sends any load that was asked for earlier.
 */
package ads;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class AdMobInitListener implements OnInitializationCompleteListener {
    public final AdMobRewardedImpl owner;
    public AdMobInitListener(AdMobRewardedImpl owner_) {
        owner = owner_;
    }

    @Override public final void onInitializationComplete(InitializationStatus initStatus) {
        // This is set before the replay, so loadAd sends the request instead of parking it again.
        owner.sdkReady = true;
        if (!owner.pendingUnitId.isEmpty()) {
            owner.loadAd(owner.pendingUnitId);
            owner.pendingUnitId = "";
        }
    }
}
