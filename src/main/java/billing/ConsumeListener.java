/*
 * Reports the result of consuming a purchase to the billing manager's listener through
 * onItemConsumed, with success meaning response code OK. The token passed on is the one stored at
 * construction; the purchaseToken given by the library is only logged.
 */
package billing;

import com.evriren.AMTActivity;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;

public final class ConsumeListener implements ConsumeResponseListener
{
    public final GoogleBillingManager owner;
    public final String sku;
    public final String token;
    public final long callbackId;

    public ConsumeListener(GoogleBillingManager owner, String sku, String token, long callbackId)
    {
        this.owner = owner;
        this.sku = sku;
        this.token = token;
        this.callbackId = callbackId;
    }

    public final void onConsumeResponse(BillingResult result, String purchaseToken)
    {
        AMTActivity.logDebug("amt_Bil", "onConsumeResponse() skuId = " + sku + ", purchaseToken = " + purchaseToken + ", result.getResponseCode() = " + result.getResponseCode());
        owner.listener.onItemConsumed(callbackId, sku, token, result.getResponseCode() == BillingClient.BillingResponseCode.OK);
    }
}
