/*
 * On each timer tick it posts a GlThreadTask of kind 1 to the GL thread, so the update runs there
 * and not on the timer thread.
 */
package amt;

import com.evriren.AMTActivity;

import java.util.TimerTask;

public final class BackgroundUpdateTask extends TimerTask {
	public final AMTActivity owner;
	
	public BackgroundUpdateTask(final AMTActivity owner) {
		super();
		this.owner = owner;
	}
	
	@Override
	public final void run() {
		this.owner.runOnGlThread(new GlThreadTask(this, 1));
	}
}
