/*
 * Serves Unity rewarded ads through the AdImplementation interface and keeps two sets: the units
 * asked for and the units with an ad ready. loadAd records the request, then either reports an ad
 * already on hand or asks UnityAds to load one. The load callbacks add units to the loaded set but
 * report only units that were requested. showAd takes the unit out of the loaded set before
 * showing, and the show callbacks turn the completion state into a reward result for the
 * AdServiceManager.
 */
package ads;

import android.content.Context;

import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import java.util.HashSet;
import java.util.Iterator;

import com.evriren.AMTActivity;

import adservice.AdImplementation;
import adservice.AdListener;
import ads.AdServiceType;
import amt.AdServiceManager;
import config.AdConfig;

public final class UnityRewardedImpl implements AdImplementation, IUnityAdsInitializationListener, IUnityAdsLoadListener, IUnityAdsShowListener {
  public AdListener listener = null;
  /**
   * The set gains every distinct unit passed to loadAd, and nothing in this class removes entries
   * from it.
   */
  public HashSet<String> requestedUnits = new HashSet();

  /**
   * A unit is added when its load succeeds and removed when it is shown.
   */
  public HashSet<String> loadedUnits = new HashSet();

  public UnityRewardedImpl() {
    Context ctx = AMTActivity.getInstance();
    String[] ids = AdConfig.getAdIds(AdServiceType.asUnity);
    if (UnityAds.isSupported()) {
      // The first configured id is passed as the game id, and the debug-logging flag is passed as
      // test mode.
      UnityAds.initialize(ctx.getApplicationContext(), ids[0], AMTActivity.isDebugLogging(), this);
    } else {
      AMTActivity.logDebug("AdUnityImplementation", "is not supported by this device");
    }
  }

  @Override public final void setListener(AdListener cb) {
    listener = cb;
  }

  @Override public final boolean hasAd(String unitId) {
    if (!unitId.isEmpty()) {
      // Example: with requested {A, B} and loaded {B}, hasAd("A") is false, while hasAd("") is
      // true because B is ready.
      return loadedUnits.contains(unitId);
    }
    Iterator it = requestedUnits.iterator();
    while (it.hasNext()) {
      String oneUnitId = (String)it.next();
      if (loadedUnits.contains(oneUnitId)) {
        return true;
      }
    }
    return false;
  }

  @Override public final void loadAd(String unitId) {
    requestedUnits.add(unitId);
    // A unit that is already loaded is reported at once instead of requesting another ad.
    if (hasAd(unitId)) {
      ((AdServiceManager)listener).notifyAdEvent(AdServiceType.asUnity, unitId, true);
      return;
    }
    UnityAds.load(unitId, this);
  }

  @Override public final boolean showAd(String unitId) {
    AMTActivity activity = AMTActivity.getInstance();
    if (loadedUnits.contains(unitId)) {
      // The unit is removed before the show, so hasAd stays false for it until a new load
      // finishes, whatever the show result.
      loadedUnits.remove(unitId);
    }
    if (activity != null) {
      AMTActivity.logDebug("AdUnityImplementation", "--- Show ads = " + unitId);
      UnityAds.show(activity, unitId, this);
      // showAd returns true once the show is requested, and the outcome arrives later through the
      // show callbacks.
      return true;
    }
    return false;
  }

  @Override public final void pause() {
  }

  @Override public final void resume() {
  }

  @Override public final void destroy() {
  }

  @Override public final void onStop() {
  }

  @Override public final void openDebugger(String debuggerType) {
  }

  @Override public final void onStart() {
  }

  @Override public final AdServiceType getType() {
    return AdServiceType.asUnity;
  }

  // IUnityAdsInitializationListener
  @Override public final void onInitializationComplete() {

  }

  @Override public final void onInitializationFailed(UnityAds.UnityAdsInitializationError unityAdsInitializationError, String str) {

  }

  // IUnityAdsLoadListener
  @Override public final void onUnityAdsAdLoaded(String unitId) {
    AMTActivity.logDebug("AdUnityImplementation", "campaign fetched successfully for " + unitId);
    // Every loaded unit is recorded here, even one that was never requested, but only requested
    // units are reported.
    loadedUnits.add(unitId);
    if ((listener != null) && requestedUnits.contains(unitId)) {
      ((AdServiceManager)listener).notifyAdEvent(AdServiceType.asUnity, unitId, true);
    }
  }

  @Override public final void onUnityAdsFailedToLoad(String unitId, UnityAds.UnityAdsLoadError unityAdsLoadError, String errorDes) {
    AMTActivity.logDebug("AdUnityImplementation", "Error: " + errorDes);
    if ((listener != null) && requestedUnits.contains(unitId)) {
      ((AdServiceManager)listener).notifyAdEvent(AdServiceType.asUnity, unitId, false);
    }
  }

  // IUnityAdsShowListener
  @Override public final void onUnityAdsShowStart(String unitId) {

  }

  @Override public final void onUnityAdsShowClick(String unitId) {

  }

  @Override public final void onUnityAdsShowFailure(String unitId, UnityAds.UnityAdsShowError unityAdsShowError, String errorDes) {
    // A show failure ends the show unrewarded.
    AMTActivity.logDebug("AdUnityImplementation", "Error: " + errorDes);
    ((AdServiceManager)listener).notifyReward(AdServiceType.asUnity, false);
  }

  @Override public final void onUnityAdsShowComplete(String unitId, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
    // Only the COMPLETED state counts as rewarded, so a show that ends in any other state reports
    // false.
    boolean completed = unityAdsShowCompletionState.equals(UnityAds.UnityAdsShowCompletionState.COMPLETED);
    if (listener != null) {
      ((AdServiceManager)listener).notifyReward(AdServiceType.asUnity, completed);
    }
  }
}
