// Stand-in for the Google Mobile Ads (AdMob) SDK: initialises, loads a rewarded ad for the requested unit, plays it when shown and reports reward and close as the SDK's callbacks do, on the main looper.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd {
	/** Whether the user watches a shown ad to its end (earning the reward) or closes it before. */
	public static boolean watchedToEnd = true;
	private static final Handler main = new Handler(Looper.getMainLooper());
	private final String adUnitId;
	private FullScreenContentCallback contentCallback;

	private RewardedAd(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
		main.post(() -> {
			if (adUnitId == null || adUnitId.isEmpty()) {
				callback.onAdFailedToLoad(new LoadAdError(1, "Invalid request: no ad unit id"));
			} else {
				callback.onAdLoaded(new RewardedAd(adUnitId));
			}
		});
	}

	public void setFullScreenContentCallback(FullScreenContentCallback callback) {
		contentCallback = callback;
	}

	public void show(Activity activity, OnUserEarnedRewardListener listener) {
		final FullScreenContentCallback callback = contentCallback;
		final boolean rewarded = watchedToEnd;
		// Nothing is displayed. The shown, reward and dismissed callbacks all run in one
		// main-looper turn, unlike the SDK, which plays the ad.
		main.post(() -> {
			if (callback != null) {
				callback.onAdShowedFullScreenContent();
			}
			if (rewarded) {
				listener.onUserEarnedReward(new RewardItem() {
					public String getType() {
						return "reward";
					}

					public int getAmount() {
						return 1;
					}
				});
			}
			if (callback != null) {
				callback.onAdDismissedFullScreenContent();
			}
		});
	}
}
