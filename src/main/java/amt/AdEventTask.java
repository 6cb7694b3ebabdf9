package amt;

import com.evriren.AMTRoot;

/**
 * Reports an ad load result to the engine with the pending prepare callback, which is used once.
 */
public final class AdEventTask implements Runnable {
	public final AdServiceManager manager;
	public final int type;
	public final String placement;
	public final boolean success;

	public AdEventTask(final AdServiceManager manager, final int type, final String placement, final boolean success) {
		this.manager = manager;
		this.type = type;
		this.placement = placement;
		this.success = success;
	}

	@Override
	public final void run() {
		final long callbackId = this.manager.prepareCallback;
		// Cleared before the call so no later event reuses this callback; a second result reports
		// 0.
		this.manager.prepareCallback = 0L;
		AMTRoot.onAdPrepared(this.type, this.placement, this.success, callbackId);
	}
}
