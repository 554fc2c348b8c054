// Stand-in for com.android.billingclient.api.BillingClient (Play Billing Library). Its store is
// offline and unpaid: startConnection succeeds, queries report no purchases and no products, a
// purchase flow is refused (ITEM_UNAVAILABLE), and acknowledge/consume know no purchase. Only a
// test's own call, reportTestPurchases, makes it report purchases. Every answer is posted to the
// main looper, as the real client answers on the main thread.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class BillingClient {
    /** What startConnection answers; BILLING_UNAVAILABLE would act like a device with no Play Store. */
    static final int SETUP_RESPONSE = BillingResponseCode.OK;

    // Test purchases by product type, and the connected clients that hear of new ones.
    private static final Map<String, List<Purchase>> testPurchases = new HashMap<>();
    private static final List<BillingClient> connectedClients = new ArrayList<>();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener purchasesListener;
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener purchasesListener) {
        this.purchasesListener = purchasesListener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /**
     * For tests only: from now on queryPurchasesAsync reports these purchases for productType
     * ("subs" or "inapp"), and every connected client's PurchasesUpdatedListener hears of them.
     */
    public static void reportTestPurchases(String productType, List<Purchase> purchases) {
        List<BillingClient> clients;
        synchronized (BillingClient.class) {
            testPurchases.put(productType, new ArrayList<>(purchases));
            clients = new ArrayList<>(connectedClients);
        }
        for (BillingClient client : clients) {
            List<Purchase> reported = new ArrayList<>(purchases);
            client.post(() -> client.purchasesListener.onPurchasesUpdated(result(BillingResponseCode.OK, ""), reported));
        }
    }

    /** For tests only: forgets every test purchase and every connected client. */
    public static synchronized void clearTestPurchases() {
        testPurchases.clear();
        connectedClients.clear();
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(BillingClientStateListener listener) {
        boolean ok = SETUP_RESPONSE == BillingResponseCode.OK;
        ready = ok;
        if (ok) {
            synchronized (BillingClient.class) {
                connectedClients.add(this);
            }
        }
        BillingResult result = result(SETUP_RESPONSE, ok ? "" : "Billing service unavailable on device.");
        post(() -> listener.onBillingSetupFinished(result));
    }

    public void endConnection() {
        ready = false;
        synchronized (BillingClient.class) {
            connectedClients.remove(this);
        }
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        if (!ready) {
            post(() -> listener.onQueryPurchasesResponse(disconnected(), new ArrayList<>()));
            return;
        }
        List<Purchase> purchases;
        synchronized (BillingClient.class) {
            List<Purchase> known = testPurchases.get(params.productType);
            purchases = known == null ? new ArrayList<>() : new ArrayList<>(known);
        }
        post(() -> listener.onQueryPurchasesResponse(result(BillingResponseCode.OK, ""), purchases));
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        BillingResult result = ready ? result(BillingResponseCode.OK, "") : disconnected();
        post(() -> listener.onProductDetailsResponse(result, new ArrayList<>()));
    }

    /** Refused: this store has no products to sell. The listener hears the same result. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        BillingResult result = ready
                ? result(BillingResponseCode.ITEM_UNAVAILABLE, "No products can be bought here.")
                : disconnected();
        post(() -> purchasesListener.onPurchasesUpdated(result, null));
        return result;
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        BillingResult result = !ready ? disconnected() : knowsTestPurchase(params.getPurchaseToken(), false)
                ? result(BillingResponseCode.OK, "") : notOwned();
        post(() -> listener.onAcknowledgePurchaseResponse(result));
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
        String token = params.getPurchaseToken();
        BillingResult result = !ready ? disconnected() : knowsTestPurchase(token, true)
                ? result(BillingResponseCode.OK, "") : notOwned();
        post(() -> listener.onConsumeResponse(result, token));
    }

    // Whether a test reported a purchase with this token; consuming removes it.
    private static synchronized boolean knowsTestPurchase(String token, boolean remove) {
        for (List<Purchase> purchases : testPurchases.values()) {
            for (Iterator<Purchase> it = purchases.iterator(); it.hasNext(); ) {
                if (it.next().getPurchaseToken().equals(token)) {
                    if (remove) {
                        it.remove();
                    }
                    return true;
                }
            }
        }
        return false;
    }

    private void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    private static BillingResult result(int code, String message) {
        return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
    }

    private static BillingResult disconnected() {
        return result(BillingResponseCode.SERVICE_DISCONNECTED, "Client is not ready.");
    }

    private static BillingResult notOwned() {
        return result(BillingResponseCode.ITEM_NOT_OWNED, "No such purchase here.");
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;
        private boolean pendingPurchases;

        private Builder() {
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases(PendingPurchasesParams params) {
            this.pendingPurchases = true;
            return this;
        }

        public BillingClient build() {
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            if (!pendingPurchases) {
                throw new IllegalArgumentException("Pending purchases for one-time products must be supported.");
            }
            return new BillingClient(listener);
        }
    }

    public @interface BillingResponseCode {
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int SERVICE_UNAVAILABLE = 2;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_UNAVAILABLE = 4;
        int DEVELOPER_ERROR = 5;
        int ERROR = 6;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
    }

    public @interface ProductType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }
}
