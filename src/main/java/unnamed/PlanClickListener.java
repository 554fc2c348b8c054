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

    public PlanClickListener(PlanDetailFragment fragment, Plan plan, byte kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.plan = plan;
    }
    @Override
    public final void onClick(View view) {
        byte kind = this.kind;
        Plan plan = this.plan;
        PlanDetailFragment fragment = this.fragment;
        // Kind 0 shows the plan's benefits in a dialog. Any other kind starts the purchase path.
        switch (kind) {
            case 0:
                MultiModeDialog dialog = new MultiModeDialog(Objects.requireNonNull(fragment.requireContext()),(byte)8);
                dialog.setIcon(null, -1);
                dialog.setMessageText(plan.getBenefits());
                dialog.setPrimaryButton(R.string.button_close, null);
                Object messageView = ((AuthViews)dialog.binding).messageView;
                ((TextView)messageView).setGravity(8388611);
                dialog.show();
               break;
            default:
                // A plan that cannot be bought never reaches either purchase path. Google
                // subscriptions go through the fragment, and others open SubscriptionsActivity.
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
