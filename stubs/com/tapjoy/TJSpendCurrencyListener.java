// Stand-in for the Tapjoy SDK: connects, requests and shows a placement's content (the offerwall) and keeps the virtual currency balance in memory; listeners are called on the main looper as the SDK's are.
package com.tapjoy;

public interface TJSpendCurrencyListener {
	void onSpendCurrencyResponse(String currencyName, int balance);

	void onSpendCurrencyResponseFailure(String error);
}
