package tapjoyimpl;

import com.evriren.AMTActivity;
import com.evriren.AMTRoot;
import com.tapjoy.TJSpendCurrencyListener;

/**
 * Result of spending the Tapjoy balance: the engine gets the spent amount (old balance minus the
 * new one, 0 when the spend failed) with the pending spend callback.
 */
public final class SpendCurrencyListener implements TJSpendCurrencyListener {
	public final TapjoyAdapter tapjoy;
	public final int oldBalance;

	public SpendCurrencyListener(final TapjoyAdapter tapjoy, final int oldBalance) {
		this.tapjoy = tapjoy;
		this.oldBalance = oldBalance;
	}

	@Override
	public final void onSpendCurrencyResponse(final String currencyName, final int balance) {
		// Stored first, so the adapter's next balance fetch does not count this drop as a change.
		this.tapjoy.currencyBalance = balance;
		// Balance before the spend minus the balance after it: 5 before and 0 after reports 5.
		report(this.oldBalance - balance);
	}

	@Override
	public final void onSpendCurrencyResponseFailure(final String error) {
		AMTActivity.logDebug("AMTTapjoy_impl", "spend failed: " + error);
		report(0);
	}

	private void report(final int spent) {
		final long callbackId = this.tapjoy.spendCallback;
		// Cleared before posting, so each pending spend is reported once; with none pending the
		// engine gets id 0.
		this.tapjoy.spendCallback = 0L;
		final AMTActivity activity = AMTActivity.getInstance();
		if (activity != null) {
			activity.runOnGlThread(() -> AMTRoot.onTapjoySpendCurrency(callbackId, spent));
		}
	}
}
