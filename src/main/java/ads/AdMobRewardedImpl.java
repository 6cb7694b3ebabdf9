/*
 * Serves AdMob rewarded ads through the AdImplementation interface and holds at most one loaded
 * ad, together with the unit it was requested for. The constructor checks the configured app id
 * against the app's admob_app_id string resource and then starts the SDK. A load asked for before
 * AdMobInitListener sets sdkReady is parked in pendingUnitId and sent when init finishes. Load and
 * show results reach the AdServiceManager through notifyAdEvent and notifyReward. The reward
 * itself arrives through DispatchingCallback kind 0, which clears the ad before it reports.
 */
package ads;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import com.evriren.AMTActivity;

import adservice.AdImplementation;
import adservice.AdListener;
import ads.AdServiceType;
import amt.AdServiceManager;
import config.AdConfig;

public final class AdMobRewardedImpl implements AdImplementation {
    /**
     * The listener is cast to AdServiceManager when events go out; while it is null, events are
     * dropped.
     */
    public AdListener listener = null;
    /**
     * AdMobInitListener sets this and destroy clears it; both loadAd and hasAd check it first.
     */
    public boolean sdkReady = false;
    /**
     * The ad ready to show, or null when none is held or the last one has been used.
     */
    public RewardedAd rewardedAd = null;
    /**
     * The unit of the held or in-flight request; it is empty when there is none.
     */
    public String loadedUnitId = "";
    /**
     * Only the last unit asked for before init is kept, because each early loadAd call overwrites
     * it.
     */
    public String pendingUnitId = "";

    public AdMobRewardedImpl() {
        AMTActivity activity = AMTActivity.getInstance();
        // Without a live activity the SDK is never started, sdkReady stays false, and every later
        // loadAd only parks its unit.
        if (activity == null) {
            return;
        }
        String appId = "";

        // The first configured id is taken as the app id; if none is configured, appId stays
        // empty.
        String[] ids = AdConfig.getAdIds(AdServiceType.asAdMob);
        if (ids != null && ids.length > 0) {
            appId = ids[0];
        }
        AMTActivity.logDebug("AdMobImplementation", "AdMob APP ID " + appId);

        String rsAppId = "";
        int stringId = activity.getResources().getIdentifier("admob_app_id", "string", activity.getPackageName());
        // getIdentifier returns 0 when the resource is absent, which leaves rsAppId empty.
        if (stringId > 0) {
            rsAppId = activity.getString(stringId);
        }
        // On a mismatch the constructor throws instead of starting the SDK.
        if (!appId.equals(rsAppId)) {
            throw new RuntimeException("AdMob app_id is invalid!");
        }
        try {
            MobileAds.initialize(activity, new AdMobInitListener(this));
        } catch (Exception all) {
            // An initialize failure is only logged, and construction still completes.
            AMTActivity.logDebug("AdMobImplementation", "MobileAds.initialize exception: " + all.getMessage());
        }
    }

    @Override public final void setListener(AdListener cb) {
        listener = cb;
    }

    @Override public final void loadAd(String unitId) {
        if (!sdkReady) {
            AMTActivity.logDebug("AdMobImplementation",
                                 "Attempt to load video ads before MobileAds initialization completed!");
            pendingUnitId = unitId;
            return;
        }
        AMTActivity activity = AMTActivity.getInstance();
        if (activity == null) {
            return;
        }
        // Skips a new request while the same unit already has an ad. loadedUnitId is set straight
        // after the request is sent, so a second call for that unit during the load sends nothing
        // more. An ad held for another unit is dropped, so it is not shown as this unit's.
        if (!loadedUnitId.equals(unitId) || rewardedAd == null) {
            // Any older ad is dropped first, so hasAd reports false while the new request is in
            // flight.
            rewardedAd = null;
            AdRequest.Builder requestBuilder = new AdRequest.Builder();

            // test mode loads Google's sample rewarded ad unit
            String adUnitId;
            // When the debug state is on (test mode), the configured unit id is not used; requests go to
            // Google's public sample unit instead.
            if (activity.isDebugEnabled()) {
                adUnitId = "ca-app-pub-3940256099942544/5224354917";
            } else {
                adUnitId = unitId;
            }

            // The callbacks capture unitId, so their events name the requested unit even in test
            // mode, when the sample unit was the one loaded.
            RewardedAd.load(
                activity, adUnitId, requestBuilder.build(), new RewardedAdLoadCallback() {
                    @Override public final void onAdLoaded(RewardedAd rewarded) {
                        super.onAdLoaded(rewarded);
                        rewardedAd = rewarded;
                        AMTActivity.logDebug("AdMobImplementation", "Ad successfully loaded");
                        if (listener != null) {
                            ((AdServiceManager)listener).notifyAdEvent(AdServiceType.asAdMob, unitId, true);
                        }
                    }

                    @Override public final void onAdFailedToLoad(LoadAdError loadAdError) {
                        AMTActivity.logDebug("AdMobImplementation", "Ad failed to load: " + loadAdError);
                        rewardedAd = null;
                        // Clearing the unit lets the next loadAd for it send a fresh request.
                        loadedUnitId = "";
                        if (listener != null) {
                            ((AdServiceManager)listener).notifyAdEvent(AdServiceType.asAdMob, unitId, false);
                        }
                    }
                });
            loadedUnitId = unitId;
        }
    }

    @Override public final boolean showAd(String unitId) {
        // hasAd covers three checks: the SDK is ready, an ad is held, and the unit matches.
        if (!hasAd(unitId)) {
            return false;
        }
        AMTActivity activity = AMTActivity.getInstance();
        if (activity == null) {
            return false;
        }
        // The dismiss handler is set again on each show and reads the shared rewardedAd field when
        // the ad closes.
        rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override public final void onAdDismissedFullScreenContent() {
                // onUserEarnedReward clears rewardedAd: one still set means the ad closed without a
                // reward, which ends the show unrewarded.
                if (rewardedAd != null) {
                    rewardedAd = null;
                    loadedUnitId = "";
                    if (listener != null) {
                        ((AdServiceManager)listener).notifyReward(AdServiceType.asAdMob, false);
                    }
                }
            }
        });
        // Kind 0 routes onUserEarnedReward, which clears rewardedAd and reports the reward before
        // the dismiss handler runs.
        rewardedAd.show(activity, new DispatchingCallback(this, 0));
        return true;
    }

    /**
     * After destroy, loadAd only parks its unit and hasAd returns false.
     */
    @Override public final void destroy() {
        rewardedAd = null;
        loadedUnitId = "";
        sdkReady = false;
    }

    @Override public final void pause() {
    }

    @Override public final void resume() {
    }

    @Override public final void onStart() {
    }

    @Override public final void onStop() {
    }

    @Override public final void openDebugger(String debuggerType) {
    }

    @Override public final AdServiceType getType() {
        return AdServiceType.asAdMob;
    }

    @Override public final boolean hasAd(String unitId) {
        if (!sdkReady) {
            return false;
        }
        if (rewardedAd == null) {
            return false;
        }
        // Example: with an ad loaded for unit A, hasAd("A") and hasAd("") are both true, while
        // hasAd("B") is false.
        return unitId.isEmpty() || loadedUnitId.equals(unitId);
    }
}
