package amt;

import com.evriren.AMTActivity;

/**
 * Init callback of the purchase flow: resumes the start queue, which waits for the store after
 * creating it.
 */
public final class PurchaseFlowCallback implements Runnable {
    public final AMTActivity owner;
    public final int kind;

    public PurchaseFlowCallback(AMTActivity owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // kind is ignored; every run resumes the queue.
        this.owner.startQueue.resume();
    }
}
