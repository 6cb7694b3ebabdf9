// Stand-in for the AppLovin MAX SDK: initialises, loads a rewarded ad for the requested unit, plays it when shown and reports reward and hide as the SDK's listeners do, on the main looper.
package com.applovin.mediation;

public final class MaxError {
	private final int code;
	private final String message;

	public MaxError(int code, String message) {
		this.code = code;
		this.message = message;
	}

	public int getCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}

	public String getAdLoadFailureInfo() {
		// Gives the message here; the SDK gives an account of each network's load failure.
		return message;
	}
}
