// Stand-in for the AppLovin MAX SDK: initialises, loads a rewarded ad for the requested unit, plays it when shown and reports reward and hide as the SDK's listeners do, on the main looper.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

import java.util.HashMap;

public final class MaxRewardedAd implements MaxAd {
	/** Whether the user watches a shown ad to its end (earning the reward) or closes it before. */
	public static boolean watchedToEnd = true;
	private static final HashMap<String, MaxRewardedAd> units = new HashMap<>();
	private static final Handler main = new Handler(Looper.getMainLooper());
	private final String adUnitId;
	private MaxRewardedAdListener listener;
	private boolean ready = false;

	private MaxRewardedAd(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public static synchronized MaxRewardedAd getInstance(String adUnitId, Activity activity) {
		return units.computeIfAbsent(adUnitId, MaxRewardedAd::new);
	}

	public String getAdUnitId() {
		return adUnitId;
	}

	public String getNetworkName() {
		// Fixed here; the SDK gives the name of the network that served the loaded ad.
		return "AppLovin";
	}

	public void setListener(MaxRewardedAdListener listener) {
		this.listener = listener;
	}

	public boolean isReady() {
		return ready;
	}

	public void loadAd() {
		main.post(() -> {
			if (adUnitId == null || adUnitId.isEmpty()) {
				listener.onAdLoadFailed(adUnitId, new MaxError(-5603, "Invalid ad unit id"));
			} else {
				ready = true;
				listener.onAdLoaded(this);
			}
		});
	}

	public void showAd() {
		final boolean rewarded = watchedToEnd;
		main.post(() -> {
			if (!ready) {
				listener.onAdDisplayFailed(this, new MaxError(-23, "Ad not ready"));
				return;
			}
			ready = false;
			listener.onAdDisplayed(this);
			listener.onRewardedVideoStarted(this);
			if (rewarded) {
				listener.onRewardedVideoCompleted(this);
				listener.onUserRewarded(this, new MaxReward() {
				});
			}
			listener.onAdHidden(this);
		});
	}
}
