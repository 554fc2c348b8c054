/*
 * Click handler for plan screens. One instance serves either a PlanDetailFragment with its Plan or
 * a TriolanPlanDialogFragment, and the kind byte picks the action. Benefits are shown in a
 * MultiModeDialog with a close button. The detail fragment's non-zero kinds start the purchase
 * flow, which first checks whether the plan can be bought and whether a Google subscription
 * already exists.
 */
package unnamed;

import ua.lormelor.androidtv.R;
import android.view.View;
import android.widget.TextView;

import java.util.Objects;

import ua.lormelor.androidtv.plans.SubscriptionsActivity;
import ua.lormelor.common.models.plans.Plan;

public final class PlanClickListener implements View.OnClickListener {
    public final byte kind;
    public final PlanDetailFragment fragment;
    public final Plan plan;
    /**
     * Set only by the dialog constructor. When non-null it takes precedence in onClick, and
     * fragment and plan are null.
     */
    public TriolanPlanDialogFragment triolanFragment;

    public PlanClickListener(PlanDetailFragment fragment, Plan plan, byte kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.plan = plan;
    }

    /**
     * The Triolan plan dialog's buttons: kinds 0 and 3 (back) close it, kind 1 (the benefits text)
     * shows the benefits as kind 0 does for a plan, kind 2 (the action button) runs its actionHandler.
     */
    public PlanClickListener(TriolanPlanDialogFragment triolanFragment, byte kind) {
        this(null, null, kind);
        this.triolanFragment = triolanFragment;
    }
    @Override
    public final void onClick(View view) {
        byte kind = this.kind;
        Plan plan = this.plan;
        PlanDetailFragment fragment = this.fragment;
        TriolanPlanDialogFragment triolan = this.triolanFragment;
        if (triolan != null) {
            if (kind == 1) {
                MultiModeDialog dialog = new MultiModeDialog(Objects.requireNonNull(triolan.requireContext()), (byte) 8);
                dialog.setIcon(null, -1);
                dialog.setMessageText(triolan.plan.getBenefits());
                dialog.setPrimaryButton(R.string.button_close, null);
                dialog.show();
            } else if (kind == 2) {
                triolan.actionHandler.invoke();
            } else {
                triolan.dismiss();
            }
            return;
        }
        switch (kind) {
            case 0:
                MultiModeDialog dialog = new MultiModeDialog(Objects.requireNonNull(fragment.requireContext()),(byte)8);
                dialog.setIcon(null, -1);
                dialog.setMessageText(plan.getBenefits());
                dialog.setPrimaryButton(R.string.button_close, null);
                // Only the plan variant reaches into the dialog binding to change the message
                // view's gravity before showing it.
                Object messageView = ((DialogLormelorBinding)dialog.binding).message;
                ((TextView)messageView).setGravity(8388611);
                dialog.show();
               break;
            // Every kind other than 0 runs the purchase path. A plan that cannot be bought shows
            // the unavailable notice. An existing Google subscription asks for confirmation
            // through an ActionDispatcher over the same fragment and plan. Otherwise the
            // subscription flow starts.
            default:
                if(!plan.canBuy){
                    fragment.showPurchaseUnavailable();
                } else{
                    if (plan.getHasGoogleSubscription()) {
                       fragment.showAlreadyHaveDialog(new ActionDispatcher(fragment, plan, (byte)13));
                    } else {
                        SubscriptionsActivity.startSubscription$default(AppUtils2.getSubscriptionsActivity(fragment), plan, false, true, 6);
                    }
                }
        }
    }
}
