package unnamed;

import com.android.billingclient.api.Purchase;

/** Told how one purchase flow of the billing client ends. */
public interface PurchaseListener {
    void onPurchaseUpdated(Purchase purchase);

    void onPurchaseAcknowledged();

    void onPurchaseSuccess();

    void onPurchaseError(String message);

    void onCancel();
}
