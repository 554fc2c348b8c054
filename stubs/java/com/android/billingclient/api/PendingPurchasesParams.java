// Stand-in for com.android.billingclient.api.PendingPurchasesParams (Play Billing Library): what
// the app passes to BillingClient.Builder.enablePendingPurchases. The stand-in ignores it.
package com.android.billingclient.api;

public final class PendingPurchasesParams {
    private PendingPurchasesParams() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private Builder() {
        }

        public Builder enableOneTimeProducts() {
            return this;
        }

        public PendingPurchasesParams build() {
            return new PendingPurchasesParams();
        }
    }
}
