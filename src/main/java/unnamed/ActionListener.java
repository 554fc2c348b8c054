package unnamed;

import com.android.billingclient.api.Purchase;

/** The TVOD purchase screen's billing callbacks (MultiTagHolder tag 21 for BuyTvodActivity). */
public interface ActionListener {
    void showGoogleMessage(String msg);

    void refreshPurchase();

    void onPurchaseResult(Purchase purchase);

    void applyGooglePrices(int trialPeriod);
}
