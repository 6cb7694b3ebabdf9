// Stand-in for the Play Billing client (4.x API as the app calls it): in memory, see BillingClient.
package com.android.billingclient.api;

public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(BillingResult result, java.util.List<Purchase> purchases);
}
