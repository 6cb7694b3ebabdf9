// Stand-in for the Play Billing client: a purchase read from its JSON and signature, as the real class does.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class Purchase {
    private final String json;
    private final String signature;
    private final JSONObject parsed;
    /**
     * Mutable here so this stub's acknowledgePurchase can mark an owned purchase, whereas real
     * Purchase objects never change after parsing.
     */
    boolean acknowledged;

    public Purchase(String jsonPurchaseInfo, String signature) throws JSONException {
        this.json = jsonPurchaseInfo;
        this.signature = signature;
        this.parsed = new JSONObject(jsonPurchaseInfo);
        this.acknowledged = parsed.optBoolean("acknowledged", true);
    }

    public String getOriginalJson() {
        return json;
    }

    public String getSignature() {
        return signature;
    }

    public ArrayList<String> getSkus() {
        ArrayList<String> skus = new ArrayList<>();
        JSONArray ids = parsed.optJSONArray("productIds");
        if (ids != null) {
            for (int i = 0; i < ids.length(); i++) {
                skus.add(ids.optString(i));
            }
        } else if (parsed.has("productId")) {
            skus.add(parsed.optString("productId"));
        }
        return skus;
    }

    public String getPurchaseToken() {
        return parsed.optString("purchaseToken");
    }

    /** The JSON's purchaseState 0 is PURCHASED and 4 is PENDING, as in the store's data. */
    public int getPurchaseState() {
        // A missing or other purchaseState gives UNSPECIFIED_STATE here, while the real class
        // reports PURCHASED for any value but 4.
        switch (parsed.optInt("purchaseState", 1)) {
            case 0:
                return PurchaseState.PURCHASED;
            case 4:
                return PurchaseState.PENDING;
            default:
                return PurchaseState.UNSPECIFIED_STATE;
        }
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }

    public static final class PurchaseState {
        public static final int UNSPECIFIED_STATE = 0;
        public static final int PURCHASED = 1;
        public static final int PENDING = 2;
    }

    public static final class PurchasesResult {
        private final BillingResult result;
        private final List<Purchase> purchases;

        PurchasesResult(BillingResult result, List<Purchase> purchases) {
            this.result = result;
            this.purchases = purchases;
        }

        public int getResponseCode() {
            return result.getResponseCode();
        }

        public List<Purchase> getPurchasesList() {
            return purchases;
        }
    }
}
