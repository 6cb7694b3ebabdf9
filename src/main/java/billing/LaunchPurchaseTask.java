/*
 * Starts the store purchase screen for one SKU. It needs an activity, a billing client and cached
 * SkuDetails for that SKU. For a subscription with old SKUs, it looks up the owned purchase of an
 * old SKU and passes its token as the subscription to replace. If the details are not cached and
 * allowQuery is set, it queries them asynchronously and hands over to PurchaseFlowSkuCallback.
 * Every other failure reports an error, records a failed purchase result and completes the
 * session.
 */
package billing;

import com.evriren.AMTActivity;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class LaunchPurchaseTask implements Runnable
{
    public final GoogleBillingManager owner;
    public final String sku;
    public final String type;
    public final List oldSkus;
    public final boolean allowQuery;

    public LaunchPurchaseTask(GoogleBillingManager owner, String sku, String type, List oldSkus, boolean allowQuery)
    {
        this.owner = owner;
        this.sku = sku;
        this.type = type;
        this.oldSkus = oldSkus;
        this.allowQuery = allowQuery;
    }

    public final void run()
    {
        initiatePurchaseFlowSync(owner, sku, type, oldSkus, allowQuery);
    }

    private static void initiatePurchaseFlowSync(GoogleBillingManager owner, String sku, String type, List oldSkus, boolean allowQuery) {
        try {
            // dirty records whether this SKU already had a pending purchase.
            // PurchasesUpdatedHandler uses it to report a generic ERROR response as already owned.
            owner.dirty = owner.pendingPurchaseSkus.contains(sku);
            AMTActivity activity = AMTActivity.getInstance();

            if (activity != null && owner.billingClient != null) {
                SkuDetails skuDetails = owner.findSkuDetails(sku);

                if (skuDetails != null) {
                    BillingFlowParams.Builder billingFlowParamsBuilder = BillingFlowParams.newBuilder();
                    billingFlowParamsBuilder.setSkuDetails(skuDetails);

                    // Replacement is set up only for subscriptions with a non-empty old SKU list;
                    // in-app purchases ignore oldSkus.
                    if (type.equals(BillingClient.SkuType.SUBS) && oldSkus != null && !oldSkus.isEmpty()) {
                        AMTActivity.logDebug("amt_Bil", "WARNING: using old subscription SKU not tested yet! If all is ok, remove this line");

                        if (oldSkus.size() > 1) {
                            AMTActivity.logDebug("amt_Bil", "Warning: Only one old sku can be applied!");
                        }

                        List<Purchase> purchases = owner.queryAllPurchases();
                        Iterator oldSkusIterator = oldSkus.iterator();

                        // The break leaves only the inner loop, so each owned old SKU overwrites
                        // the update params. Example: with oldSkus [a, b] and both owned, the
                        // params are set twice and b's token is kept.
                        while (oldSkusIterator.hasNext()) {
                            String oldSku = (String) oldSkusIterator.next();
                            Iterator purchasesIterator = purchases.iterator();

                            while (purchasesIterator.hasNext()) {
                                Purchase purchase = (Purchase) purchasesIterator.next();

                                if (purchase.getSkus().contains(oldSku)) {
                                    BillingFlowParams.SubscriptionUpdateParams.Builder subscriptionUpdateBuilder = BillingFlowParams.SubscriptionUpdateParams.newBuilder();
                                    subscriptionUpdateBuilder.setOldSkuPurchaseToken(purchase.getPurchaseToken());
                                    billingFlowParamsBuilder.setSubscriptionUpdateParams(subscriptionUpdateBuilder.build());
                                    break;
                                }
                            }
                        }
                    }

                    BillingResult billingResult = owner.billingClient.launchBillingFlow(activity, billingFlowParamsBuilder.build());
                    int responseCode = billingResult.getResponseCode();

                    // On OK, the outcome arrives later through PurchasesUpdatedHandler, so no
                    // result is added here and the session stays open.
                    if (responseCode == BillingClient.BillingResponseCode.OK) {
                        return;
                    }

                    AMTActivity.logDebug("amt_Bil", "launchBillingFlow() failed with response: " + responseCode);
                } else if (allowQuery) {
                    // The early return below leaves the session open and reports no error;
                    // PurchaseFlowSkuCallback continues the purchase.
                    List<String> skuIds = new ArrayList(Collections.singletonList(sku));
                    SkuDetailsParams skuDetailsParams = SkuDetailsParams.newBuilder().setSkusList(skuIds).setType(type).build();
                    owner.billingClient.querySkuDetailsAsync(skuDetailsParams, new PurchaseFlowSkuCallback(owner, sku, type, oldSkus));
                    return;
                }
            }

            // Reached when there is no activity or client, when details are missing and querying
            // is not allowed, or when launchBillingFlow returns a code other than OK.
            owner.listener.onError(BillingService.ERROR_CODE_INITIATE_PURCHASE_FLOW_FAILED, "Initiate purchase flow failed");
        } catch (Exception e) {
            owner.listener.onError(BillingService.ERROR_CODE_EXCEPTION, "Initiate purchase flow exception: " + e.getLocalizedMessage());
        }

        // Runs after the failure report and after a caught exception alike. Each failed attempt
        // therefore adds one false result with no purchase before the session closes.
        owner.addPurchaseResult(false, null);
        owner.completeSession();
    }
}
