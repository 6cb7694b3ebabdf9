/*
 * Runs one of two start steps on the owner, chosen by kind, and logs a launch step before doing
 * the work.
 */
package amt;

import com.evriren.AMTActivity;

import gamecenter.GameServiceHolder;

/**
 * Start steps: kind 2 creates the game sign-in service, kind 1 the tracker's crash reporter.
 */
public final class ConfigureStepRunnable implements Runnable {
    public final AMTActivity owner;
    public final int kind;

    public ConfigureStepRunnable(AMTActivity owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 2:
                this.owner.logLaunchStep("Init game center");
                this.owner.signInHolder = new GameServiceHolder(this.owner.createSignIn(), this.owner);
                return;
            // Any kind other than 2 takes this branch, not only 1.
            default:
                this.owner.logLaunchStep("Init analytics");
                // Without a tracker no crash reporter is created, but the step is still logged.
                if (this.owner.tracker != null) {
                    this.owner.tracker.crashReporter = this.owner.createAnalytics();
                }
                return;
        }
    }
}
