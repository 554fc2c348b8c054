// Stand-in for com.android.billingclient.api.QueryPurchasesParams (Play Billing Library): the
// product type ("subs" or "inapp") whose purchases BillingClient.queryPurchasesAsync reports.
package com.android.billingclient.api;

/**
 * Holds the type queryPurchasesAsync looks up; build throws IllegalArgumentException if none was
 * set.
 */
public final class QueryPurchasesParams {
    final String productType;

    private QueryPurchasesParams(String productType) {
        this.productType = productType;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private String productType;

        private Builder() {
        }

        public Builder setProductType(String productType) {
            this.productType = productType;
            return this;
        }

        public QueryPurchasesParams build() {
            if (productType == null) {
                throw new IllegalArgumentException("Product type must be set");
            }
            return new QueryPurchasesParams(productType);
        }
    }
}
