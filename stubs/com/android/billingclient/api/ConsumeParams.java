// Stand-in for the Play Billing client: the token of a purchase to consume.
package com.android.billingclient.api;

public final class ConsumeParams {
    String purchaseToken;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private final ConsumeParams params = new ConsumeParams();

        public Builder setPurchaseToken(String token) {
            params.purchaseToken = token;
            return this;
        }

        public ConsumeParams build() {
            // Builds even with no token here; the real builder throws when the purchase token is
            // unset.
            return params;
        }
    }
}
