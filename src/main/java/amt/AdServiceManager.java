package amt;

import com.evriren.AMTActivity;
import com.evriren.AMTRoot;

import adrequest.AdRequestHandler;
import ads.AdMobRewardedImpl;
import ads.AppLovinRewardedImpl;
import ads.UnityRewardedImpl;
import adservices.AdService;
import adservices.AdServiceCallback;
import adservices.AdServiceProvider;
import adservices.AdServiceType;
import settings.AdSettings;

import java.util.ArrayList;

/**
 * Builds rewarded ad services and forwards their events to native code on the GL thread.
 */
public final class AdServiceManager implements AdServiceCallback {
	public AdServiceProvider listener;
	public AMTActivity adSession;
	public AdRequestHandler requestHandler;
	public long startTime;
	public long endTime;
	public final ArrayList<AdService> pendingAds;
	
	public AdServiceManager() {
		this.adSession = null;
		this.requestHandler = null;
		this.startTime = 0L;
		this.endTime = 0L;
		this.pendingAds = new ArrayList<>();
	}
	
	public final void notifyAdEvent(final AdServiceType type, final String s, final boolean b) {
		// Events are dropped while endTime is 0.
		if (this.endTime != 0L) {
			final int ordinal = type.ordinal();
			final AMTActivity instance = AMTActivity.getInstance();
			if (instance != null) {
				instance.runOnGlThread(new AdEventTask(this, ordinal, s, b));
			}
		}
	}
	
	public final void notifyReward(final AdServiceType type, final boolean b) {
		// Read and cleared before posting, so a second reward call sends a start time of 0.
		final long startTime = this.startTime;
		final int ordinal = type.ordinal();
		this.startTime = 0L;
		final AMTActivity instance = AMTActivity.getInstance();
		if (instance != null) {
			// Sends 1 or 0 for success; dropped if no activity is current.
			instance.runOnGlThread(() -> AMTRoot.onAdReward(ordinal,(b ? 1 : 0),startTime));
		}
	}
	
	public final void createService(final AdServiceType type) {
		// Does nothing without a current activity or a listener.
		if (AMTActivity.getInstance() != null) {
			if (this.listener == null) {
				return;
			}
			final String[] keys = AdSettings.getKeys(type);
			AdService service = null;
			// A service is only created when it has at least one configured key.
			if (keys != null && keys.length >= 1) {
				final int ordinal = type.ordinal();
				// Ordinal 0 is Unity, 1 AdMob, 4 AppLovin; other types log and create nothing.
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
				service.setCallback(this);
				this.pendingAds.add(service);
			}
		}
	}
}
