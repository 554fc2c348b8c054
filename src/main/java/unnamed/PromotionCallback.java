/*
 * One Function1 serves three promotion-list actions, chosen by kind. Kind 0 opens
 * PromotionsActivity for a promotion, kind 1 opens it for a bonus plan, and any other value runs
 * the purchase flow for a bonus plan. Navigation goes through the fragment's resultLauncher, so
 * results return to the fragment. The purchase flow checks for a session, then canBuy, then
 * whether the plan's subscription is a Google one.
 */
package unnamed;

import android.content.Intent;

import java.util.Objects;

import ua.lormelor.androidtv.R;
import ua.lormelor.androidtv.modules.profile.ProfileLoginActivity;
import ua.lormelor.androidtv.modules.profile.promotions.PromotionsActivity;
import ua.lormelor.common.models.plans.Subscription;
import ua.lormelor.common.models.promotions.PromoBonusPlan;
import ua.lormelor.common.models.promotions.Promotion;

public final class PromotionCallback implements Function1 {
    public final byte kind;
    public final PromotionsFragment2 fragment;

    public PromotionCallback(PromotionsFragment2 fragment, byte kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object arg) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        PromotionsFragment2 fragment = this.fragment;
        switch (kind) {
            case 0: {
                Promotion promotion = (Promotion) arg;
                promotion.getClass();
                ResultHandler resultLauncher = fragment.resultLauncher;
                Intent intent = new Intent(fragment.requireContext(), PromotionsActivity.class);
                // Each action sets a different extra key: promo_id, bonus_id or price_bonus_id.
                // PromotionsActivity can tell which action started it by which key is present.
                intent.putExtra("promo_id", promotion.getId());
                resultLauncher.handle(intent, null);
                return unit;
            }
            case 1: {
                PromoBonusPlan plan = (PromoBonusPlan) arg;
                plan.getClass();
                ResultHandler resultLauncher = fragment.resultLauncher;
                Intent intent = new Intent(fragment.requireContext(), PromotionsActivity.class);
                intent.putExtra("bonus_id", plan.getId());
                resultLauncher.handle(intent, null);
                return unit;
            }
            default: {
                PromoBonusPlan plan = (PromoBonusPlan) arg;
                plan.getClass();
                // With no session, the user is sent to the login screen and the purchase goes no
                // further.
                if (((SubscriptionViewModel) fragment.viewModel.getValue()).userState.session == null) {
                    fragment.startActivity(new Intent(fragment.requireActivity(),
                            ProfileLoginActivity.class));
                } else if (!plan.getCanBuy()) {
                    AlertDialogBuilder3 builder = new AlertDialogBuilder3(
                            Objects.requireNonNull(fragment.requireContext()));
                    // The refusal text depends on the uaBuild flag: the Ukrainian variant when
                    // set, otherwise the world variant.
                    builder.setMessage(ColorPalette.uaBuild
                            ? R.string.profile_subscriptions_cant_buy_ua
                            : R.string.profile_subscriptions_cant_buy_world);
                    builder.setPositiveButton(R.string.button_ok, null);
                    builder.show();
                } else {
                    Subscription subscription = plan.getSubscription();
                    // A plan with no subscription, or with a non-Google one, goes straight to
                    // PromotionsActivity to buy with the plan's price.
                    if (subscription == null || !subscription.isGoogle()) {
                        ResultHandler resultLauncher = fragment.resultLauncher;
                        Intent intent = new Intent(fragment.requireContext(),
                                PromotionsActivity.class);
                        intent.putExtra("price_bonus_id", plan.getId());
                        resultLauncher.handle(intent, null);
                    } else {
                        // A plan tied to a Google subscription asks for confirmation first.
                        // Continue hands the plan to ActionDispatcher with kind 10, and Cancel
                        // only closes the dialog.
                        MultiModeDialog dialog = new MultiModeDialog(
                                Objects.requireNonNull(fragment.requireContext()), (byte) 8);
                        dialog.setTitle(R.string.profile_subscrptions_already_have_title);
                        dialog.setMessage(R.string.profile_subscrptions_already_have_message);
                        dialog.setPrimaryButton(R.string.button_continue,
                                new ActionDispatcher(fragment, plan, (byte) 10));
                        dialog.setSecondaryButton(R.string.button_cancel, null);
                        dialog.show();
                    }
                }
                return unit;
            }
        }
    }
}
