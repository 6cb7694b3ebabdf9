/*
 * Carries out one of two activity lifecycle steps, chosen by kind. Kind 0 handles deactivation. If
 * the engine asks to keep running in the background, it first sets up a one-shot timer that ends
 * the background run and a repeating update timer. It then always calls AMTRoot.onDeactivate. Any
 * other kind makes the target the static AMTActivity instance.
 */
package amt;

import com.evriren.AMTActivity;
import com.evriren.AMTRoot;

import java.util.Timer;

public final class BackgroundTask implements Runnable {
	public final AMTActivity target;
	public final int kind;
	
	public BackgroundTask(final AMTActivity target, final int kind) {
		this.kind = kind;
		this.target = target;
	}
	
	@Override
	public final void run() {
		switch (this.kind) {
			default: {
				AMTActivity.instance = this.target;
				break;
			}
			case 0:
				final AMTActivity activity = this.target;
				activity.getClass();
				// A value of 0 or less means no background running, so no timers are made.
				final int multiplayerNeedRunInBg = AMTRoot.multiplayerNeedRunInBg();
				if (multiplayerNeedRunInBg > 0) {
					// Seconds become milliseconds, so 30 gives a cancel task that fires after
					// 30000 ms.
					final long cancelDelay = multiplayerNeedRunInBg * 1000;
					// Old timers are stopped before new ones are scheduled, so repeated
					// deactivations do not pile up timers.
					activity.cancelBgTimers();
					if (activity.mBGUpdateCancelTimer == null) {
						try {
							activity.mBGUpdateCancelTimer = new Timer();
							activity.mBGUpdateCancelTimer.schedule(new BackgroundCancelTask(activity), cancelDelay);
						} catch (Exception ex) {
							final StringBuilder sb = new StringBuilder("Exception while scheduling mBGUpdateCancelTimer: ");
							sb.append(ex.getMessage());
							AMTActivity.logDebug("AMTActivity", sb.toString());
						}
					}
					if (activity.mBGUpdateTimer == null) {
						try {
							activity.mBGUpdateTimer = new Timer();
							// Posts an update every 50 ms, starting after 50 ms, until
							// BackgroundCancelTask stops it.
							activity.mBGUpdateTimer.schedule(new BackgroundUpdateTask(activity), 50L, 50L);
						} catch (Exception ex) {
							final StringBuilder sb = new StringBuilder("Exception while scheduling mBGUpdateTimer: ");
							sb.append(ex.getMessage());
							AMTActivity.logDebug("AMTActivity", sb.toString());
						}
					}
				}
				AMTRoot.onDeactivate();
				break;
		}
	}
}
