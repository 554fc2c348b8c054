package unnamed;

import android.app.AlertDialog;
import android.content.Context;

import kotlin.jvm.functions.Function0;

import ua.lormelor.androidtv.R;
import ua.lormelor.common.models.plans.Plan;
import ua.lormelor.common.models.plans.Price;
import ua.lormelor.common.models.plans.Subscription;

/** Asks to confirm the change of a subscription to the plan's price for the amount to pay (PlanDetailsAction kind 2); OK runs the action. */
public final class PlanChangeDialog extends AlertDialog {
    public PlanChangeDialog(Context context, Subscription subscription, Plan plan, Price price, float amount, Function0 action) {
        super(context);
        setTitle(R.string.menu_change_subs_menu);
        setMessage(plan.name + ": " + amount);
        setButton(BUTTON_POSITIVE, context.getString(R.string.button_ok), (dialog, which) -> action.invoke());
        setButton(BUTTON_NEGATIVE, context.getString(R.string.button_cancel), (dialog, which) -> cancel());
    }
}
