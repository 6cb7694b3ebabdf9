/*
 * Finishes one product-type step of a product query. For each SKU from the details request, it
 * looks for a purchase of that SKU, storing purchased ones for later collection and pending ones
 * by SKU. It then appends the SKU's id, title, price and owned-subscription flag to the manager's
 * product-info lists. Afterwards it clears the replay ids and runs the owner's follow-up task.
 */
package billing;

import com.evriren.AMTActivity;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.List;

public final class PurchasesQueryCallback implements PurchasesResponseListener
{
    public final SkuDetailsCallback owner;
    public final List skuDetails;

    @Override
    public void onQueryPurchasesResponse(BillingResult result, List purchases)
    {
        for (Object skuDetail : skuDetails)
        {
            SkuDetails details = (SkuDetails) skuDetail;
            boolean ownedSubscription = false;

            // Only the first purchase that lists this SKU is examined, because the loop breaks
            // after it in either state.
            for (Object purchase : purchases)
            {
                if (!((Purchase) purchase).getSkus().contains(details.getSku()))
                {
                    continue;
                }

                if (((Purchase) purchase).getPurchaseState() == Purchase.PurchaseState.PURCHASED)
                {
                    // True only for a PURCHASED match during a subscription query; an owned in-app
                    // item still gets false.
                    ownedSubscription = owner.productType.equals(BillingClient.SkuType.SUBS);

                    // Skips a purchase already stored, so repeated queries do not report it twice
                    // through collectForgottenPurchases.
                    if (!owner.manager.purchases.contains(purchase))
                    {
                        AMTActivity.logDebug("amt_Bil",
                                ("Purchased item found for product: " + details.getSku() + ", state: " + ((Purchase) purchase).getPurchaseState())
                        );
                        owner.manager.purchases.add((Purchase) purchase);
                    }
                }
                else if (((Purchase) purchase).getPurchaseState() == Purchase.PurchaseState.PENDING)
                {
                    if (!owner.manager.pendingPurchaseSkus.contains(details.getSku()))
                    {
                        owner.manager.pendingPurchaseSkus.add(details.getSku());
                    }
                }

                break;
            }

            // One entry per SKU in each list keeps the four lists index-aligned for
            // completeSession.
            owner.manager.completedSkus.add(details.getSku());
            owner.manager.completedTitles.add(details.getTitle());
            owner.manager.completedPrices.add(details.getPrice());
            owner.manager.completedSubscriptionFlags.add(ownedSubscription);

            if (owner.manager.findSkuDetails(details.getSku()) == null)
            {
                owner.manager.skuDetailsList.add(details);
            }
        }

        // Clears the replay ids so the next successful connection does not query them again.
        owner.manager.pendingProductIds = owner.manager.pendingSubscriptionIds = new String[0];
        owner.processingTask.run();
    }
    public PurchasesQueryCallback(SkuDetailsCallback skuDetailsCallback, ArrayList skuDetailsList)
    {
        owner = skuDetailsCallback;
        skuDetails = skuDetailsList;
    }
}
