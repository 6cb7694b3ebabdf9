// Stand-in for the Tapjoy SDK: connects, requests and shows a placement's content (the offerwall) and keeps the virtual currency balance in memory; listeners are called on the main looper as the SDK's are.
package com.tapjoy;

public final class TJPlacement {
	private final String name;
	private final TJPlacementListener listener;
	private boolean contentReady = false;

	TJPlacement(String name, TJPlacementListener listener) {
		this.name = name;
		this.listener = listener;
	}

	public void requestContent() {
		Tapjoy.main.post(() -> {
			if (!Tapjoy.connected) {
				listener.onRequestFailure(this, new TJError(0, "Tapjoy is not connected"));
				return;
			}
			listener.onRequestSuccess(this);
			contentReady = true;
			listener.onContentReady(this);
		});
	}

	public boolean isContentReady() {
		return contentReady;
	}

	/** Opens the content; the user closes it again. */
	public void showContent() {
		if (!contentReady) {
			return;
		}
		contentReady = false;
		Tapjoy.main.post(() -> {
			// The content is dismissed at once in this stub; in the Tapjoy SDK the user closes it.
			listener.onContentShow(this);
			listener.onContentDismiss(this);
		});
	}
}
