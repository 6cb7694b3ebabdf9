// Stand-in for the Play Billing client: the token of a purchase to acknowledge.
package com.android.billingclient.api;

public final class AcknowledgePurchaseParams {
    String purchaseToken;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private final AcknowledgePurchaseParams params = new AcknowledgePurchaseParams();

        public Builder setPurchaseToken(String token) {
            params.purchaseToken = token;
            return this;
        }

        public AcknowledgePurchaseParams build() {
            // Builds even with no token here; the real builder throws when the purchase token is
            // unset.
            return params;
        }
    }
}
