/*
 * When the timer fires, it calls the owner's cancelBgTimers, which ends the background running
 * that BackgroundTask set up.
 */
package amt;

import com.evriren.AMTActivity;

import java.util.TimerTask;

public final class BackgroundCancelTask extends TimerTask {
	public final AMTActivity owner;
	
	public BackgroundCancelTask(final AMTActivity owner) {
		super();
		this.owner = owner;
	}
	
	@Override
	public final void run() {
		this.owner.cancelBgTimers();
	}
}
