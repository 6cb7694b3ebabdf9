/*
 * Tells the engine, through AMTRoot.onAdPrepared, that an ad of the given type and placement
 * failed to prepare, passing false and the stored callback id.
 */
package amt;

import com.evriren.AMTRoot;

public final class AdNotPreparedTask implements Runnable {
	public final int type;
	public final String placement;
	public final long callbackId;
	
	public AdNotPreparedTask(final int type, final String placement, final long callbackId) {
		this.type = type;
		this.placement = placement;
		this.callbackId = callbackId;
	}
	
	@Override
	public final void run() {
		AMTRoot.onAdPrepared(this.type, this.placement, false, this.callbackId);
	}
}
