package analytics;

import com.evriren.AMTActivity;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import services.ServiceBundle;

/**
 * The activity's tracker: the analytics modules and services the activity registers at start,
 * the crash reporter, and the conversion data that waits for the engine's callback.
 */
public final class AnalyticsCenter {
	/**
	 * Empty rather than null, so callers can loop without a check.
	 */
	public AnalyticsModule[] modules = new AnalyticsModule[0];
	public ServiceBundle services;
	public CrashReporter crashReporter;
	public long conversionCallback;
	public final Map<AnalyticsService.Kind, String> pendingConversions = new ConcurrentHashMap<>();

	public AnalyticsService getService(final AnalyticsService.Kind kind) {
		// Null when no services are registered, when kind is null, or when the kind has no
		// service.
		return services == null || kind == null ? null : services.services.get(kind);
	}

	/** Sends an event without parameters to every service. */
	public void trackEvent(final String name) {
		if (services != null) {
			for (final AnalyticsService service : services.services.values()) {
				// The empty string stands for no parameters.
				service.logEvent(name, "");
			}
		}
	}

	public void logMessage(final String message) {
		// A failing crash reporter is only logged, so this never throws to the caller.
		try {
			if (crashReporter != null) {
				crashReporter.log(message);
			}
		} catch (Exception ex) {
			AMTActivity.logDebug("AnalyticsCenter", "ERROR: " + ex);
		}
	}

	/**
	 * Conversion data goes to the engine once it has set its callback and the activity can post
	 * to the GL thread; until then it waits in pendingConversions.
	 */
	public void onConversionData(final AnalyticsService.Kind kind, final String data) {
		final AMTActivity instance = AMTActivity.getInstance();
		if (conversionCallback != 0L && instance != null && instance.root != null) {
			instance.runOnGlThread(new ConversionDataTask(0, this, kind, data));
		} else {
			// Null data is stored as "" because ConcurrentHashMap rejects null values; a later
			// result for the same kind replaces the earlier one.
			pendingConversions.put(kind, data == null ? "" : data);
		}
	}
}
