/*
 * Holds one consume result as a Runnable so it can be queued and handed over later; run passes the
 * stored fields to AMTRoot.onPurchaseConsumed.
 */
package billing;

import com.evriren.AMTRoot;

/**
 * Carries one consume result to the engine on the GL thread.
 */
public final class PurchaseConsumedTask implements Runnable {
    public final long callbackId;
    public final boolean success;
    public final String productId;
    public final int errorCode;
    public final String token;

    public PurchaseConsumedTask(long callbackId, boolean success, String productId, int errorCode, String token) {
        this.callbackId = callbackId;
        this.success = success;
        this.productId = productId;
        this.errorCode = errorCode;
        this.token = token;
    }

    public final void run() {
        // The engine call takes the fields in a different order than the constructor: product,
        // success, token, callback id, then error code.
        AMTRoot.onPurchaseConsumed(productId, success, token, callbackId, errorCode);
    }
}
