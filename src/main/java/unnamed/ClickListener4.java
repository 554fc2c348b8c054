package unnamed;

import android.view.View;

import kotlin.jvm.functions.Function0;

import ua.lormelor.androidtv.widget.ContentCardDescriptionRow;

/**
 * Click listener whose kind says which action it runs on its target.
 */
public final class ClickListener4 implements View.OnClickListener {
    public final Object target;
    public final byte kind;

    public ClickListener4(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 3: {
                // A click on a content card's description runs the callback the screen set, if any.
                Function0 callback = ((ContentCardDescriptionRow) target).onDescriptionClick;
                if (callback != null) {
                    callback.invoke();
                }
                break;
            }
            case 1:
            case 10:
            case 11:
            case 12:
                // InfoDialog's close, back and OK buttons close it, as does
                // the back button of the rating dialog (ConsentRateClickListener).
            case 13:
                ((android.app.Dialog) target).dismiss();
                break;
            case 29:
                // SubscriptionDialogFragment's back button closes it.
                ((androidx.fragment.app.DialogFragment) target).dismiss();
                break;
            case 20: {
                // FrequencySettingsFragment's button: without a PIN it stores the typed one (at least 4 characters);
                // with a PIN only the same PIN removes it, any other shows the error and the PIN stays.
                FrequencySettingsFragment screen = (FrequencySettingsFragment) target;
                String pin = screen.views.pinInput.getText().toString();
                String stored = screen.mPref.getString("ua.lormelor.androidtv.settings.adult_pin", "");
                if (screen.hasPin ? !pin.equals(stored) : pin.length() < 4) {
                    screen.showError(screen.getString(screen.hasPin ? ua.lormelor.androidtv.R.string.profile_parent_control_invalid_pin
                            : pin.isEmpty() ? ua.lormelor.androidtv.R.string.field_cant_empty : ua.lormelor.androidtv.R.string.at_least_4_digits));
                    break;
                }
                screen.mPref.edit().putString("ua.lormelor.androidtv.settings.adult_pin", screen.hasPin ? "" : pin).commit();
                screen.views.pinInput.setText("");
                screen.views.pinError.setVisibility(View.INVISIBLE);
                screen.refreshPinState();
                AppUtils2.getMainActivity(screen).applySettings();
                break;
            }
            case 22: {
                // PromocodeFragment's OK button posts the typed code; PromoCodeCallback shows the result.
                PromocodeFragment promo = (PromocodeFragment) target;
                ((ua.lormelor.androidtv.widget.WidgetLoading) promo.binding.loading).show();
                ApiClient.INSTANCE.getService().postPromoCode(promo.binding.input.getText().toString()).enqueue(new PromoCodeCallback(promo));
                break;
            }
            case 27:
                // SubscriptionsFragment's back arrow closes the subscriptions screen.
                ((androidx.fragment.app.Fragment) target).requireActivity().finish();
                break;
        }
    }
}
