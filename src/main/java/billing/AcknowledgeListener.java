/*
 * Reports the result of a purchase acknowledgement to the billing manager's listener. The
 * constructor stores the SKU, token and callback id of the request. When the billing library calls
 * onAcknowledgePurchaseResponse, the static helper logs the response code and passes the stored
 * values on through onItemConsumed.
 */
package billing;

import com.evriren.AMTActivity;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;

public final class AcknowledgeListener implements AcknowledgePurchaseResponseListener
{
    public final GoogleBillingManager owner;
    public final String sku;
    public final String token;
    public final long callbackId;

    public AcknowledgeListener(GoogleBillingManager owner, String sku, String token, long callbackId)
    {
        this.owner = owner;
        this.sku = sku;
        this.token = token;
        this.callbackId = callbackId;
    }

    public final void onAcknowledgePurchaseResponse(BillingResult result)
    {
        handleAcknowledgeResponse(owner, sku, token, callbackId, result);
    }

    private static void handleAcknowledgeResponse(GoogleBillingManager owner, String sku, String token, long callbackId, BillingResult result)
    {
        AMTActivity.logDebug("amt_Bil", "onAcknowledgePurchaseResponse() skuId = " + sku + ", result.getResponseCode() = " + result.getResponseCode());
        // Success is true only for response code OK. Every other code, including service errors,
        // reports false with the SKU, token and callback id stored at construction.
        owner.listener.onItemConsumed(callbackId, sku, token, result.getResponseCode() == BillingClient.BillingResponseCode.OK);
    }
}
