/*
 * Handles values delivered to an add-phone password dialog, each arriving wrapped in a OnceValue.
 * One kind saves a string into the dialog's password field. The other handles login state. On
 * success it passes the token to the auth view model and closes the dialog, and it also finishes
 * the host activity when that host is ProfileLoginActivity. On loading it shows the spinner, and
 * on error it hides the spinner and shows the API error.
 */
package unnamed;

import kotlin.Unit;
import timber.log.Timber;
import kotlin.jvm.functions.Function1;
import android.widget.EditText;

import ua.lormelor.androidtv.modules.profile.ProfileLoginActivity;
import ua.lormelor.androidtv.widget.WidgetLoading;
import ua.lormelor.common.models.TokenResponse;

/**
 * Two callbacks share this class, chosen by kind. Kind 0 stores the SMS code's token (password) in the
 * dialog. Any other kind reacts to login state events.
 */
public final class LoginResultCallback implements Function1 {
    public final byte kind;
    public final AddPhonePassFragment dialog;

    public LoginResultCallback(AddPhonePassFragment addPhonePassFragment, byte b) {
        this.kind = b;
        this.dialog = addPhonePassFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = this.kind;
        Unit unit = Unit.INSTANCE;
        AddPhonePassFragment addPhonePassFragment = this.dialog;
        switch (b) {
            case 0:
                // Reads the wrapper's value field directly and casts it to String, so a non-String
                // value throws ClassCastException.
                addPhonePassFragment.password = (String) ((OnceValue) obj).value;
                return unit;
            default:
                // When take returns null, no branch runs and Unit is still returned.
                ErrorBase error = (ErrorBase) ((OnceValue) obj).take();
                if (error != null) {
                    // On success, the token from the TokenResponse payload is handed to the view
                    // model before the dialog is dismissed.
                    if (error instanceof LoadSuccess) {
                        Timber.Forest.getClass();
                        Logger3.log(new Object[0]);
                        ((AuthViewModel) addPhonePassFragment.viewModelDelegate.getValue()).setToken(((TokenResponse) ((LoadSuccess) error).data).getToken());
                        addPhonePassFragment.dismiss();
                        // Only a ProfileLoginActivity host is finished; any other host stays open
                        // after the dialog closes.
                        if (addPhonePassFragment.requireActivity() instanceof ProfileLoginActivity) {
                            addPhonePassFragment.requireActivity().finish();
                        }
                    } else if (error instanceof LoadingState) {
                        Timber.Forest.getClass();
                        Logger3.log(new Object[0]);
                        AuthViews authViews = addPhonePassFragment.binding;
                        // getClass acts as a null check: a missing binding throws
                        // NullPointerException before any view is touched.
                        authViews.getClass();
                        ((WidgetLoading) authViews.loading).show();
                        AuthViews authViews2 = addPhonePassFragment.binding;
                        authViews2.getClass();
                        ((EditText) authViews2.passwordInput).requestFocus();
                    } else if (error instanceof ErrorResult) {
                        Timber.Forest.getClass();
                        Logger3.log(new Object[0]);
                        AuthViews authViews3 = addPhonePassFragment.binding;
                        authViews3.getClass();
                        ((WidgetLoading) authViews3.loading).hide();
                        AuthViews authViews4 = addPhonePassFragment.binding;
                        authViews4.getClass();
                        ((EditText) authViews4.passwordInput).requestFocus();
                        AppUtils2.showApiError(addPhonePassFragment, ((ErrorResult) error).apiError);
                    } else {
                        // Any other state type reaches this helper; if the helper returns instead
                        // of throwing, invoke returns null rather than Unit.
                        CodecHelper.throwNoWhenBranch();
                        unit = null;
                    }
                }
                return unit;
        }
    }
}
