package amt;

import com.evriren.AMTRoot;

/**
 * Reports that an ad failed to prepare; the same call as AdPreparedTask with false.
 */
public final class AdNotPreparedTask implements Runnable {
	public final int code;
	public final String adType;
	public final long value;
	
	public AdNotPreparedTask(final int code, final String adType, final long value) {
		this.code = code;
		this.adType = adType;
		this.value = value;
	}
	
	@Override
	public final void run() {
		AMTRoot.onAdPrepared(this.code, this.adType, false, this.value);
	}
}
