// Stand-in for com.android.billingclient.api.AcknowledgePurchaseResponseListener (Play Billing
// Library): the listener of BillingClient.acknowledgePurchase.
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
