package billing;

import android.content.Intent;

/**
 * Common contract for store backends. The error codes are the values passed to
 * BillingListener.onError.
 */
public interface BillingService {
    int ERROR_CODE_INITIATE_PURCHASE_FLOW_FAILED = 21;
    int ERROR_CODE_EXCEPTION = 23;
    int ERROR_CODE_REQUEST_CHANCELED = 25;
    int ERROR_CODE_REQUEST_ALREADY_OWNED = 26;
    int ERROR_CODE_REQUEST_ITEM_UNAVAILABLE = 27;

    void setListener(BillingListener billingListener);

    void destroy();

    void startConnection();

    Provider getProvider();

    // Switches test mode (AMTRoot.purchaseSetTestMode).
    boolean setTestMode(boolean enabled);

    // Product info for in-app products and subscriptions.
    boolean querySkus(String[] skus, String[] subsSkus, long callbackId);

    // Subscribes, replacing the old subscription when one is named.
    boolean subscribe(String productId, String payload, String oldProductId, long callbackId);

    // Starts the purchase of an in-app product.
    boolean purchase(long callbackId, String productId, String payload);

    // Consumes an in-app product or acknowledges a subscription.
    boolean consume(long callbackId, String productId, String token);

    // Opens the store's subscription settings.
    void openSubscriptionSettings();

    // Restores owned purchases.
    boolean restorePurchases(long callbackId);

    // Collects forgotten purchases.
    boolean collectForgottenPurchases(long callbackId);

    // Whether subscriptions are supported.
    boolean isSubscriptionSupported();

    // Whether subscription updates are supported.
    boolean isSubscriptionUpdateSupported();

    boolean onBackPressed();

    String getErrorMessage(int errorCode);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onStart();

    void onStop();

    void onResume();

    interface BillingListener {

        /**
         * Listener that ignores every event and reports no error, usable as a placeholder where
         * some listener is needed.
         */
        BillingListener NO_OP = new BillingListener() {
            public final void onInitializationComplete() {}

            public final void onProductInfo(String[] skuIds, String[] titles, String[] prices, boolean[] flags, long callbackId) {}

            public final void onPurchaseFinished(String[] skuIds, PurchaseState[] states, String[] tokens, byte[][] payloads, String[] signatures, long callbackId) {}

            public final void onItemConsumed(long callbackId, String sku, String token, boolean success) {}

            public final void onError(int errorCode, String message) {}

            public final boolean hasError() {
                return false;
            }
        };

        void onInitializationComplete();

        void onPurchaseFinished(String[] skuIds, PurchaseState[] states, String[] tokens, byte[][] payloads, String[] signatures, long callbackId);

        /**
         * PurchaseFlow forwards all four arrays to the engine as they are.
         */
        void onProductInfo(String[] skuIds, String[] titles, String[] prices, boolean[] flags, long callbackId);

        void onItemConsumed(long callbackId, String sku, String token, boolean success);

        void onError(int errorCode, String message);

        /**
         * True while an error reported through onError has not yet been consumed by a result
         * callback.
         */
        boolean hasError();
    }

    enum Provider {
        DEFAULT,
        YOOKASSA,
        XSOLLA,
        /**
         * NUM comes after the real providers, so its ordinal equals the number of providers before
         * it.
         */
        NUM
    }

    enum PurchaseState {
        PURCHASED,
        CANCELED,
        RESTORED
    }

}
