// Stand-in for the AppLovin MAX SDK: initialises, loads a rewarded ad for the requested unit, plays it when shown and reports reward and hide as the SDK's listeners do, on the main looper.
package com.applovin.mediation;

public interface MaxAdViewAdListener extends MaxAdListener {
	void onAdExpanded(MaxAd ad);

	void onAdCollapsed(MaxAd ad);
}
