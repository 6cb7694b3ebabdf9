package amt;

import billing.PurchaseFlow;

import com.evriren.AMTActivity;

public final class CollectInfoRunnable implements Runnable {
    public final int kind;
    public final AMTActivity owner;

    @Override
    public final void run() {
        switch (this.kind) {
            // Kind 0 creates the purchase flow; any other kind only logs a launch step.
            case 0: {
                this.owner.purchaseFlow = new PurchaseFlow(new PurchaseFlowCallback(this.owner, 1));
                return;
            }
        }
        this.owner.logLaunchStep("Collect app info");
    }

    public CollectInfoRunnable(AMTActivity owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}
