/*
 * Serves AppLovin MAX rewarded ads through the AdImplementation interface and acts as its own
 * load, show and reward listener. Construction selects the max mediation provider and starts the
 * SDK; CallbackAdapter sets sdkReady when init completes, and until then load, show and hasAd do
 * nothing. Each of these calls looks up the MaxRewardedAd for its unit id through getInstance
 * instead of keeping an ad object in a field. Results go to the AdServiceManager, and the reward
 * and close results are posted after a 500 ms delay.
 */
package ads;

import android.content.Context;
import android.os.Handler;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.sdk.AppLovinSdk;

import com.evriren.AMTActivity;

import adservice.AdImplementation;
import adservice.AdListener;
import ads.AdServiceType;
import amt.AdServiceManager;

public final class AppLovinRewardedImpl implements AdImplementation, MaxRewardedAdListener, MaxAdViewAdListener {
  public AdListener listener = null;

  /**
   * Only CallbackAdapter sets this, on SDK init, and destroy clears it.
   */
  public boolean sdkReady = false;

  /**
   * The unit of the last ad shown, which onAdHidden reloads; it is null until the first successful
   * show.
   */
  public String pendingUnitId;

  public AppLovinRewardedImpl() {
    Context context = AMTActivity.getInstance();
    try {
      AppLovinSdk.getInstance(context).setMediationProvider("max");
      AppLovinSdk.initializeSdk(context, new CallbackAdapter(this));
    } catch (Exception ex) {
      AMTActivity.logDebug("AdAppLovinImplementation", "Initialize ads exception: " + ex.getMessage());
    }
  }

  @Override public final boolean showAd(String unitId) {
    try {
      AMTActivity.logDebug("AdAppLovinImplementation", "show");
      if (sdkReady) {
        AMTActivity activity = AMTActivity.getInstance();
        if (activity != null) {
          MaxRewardedAd rewardedAd = MaxRewardedAd.getInstance(unitId, activity);
          // When the unit has nothing ready, showAd returns false and does not load one.
          if (rewardedAd.isReady()) {
            AMTActivity.logDebug("AdAppLovinImplementation", "Show isReady unitId = " + unitId);
            // The unit is remembered so that onAdHidden can queue the next load for it.
            pendingUnitId = unitId;
            rewardedAd.showAd();
            return true;
          }
        }
      }
    } catch (Exception ex) {
      // Any SDK exception is logged, and the show is reported as not started.
      AMTActivity.logDebug("AdAppLovinImplementation", "Show ads exception: " + ex.getMessage());
    }
    return false;
  }

  @Override public final void pause() {
  }

  @Override public final void resume() {
  }

  @Override public final void onStart() {
  }

  @Override public final void onStop() {
  }

  @Override public final void destroy() {
    // Only readiness is cleared, so after destroy every load is a no-op and every show or hasAd
    // call returns false.
    sdkReady = false;
  }

  @Override public final void loadAd(String unitId) {
    try {
      AMTActivity.logDebug("AdAppLovinImplementation", "loadVideo() unitId = " + unitId);
      if (sdkReady) {
        AMTActivity activity = AMTActivity.getInstance();
        if (activity != null) {
          MaxRewardedAd rewardedAd = MaxRewardedAd.getInstance(unitId, activity);
          // This object is registered for the unit's load, display and reward events before each
          // request.
          rewardedAd.setListener(this);
          rewardedAd.loadAd();
        }
      }
    } catch (Exception ex) {
      AMTActivity.logDebug("AdAppLovinImplementation", "Load ads exception: " + ex.getMessage());
    }
  }

  /**
   * hasAd returns false when the SDK is not ready, when there is no activity, or when the lookup
   * throws.
   */
  @Override public final boolean hasAd(String unitId) {
    boolean isReady = false;
    try {
      AMTActivity.logDebug("AdAppLovinImplementation", "hasAd()");
      if (sdkReady) {
        AMTActivity activity = AMTActivity.getInstance();
        if (activity != null) {
          MaxRewardedAd rewardedAd = MaxRewardedAd.getInstance(unitId, activity);
          isReady = rewardedAd.isReady();
          AMTActivity.logDebug("AdAppLovinImplementation", "hasAd() unitId = " + unitId + " isReady = " + isReady);
        }
      }
    } catch (Exception ex) {
      AMTActivity.logDebug("AdAppLovinImplementation", "Has ads exception: " + ex.getMessage());
    }
    return isReady;
  }

  @Override public final AdServiceType getType() {
    return AdServiceType.asAppLovin;
  }

  @Override public final void setListener(AdListener cb) {
    listener = cb;
  }

  @Override public final void openDebugger(String debuggerType) {
    // Any other debugger type is ignored.
    if (debuggerType.equals("show_mediation_debugger")) {
      AMTActivity activity = AMTActivity.getInstance();
      if (activity != null) {
        AppLovinSdk.getInstance(activity).showMediationDebugger();
      }
    }
  }

  // MaxRewardedAdListener
  @Override public final void onRewardedVideoStarted(MaxAd ad) {
  }

  @Override public final void onRewardedVideoCompleted(MaxAd ad) {
  }

  @Override public final void onUserRewarded(MaxAd ad, MaxReward reward) {
    // Handler() binds to the calling thread's looper, and the reward is sent 500 ms later, the
    // same delay that onAdHidden uses for its unrewarded check.
    new Handler().postDelayed(new Runnable() {
      @Override public void run() {
        if (listener != null) {
          ((AdServiceManager)listener).notifyReward(AdServiceType.asAppLovin, true);
        }
      }
    }, 500L);
  }

  // MaxAdListener
  @Override public final void onAdLoaded(MaxAd ad) {
    AMTActivity.logDebug("AdAppLovinImplementation", "onAdLoaded networkName = " + ad.getNetworkName());
    // The event carries the ad's own unit id, because every unit shares this one listener.
    if (listener != null) {
      ((AdServiceManager)listener).notifyAdEvent(AdServiceType.asAppLovin, ad.getAdUnitId(), true);
    }
  }

  @Override public final void onAdDisplayed(MaxAd ad) {
  }

  @Override public final void onAdHidden(MaxAd ad) {
    // The next ad for the unit just shown is requested as soon as this one closes.
    loadAd(pendingUnitId);
    // Closed without a reward: after the reward's delay, a show still pending ends unrewarded.
    new Handler().postDelayed(new Runnable() {
      @Override public void run() {
        // Because it is posted with the same 500 ms delay as onUserRewarded, a reward that was
        // posted earlier on the same looper runs before this check.
        if (listener != null && ((AdServiceManager)listener).showCallback != 0L) {
          ((AdServiceManager)listener).notifyReward(AdServiceType.asAppLovin, false);
        }
      }
    }, 500L);
  }

  @Override public final void onAdClicked(MaxAd ad) {
  }

  @Override public final void onAdLoadFailed(String adUnitId, MaxError error) {
    AMTActivity.logDebug("AdAppLovinImplementation", "onAdLoadFailed errorCode = " + error.getCode() + " error = " + error.getMessage() + ". Info: " + error.getAdLoadFailureInfo());
    // A load failure gives only the unit id, and that id is what the manager receives.
    if (listener != null) {
      ((AdServiceManager)listener).notifyAdEvent(AdServiceType.asAppLovin, adUnitId, false);
    }
  }

  @Override public final void onAdDisplayFailed(MaxAd ad, MaxError error) {
    AMTActivity.logDebug("AdAppLovinImplementation", "onAdDisplayFailed networkName = " + ad.getNetworkName() + " errorCode = " + error.getCode() + " error = " + error.getMessage() + ". Info: " + error.getAdLoadFailureInfo());
    // A display failure ends the show unrewarded right away, without the delay.
    if (listener != null) {
      ((AdServiceManager)listener).notifyReward(AdServiceType.asAppLovin, false);
    }
  }

  // MaxAdViewAdListener
  @Override public final void onAdExpanded(MaxAd ad) {
  }

  @Override public final void onAdCollapsed(MaxAd ad) {
  }
}
