package amt;

import com.evriren.AMTActivity;
import com.evriren.AMTRoot;

import online.OnlineServiceHolder;

public final class ActivateRunnable implements Runnable {
    public final int kind;
    public final AMTActivity owner;

    @Override
    public final void run() {
        switch (this.kind) {
            // Kind 0 cancels background timers before telling the engine it is active again.
            case 0:
                this.owner.cancelBgTimers();
                AMTRoot.onActivate();
                return;
            // Every other kind creates a new online services holder, replacing any previous one; the
            // start queue goes on when it is ready.
            default:
                this.owner.mGoogleServices = new OnlineServiceHolder(new PurchaseFlowCallback(this.owner, 1));
                return;
        }
    }

    public ActivateRunnable(AMTActivity owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}
