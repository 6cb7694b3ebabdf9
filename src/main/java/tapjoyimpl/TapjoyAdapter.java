/*
 * Connects to the Tapjoy SDK and turns its connect, placement and balance callbacks into engine
 * calls. The constructor starts the connect, onConnectSuccess creates the placement and makes the
 * first content request and balance fetch, and onContentDismiss repeats both. The public fields
 * are shared state: SpendCurrencyListener reads and clears spendCallback and overwrites
 * currencyBalance after a spend, so the next balance fetch compares against the spent-down value.
 */
package tapjoyimpl;

import android.app.Activity;

import com.evriren.AMTActivity;
import com.evriren.AMTRoot;
import com.tapjoy.TJConnectListener;
import com.tapjoy.TJError;
import com.tapjoy.TJGetCurrencyBalanceListener;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementListener;
import com.tapjoy.Tapjoy;

import java.util.Hashtable;

/**
 * The Tapjoy offerwall. The engine's Tapjoy params are "sdkKey;placementName" (placement
 * "Offerwall" when not given). Once connected, the placement's content is requested and the
 * currency balance fetched; both again each time the offerwall closes. A changed balance is told
 * to the engine, which then spends it through AMTRoot.spendTapjoy.
 */
public final class TapjoyAdapter implements TJConnectListener, TJPlacementListener, TJGetCurrencyBalanceListener {
	/**
	 * Null until onConnectSuccess; onContentDismiss uses the placement passed to it, not this
	 * field.
	 */
	public TJPlacement placement = null;
	/**
	 * Only ever set to true in this class, so it stays true after a dismiss while the next request
	 * is pending.
	 */
	public boolean contentReady = false;
	/**
	 * Callback id of the pending spend, where 0 means none; SpendCurrencyListener puts it back to
	 * 0 after reporting.
	 */
	public long spendCallback = 0L;
	/**
	 * Starts at 0, so a first fetched balance of 0 is not reported as a change.
	 */
	public int currencyBalance = 0;
	public final String placementName;

	public TapjoyAdapter(final Activity activity, final String params) {
		// For example, "key;Wall" gives SDK key "key" and placement "Wall", and "key" alone gives
		// "Offerwall"; an empty string splits to one empty key.
		final String[] keys = params.split(";");
		this.placementName = keys.length > 1 ? keys[1] : "Offerwall";
		Tapjoy.connect(activity.getApplicationContext(), keys[0], new Hashtable<String, Object>(), this);
	}

	@Override
	public final void onConnectSuccess() {
		AMTActivity.logDebug("AMTTapjoy_impl", "connected.");
		this.placement = Tapjoy.getPlacement(this.placementName, this);
		this.placement.requestContent();
		Tapjoy.getCurrencyBalance(this);
	}

	@Override
	public final void onConnectFailure() {
		AMTActivity.logDebug("AMTTapjoy_impl", "connect failed.");
	}

	@Override
	public final void onRequestSuccess(final TJPlacement placement) {
	}

	@Override
	public final void onRequestFailure(final TJPlacement placement, final TJError error) {
		AMTActivity.logDebug("AMTTapjoy_impl", "content request failed: " + error.message);
	}

	@Override
	public final void onContentReady(final TJPlacement placement) {
		this.contentReady = true;
	}

	@Override
	public final void onContentShow(final TJPlacement placement) {
	}

	@Override
	public final void onContentDismiss(final TJPlacement placement) {
		placement.requestContent();
		Tapjoy.getCurrencyBalance(this);
	}

	@Override
	public final void onGetCurrencyBalanceResponse(final String currencyName, final int balance) {
		// Compared before the overwrite: a stored 0 and a new 5 report once, and a second fetch of
		// 5 reports nothing.
		final boolean changed = balance != this.currencyBalance;
		this.currencyBalance = balance;
		final AMTActivity activity = AMTActivity.getInstance();
		if (changed && activity != null) {
			activity.runOnGlThread(AMTRoot::onTapjoyUpdateCurrency);
		}
	}

	@Override
	public final void onGetCurrencyBalanceResponseFailure(final String error) {
		AMTActivity.logDebug("AMTTapjoy_impl", "balance failed: " + error);
	}
}
