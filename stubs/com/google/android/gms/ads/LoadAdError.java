// Stand-in for the Google Mobile Ads (AdMob) SDK: initialises, loads a rewarded ad for the requested unit, plays it when shown and reports reward and close as the SDK's callbacks do, on the main looper.
package com.google.android.gms.ads;

public class LoadAdError {
	private final int code;
	private final String message;

	public LoadAdError(int code, String message) {
		this.code = code;
		this.message = message;
	}

	@Override
	public String toString() {
		return "LoadAdError{code=" + code + ", message=" + message + "}";
	}
}
