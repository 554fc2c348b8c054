/*
 * Reacts to a loading, success or error state passed to invoke by driving a dialog and the
 * purchase flow of a BuyTvodActivity. The mode byte picks one of two handlers. A nonzero mode
 * consumes the activity's checkout purchase through its BillingHelper. Zero turns a returned
 * OrderResponse into a payment step chosen by the activity's paymentLauncher. Loading shows the
 * dialog, and success and error dismiss it. Results are written back onto the activity's public
 * fields orderResponse and tvodState.
 */
package unnamed;

import android.app.Dialog;
import android.widget.Toast;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ua.lormelor.androidtv.modules.vod.tvod.BuyTvodActivity;
import ua.lormelor.common.models.plans.OrderResponse;
import ua.lormelor.common.models.vod.Price;

public final class TvodPurchaseCallback implements Function1 {
    /**
     * Zero selects the order-handling branch, and any other value selects the purchase-consuming
     * branch.
     */
    public final byte mode;
    public final InfoDialog dialog;
    public final BuyTvodActivity activity;

    public TvodPurchaseCallback(InfoDialog infoDialog, BuyTvodActivity buyTvodActivity, byte mode) {
        this.mode = mode;
        this.dialog = infoDialog;
        this.activity = buyTvodActivity;
    }

    @Override
    public final Object invoke(Object p) {
        BillingClient billingClient;
        byte mode = this.mode;
        Unit unit = Unit.INSTANCE;
        BuyTvodActivity buyTvodActivity = this.activity;
        Dialog dialog = this.dialog;
        ErrorBase state = (ErrorBase) p;
        // For a nonzero mode, both success and error consume the purchase only when the activity's
        // helper and its inner BillingClient are non-null, and the result goes to an
        // AcknowledgeListener bound to that helper.
        if (mode != 0) {
            int i = BuyTvodActivity.STABILITY;
            if (state instanceof LoadSuccess) {
                dialog.dismiss();
                BillingHelper authViews = buyTvodActivity.billingClient;
                if (authViews != null) {
                    Purchase purchase = buyTvodActivity.checkoutState;
                    // Here checkoutState is read with no null check, so a success in this mode
                    // expects a stored purchase.
                    String purchaseToken = purchase.getPurchaseToken();
                    AcknowledgeListener listener = new AcknowledgeListener(authViews);
                    ConsumeParams.Builder logger = ConsumeParams.newBuilder();
                    logger.setPurchaseToken(purchaseToken);
                    billingClient = authViews.billingClient;
                    if (billingClient != null) {
                        billingClient.consumeAsync(logger.build(), listener);
                    }
                }
            } else {
                // Loading returns early, which leaves the dialog showing until a later success or
                // error dismisses it.
                if (state instanceof LoadingState) {
                    dialog.show();
                    return unit;
                }
                if (state instanceof ErrorResult) {
                    dialog.dismiss();
                    BillingHelper authViews2 = buyTvodActivity.billingClient;
                    if (authViews2 != null) {
                        Purchase purchase2 = buyTvodActivity.checkoutState;
                        // The error path still builds a consume request when no purchase is
                        // stored.
                        String purchaseToken2 = purchase2 != null ? purchase2.getPurchaseToken() : null;
                        if (purchaseToken2 == null) {
                            purchaseToken2 = "";
                        }
                        AcknowledgeListener listener2 = new AcknowledgeListener(authViews2);
                        ConsumeParams.Builder logger2 = ConsumeParams.newBuilder();
                        logger2.setPurchaseToken(purchaseToken2);
                        billingClient = authViews2.billingClient;
                        if (billingClient != null) {
                            billingClient.consumeAsync(logger2.build(), listener2);
                        }
                    }
                    buyTvodActivity.showError(((ErrorResult) state).apiError.getMessage());

                } else {
                    // Any other state goes to throwNoWhenBranch, and invoke then returns null
                    // instead of Unit.
                    CodecHelper.throwNoWhenBranch();
                    return null;
                }
            }
        } else {
            int i = BuyTvodActivity.STABILITY;
            if (state instanceof LoadSuccess) {
                dialog.dismiss();
                // A null result from take() skips the payment step, but loadingDialog is still
                // dismissed below.
                OnceValue event = (OnceValue) ((LoadSuccess) state).data;
                OrderResponse result = (OrderResponse) event.take();
                if (result != null) {
                    // The response is stored before dispatch because the ordinal-0 branch reads
                    // its order id back from the activity.
                    buyTvodActivity.orderResponse = result;
                    PaymentMethod paymentMethod = buyTvodActivity.paymentLauncher;
                    if (paymentMethod == null) {
                        Toast.makeText(buyTvodActivity, "NULL", Toast.LENGTH_SHORT).show();
                    } else {
                        boolean proceed = true;
                        // Only PaymentMethod.GOOGLE needs a SKU on the price. Without one, a toast
                        // is shown and nothing is launched.
                        if (paymentMethod == PaymentMethod.GOOGLE) {
                            Price price = buyTvodActivity.price;
                            if ((price != null ? price.getSku() : null) == null) {
                                Toast.makeText(buyTvodActivity, "NULL", Toast.LENGTH_SHORT).show();
                                proceed = false;
                            }
                        }
                        if (proceed) {
                            PaymentMethod paymentMethod2 = buyTvodActivity.paymentLauncher;
                            // Dispatch goes by enum ordinal. Ordinal 1 launches a billing purchase
                            // for the price's SKU. Ordinal 0 reloads the purchase and opens a
                            // TvodBuyDialogFragment for the movie and order ids. Any other ordinal
                            // returns null.
                            int ordinal = paymentMethod2.ordinal();
                            if (ordinal != 0) {
                                if (ordinal != 1) {
                                    CodecHelper.throwNoWhenBranch();
                                    return null;
                                }
                                BillingHelper authViews3 = buyTvodActivity.billingClient;
                                if (authViews3 != null) {
                                    Price price2 = buyTvodActivity.price;
                                    String sku = price2.getSku();
                                    authViews3.launchPurchase(buyTvodActivity, sku, null);
                                }
                            } else {
                                buyTvodActivity.getViewModel().loadPurchase(buyTvodActivity.videoId, buyTvodActivity.videoType);
                                Price price3 = buyTvodActivity.price;
                                long movieId = price3.getOrder().getMovieId();
                                OrderResponse orderResponse = buyTvodActivity.orderResponse;
                                int orderId = orderResponse.getOrderId();
                                StateInitializer callback = new StateInitializer((byte) 12);
                                TvodBuyDialogFragment fragment = new TvodBuyDialogFragment(movieId, orderId, callback);
                                buyTvodActivity.tvodState = fragment;
                                fragment.show(buyTvodActivity.getSupportFragmentManager(), (String) null);
                            }
                        }
                    }
                }
                // This is reached after every success that does not take the unknown-ordinal
                // return, including a null order or a missing SKU.
                Dialog dialog2 = buyTvodActivity.loadingDialog;
                if (dialog2 != null) {
                    dialog2.dismiss();
                }
            } else {
                if (state instanceof LoadingState) {
                    dialog.show();
                    return unit;
                }
                if (state instanceof ErrorResult) {
                    dialog.dismiss();
                    buyTvodActivity.showError(((ErrorResult) state).apiError.getMessage());
                    // On error, the activity's loadingDialog is closed too, and Unit is returned
                    // whether or not that dialog exists.
                    Dialog dialog3 = buyTvodActivity.loadingDialog;
                    if (dialog3 != null) {
                        dialog3.dismiss();
                        return unit;
                    }

                } else {
                    CodecHelper.throwNoWhenBranch();
                    return null;
                }
            }
        }
        return unit;
    }
}
