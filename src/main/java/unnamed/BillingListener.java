package unnamed;

import java.util.ArrayList;

/** Told of the billing client's connection and of the product ids the user already owns. */
public interface BillingListener {
    void onBillingSetupFinished(int responseCode);

    void onBillingDisconnected();

    void onPurchasesLoaded(ArrayList<String> productIds);
}
