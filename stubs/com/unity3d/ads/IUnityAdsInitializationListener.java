// Stand-in for the Unity Ads SDK: initialises, loads an ad for the requested placement, plays it when shown and reports completion as the SDK's listeners do, on the main looper.
package com.unity3d.ads;

public interface IUnityAdsInitializationListener {
	void onInitializationComplete();

	void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message);
}
