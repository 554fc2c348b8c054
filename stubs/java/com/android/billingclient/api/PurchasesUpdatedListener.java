// Stand-in for com.android.billingclient.api.PurchasesUpdatedListener (Play Billing Library): the
// client's listener for purchase updates. The stand-in client calls it only for a test's
// BillingClient.reportTestPurchases and for a refused launchBillingFlow.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
