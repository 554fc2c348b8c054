package unnamed;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Play Billing of the subscription and TVOD screens: connects, loads the details of productIds once ready, and
 * launches a purchase of one of them; purchase updates go on to listener. A BillingListener hears the setup (once
 * the details are in) and the products already owned; a PurchaseListener hears how a purchase flow ends.
 */
public final class BillingHelper implements PurchasesUpdatedListener {
    public BillingClient billingClient;
    public Object listener;
    public List<String> productIds = Collections.emptyList();
    /** The product of the purchase flow launched last: only its purchases are reported. */
    public String productId;
    public PurchaseType productType = PurchaseType.SUBS;
    public final HashMap<String, ProductDetails> productDetails = new HashMap<>();
    private static final String[] ERRORS = {"SERVICE_UNAVAILABLE", "BILLING_UNAVAILABLE", "ITEM_UNAVAILABLE",
            "DEVELOPER_ERROR", "ERROR", "ITEM_ALREADY_OWNED", "ITEM_NOT_OWNED"};

    public void connect(Activity activity, List<String> ids, PurchaseType type) {
        productIds = ids;
        productType = type;
        billingClient = BillingClient.newBuilder(activity).setListener(this)
                .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()).build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    onReady(activity);
                } else if (listener instanceof BillingListener) {
                    ((BillingListener) listener).onBillingSetupFinished(billingResult.getResponseCode());
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                if (listener instanceof BillingListener) {
                    ((BillingListener) listener).onBillingDisconnected();
                }
            }
        });
    }

    public void startConnection(Activity activity, List<String> ids, PurchaseType type) {
        connect(activity, ids, type);
    }

    /**
     * Loads the details of every product id into productDetails, then tells a BillingListener the setup finished,
     * and which products the user already owns.
     */
    public void onReady(Activity activity) {
        String type = productType == PurchaseType.SUBS ? BillingClient.ProductType.SUBS : BillingClient.ProductType.INAPP;
        List<QueryProductDetailsParams.Product> products = new ArrayList<>();
        for (String id : productIds) {
            products.add(QueryProductDetailsParams.Product.newBuilder().setProductId(id).setProductType(type).build());
        }
        if (billingClient == null || products.isEmpty()) {
            return;
        }
        billingClient.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(products).build(),
                (result, list) -> {
                    for (ProductDetails details : list) {
                        productDetails.put(details.getProductId(), details);
                    }
                    if (listener instanceof BillingListener) {
                        ((BillingListener) listener).onBillingSetupFinished(result.getResponseCode());
                    }
                });
        billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(type).build(), (result, purchases) -> {
            ArrayList<String> owned = new ArrayList<>();
            for (Purchase purchase : purchases) {
                owned.addAll(purchase.getProducts());
            }
            if (listener instanceof BillingListener) {
                ((BillingListener) listener).onPurchasesLoaded(owned);
            }
        });
    }

    /** A product Play has no details of cannot be bought: the flow ends as Play ends it for an unsold item. */
    public void launchPurchase(Activity activity, String productId, String offerToken) {
        this.productId = productId;
        ProductDetails details = productDetails.get(productId);
        if (billingClient == null) {
            return;
        }
        if (details == null) {
            onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.ITEM_UNAVAILABLE).build(), null);
            return;
        }
        BillingFlowParams.ProductDetailsParams.Builder params = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details);
        if (offerToken != null) {
            params.setOfferToken(offerToken);
        }
        billingClient.launchBillingFlow(activity, BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(Collections.singletonList(params.build())).build());
    }

    /**
     * Code 0 reports each purchase of the awaited product, 1 the user's cancel, any other code an error by its
     * name (UNKNOWN_ERROR past the named ones).
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        if (listener instanceof PurchaseListener) {
            PurchaseListener purchaseListener = (PurchaseListener) listener;
            int code = billingResult.getResponseCode();
            if (code == BillingClient.BillingResponseCode.OK) {
                for (Purchase purchase : purchases == null ? Collections.<Purchase>emptyList() : purchases) {
                    for (String id : purchase.getProducts()) {
                        if (id.equals(productId)) {
                            purchaseListener.onPurchaseUpdated(purchase);
                        }
                    }
                }
            } else if (code == BillingClient.BillingResponseCode.USER_CANCELED) {
                purchaseListener.onCancel();
            } else {
                purchaseListener.onPurchaseError(code >= 2 && code <= 8 ? ERRORS[code - 2] : "UNKNOWN_ERROR");
            }
        }
        if (listener instanceof PurchasesUpdatedListener) {
            ((PurchasesUpdatedListener) listener).onPurchasesUpdated(billingResult, purchases);
        }
    }
}
