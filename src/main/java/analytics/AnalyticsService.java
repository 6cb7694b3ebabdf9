package analytics;

import analyticsbackend.AnalyticsBackend;

import com.evriren.AMTActivity;

/**
 * One analytics back end, picked by its kind (androidx.activity.e_2.a maps the engine's int to
 * it). As a module it starts its back end, which may answer with the install's conversion data.
 */
public class AnalyticsService implements AnalyticsModule {
	public enum Kind {
		/**
		 * Ordinals reach the engine through ConversionDataTask, so keep the order.
		 */
		FIREBASE, APPSFLYER
	}

	public final Kind kind;
	public final AnalyticsBackend backend;

	public AnalyticsService(final Kind kind) {
		this.kind = kind;
		// The back end is picked by the enum constant's name, so renaming a constant changes the
		// back end.
		this.backend = AnalyticsBackend.get(kind.name());
	}

	@Override
	public void init() {
		// Conversion data from the back end comes back through onConversionData.
		backend.start(this::onConversionData);
	}

	public void setCustomParam(final String name, final String value) {
		backend.setUserProperty(name, value);
	}

	public void logPurchase(final String productId, final String currency, final double price,
			final String transactionId, final String receipt) {
		backend.logPurchase(productId, currency, price, transactionId, receipt);
	}

	public void logEvent(final String name, final String params) {
		backend.logEvent(name, params);
	}

	public void onConversionData(final String data) {
		final AMTActivity instance = AMTActivity.getInstance();
		// Dropped when there is no activity or tracker at that moment.
		if (instance != null && instance.tracker != null) {
			instance.tracker.onConversionData(kind, data);
		}
	}
}
