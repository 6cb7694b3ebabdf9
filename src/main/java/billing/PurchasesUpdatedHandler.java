/*
 * Turns purchase updates from the billing library into results on the billing manager, then
 * completes the session. OK with a list records each purchase; pending ones also raise an error
 * and have their SKU remembered. ITEM_ALREADY_OWNED queries all purchases again and records every
 * purchased one. USER_CANCELED and any other code report an error and record a failed result.
 * Exceptions are logged and swallowed, so completeSession still runs afterwards.
 */
package billing;

import com.evriren.AMTActivity;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;

public final class PurchasesUpdatedHandler implements PurchasesUpdatedListener
{
    public final GoogleBillingManager owner;

    public PurchasesUpdatedHandler(GoogleBillingManager owner)
    {
        this.owner = owner;
    }

    public final void onPurchasesUpdated(BillingResult result, List list)
    {
        handlePurchasesUpdated(owner, result, list);
    }

    private static void handlePurchasesUpdated(GoogleBillingManager owner, BillingResult result, List<Purchase> purchases)
    {
        try
        {
            int responseCode = result.getResponseCode();

            // OK with a null list falls to the last branch: it is logged as unknown response 0 and
            // reported with ERROR_CODE_EXCEPTION.
            if (responseCode == BillingClient.BillingResponseCode.OK && purchases != null)
            {
                AMTActivity.logDebug("amt_Bil", "onPurchasesUpdated() - all is OK");

                for (Purchase purchase : purchases)
                {
                    int purchaseState = purchase.getPurchaseState();

                    if (purchaseState == Purchase.PurchaseState.PENDING)
                    {
                        // A pending purchase is reported with the already-owned code and no info.
                        // Its first SKU is added to pendingPurchaseSkus only once;
                        // LaunchPurchaseTask checks that list to set dirty.
                        owner.listener.onError(BillingService.ERROR_CODE_REQUEST_ALREADY_OWNED, null);

                        if (!purchase.getSkus().isEmpty())
                        {
                            String sku = purchase.getSkus().get(0);

                            if (!owner.pendingPurchaseSkus.contains(sku))
                            {
                                owner.pendingPurchaseSkus.add(sku);
                            }
                        }
                    }

                    // Pending purchases still reach addPurchaseResult, but with false; every state
                    // other than PURCHASED gives false.
                    boolean purchased = (purchaseState == Purchase.PurchaseState.PURCHASED);
                    owner.addPurchaseResult(purchased, purchase);
                }
            }
            else if (responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED)
            {
                AMTActivity.logDebug("amt_Bil", "onPurchasesUpdated() - already owned - try to apply all purchased items...");
                List<Purchase> allPurchases = owner.queryAllPurchases();

                // Only PURCHASED entries are recorded. If none are owned, no result and no error
                // are added before the session closes.
                for (Purchase purchase : allPurchases) {
                    int purchaseState = purchase.getPurchaseState();

                    if (purchaseState == Purchase.PurchaseState.PURCHASED)
                    {
                        owner.addPurchaseResult(true, purchase);
                    }
                }
            }
            else if (responseCode == BillingClient.BillingResponseCode.USER_CANCELED)
            {
                // A user cancel is reported with the item-unavailable code, naming
                // pendingProductId, or "null" when it is not set.
                owner.listener.onError(BillingService.ERROR_CODE_REQUEST_ITEM_UNAVAILABLE, "Purchasing item: " + (owner.pendingProductId != null ? owner.pendingProductId : "null"));
                owner.addPurchaseResult(false, null);
            }
            else
            {
                AMTActivity.logDebug("amt_Bil", "onPurchasesUpdated() got unknown response: " + responseCode);

                // ERROR after launching a SKU that already had a pending purchase counts as
                // already owned. Disconnected, unavailable or timeout maps to the cancel code, and
                // any other code maps to the exception code.
                if (responseCode == BillingClient.BillingResponseCode.ERROR && owner.dirty)
                {
                    owner.listener.onError(BillingService.ERROR_CODE_REQUEST_ALREADY_OWNED, "Purchasing item: " + (owner.pendingProductId != null ? owner.pendingProductId : "null"));
                }
                else if (responseCode == BillingClient.BillingResponseCode.SERVICE_DISCONNECTED || responseCode == BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE || responseCode == BillingClient.BillingResponseCode.SERVICE_TIMEOUT)
                {
                    owner.listener.onError(BillingService.ERROR_CODE_REQUEST_CHANCELED, "Google response code: " + responseCode);
                }
                else
                {
                    owner.listener.onError(BillingService.ERROR_CODE_EXCEPTION, "Google response code: " + responseCode);
                }

                owner.addPurchaseResult(false, null);
            }
        }
        catch (Exception e)
        {
            // If the exception is thrown partway through the loop, the results already added
            // remain, and completeSession below still runs.
            AMTActivity.logDebug("amt_Bil", "Exception '" + e.getLocalizedMessage() + "' was thrown while call onPurchasesUpdated!");
        }

        owner.completeSession();
    }
}
