// Stand-in for the Google Mobile Ads (AdMob) SDK: initialises, loads a rewarded ad for the requested unit, plays it when shown and reports reward and close as the SDK's callbacks do, on the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
	public static void initialize(Context context, OnInitializationCompleteListener listener) {
		// The status passed reports no adapters, unlike the SDK's.
		new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(new InitializationStatus() {
		}));
	}
}
