/*
 * Kind 0 gives the owner a new NotificationCenter as helperHolder, replacing any earlier one;
 * every other kind only logs the launch step "Load native libs".
 */
package amt;

import com.evriren.AMTActivity;

import notifications.NotificationCenter;

public final class NativeInitRunnable implements Runnable {
    public final int kind;
    public final AMTActivity owner;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                AMTActivity activity = this.owner;
                activity.helperHolder = new NotificationCenter();
                return;
            default:
                this.owner.logLaunchStep("Load native libs");
                return;
        }
    }

    public NativeInitRunnable(AMTActivity owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}
