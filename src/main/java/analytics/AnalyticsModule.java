package analytics;

/**
 * A part of analytics that the tracker starts once when the activity is created.
 */
public interface AnalyticsModule {
	/**
	 * The tracker calls this once, when the activity is created.
	 */
	void init();
}
