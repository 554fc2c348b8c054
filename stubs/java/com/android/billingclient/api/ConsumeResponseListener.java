// Stand-in for com.android.billingclient.api.ConsumeResponseListener (Play Billing Library): the
// listener of BillingClient.consumeAsync.
package com.android.billingclient.api;

public interface ConsumeResponseListener {
    void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}
