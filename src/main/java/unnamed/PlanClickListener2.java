/*
 * Handles a click on a plan or subscription entry, in one of two modes fixed by which constructor
 * built the listener. Both modes reach the hosting Fragment through host.payload, cast to
 * ChildFocusListener, whose target is cast to Fragment. From there the click either shows a dialog
 * or calls into SubscriptionsActivity. Mode 0 runs the buy flow for a plan. Mode 1 selects a plan
 * or, without one, opens details for the subscription.
 */
package unnamed;

import ua.lormelor.androidtv.R;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.Objects;

import ua.lormelor.androidtv.plans.SubscriptionsActivity;
import ua.lormelor.common.models.plans.Plan;
import ua.lormelor.common.models.plans.Subscription;

public final class PlanClickListener2 implements View.OnClickListener {
  public final SubscriptionAdapter host;
  public final Plan plan;
  public final Subscription subscription;
  // Selects which click behaviour this listener performs
  public final byte mode;

  /**
   * Argument order picks the mode: (Plan, host, Subscription) gives mode 0, the buy flow.
   */
  public PlanClickListener2(Plan plan, SubscriptionAdapter host, Subscription subscription) {
    this.mode = 0;
    this.plan = plan;
    this.host = host;
    this.subscription = subscription;
  }

  /**
   * (host, Plan, Subscription) gives mode 1; onClick's default branch handles every non-zero mode.
   */
  public PlanClickListener2(SubscriptionAdapter host, Plan plan, Subscription subscription) {
    this.mode = 1;
    this.host = host;
    this.plan = plan;
    this.subscription = subscription;
  }

  @Override
  public final void onClick(View view) {
    switch (this.mode) {
      case 0:
        Plan plan = this.plan;
        if (plan != null) {
          // A payload or target of another type throws ClassCastException here, before any check
          // on the plan's state.
          Fragment fragment = (Fragment) ((ChildFocusListener) this.host.payload).target;
          
          if (!plan.canBuy) {
            AlertDialogBuilder3 dialog = new AlertDialogBuilder3(Objects.requireNonNull(fragment.requireContext()));
            int messageResId = ColorPalette.isUa ? R.string.profile_subscriptions_cant_buy_ua : R.string.profile_subscriptions_cant_buy_world;
            dialog.setMessage(messageResId);
            dialog.setButton(R.string.button_ok, null);
            dialog.show();
          } else {
            Subscription sub = this.subscription;
            // A subscription with isGoogle() true blocks buying a plan whose
            // getHasGooglePurchase() is false, and an info dialog for that subscription is shown
            // instead.
            if (sub != null && sub.isGoogle() && !plan.getHasGooglePurchase()) {
              InfoDialog infoDialog = new InfoDialog(Objects.requireNonNull(fragment.requireContext()), sub);
              infoDialog.show();
            } else {
              // Reaching here with isGoogle() true means the plan has getHasGooglePurchase(), so
              // googleOnly is true; a null subscription gives false.
              boolean googleOnly = false;
              if (sub != null && sub.isGoogle()) {
                googleOnly = true;
              }
              SubscriptionsActivity.startSubscription$default(AppUtils2.getSubscriptionsActivity(fragment), plan, googleOnly, false, 10);
            }
          }
        }
        return;

      default:
        Fragment fragment = (Fragment) ((ChildFocusListener) this.host.payload).target;
        Plan plan2 = this.plan;
        // A plan takes priority over the subscription; with both null the click does nothing.
        if (plan2 != null) {
          SubscriptionsActivity.selectPlan(AppUtils2.getSubscriptionsActivity(fragment), plan2);
        } else {
          Subscription sub2 = this.subscription;
          // Subscriptions with isGoogle() false get a SubscriptionDialog, and those with it true
          // get the InfoDialog, as in mode 0.
          if (sub2 != null && !sub2.isGoogle()) {
            SubscriptionDialog subDialog = new SubscriptionDialog(Objects.requireNonNull(fragment.requireContext()), sub2, 
                null, new ActionDispatcher2(fragment, sub2, (byte) 7));
            subDialog.show();
          } else if (sub2 != null && sub2.isGoogle()) {
            InfoDialog infoDialog2 = new InfoDialog(Objects.requireNonNull(fragment.requireContext()), sub2);
            infoDialog2.show();
          }
        }
        return;
    }
  }
}
