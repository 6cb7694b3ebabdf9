package billing;

import com.evriren.AMTActivity;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;

/**
 * Acknowledgement results are sent to the listener as a consume event. Success means the response
 * code is OK.
 */
public final class AcknowledgeListener implements AcknowledgePurchaseResponseListener
{
    public final GoogleBillingManager owner;
    public final String sku;
    public final String token;
    public final long timestamp;

    public AcknowledgeListener(GoogleBillingManager owner, String sku, String token, long timestamp)
    {
        this.owner = owner;
        this.sku = sku;
        this.token = token;
        this.timestamp = timestamp;
    }

    public final void onAcknowledgePurchaseResponse(BillingResult result)
    {
        GoogleBillingManager_onAcknowledgePurchaseResponse(owner, sku, token, timestamp, result);
    }

    private static void GoogleBillingManager_onAcknowledgePurchaseResponse(GoogleBillingManager owner, String sku, String token, long timestamp, BillingResult result)
    {
        // Logs the SKU and the response code so that failed acknowledgements can be traced.
        AMTActivity.logDebug("amt_Bil", "onAcknowledgePurchaseResponse() skuId = " + sku + ", result.getResponseCode() = " + result.getResponseCode());
        // The token passed on is the one captured when the listener was created.
        owner.listener.onItemConsumed(timestamp, sku, token, result.getResponseCode() == BillingClient.BillingResponseCode.OK);
    }
}
