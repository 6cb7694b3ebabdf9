// Stand-in for the AppLovin MAX SDK: initialises, loads a rewarded ad for the requested unit, plays it when shown and reports reward and hide as the SDK's listeners do, on the main looper.
package com.applovin.mediation;

public interface MaxAdListener {
	void onAdLoaded(MaxAd ad);

	void onAdDisplayed(MaxAd ad);

	void onAdHidden(MaxAd ad);

	void onAdClicked(MaxAd ad);

	void onAdLoadFailed(String adUnitId, MaxError error);

	void onAdDisplayFailed(MaxAd ad, MaxError error);
}
