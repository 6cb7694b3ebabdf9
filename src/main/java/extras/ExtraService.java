package extras;

/**
 * An extra service of the activity (the social network): it follows the activity's lifecycle
 * and activity results.
 */
public interface ExtraService {
	/**
	 * Every method is optional; the defaults do nothing.
	 */
	default void handleActivityResult() {
	}

	default void onStart() {
	}

	default void onResume() {
	}

	default void onPause() {
	}

	default void onStop() {
	}
}
