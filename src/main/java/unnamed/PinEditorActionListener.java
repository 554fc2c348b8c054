package unnamed;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

/**
 * The keyboard's action key on a screen's input does what the screen's confirm button does (like
 * EmailEditorActionListener, any action, always consumed). Kind 0: AddPhonePassFragment's password;
 * kind 1: SmsCodeFragment's code; kind 2: PassRecoveryFragment's phone or e-mail; kind 4:
 * MultiModeDialog's input (target is its OK button); kind 11: PinDialogFragment's PIN.
 */
public final class PinEditorActionListener implements TextView.OnEditorActionListener {
    public final Object target;
    public final byte kind;

    public PinEditorActionListener(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        switch (kind) {
            case 0:
                // AddPhonePassFragment's password: the add button's check and submit.
                new AuthClickListener2((AddPhonePassFragment) target, (byte) 0).onClick(textView);
                break;
            case 1:
                ((SmsCodeFragment) target).binding.logInButton.performClick();
                break;
            case 2:
                new AuthClickListener((PassRecoveryFragment) target, (byte) 1).onClick(textView);
                break;
            case 4:
                ((View) target).performClick();
                break;
            case 10:
                // Search: the typed text becomes the search screen's query (SearchResultListener kind 0 rebuilds the row).
                ((MutableLiveData) ((SearchViewModel) ((SearchFragment) target).viewModel.getValue()).searchResults.getValue()).setValue(textView.getText().toString());
                break;
            case 6:
                // The parental-control PIN field's done key presses the screen's button.
                ((FrequencySettingsFragment) target).views.button.performClick();
                break;
            case 7:
                // The promo-code field's done key presses the screen's button.
                ((PromocodeFragment) target).binding.button.performClick();
                break;
            default:
                new PinDialogClickListener((PinDialogFragment) target, (byte) 0).onClick(textView);
                break;
        }
        return true;
    }
}
