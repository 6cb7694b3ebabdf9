// Stand-in for the Tapjoy SDK: connects, requests and shows a placement's content (the offerwall) and keeps the virtual currency balance in memory; listeners are called on the main looper as the SDK's are.
package com.tapjoy;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Hashtable;

public final class Tapjoy {
	static final Handler main = new Handler(Looper.getMainLooper());
	static boolean connected = false;
	private static int balance = 0;
	private static final String CURRENCY = "Coins";

	public static void connect(Context context, String sdkKey, Hashtable<String, ?> flags, TJConnectListener listener) {
		main.post(() -> {
			// Connecting always succeeds and ignores the key and flags here, whereas the Tapjoy
			// SDK can report onConnectFailure.
			connected = true;
			listener.onConnectSuccess();
		});
	}

	public static TJPlacement getPlacement(String placementName, TJPlacementListener listener) {
		return new TJPlacement(placementName, listener);
	}

	public static void getCurrencyBalance(TJGetCurrencyBalanceListener listener) {
		main.post(() -> {
			if (connected) {
				listener.onGetCurrencyBalanceResponse(CURRENCY, balance);
			} else {
				listener.onGetCurrencyBalanceResponseFailure("Tapjoy is not connected");
			}
		});
	}

	public static void spendCurrency(int amount, TJSpendCurrencyListener listener) {
		main.post(() -> {
			if (!connected || amount < 0 || amount > balance) {
				listener.onSpendCurrencyResponseFailure(connected ? "Balance exceeded" : "Tapjoy is not connected");
				return;
			}
			balance -= amount;
			listener.onSpendCurrencyResponse(CURRENCY, balance);
		});
	}

	/** Credits currency, as completing an offer does. */
	public static void awardCurrency(int amount, TJAwardCurrencyListener listener) {
		main.post(() -> {
			if (!connected || amount < 0) {
				listener.onAwardCurrencyResponseFailure(connected ? "Invalid amount" : "Tapjoy is not connected");
				return;
			}
			balance += amount;
			listener.onAwardCurrencyResponse(CURRENCY, balance);
		});
	}
}
