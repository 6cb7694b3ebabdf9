// Stand-in for the Play Billing client (4.x API as the app calls it), in memory. It connects at once
// and answers unpaid: the catalogue is empty, nothing is owned and a purchase flow ends USER_CANCELED,
// unless a test's own call adds products (catalogue), owned purchases (owned) or pays for a product
// (payFor). Callbacks arrive on the main looper, as from the real client.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class BillingClient {
    public static final List<SkuDetails> catalogue = new ArrayList<>();
    public static final List<Purchase> owned = new ArrayList<>();
    public static final HashSet<String> paidSkus = new HashSet<>();
    private static int orders = 0;

    private final PurchasesUpdatedListener purchasesListener;
    private boolean ready = false;

    private BillingClient(PurchasesUpdatedListener listener) {
        purchasesListener = listener;
    }

    /** The next purchase flow for this sku is paid. */
    public static void payFor(String sku) {
        paidSkus.add(sku);
    }

    /** Forgets every product, purchase and payment. */
    public static void resetStore() {
        catalogue.clear();
        owned.clear();
        paidSkus.clear();
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    private static BillingResult result(int code) {
        return new BillingResult(code, code == BillingResponseCode.OK ? "" : "code " + code);
    }

    /**
     * Products missing from catalogue count as in-app, so owned purchases of unknown skus show
     * only in INAPP queries, whereas the real store knows each product's type.
     */
    private static String typeOf(String sku) {
        for (SkuDetails d : catalogue) {
            if (d.getSku().equals(sku)) {
                return d.getType();
            }
        }
        return SkuType.INAPP;
    }

    private static ArrayList<Purchase> ownedOfType(String type) {
        ArrayList<Purchase> list = new ArrayList<>();
        for (Purchase p : owned) {
            if (!p.getSkus().isEmpty() && typeOf(p.getSkus().get(0)).equals(type)) {
                list.add(p);
            }
        }
        return list;
    }

    private static Purchase ownedByToken(String token) {
        for (Purchase p : owned) {
            if (p.getPurchaseToken().equals(token)) {
                return p;
            }
        }
        return null;
    }

    public void startConnection(BillingClientStateListener listener) {
        ready = true;
        post(() -> listener.onBillingSetupFinished(result(BillingResponseCode.OK)));
    }

    public void endConnection() {
        ready = false;
    }

    public boolean isReady() {
        return ready;
    }

    public BillingResult isFeatureSupported(String feature) {
        // Only these two feature names answer OK, and any other gives FEATURE_NOT_SUPPORTED,
        // though the real client supports further feature types.
        boolean known = feature.equals("subscriptions") || feature.equals("subscriptionsUpdate");
        return result(!ready ? BillingResponseCode.SERVICE_DISCONNECTED : (known ? BillingResponseCode.OK : BillingResponseCode.FEATURE_NOT_SUPPORTED));
    }

    /**
     * The real client answers SERVICE_DISCONNECTED when not ready, but this query,
     * queryPurchasesAsync, consumeAsync and acknowledgePurchase here ignore ready.
     */
    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
        ArrayList<SkuDetails> found = new ArrayList<>();
        for (SkuDetails d : catalogue) {
            if (params.skus.contains(d.getSku()) && d.getType().equals(params.type)) {
                found.add(d);
            }
        }
        post(() -> listener.onSkuDetailsResponse(result(BillingResponseCode.OK), found));
    }

    public void queryPurchasesAsync(String type, PurchasesResponseListener listener) {
        ArrayList<Purchase> found = ownedOfType(type);
        post(() -> listener.onQueryPurchasesResponse(result(BillingResponseCode.OK), found));
    }

    /**
     * Answers OK even when not connected, unlike the real client.
     */
    public Purchase.PurchasesResult queryPurchases(String type) {
        return new Purchase.PurchasesResult(result(BillingResponseCode.OK), ownedOfType(type));
    }

    /**
     * Opens no UI: an unpaid flow ends USER_CANCELED; a paid one (payFor) adds the purchase to owned,
     * drops the subscription it replaces, and reports it.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            return result(BillingResponseCode.SERVICE_DISCONNECTED);
        }
        String sku = params.skuDetails.getSku();
        if (!paidSkus.remove(sku)) {
            post(() -> purchasesListener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED), null));
            return result(BillingResponseCode.OK);
        }
        Purchase purchase;
        try {
            ++orders;
            JSONObject json = new JSONObject().put("orderId", "order." + orders).put("productId", sku)
                .put("purchaseToken", "token." + orders).put("purchaseState", 0).put("acknowledged", false);
            purchase = new Purchase(json.toString(), "");
        } catch (JSONException e) {
            return result(BillingResponseCode.ERROR);
        }
        if (params.updateParams != null) {
            owned.remove(ownedByToken(params.updateParams.oldSkuPurchaseToken));
        }
        owned.add(purchase);
        ArrayList<Purchase> list = new ArrayList<>();
        list.add(purchase);
        post(() -> purchasesListener.onPurchasesUpdated(result(BillingResponseCode.OK), list));
        return result(BillingResponseCode.OK);
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
        Purchase p = ownedByToken(params.purchaseToken);
        owned.remove(p);
        post(() -> listener.onConsumeResponse(result(p != null ? BillingResponseCode.OK : BillingResponseCode.ITEM_NOT_OWNED), params.purchaseToken));
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        Purchase p = ownedByToken(params.purchaseToken);
        if (p != null) {
            p.acknowledged = true;
        }
        post(() -> listener.onAcknowledgePurchaseResponse(result(p != null ? BillingResponseCode.OK : BillingResponseCode.ITEM_NOT_OWNED)));
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        /**
         * Does nothing here; the real 4.x builder requires this call and its build throws without
         * it, while this build checks only the listener.
         */
        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            return new BillingClient(listener);
        }
    }

    public static final class SkuType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";
    }

    public static final class BillingResponseCode {
        public static final int SERVICE_TIMEOUT = -3;
        public static final int FEATURE_NOT_SUPPORTED = -2;
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int SERVICE_UNAVAILABLE = 2;
        public static final int ITEM_UNAVAILABLE = 4;
        public static final int ERROR = 6;
        public static final int ITEM_ALREADY_OWNED = 7;
        public static final int ITEM_NOT_OWNED = 8;
    }
}
