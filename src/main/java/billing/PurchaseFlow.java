/*
 * Connects a BillingService to the engine: it acts as the service's listener and posts each result
 * to the GL thread for AMTRoot. It holds one errorCode set by onError, which the next consume or
 * purchase result reads, passes on and resets. Construction asks the activity for the default
 * service. If none is available, the init callback runs at once; otherwise it waits for
 * onInitializationComplete.
 */
package billing;

import billing.BillingService.PurchaseState;
import com.evriren.AMTActivity;
import com.evriren.AMTRoot;

public final class PurchaseFlow implements BillingService.BillingListener {
    public BillingService service = null;
    public Runnable pendingInit = null;
    /**
     * 0 means no error is pending. The first non-zero code stays until a result callback clears
     * it.
     */
    public int errorCode = 0;

    public PurchaseFlow(Runnable initCallback) {
        BillingService billingService = null;
        AMTActivity activity = AMTActivity.getInstance();
        if (activity != null) {
            billingService = activity.createBillingService(BillingService.Provider.DEFAULT);
        }

        if (billingService != null) {
            this.pendingInit = initCallback;
            this.setService(billingService);
        } else {
            initCallback.run();
        }

    }

    public final void onItemConsumed(long callbackId, String sku, String token, boolean success) {
        // The error is read and cleared before posting, so it goes out with this callback only and
        // the next operation starts at 0.
        int pendingError = this.errorCode;
        this.errorCode = 0;
        AMTActivity activity = AMTActivity.getInstance();
        if (activity != null) {
            activity.runOnGlThread(new PurchaseConsumedTask(callbackId, success, sku, pendingError, token));
        }

    }

    public final void onError(int code, String info) {
        // The first error is kept and a later one is only logged. Example: onError(25) followed by
        // onError(23) leaves 25.
        if (this.errorCode != 0) {
            AMTActivity.logDebug("amt_Bil", "Attempt to rewrite error code from " + this.errorCode + " to " + code);
        } else {
            this.errorCode = code;
            String message = this.service.getErrorMessage(code);
            if (message == null) {
                message = "null";
            }

            message = "Purchase error: " + message;
            if (info != null) {
                message = com.android.billingclient.api.a_2.j(message, ". Additional info: ", info);
            }

            AMTActivity.logDebug("amt_Bil", message);
        }
    }

    public final void onPurchaseFinished(String[] skuIds, PurchaseState[] states, String[] tokens, byte[][] payloads, String[] signatures, long callbackId) {
        int pendingError = this.errorCode;
        this.errorCode = 0;
        int[] results = new int[states.length];

        for(int i = 0; i < states.length; ++i) {
            // PURCHASED maps to 1, RESTORED to 2 and CANCELED to 0. Example: [PURCHASED, CANCELED]
            // gives [1, 0].
            results[i] = states[i] == PurchaseState.PURCHASED ? 1 : (states[i] == PurchaseState.RESTORED ? 2 : 0);
        }

        AMTActivity activity = AMTActivity.getInstance();
        if (activity != null) {
            // The lambda captures the local pendingError snapshot, not the field, which may
            // already hold a newer error when it runs.
            activity.runOnGlThread(() -> AMTRoot.onPurchaseFinish(skuIds, results, tokens, payloads, signatures, callbackId, pendingError));
        }

    }

    public final void onProductInfo(String[] skuIds, String[] titles, String[] prices, boolean[] flags, long callbackId) {
        // Any pending error is cleared without being passed on, since product info carries no
        // error code to the engine.
        this.errorCode = 0;
        AMTActivity activity = AMTActivity.getInstance();
        if (activity != null) {
            activity.runOnGlThread(new DeferredCall(skuIds, titles, prices, flags, callbackId, 0));
        }

    }

    public final boolean setService(BillingService newService) {
        if (this.service != null) {
            // The previous service is destroyed even when newService is null, which leaves the
            // flow with no service.
            this.service.destroy();
        }

        this.service = newService;
        if (newService == null) {
            return false;
        } else {
            newService.setListener(this);
            AMTActivity activity = AMTActivity.getInstance();
            if (activity != null) {
                // A new service is brought into the activity's current lifecycle state: onStart if
                // the activity has started, then onResume if it has resumed.
                if (activity.started) {
                    this.service.onStart();
                }

                if (activity.resumed) {
                    this.service.onResume();
                }
            }

            return true;
        }
    }

    public final void onInitializationComplete() {
        if (this.pendingInit != null) {
            // The callback is cleared after running, so repeated initialization calls run it once.
            this.pendingInit.run();
            this.pendingInit = null;
        }

    }

    public final boolean hasError() {
        return this.errorCode != 0;
    }
}
