// Stand-in for the Play Billing client: the skus and type of a catalogue query.
package com.android.billingclient.api;

import java.util.List;

public final class SkuDetailsParams {
    List<String> skus;
    String type;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private final SkuDetailsParams params = new SkuDetailsParams();

        public Builder setSkusList(List<String> skus) {
            params.skus = skus;
            return this;
        }

        public Builder setType(String type) {
            params.type = type;
            return this;
        }

        public SkuDetailsParams build() {
            // Builds with skus or type unset; the real builder throws for either.
            return params;
        }
    }
}
