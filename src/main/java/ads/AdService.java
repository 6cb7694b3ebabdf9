package ads;

import adservice.AdListener;

/**
 * An ad service. The rewarded services implement it as adservice.AdImplementation.
 */
public interface AdService {
	/**
	 * The manager registers itself here as the receiver of this service's events.
	 */
	void setListener(AdListener listener);

	void loadAd(String unitId);

	/**
	 * hasAd and showAd take the same unit id that loadAd was given.
	 */
	boolean showAd(String unitId);

	boolean hasAd(String unitId);

	void openDebugger(String debuggerType);

	AdServiceType getType();

	void pause();

	void resume();

	void onStart();

	void onStop();

	void destroy();

	/** The services need nothing from the advertising id or activity results: these do nothing. */
	default void onAdvertisingIdChanged() {
	}

	default void handleActivityResult() {
	}
}
