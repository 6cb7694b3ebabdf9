// Stand-in for the Tapjoy SDK: connects, requests and shows a placement's content (the offerwall) and keeps the virtual currency balance in memory; listeners are called on the main looper as the SDK's are.
package com.tapjoy;

public final class TJError {
	public final int code;
	public final String message;

	public TJError(int code, String message) {
		this.code = code;
		this.message = message;
	}
}
