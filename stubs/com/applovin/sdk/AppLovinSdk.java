// Stand-in for the AppLovin MAX SDK: initialises, loads a rewarded ad for the requested unit, plays it when shown and reports reward and hide as the SDK's listeners do, on the main looper.
package com.applovin.sdk;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class AppLovinSdk {
	public interface SdkInitializationListener {
		void onSdkInitialized(AppLovinSdkConfiguration configuration);
	}

	private static AppLovinSdk sdk;
	private final Context context;
	private String mediationProvider;

	private AppLovinSdk(Context context) {
		this.context = context;
	}

	public static synchronized AppLovinSdk getInstance(Context context) {
		if (sdk == null || sdk.context != context) {
			sdk = new AppLovinSdk(context);
		}
		return sdk;
	}

	public void setMediationProvider(String provider) {
		mediationProvider = provider;
	}

	public static void initializeSdk(Context context, SdkInitializationListener listener) {
		new Handler(Looper.getMainLooper()).post(() -> listener.onSdkInitialized(new AppLovinSdkConfiguration() {
		}));
	}

	/** The mediation debugger: a dialog naming the mediation provider. */
	public void showMediationDebugger() {
		// The SDK opens its full debugger screen; this only shows a dialog naming the provider.
		new AlertDialog.Builder(context).setTitle("MAX Mediation Debugger").setMessage("Mediation provider: " + mediationProvider)
				.setPositiveButton("OK", null).show();
	}
}
