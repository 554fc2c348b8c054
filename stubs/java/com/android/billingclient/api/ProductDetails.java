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

    /** Never has offers here: the stand-in store lists no products. */
    public java.util.List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        return null;
    }

    public static final class SubscriptionOfferDetails {
        private SubscriptionOfferDetails() {
        }

        public String getBasePlanId() {
            return null;
        }

        public String getOfferId() {
            return null;
        }

        public String getOfferToken() {
            return null;
        }

        public PricingPhases getPricingPhases() {
            return null;
        }
    }

    public static final class PricingPhases {
        private PricingPhases() {
        }

        public java.util.List<PricingPhase> getPricingPhaseList() {
            return null;
        }
    }

    public static final class PricingPhase {
        private PricingPhase() {
        }

        public String getFormattedPrice() {
            return null;
        }

        public long getPriceAmountMicros() {
            return 0;
        }

        public String getPriceCurrencyCode() {
            return null;
        }
    }
}
