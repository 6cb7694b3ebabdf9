package amt;

import com.evriren.AMTActivity;
import com.evriren.AMTRoot;

import gamecenter.CancelTaskRunnable;
import gamecenter.GameCenterManager;

/**
 * kind 0 hands a queued local notification to the engine (GL thread); kind 1 is the start step
 * that asks for the advertising id, with a 10 s timeout after which the lookup is cancelled and
 * reports an empty id.
 */
public final class DispatchRunnable implements Runnable {
    public final Object payload;
    public final int kind;

    public DispatchRunnable(Object payload, int kind) {
        this.payload = payload;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // payload must be a PendingNotification here, or the cast throws
                // ClassCastException.
                AMTRoot.onReceiveLocalNotification(((AMTActivity.PendingNotification) this.payload).tag);
                return;
            // Every kind other than 0 is the advertising id step; payload must then be the
            // activity.
            default: {
                AMTActivity activity = (AMTActivity) this.payload;
                activity.logLaunchStep("Get advertising id");
                GameCenterManager.AdvertisingIdTask task = new GameCenterManager.AdvertisingIdTask(activity);
                task.execute();
                // The cancel is posted on the start queue's handler for 10000 ms later, even if
                // the lookup finishes first.
                activity.startQueue.handler.postDelayed(new CancelTaskRunnable(task), 10000L);
                return;
            }
        }
    }
}
