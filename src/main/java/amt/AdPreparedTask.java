package amt;

import com.evriren.AMTRoot;

/**
 * Reports that an ad is ready; see AdNotPreparedTask for the failure case.
 */
public final class AdPreparedTask implements Runnable {
	public final int code;
	public final String adType;
	public final long value;
	
	public AdPreparedTask(final int code, final String adType, final long value) {
		this.code = code;
		this.adType = adType;
		this.value = value;
	}
	
	@Override
	public final void run() {
		AMTRoot.onAdPrepared(this.code, this.adType, true, this.value);
	}
}
