/*
 * Hosts the price fragment and runs billing for one purchase flow. On creation it shows the
 * fragment with the intent extras and creates a BillingManager whose listener drives the rest of
 * the flow. When setup finishes, store prices for ANDROID gateway prices are written into the
 * plans. Updated purchases are stored and each one is consumed. Once no stored purchase remains,
 * the cache is cleared, plans are refreshed and the activity finishes with RESULT_OK.
 * Cancellations and errors leave the payment fragment by going back, and destruction releases the
 * billing manager.
 */
package ua.lormelor.androidtv.plans;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.m;
import androidx.leanback.app.d_2;

import com.android.billingclient.api.f_2;
import com.android.billingclient.api.j_2;
import com.android.billingclient.api.l_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import ua.lormelor.common.billing.BillingManager;
import ua.lormelor.common.cache.CacheManager;
import ua.lormelor.common.utils.PlanRepository;
import ua.lormelor.common.models.plans.PaymentGateway;
import ua.lormelor.common.models.plans.Plan;
import ua.lormelor.common.models.plans.Price;

public class PlanPriceSelectionActivity extends m {
    /**
     * Created in onCreate and set to null in onDestroy; updatePrices checks it for null before
     * querying.
     */
    private BillingManager billingManager;
    private BillingManager.BillingListener billingListener;
    /**
     * Set only by onBillingClientSetupFinished; until then getBillingManager returns null and
     * updatePrices does nothing.
     */
    private boolean billingReady = false;
    private boolean updatingPrices = false;

    /**
     * Purchases from the latest onPurchasesUpdated; entries are removed as each consumption
     * finishes, and the flow ends once the list is empty.
     */
    private final List<j_2> purchases = new ArrayList<>();

    /**
     * Gathers the store price ids of every ANDROID gateway across all plans, queries their in-app
     * details, and writes each returned price into the matching Price objects. Nothing happens
     * until plans are loaded and billing is ready.
     */
    private void updatePrices() {
        ArrayList<Plan> plans = PlanRepository.getPlans();
        if (plans != null && billingManager != null && billingReady && !updatingPrices) {
            updatingPrices = true;

            ArrayList<String> priceIds = new ArrayList<>();
            for (Plan plan : plans) {
                for (PaymentGateway gateway : plan.getPaymentGateways()) {
                    if (gateway.getType() != PaymentGateway.Type.ANDROID) continue;
                    for (Price price : gateway.getPrices()) {
                        // Prices without a store id are not queried, so they keep the value they
                        // already have.
                        if (price.getPgPriceId() == null) continue;
                        priceIds.add(price.getPgPriceId());
                    }
                }
            }

            // Results arrive in the callback and are written into the Price objects of the plans
            // list fetched above.
            billingManager.querySkuDetails("inapp", priceIds, (billingResult, skuDetailsList) -> {
                if (skuDetailsList != null && skuDetailsList.size() > 0) {
                    for (l_2 skuDetails : skuDetailsList) {
                        for (Plan plan : plans) {
                            for (PaymentGateway gateway : plan.getPaymentGateways()) {
                                if (gateway.getType() != PaymentGateway.Type.ANDROID) continue;

                                for (Price price : gateway.getPrices()) {
                                    // Every Price whose id matches this details entry is updated,
                                    // so one id shared by several plans gets the same value in
                                    // each.
                                    if (price.getPgPriceId() != null && price.getPgPriceId().equals(skuDetails.c())) {
                                        System.out.println("my_debug: update price; price id " + price.getPgPriceId());
                                        price.value = skuDetails.b();
                                        price.currencyDisplay = "";
                                    }
                                }
                            }
                        }
                    }
                }
            });

            updatingPrices = false;
        }
    }

    public BillingManager getBillingManager() {
        // Callers get null until billing setup has finished, so they cannot use the manager before
        // the client is ready.
        return billingReady ? billingManager : null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        l.a.a.a("onCreate");
        PlanPriceFragment planPriceFragment = new PlanPriceFragment();
        planPriceFragment.E1(getIntent().getExtras());
        d_2.S1(this, planPriceFragment, android.R.id.content);

        billingListener = new BillingManager.BillingListener() {
            @Override
            public void onVerificationStarted(List<j_2> purchases) {
                l.a.a.a("IAP: onVerificationStarted: %s", purchases);
                purchases.size();
            }

            @Override
            public void onPurchasesUpdated(List<j_2> purchases) {
                l.a.a.a("IAP: onPurchasesUpdated");
                // The stored list is replaced rather than appended to, so only the latest batch is
                // tracked through consumption.
                PlanPriceSelectionActivity.this.purchases.clear();
                PlanPriceSelectionActivity.this.purchases.addAll(purchases);

                for (j_2 purchase : purchases) {
                    // Each purchase is consumed using the same value that onConsumeFinished later
                    // compares with purchaseToken.
                    billingManager.consumePurchase(purchase.b());
                }
            }

            @Override
            public void onBillingClientSetupFinished() {
                l.a.a.a("IAP: onBillingClientSetupFinished");
                billingReady = true;
                // Prices can only be queried once billing is ready, so the price update is started
                // here.
                updatePrices();
            }

            @Override
            public void onCanceled(List<j_2> purchases) {
                l.a.a.a("IAP: onCanceled: %s", purchases);
                d_2 currentFragment = d_2.g2(R());
                // Goes back only while a PlanPaymentFragment is current and the activity is not
                // finishing, returning the user from the payment step.
                if (currentFragment instanceof PlanPaymentFragment && !isFinishing()) {
                    onBackPressed();
                }
            }

            @Override
            public void onConsumeFinished(String purchaseToken, f_2 billingResult) {
                l.a.a.a("IAP: onConsumeFinished");
                Iterator<j_2> iterator = PlanPriceSelectionActivity.this.purchases.iterator();
                while (iterator.hasNext()) {
                    // Removes every stored purchase carrying this token, duplicates included.
                    if (iterator.next().b().equals(purchaseToken)) {
                        iterator.remove();
                    }
                }

                // Checked after every consume callback; only an empty list clears the cache,
                // refreshes plans and finishes with RESULT_OK.
                if (PlanPriceSelectionActivity.this.purchases.size() == 0) {
                    CacheManager.clear();
                    PlanRepository.refreshPlans(PlanPriceSelectionActivity.this);

                    setResult(Activity.RESULT_OK);
                    finish();
                }
            }

            @Override
            public void onError(List<j_2> purchases) {
                l.a.a.a("IAP: onError: %s", purchases);

                d_2 currentFragment = d_2.g2(R());
                if (currentFragment instanceof PlanPaymentFragment && !isFinishing()) {
                    onBackPressed();
                }
            }
        };
        billingManager = new BillingManager(this, billingListener);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The fields are set to null so a later updatePrices finds no manager and skips its query.
        if (billingManager != null) {
            billingManager.destroy();
            billingManager = null;
            billingListener = null;
        }
    }
}
