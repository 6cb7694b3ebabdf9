/*
 * Starts the purchase-check step of a product query. It copies the SKU details returned for one
 * product type and asks the billing client for owned purchases of the same type. It hands both to
 * PurchasesQueryCallback, which later runs processingTask.
 */
package billing;

import com.evriren.AMTActivity;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.ArrayList;
import java.util.List;

public final class SkuDetailsCallback implements SkuDetailsResponseListener
{
    public final GoogleBillingManager manager;
    public final String productType;
    public final Runnable processingTask;

    @Override
    public void onSkuDetailsResponse(BillingResult result, List<SkuDetails> products)
    {
        try
        {
            // A failed request is only logged; the chain continues with whatever list arrived.
            if (result.getResponseCode() != BillingClient.BillingResponseCode.OK)
            {
                AMTActivity.logDebug("amt_Bil", "Get product info request was failed: " + result.getDebugMessage());
            }

            // A null product list makes this copy throw. The catch below then runs processingTask
            // directly, skipping the purchase check for this type.
            ArrayList<SkuDetails> skuDetailsList = new ArrayList<>(products);
            manager.billingClient.queryPurchasesAsync(productType, new PurchasesQueryCallback(this, skuDetailsList));
        }
        catch (Exception e)
        {
            AMTActivity.logDebug("amt_Bil", "Exception '" + e.getLocalizedMessage() + "' was thrown while call onQueryInventoryFinished for restore!");
            processingTask.run();
        }
    }

    public SkuDetailsCallback(GoogleBillingManager owner, String type, Runnable task)
    {
        manager = owner;
        productType = type;
        processingTask = task;
    }
}
