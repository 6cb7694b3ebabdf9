/*
 * Receives the SKU details response for a single purchase launch. It adds new entries to the
 * manager's shared cache, then hands the same SKU, type and old SKUs back to launchPurchaseFlow.
 */
package billing;

import com.evriren.AMTActivity;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.List;

/**
 * Caches the SKU details needed before launching a purchase, then retries the launch with
 * allowQuery set to false.
 */
public final class PurchaseFlowSkuCallback implements SkuDetailsResponseListener
{
    public final GoogleBillingManager manager;
    public final String skuId;
    public final String purchaseType;
    public final List oldSkus;
    /**
     * Set on the first response, so any later call returns at once and the flow is relaunched at
     * most once per instance.
     */
    public boolean responded;

    @Override
    public void onSkuDetailsResponse(BillingResult result, List<SkuDetails> productInfoList)
    {
        if (responded)
        {
            return;
        }

        responded = true;

        // A failed request is only logged; the relaunch still happens with whatever is cached.
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK)
        {
            AMTActivity.logDebug("amt_Bil", "Get product info request (purchase flow) was failed: " + result.getDebugMessage());
        }

        if (productInfoList != null)
        {
            for (SkuDetails details : productInfoList)
            {
                // Entries are added only for SKUs not yet cached, keeping one entry per SKU.
                if (manager.findSkuDetails(details.getSku()) == null)
                {
                    manager.skuDetailsList.add(details);
                }
            }
        }

        // Because this goes through launchPurchaseFlow, a dropped connection means the launch task
        // is queued behind a new connection attempt.
        manager.launchPurchaseFlow(skuId, purchaseType, oldSkus, false);
    }

    public PurchaseFlowSkuCallback(GoogleBillingManager billing, String skuId, String type, List oldSkus)
    {
        this.manager = billing;
        this.skuId = skuId;
        this.purchaseType = type;
        this.oldSkus = oldSkus;
        responded = false;
    }
}
