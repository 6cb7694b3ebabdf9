/*
 * Builds ad services and forwards their events to the engine on the GL thread. createService picks
 * a service class from the type's ordinal, but only when the activity exists, a listener is set
 * and AdConfig has at least one key for that type. It registers itself as each service's listener
 * and keeps the service in pendingAds. Service events come back through notifyAdEvent and
 * notifyReward, which turn the type into its ordinal and post work to the GL thread. Events are
 * lost when no activity instance exists.
 */
package amt;

import com.evriren.AMTActivity;
import com.evriren.AMTRoot;

import adrequest.AdRequestHandler;
import ads.AdMobRewardedImpl;
import ads.AppLovinRewardedImpl;
import ads.UnityRewardedImpl;
import ads.AdService;
import adservices.AdServiceCallback;
import adservices.AdServiceProvider;
import ads.AdServiceType;
import config.AdConfig;
import tapjoyimpl.TapjoyAdapter;

import java.util.ArrayList;

public final class AdServiceManager implements AdServiceCallback {
	/**
	 * Only checked for null here; createService and createTapjoy do nothing while it is null.
	 */
	public AdServiceProvider listener;
	public AMTActivity adSession;
	public AdRequestHandler requestHandler;
	/**
	 * Callback id handed to the engine with the next reward; notifyReward uses it once and resets
	 * it to 0.
	 */
	public long showCallback;
	public long prepareCallback;
	/**
	 * Each service createService builds is appended here, so calling it twice for one type adds
	 * two services.
	 */
	public final ArrayList<AdService> pendingAds;
	public TapjoyAdapter tapjoy = null;
	
	public AdServiceManager() {
		this.adSession = null;
		this.requestHandler = null;
		this.showCallback = 0L;
		this.prepareCallback = 0L;
		this.pendingAds = new ArrayList<>();
	}
	
	public final void notifyAdEvent(final AdServiceType type, final String s, final boolean b) {
		// Events are dropped while prepareCallback is 0.
		if (this.prepareCallback != 0L) {
			// The engine gets the enum ordinal, not the enum, so the enum's constant order must
			// match what the engine expects.
			final int ordinal = type.ordinal();
			final AMTActivity instance = AMTActivity.getInstance();
			if (instance != null) {
				instance.runOnGlThread(new AdEventTask(this, ordinal, s, b));
			}
		}
	}
	
	public final void notifyReward(final AdServiceType type, final boolean b) {
		// Read and cleared before posting, so a second reward call sends a callback of 0.
		final long startTime = this.showCallback;
		final int ordinal = type.ordinal();
		this.showCallback = 0L;
		final AMTActivity instance = AMTActivity.getInstance();
		if (instance != null) {
			// The success flag reaches the engine as the reward amount, 1 or 0.
			instance.runOnGlThread(() -> AMTRoot.onAdReward(ordinal,(b ? 1 : 0),startTime));
		}
	}
	
	public final void createService(final AdServiceType type) {
		if (AMTActivity.getInstance() != null) {
			if (this.listener == null) {
				return;
			}
			final String[] keys = AdConfig.getAdIds(type);
			AdService service = null;
			// A service is only created when it has at least one configured key.
			if (keys != null && keys.length >= 1) {
				final int ordinal = type.ordinal();
				// Ordinal 0 maps to Unity, 1 to AdMob and 4 to AppLovin; any other ordinal, such
				// as 2, is logged and gives no service.
				if (ordinal == 0) {
					service = new UnityRewardedImpl();
				} else if (ordinal != 1) {
					if (ordinal != 4) {
						AMTActivity.logDebug("AdServicesFactory", "unhandled ad service type");
						service = null;
					} else {
						service = new AppLovinRewardedImpl();
					}
				} else {
					service = new AdMobRewardedImpl();
				}
			}
			if (service != null) {
				// The manager is set as the listener before the service is kept, so the service's
				// events arrive at notifyAdEvent and notifyReward.
				service.setListener(this);
				this.pendingAds.add(service);
			}
		}
	}

	/** Starts the Tapjoy offerwall with the engine's Tapjoy params, like createService. */
	public final void createTapjoy() {
		final AMTActivity activity = AMTActivity.getInstance();
		if (activity != null && this.listener != null) {
			// Follows the same preconditions as createService: an activity instance and a non-null
			// listener.
			this.tapjoy = new TapjoyAdapter(activity, AMTRoot.getTapjoyParams());
		}
	}
}
