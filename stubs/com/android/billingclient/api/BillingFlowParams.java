// Stand-in for the Play Billing client: the product of a purchase flow and the subscription it replaces.
package com.android.billingclient.api;

public final class BillingFlowParams {
    SkuDetails skuDetails;
    SubscriptionUpdateParams updateParams;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private final BillingFlowParams params = new BillingFlowParams();

        public Builder setSkuDetails(SkuDetails skuDetails) {
            params.skuDetails = skuDetails;
            return this;
        }

        public Builder setSubscriptionUpdateParams(SubscriptionUpdateParams updateParams) {
            params.updateParams = updateParams;
            return this;
        }

        /**
         * No check here; the real builder throws when no SkuDetails is set, while here
         * launchBillingFlow fails on the null.
         */
        public BillingFlowParams build() {
            return params;
        }
    }

    public static final class SubscriptionUpdateParams {
        String oldSkuPurchaseToken;

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private final SubscriptionUpdateParams params = new SubscriptionUpdateParams();

            public Builder setOldSkuPurchaseToken(String token) {
                params.oldSkuPurchaseToken = token;
                return this;
            }

            public SubscriptionUpdateParams build() {
                return params;
            }
        }
    }
}
