/*
 * Handles three kinds of callback for a PromoBonusDialogFragment2, chosen by the type byte given
 * at construction. Type 0 reacts to one-shot load states of a payment link, type 1 reacts to
 * one-shot load states of a purchase, and any other value takes the PromoBonusPrice the user
 * picked and opens a matching confirmation dialog. Cases 0 and 1 unwrap a OnceValue, show the
 * fragment's WidgetLoading while loading and hide it on success or error. The default case stores
 * the price in fragment.selectedPrice, which case 1 reads later when it has to show the payment
 * dialog again.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import java.util.Objects;

import ua.lormelor.androidtv.R;
import ua.lormelor.androidtv.widget.SplashScreenNew;
import ua.lormelor.androidtv.widget.WidgetLoading;
import ua.lormelor.common.models.ApiError;
import ua.lormelor.common.models.plans.Subscription;
import ua.lormelor.common.models.promotions.PromoBonusPrice;

public final class PromoBonusPurchaseHandler implements Function1 {
    /**
     * Fixed per instance, so several handlers with different tags can point at the same fragment.
     */
    public final byte type;
    public final PromoBonusDialogFragment2 fragment;

    public PromoBonusPurchaseHandler(PromoBonusDialogFragment2 fragment, byte b) {
        this.type = b;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = this.type;
        Unit unit = Unit.INSTANCE;
        PromoBonusDialogFragment2 fragment = this.fragment;
        switch (b) {
            case 0: {
                // take() may return null; in that case nothing happens and Unit is returned.
                ErrorBase errorBase = (ErrorBase) ((OnceValue) obj).take();
                if (errorBase != null) {
                    Timber.Forest companion = Timber.Forest;
                    errorBase.toString();
                    companion.getClass();
                    Logger3.d(new Object[0]);
                    if (errorBase instanceof LoadSuccess) {
                        ((WidgetLoading) fragment.binding.boundsPath).hide();
                        // The success payload is a number, and PaymentUrls.urlFor turns its int
                        // value into the URL to open.
                        String url = PaymentUrls.urlFor(((Number) ((LoadSuccess) errorBase).data).intValue());
                        // Platform ordinal 0 opens the URL in another app, ordinal 1 shows it in
                        // an in-app dialog, and any other ordinal goes to throwNoWhenBranch.
                        int ordinal = fragment.platform.ordinal();
                        if (ordinal == 0) {
                            try {
                                // ACTION_VIEW hands the URL to an activity that can display it;
                                // pendingResume is set only after startActivity returns without
                                // throwing.
                                fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                                fragment.pendingResume = true;
                                return unit;
                            } catch (Exception e) {
                                MultiModeDialog errorDialog = new MultiModeDialog(Objects.requireNonNull(fragment.requireContext()), (byte) 8);
                                errorDialog.setIcon(R.drawable.ic_error, -1);
                                errorDialog.setMessage(R.string.pay_on_device_error);
                                errorDialog.setPrimaryButton(R.string.button_ok, null);
                                errorDialog.show();
                                return unit;
                            }
                        }
                        if (ordinal == 1) {
                            Dialog dialog = new MultiModeDialog(Objects.requireNonNull(fragment.requireContext()), url, fragment.getPromoBonusPlan().getName());
                            // Dismissing the dialog notifies the fragment through
                            // PromoBonusDismissListener tag 0, and the view model job is restarted
                            // right after the dialog opens.
                            dialog.setOnDismissListener(new PromoBonusDismissListener(fragment, (byte) 0));
                            dialog.show();
                            fragment.getViewModel().restartJob();
                            return unit;
                        }
                        CodecHelper.throwNoWhenBranch();
                    } else {
                        if (errorBase instanceof LoadingState) {
                            ((WidgetLoading) fragment.binding.boundsPath).show();
                            return unit;
                        }
                        if (errorBase instanceof ErrorResult) {
                            ((WidgetLoading) fragment.binding.boundsPath).hide();
                            ApiError apiError = ((ErrorResult) errorBase).apiError;
                            // A final status from ApiErrorUtils ends the whole activity instead of
                            // showing the message; other errors stay on screen through showError.
                            if (ApiErrorUtils.isFinalStatus(apiError.getStatus())) {
                                Logger3.error();
                                Activity activity = fragment.getActivity();
                                if (activity != null) {
                                    activity.finish();
                                }
                                return unit;
                            }
                            fragment.showError(apiError.getMessage());
                            return unit;
                        }
                        CodecHelper.throwNoWhenBranch();
                    }
                    unit = null;
                }
                return unit;
            }
            case 1: {
                ErrorBase errorBase2 = (ErrorBase) ((OnceValue) obj).take();
                if (errorBase2 != null) {
                    Timber.Forest companion2 = Timber.Forest;
                    errorBase2.toString();
                    companion2.getClass();
                    Logger3.d(new Object[0]);
                    if (errorBase2 instanceof LoadSuccess) {
                        ((WidgetLoading) fragment.binding.boundsPath).hide();
                        // The splash field of the promotions activity must be set; if it is null,
                        // a Kotlin uninitialized-property exception naming "splash" is thrown.
                        SplashScreenNew splashScreenNew = AppUtils2.getPromotionsActivity(fragment).splashScreen;
                        if (splashScreenNew == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("splash");
                            throw null;
                        }
                        // The splash fades in over 250 ms while the promotions and preferences
                        // reload, and a short toast confirms success.
                        AppUtils2.fadeIn(splashScreenNew, 250L);
                        AppUtils2.getPromotionsActivity(fragment).reloadPromotions();
                        ((StartupController) fragment.getViewModel().preferences).reload(false);
                        Toast.makeText(fragment.requireContext(), R.string.successfully, 0).show();
                    } else if (errorBase2 instanceof LoadingState) {
                        ((WidgetLoading) fragment.binding.boundsPath).show();
                    } else if (errorBase2 instanceof ErrorResult) {
                        ((WidgetLoading) fragment.binding.boundsPath).hide();
                        ApiError apiError2 = ((ErrorResult) errorBase2).apiError;
                        // Status 525 reopens the payment dialog for the last chosen price, with
                        // false as the second argument. selectedPrice must already have been set
                        // by the default case, or getClass throws.
                        if (apiError2.getStatus() == 525) {
                            PromoBonusPrice price = fragment.selectedPrice;
                            price.getClass();
                            fragment.showPaymentDialog(price, false);
                        } else {
                            fragment.showError(apiError2.getMessage());
                        }
                    } else {
                        CodecHelper.throwNoWhenBranch();
                        unit = null;
                    }
                }
                return unit;
            }
            default: {
                // Every type other than 0 and 1 lands here, so obj must be a PromoBonusPrice; a
                // null throws at getClass before selectedPrice changes.
                PromoBonusPrice promoBonusPrice = (PromoBonusPrice) obj;
                promoBonusPrice.getClass();
                fragment.selectedPrice = promoBonusPrice;
                Subscription subscription = fragment.getPromoBonusPlan().getSubscription();

                // The checks run in order and the first match wins: recurrent subscription with no
                // UAH part (action 3), recurrent with a UAH part (4), other subscription with no
                // UAH part (5), no subscription with no UAH part (0), non-recurrent subscription
                // with a UAH part (1), and no subscription with a UAH part (2).
                if (subscription != null && subscription.isRecurrent() && promoBonusPrice.getPriceUah() == 0) {
                    Timber.Forest companion3 = Timber.Forest;
                    companion3.getClass();
                    Logger3.d(new Object[0]);
                    AlertDialogBuilder3 dialog = new AlertDialogBuilder3(Objects.requireNonNull(fragment.requireContext()));
                    // The plural quantity is the bonus price; the plan name, period and bonus
                    // price fill the format arguments.
                    String message = fragment.getResources().getQuantityString(R.plurals.promo_price_buy_with_bonus, promoBonusPrice.getPriceBonus(), fragment.getPromoBonusPlan().getName(), promoBonusPrice.getPeriod(), Integer.valueOf(promoBonusPrice.getPriceBonus()));
                    message.getClass();
                    dialog.messageView.setText(message);
                    // "No" has no action attached, so declining only closes the dialog.
                    dialog.setButton(R.string.button_yes, new PromoBonusPurchaseAction(fragment, promoBonusPrice, (byte) 3));
                    dialog.setButton(R.string.button_no, null);
                    dialog.show();
                } else {
                    Subscription subscription2 = fragment.getPromoBonusPlan().getSubscription();
                    // Reached only when the subscription is missing, not recurrent, or the UAH
                    // price is not zero, because the zero case of a recurrent subscription was
                    // taken above.
                    if (subscription2 != null && subscription2.isRecurrent() && promoBonusPrice.getPriceUah() > 0) {
                        Timber.Forest companion4 = Timber.Forest;
                        companion4.getClass();
                        Logger3.d(new Object[0]);
                        AlertDialogBuilder3 dialog = new AlertDialogBuilder3(Objects.requireNonNull(fragment.requireContext()));
                        // The first part is pluralized by fullPrice(); the second is pluralized by
                        // the UAH price, which also fills both of its format arguments.
                        String bonusPart = fragment.getResources().getQuantityString(R.plurals.promo_price_buy_message_bonus_uah_1, promoBonusPrice.fullPrice(), fragment.getPromoBonusPlan().getName(), promoBonusPrice.getPeriod(), Integer.valueOf(promoBonusPrice.fullPrice()));
                        String uahPart = fragment.getResources().getQuantityString(R.plurals.promo_price_buy_message_bonus_uah_2, promoBonusPrice.getPriceUah(), Integer.valueOf(promoBonusPrice.getPriceUah()), Integer.valueOf(promoBonusPrice.getPriceUah()));
                        String hint = fragment.getString(R.string.promo_price_auto_prolog_hint);
                        // String.join puts a blank line between the manage-subscription hint and
                        // the builder text. The builder text holds the bonus part, the UAH part
                        // and the auto-prolong hint, separated by blank lines, so the message has
                        // four paragraphs.
                        String text = String.join("\n\n", fragment.getString(R.string.promo_price_manage_subscription_hint), new StringBuilder().append(bonusPart).append("\n\n").append(uahPart).append("\n\n").append(hint));
                        dialog.messageView.setText(text);
                        dialog.setButton(R.string.button_continue, new PromoBonusPurchaseAction(fragment, promoBonusPrice, (byte) 4));
                        dialog.setButton(R.string.button_cancel, null);
                        dialog.show();
                    } else {
                        // Both recurrent cases are handled above, so a non-null subscription here
                        // is non-recurrent.
                        if (fragment.getPromoBonusPlan().getSubscription() != null && promoBonusPrice.getPriceUah() == 0) {
                            Timber.Forest companion5 = Timber.Forest;
                            companion5.getClass();
                            Logger3.d(new Object[0]);
                            AlertDialogBuilder3 dialog = new AlertDialogBuilder3(Objects.requireNonNull(fragment.requireContext()));
                            String message = fragment.getResources().getQuantityString(R.plurals.promo_price_buy_with_bonus, promoBonusPrice.getPriceBonus(), fragment.getPromoBonusPlan().getName(), promoBonusPrice.getPeriod(), Integer.valueOf(promoBonusPrice.getPriceBonus()));
                            message.getClass();
                            dialog.messageView.setText(message);
                            dialog.setButton(R.string.button_yes, new PromoBonusPurchaseAction(fragment, promoBonusPrice, (byte) 5));
                            dialog.setButton(R.string.button_no, null);
                            dialog.show();
                        } else if (fragment.getPromoBonusPlan().getSubscription() == null && promoBonusPrice.getPriceUah() == 0) {
                            Timber.Forest companion6 = Timber.Forest;
                            companion6.getClass();
                            Logger3.d(new Object[0]);
                            AlertDialogBuilder3 dialog = new AlertDialogBuilder3(Objects.requireNonNull(fragment.requireContext()));
                            String message = fragment.getResources().getQuantityString(R.plurals.promo_price_buy_with_bonus, promoBonusPrice.getPriceBonus(), fragment.getPromoBonusPlan().getName(), promoBonusPrice.getPeriod(), Integer.valueOf(promoBonusPrice.getPriceBonus()));
                            message.getClass();
                            dialog.messageView.setText(message);
                            dialog.setButton(R.string.button_yes, new PromoBonusPurchaseAction(fragment, promoBonusPrice, (byte) 0));
                            dialog.setButton(R.string.button_no, null);
                            dialog.show();
                        } else {
                            if (fragment.getPromoBonusPlan().getSubscription() != null) {
                                Subscription subscription3 = fragment.getPromoBonusPlan().getSubscription();
                                // Re-reads the subscription and requires it to be non-recurrent
                                // with a positive UAH price; on a match, the method returns right
                                // after showing the dialog.
                                if (subscription3 != null && !subscription3.isRecurrent() && promoBonusPrice.getPriceUah() > 0) {
                                    Timber.Forest companion7 = Timber.Forest;
                                    companion7.getClass();
                                    Logger3.d(new Object[0]);
                                    AlertDialogBuilder3 dialog = new AlertDialogBuilder3(Objects.requireNonNull(fragment.requireContext()));
                                    String bonusPart = fragment.getResources().getQuantityString(R.plurals.promo_price_buy_message_bonus_uah_1, promoBonusPrice.fullPrice(), fragment.getPromoBonusPlan().getName(), promoBonusPrice.getPeriod(), Integer.valueOf(promoBonusPrice.fullPrice()));
                                    String uahPart = fragment.getResources().getQuantityString(R.plurals.promo_price_buy_message_bonus_uah_2, promoBonusPrice.getPriceUah(), Integer.valueOf(promoBonusPrice.getPriceUah()), Integer.valueOf(promoBonusPrice.getPriceUah()));
                                    String hint = fragment.getString(R.string.promo_price_auto_prolog_hint);
                                    String text = String.join("\n\n", fragment.getString(R.string.promo_price_manage_subscription_hint), new StringBuilder().append(bonusPart).append("\n\n").append(uahPart).append("\n\n").append(hint));
                                    dialog.messageView.setText(text);
                                    dialog.setButton(R.string.button_continue, new PromoBonusPurchaseAction(fragment, promoBonusPrice, (byte) 1));
                                    dialog.setButton(R.string.button_cancel, null);
                                    dialog.show();
                                    return unit;
                                }
                            }
                            // With no subscription and a positive UAH price, the combined
                            // bonus-and-UAH dialog uses action 2.
                            if (fragment.getPromoBonusPlan().getSubscription() == null && promoBonusPrice.getPriceUah() > 0) {
                                Timber.Forest companion8 = Timber.Forest;
                                companion8.getClass();
                                Logger3.d(new Object[0]);
                                AlertDialogBuilder3 dialog = new AlertDialogBuilder3(Objects.requireNonNull(fragment.requireContext()));
                                String bonusPart = fragment.getResources().getQuantityString(R.plurals.promo_price_buy_message_bonus_uah_1, promoBonusPrice.fullPrice(), fragment.getPromoBonusPlan().getName(), promoBonusPrice.getPeriod(), Integer.valueOf(promoBonusPrice.fullPrice()));
                                String uahPart = fragment.getResources().getQuantityString(R.plurals.promo_price_buy_message_bonus_uah_2, promoBonusPrice.getPriceUah(), Integer.valueOf(promoBonusPrice.getPriceUah()), Integer.valueOf(promoBonusPrice.getPriceUah()));
                                String hint = fragment.getString(R.string.promo_price_auto_prolog_hint);
                                String text = String.join("\n\n", fragment.getString(R.string.promo_price_manage_subscription_hint), new StringBuilder().append(bonusPart).append("\n\n").append(uahPart).append("\n\n").append(hint));
                                dialog.messageView.setText(text);
                                dialog.setButton(R.string.button_continue, new PromoBonusPurchaseAction(fragment, promoBonusPrice, (byte) 2));
                                dialog.setButton(R.string.button_cancel, null);
                                dialog.show();
                            } else {
                                // Every combination of subscription state with a zero or positive
                                // UAH price is handled above, so only a negative priceUah, such as
                                // -1, reaches this toast.
                                Toast.makeText(fragment.requireContext(), "Unknown operation", 0).show();
                            }
                        }
                    }
                }
                return unit;
            }
        }
    }
}
