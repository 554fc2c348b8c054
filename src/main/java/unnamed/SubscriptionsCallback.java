/*
 * One callback class serves SubscriptionsActivity in five ways, chosen by the mode byte. Mode 0
 * answers a user event by observing the initial plan load with a mode 4 callback. Mode 4 collects
 * product ids from the loaded plans and sets up the billing helper once. Mode 1 saves the chosen
 * order and launches the purchase for the selected price, mode 2 acknowledges the current
 * purchase, and mode 3 shows the result of disabling a plan. Modes 1 to 3 unwrap a OnceValue with
 * take and do nothing when it yields null.
 */
package unnamed;

import android.content.SharedPreferences;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Iterator;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import timber.log.Timber;

import ua.lormelor.androidtv.R;
import ua.lormelor.androidtv.plans.SubscriptionsActivity;
import ua.lormelor.common.models.plans.Plan;
import ua.lormelor.common.models.plans.Price;

public final class SubscriptionsCallback implements Function1 {
    public final byte mode;
    public final SubscriptionsActivity activity;

    public SubscriptionsCallback(SubscriptionsActivity subscriptionsActivity, byte mode) {
        this.mode = mode;
        this.activity = subscriptionsActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        SubscriptionsActivity activity = this.activity;
        switch (this.mode) {
            case 0: {
                AppEvent2 appEvent = (AppEvent2) obj;
                int stable = SubscriptionsActivity.stable;
                appEvent.getClass();
                // Only a USER event with a signed-in user starts observing. For each matching
                // event, a new mode 4 callback is created and observed with the activity as its
                // owner.
                if (appEvent.name == EventType.USER && activity.getSubscriptionViewModel().userSession.getUser() != null) {
                    activity.getSubscriptionViewModel().initialLoadState.observe(activity, new SubscriptionsCallback(activity, (byte) 4)::invoke);
                }
                return unit;
            }
            case 1: {
                OnceValue onceValue = (OnceValue) obj;
                int stable = SubscriptionsActivity.stable;
                Integer order = (Integer) onceValue.take();
                if (order != null) {
                    // The order is stored on the activity even when billing is unavailable.
                    int selectedOrder = activity.selectedOrder = order.intValue();
                    if (activity.billingClient != null) {
                        Price price = activity.getSubscriptionViewModel().selectedPrice;
                        // Without a selected price there is no purchase and no saved order.
                        if (price != null) {
                            SharedPreferences preferences = (SharedPreferences) activity.preferences.getValue();
                            preferences.getClass();
                            SharedPreferences.Editor editor = preferences.edit();
                            // The order is persisted under a key built from the product id before
                            // the purchase launches; for example, id plan_a gives the key
                            // order_plan_a.
                            editor.putInt("order_" + price.getProductId(), selectedOrder);
                            editor.apply();
                            BillingHelper authViews = activity.billingClient;
                            String productId = price.getProductId();
                            productId.getClass();
                            authViews.launchPurchase(activity, productId, price.getOfferToken());
                        }
                    } else {
                        // Without a billing helper, the user only sees a short toast.
                        Toast.makeText(activity, "Billing Client is null", Toast.LENGTH_SHORT).show();
                    }
                }
                return unit;
            }
            case 2: {
                int stable = SubscriptionsActivity.stable;
                PlanUiState planUiState2 = (PlanUiState) ((OnceValue) obj).take();
                // Acknowledgement runs only for a loaded state with an existing billing helper.
                // checkoutState must be set by then, or the null check on it fails.
                if (planUiState2 != null && (planUiState2 instanceof PlanLoadedState)) {
                    BillingHelper authViews2 = activity.billingClient;
                    if (authViews2 != null) {
                        Purchase purchase = activity.checkoutState;
                        purchase.getClass();
                        String purchaseToken = purchase.getPurchaseToken();
                        purchaseToken.getClass();
                        Timber.Forest logger3 = Timber.Forest;
                        "acknowledgePurchase ".concat(purchaseToken);
                        Object[] objArr = new Object[0];
                        logger3.getClass();
                        Logger3.d(objArr);
                        AcknowledgeListener acknowledgeListener = new AcknowledgeListener(authViews2);
                        AcknowledgePurchaseParams.Builder purchaseParams = AcknowledgePurchaseParams.newBuilder();
                        purchaseParams.setPurchaseToken(purchaseToken);
                        BillingClient billingClient = (BillingClient) authViews2.billingClient;
                        // The acknowledge call is skipped when the helper has no underlying
                        // client; the listener receives the result otherwise.
                        if (billingClient != null) {
                            billingClient.acknowledgePurchase(purchaseParams.build(), acknowledgeListener);
                        }
                    }
                }
                return unit;
            }
            case 3: {
                int stable = SubscriptionsActivity.stable;
                PlanUiState planUiState3 = (PlanUiState) ((OnceValue) obj).take();
                if (planUiState3 != null) {
                    // A loaded state shows the fixed success message and an error state shows its
                    // own message text, while other states show nothing.
                    if (planUiState3 instanceof PlanLoadedState) {
                        AlertDialogBuilder3 alertDialogBuilder3 = new AlertDialogBuilder3(activity);
                        alertDialogBuilder3.setTitle(R.string.profile_subscriptions_plan_settings_title);
                        alertDialogBuilder3.setMessage(R.string.profile_subscriptions_plan_disabling_success);
                        alertDialogBuilder3.setButton(R.string.button_ok, null);
                        alertDialogBuilder3.show();
                    } else if (planUiState3 instanceof ErrorState) {
                        AlertDialogBuilder3 alertDialogBuilder32 = new AlertDialogBuilder3(activity);
                        alertDialogBuilder32.setTitle(R.string.profile_subscriptions_plan_settings_title);
                        alertDialogBuilder32.setMessage(((ErrorState) planUiState3).message);
                        alertDialogBuilder32.setButton(R.string.button_ok, null);
                        alertDialogBuilder32.show();
                    }
                }
                return unit;
            }
            default: {
                PlanUiState planUiState4 = (PlanUiState) obj;
                int stable = SubscriptionsActivity.stable;
                // Only loaded plans are handled; other states are ignored.
                if (planUiState4 instanceof PlanLoadedState) {
                    Iterable iterable = (Iterable) ((PlanLoadedState) planUiState4).data;
                    ArrayList arrayList3 = new ArrayList();
                    for (Object obj2 : iterable) {
                        String productId2 = ((Plan) obj2).getProductId();
                        productId2.getClass();
                        // Plans with an empty product id are dropped; for example, ids a, empty
                        // and b give [a, b].
                        if (productId2.length() > 0) {
                            arrayList3.add(obj2);
                        }
                    }
                    // The id list is sized from the filtered list, so it never has to grow.
                    ArrayList arrayList4 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList3, 10));
                    Iterator it2 = arrayList3.iterator();
                    while (it2.hasNext()) {
                        arrayList4.add(((Plan) it2.next()).getProductId());
                    }
                    // The billing helper is created and connected for subscriptions only once.
                    // Later loaded states find it already set and do not reconnect with their ids.
                    if (activity.billingClient == null) {
                        Timber.Forest logger3 = Timber.Forest;
                        arrayList4.toString();
                        Object[] objArr2 = new Object[0];
                        logger3.getClass();
                        Logger3.d(objArr2);
                        ChildFocusListener childFocusListener2 = new ChildFocusListener(activity, (byte) 26);
                        BillingHelper authViews3 = new BillingHelper();
                        activity.billingClient = authViews3;
                        // The listener is attached before connect is called, so it is in place for
                        // whatever connect reports.
                        authViews3.listener = childFocusListener2;
                        authViews3.connect(activity, arrayList4, PurchaseType.SUBS);
                    }
                }
                return unit;
            }
        }
    }
}
