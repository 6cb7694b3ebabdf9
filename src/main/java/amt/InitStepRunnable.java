package amt;

import com.evriren.AMTActivity;

/** Start step: lets the activity prepare the engine's settings before it starts. */
public final class InitStepRunnable implements Runnable {
    public final AMTActivity owner;
    public final int kind;

    public InitStepRunnable(AMTActivity owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void run() {
        this.owner.logLaunchStep("Prepare engine");
        // Runs as a queue step before the engine starts, so these settings exist at startNative.
        this.owner.prepareEngine();
    }
}
