// Stand-in for com.android.billingclient.api.ProductDetails (Play Billing Library). The stand-in
// store lists no products, so BillingClient never hands one out; the class is here for the
// billing-flow parameters that take one.
package com.android.billingclient.api;

public final class ProductDetails {
    private final String productId;
    private final String productType;

    private ProductDetails(String productId, String productType) {
        this.productId = productId;
        this.productType = productType;
    }

    /** No store offer exists here. */
    public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() {
        return null;
    }

    public static final class OneTimePurchaseOfferDetails {
        private OneTimePurchaseOfferDetails() {
        }

        public long getPriceAmountMicros() {
            return 0L;
        }

        public String getPriceCurrencyCode() {
            return null;
        }
    }

    public String getProductId() {
        return productId;
    }

    public String getProductType() {
        return productType;
    }
}
