/*
 * Carries one consume request (product id, purchase token, callback id) and, when run, passes it
 * unchanged to the engine's purchaseConsumeImpl.
 */
package amt;

import com.evriren.AMTRoot;

public final class PurchaseConsumeRunnable implements Runnable {
    public final String productId;
    public final String token;
    public final long callbackId;

    @Override
    public final void run() {
        AMTRoot.purchaseConsumeImpl(this.productId, this.token, this.callbackId);
    }

    public PurchaseConsumeRunnable(String productId, String token, long callbackId) {
        this.productId = productId;
        this.token = token;
        this.callbackId = callbackId;
    }
}
