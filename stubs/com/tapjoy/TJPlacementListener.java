// Stand-in for the Tapjoy SDK: connects, requests and shows a placement's content (the offerwall) and keeps the virtual currency balance in memory; listeners are called on the main looper as the SDK's are.
package com.tapjoy;

public interface TJPlacementListener {
	void onRequestSuccess(TJPlacement placement);

	void onRequestFailure(TJPlacement placement, TJError error);

	void onContentReady(TJPlacement placement);

	void onContentShow(TJPlacement placement);

	void onContentDismiss(TJPlacement placement);
}
