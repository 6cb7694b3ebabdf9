// Stand-in for the Unity Ads SDK: initialises, loads an ad for the requested placement, plays it when shown and reports completion as the SDK's listeners do, on the main looper.
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;

public final class UnityAds {
	public enum UnityAdsInitializationError { INTERNAL_ERROR }

	public enum UnityAdsLoadError { INITIALIZE_FAILED, INVALID_ARGUMENT }

	public enum UnityAdsShowError { NOT_READY }

	public enum UnityAdsShowCompletionState { SKIPPED, COMPLETED }

	/** Whether the user watches a shown ad to its end (COMPLETED) or skips it. */
	public static boolean watchedToEnd = true;
	private static final Handler main = new Handler(Looper.getMainLooper());
	private static boolean initialized = false;
	private static final HashSet<String> loaded = new HashSet<>();

	public static boolean isSupported() {
		return true;
	}

	public static void initialize(Context context, String gameId, boolean testMode, IUnityAdsInitializationListener listener) {
		// Initialising always succeeds and ignores the game id here; the Unity Ads SDK can report
		// onInitializationFailed.
		initialized = true;
		loaded.clear();
		main.post(listener::onInitializationComplete);
	}

	public static void load(String placementId, IUnityAdsLoadListener listener) {
		main.post(() -> {
			if (!initialized) {
				listener.onUnityAdsFailedToLoad(placementId, UnityAdsLoadError.INITIALIZE_FAILED, "not initialized");
			} else if (placementId == null || placementId.isEmpty()) {
				listener.onUnityAdsFailedToLoad(placementId, UnityAdsLoadError.INVALID_ARGUMENT, "no placement id");
			} else {
				loaded.add(placementId);
				listener.onUnityAdsAdLoaded(placementId);
			}
		});
	}

	public static void show(Activity activity, String placementId, IUnityAdsShowListener listener) {
		final boolean completed = watchedToEnd;
		main.post(() -> {
			if (!loaded.remove(placementId)) {
				listener.onUnityAdsShowFailure(placementId, UnityAdsShowError.NOT_READY, "placement not ready");
				return;
			}
			listener.onUnityAdsShowStart(placementId);
			listener.onUnityAdsShowComplete(placementId, completed ? UnityAdsShowCompletionState.COMPLETED : UnityAdsShowCompletionState.SKIPPED);
		});
	}
}
