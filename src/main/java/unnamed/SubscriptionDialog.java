package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import ua.lormelor.androidtv.R;
import ua.lormelor.common.models.plans.Subscription;

/**
 * The adult-content PIN check (ContentLauncherFragment.openVideoChecked): the entered PIN must equal
 * the saved one; then the dialog closes and callback runs. A wrong PIN shows the error and clears the
 * field.
 */
public final class SubscriptionDialog extends Dialog {
    public Function0 callback;
    /** Its dialog button, which UiActionRunnable kind 12 focuses. */
    public SourceHolder source;

    public SubscriptionDialog(Context context, String pin) {
        super(context, R.style.MyDialogTheme);
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_subprofile_pin, null, false);
        setContentView(v);
        ((TextView) v.findViewById(R.id.message)).setText(R.string.subprofile_input_pin_message);
        v.findViewById(R.id.forgot_pin).setVisibility(View.GONE);
        v.findViewById(R.id.switch_do_not_remind).setVisibility(View.GONE);
        EditText input = (EditText) v.findViewById(R.id.pin_input);
        TextView error = (TextView) v.findViewById(R.id.pin_error);
        v.findViewById(R.id.button_set).setOnClickListener(view -> {
            if (pin.equals(input.getText().toString())) {
                dismiss();
                if (callback != null) {
                    callback.invoke();
                }
            } else {
                error.setText(R.string.profile_parent_control_invalid_pin);
                error.setVisibility(View.VISIBLE);
                input.setText("");
            }
        });
        v.findViewById(R.id.cancel_button).setOnClickListener(view -> dismiss());
    }

    /**
     * The settings of a subscription not bought through Google (PlanClickListener2): its expiry, and a disable
     * button that closes the dialog and hands the subscription to callback.
     */
    public SubscriptionDialog(Context context, Subscription subscription, Object extra, Function1 callback) {
        super(context, R.style.MyDialogTheme);
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_google_subscription_manage, null, false);
        setContentView(v);
        ((TextView) v.findViewById(R.id.expired_at)).setText(subscription.getExpiresAtTitle());
        TextView disable = (TextView) v.findViewById(R.id.ok_button);
        disable.setText(R.string.button_disable);
        disable.setOnClickListener(view -> {
            dismiss();
            callback.invoke(subscription);
        });
    }
}
