package analytics;

import com.evriren.AMTRoot;

/**
 * Runs on the GL thread: hands one service's conversion data to the engine's callback.
 */
public final class ConversionDataTask implements Runnable {
	public final int kind;
	public final AnalyticsCenter tracker;
	public final AnalyticsService.Kind service;
	public final String data;

	public ConversionDataTask(final int kind, final AnalyticsCenter tracker, final AnalyticsService.Kind service,
			final String data) {
		this.kind = kind;
		this.tracker = tracker;
		this.service = service;
		this.data = data;
	}

	@Override
	public void run() {
		// The callback is read when this runs, not when queued; the service's ordinal tells the
		// engine which service sent the data.
		AMTRoot.onAnalyticsConversionData(service.ordinal(), data, tracker.conversionCallback);
	}
}
