package analytics;

/**
 * The tracker's crash reporter: messages the engine logs go with the next crash report.
 */
public interface CrashReporter {
	/**
	 * Adds the message to what the next crash report carries; nothing is sent right away.
	 */
	void log(String message);
}
