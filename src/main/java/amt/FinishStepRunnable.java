package amt;

import com.evriren.AMTActivity;

/** Start step: the queue's work is done; the engine starts once the advertising id is known. */
public final class FinishStepRunnable implements Runnable {
    public final AMTActivity owner;
    public final int kind;

    public FinishStepRunnable(AMTActivity owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Only logs; the engine start waits in EngineRenderer until readyToStart is set.
        this.owner.logLaunchStep("Wait for native start");
    }
}
