// Stand-in for the Google Mobile Ads (AdMob) SDK: initialises, loads a rewarded ad for the requested unit, plays it when shown and reports reward and close as the SDK's callbacks do, on the main looper.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
	void onInitializationComplete(InitializationStatus status);
}
