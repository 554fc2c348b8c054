/*
 * Dispatches button clicks by kind. Kind 0 checks an email field, kind 1 checks an entered code,
 * and kind 14 hands off to ActionDispatcher2. Every other kind runs the buy action of a plan
 * screen.
 */
package unnamed;

import android.content.Context;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import java.util.Objects;

import ua.lormelor.androidtv.R;
import ua.lormelor.androidtv.cards.CardTabs;
import ua.lormelor.common.models.plans.Plan;
import ua.lormelor.common.models.plans.Subscription;

// kind selects which click handler runs; p0..p2 are its captured values.
public final class MultiClickListener implements View.OnClickListener {

    public final byte kind;
    public final Object p0;
    public final Object p1;
    public final Object p2;

    public MultiClickListener(Object p0, Object p1, Object p2, byte kind) {
        this.kind = kind;
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
    }

    /**
     * Leaves p2 null, for kinds that need only two captured values, such as 14.
     */
    public MultiClickListener(Object p0, Object p1, byte kind) {
        this(p0, p1, null, kind);
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                InfoDialog this_ = (InfoDialog) p0;
                EditText verifyEmail = (EditText) p1;
                kotlin.jvm.functions.Function1 onVerifyEmail = (kotlin.jvm.functions.Function1) p2;

                String email = verifyEmail.getText().toString();
                if (email.length() > 0 && Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                    onVerifyEmail.invoke(verifyEmail.getText().toString());
                    this_.dismiss();
                } else {
                    Toast.makeText(this_.getContext(), R.string.login_incorrect_email, Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case 1: {
                MultiModeDialog this_ = (MultiModeDialog) p0;
                Context context = (Context) p1;
                OtpVerificationAction onVerify = (OtpVerificationAction) p2;

                // For this kind the dialog's binding must be the code EditText, or the cast fails.
                String code = ((EditText) this_.binding).getText().toString();
                if (code.length() == 0) {
                    Toast.makeText(context, R.string.profile_verify_phone_error, Toast.LENGTH_SHORT).show();
                } else {
                    // An empty code only shows a toast and keeps the dialog open. Any non-empty
                    // code closes the dialog first and is then handed to onVerify unchecked.
                    this_.dismiss();
                    onVerify.invoke(code);
                }
                break;
            }
            case 14:
                // The manage button: the subscription's manage dialog (ActionDispatcher2 kind 11).
                new ActionDispatcher2(p0, p1, (byte) 11).invoke(view);
                break;
            default: {
                // Any kind other than 0, 1 and 14 must be built with a PlanDetailFragment, a Plan
                // and a Subscription, or these casts fail.
                PlanDetailFragment this_ = (PlanDetailFragment) p0;
                Plan plan = (Plan) p1;
                Subscription subscription = (Subscription) p2;

                // An unbuyable plan goes to showPurchaseUnavailable. A plan without a Google purchase
                // only shows an info dialog about the subscription.
                if (!plan.canBuy) {
                    this_.showPurchaseUnavailable();
                } else {
                    if (!plan.getHasGooglePurchase()) {
                        new InfoDialog(Objects.requireNonNull(this_.requireContext()), subscription).show();
                    } else {
                        // ActionDispatcher2 kind 10 continues the purchase. It runs at once with
                        // TRUE when there is no web subscription. Otherwise it is wrapped in
                        // ActionCallback kind 14 and handed to the already-have dialog.
                        ActionDispatcher2 onConfirmed = new ActionDispatcher2(this_, plan, (byte) 10);
                        if (plan.getHasWebSubscription()) {
                            this_.showAlreadyHaveDialog(new ActionCallback(onConfirmed, (byte) 14));
                        } else {
                            onConfirmed.invoke(Boolean.TRUE);
                        }
                    }
                }
                break;
            }
        }
    }
}
