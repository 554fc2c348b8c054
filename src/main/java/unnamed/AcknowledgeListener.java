/*
 * Passes Play Billing's acknowledge and consume answers to the helper's listener and handles both
 * the same way. A result reaches that listener only when its code is OK and the listener is a
 * PurchaseListener; any other answer is dropped.
 */
package unnamed;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;

/** Hears Play Billing's answer to acknowledging (or consuming) a purchase; an acknowledged one goes on to the helper's listener. */
public final class AcknowledgeListener implements AcknowledgePurchaseResponseListener, ConsumeResponseListener {
    public final BillingHelper helper;

    public AcknowledgeListener(BillingHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && helper.listener instanceof PurchaseListener) {
            ((PurchaseListener) helper.listener).onPurchaseAcknowledged();
        }
    }

    @Override
    public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
        // A consumed purchase is reported to the listener exactly as an acknowledged one.
        onAcknowledgePurchaseResponse(billingResult);
    }
}
