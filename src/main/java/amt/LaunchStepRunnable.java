package amt;

import com.evriren.AMTActivity;

/** Start step: fills the launch config from the context, then lets the start queue go on. */
public final class LaunchStepRunnable implements Runnable {
    public final AMTActivity owner;
    public final int kind;

    public LaunchStepRunnable(AMTActivity owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void run() {
        this.owner.logLaunchStep("Prepare launch");
        this.owner.prepareLaunch();
        // The queue resumes only after prepareLaunch returns, so later steps see a filled config.
        this.owner.startQueue.resume();
    }
}
