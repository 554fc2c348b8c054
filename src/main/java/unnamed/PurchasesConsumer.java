/*
 * Takes the billing client's answer to a purchases query and walks the returned purchases. For
 * each purchase still unacknowledged, it sends an acknowledge request built from that purchase's
 * token. Each request's outcome goes to a new MainActivityResultHandler.
 */
package unnamed;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;

import ua.lormelor.androidtv.MainActivity;

/** MainActivity's subscriptions query: each purchase not yet acknowledged is acknowledged. */
public final class PurchasesConsumer implements PurchasesResponseListener {
    public final MainActivity activity;

    public PurchasesConsumer(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onQueryPurchasesResponse(BillingResult result, List<Purchase> purchases) {
        // Only the list decides what is sent: an empty list sends no request, and acknowledged
        // purchases are passed over.
        for (Purchase purchase : purchases) {
            if (!purchase.isAcknowledged()) {
                AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken()).build();
                activity.billingClient.acknowledgePurchase(params, new MainActivityResultHandler(activity));
            }
        }
    }
}
