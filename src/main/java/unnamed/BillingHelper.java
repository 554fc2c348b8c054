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

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Play Billing of the subscription and TVOD screens: connects, loads the details of productIds once ready, and
 * launches a purchase of one of them; purchase updates go on to listener.
 */
public final class BillingHelper implements PurchasesUpdatedListener {
    public BillingClient billingClient;
    public Object listener;
    public List<String> productIds = Collections.emptyList();
    public PurchaseType productType = PurchaseType.SUBS;
    public final HashMap<String, ProductDetails> productDetails = new HashMap<>();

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
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    public void startConnection(Activity activity, List<String> ids, PurchaseType type) {
        connect(activity, ids, type);
    }

    /** Loads the details of every product id into productDetails. */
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
                });
    }

    public void launchPurchase(Activity activity, String productId, String offerToken) {
        ProductDetails details = productDetails.get(productId);
        if (billingClient == null || details == null) {
            return;
        }
        BillingFlowParams.ProductDetailsParams.Builder params = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details);
        if (offerToken != null) {
            params.setOfferToken(offerToken);
        }
        billingClient.launchBillingFlow(activity, BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(Collections.singletonList(params.build())).build());
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        if (listener instanceof PurchasesUpdatedListener) {
            ((PurchasesUpdatedListener) listener).onPurchasesUpdated(billingResult, purchases);
        }
    }
}
