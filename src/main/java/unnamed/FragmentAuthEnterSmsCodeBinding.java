/*
 * Holds the SMS code screen's views in final fields set once by the constructor. codeInput,
 * codeLine and codeError form one input group. The login, resend and change-phone actions are
 * separate WidgetDialogButton views.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import ua.lormelor.androidtv.widget.BrowseConstraingLayout;
import ua.lormelor.androidtv.widget.WidgetBack;
import ua.lormelor.androidtv.widget.WidgetDialogButton;
import ua.lormelor.androidtv.widget.WidgetLoading;

/** Views of fragment_auth_enter_sms_code (SmsCodeFragment). */
public final class FragmentAuthEnterSmsCodeBinding {
    /**
     * root keeps its BrowseConstraingLayout type rather than a plain View, so callers need no
     * cast.
     */
    public final BrowseConstraingLayout root;
    public final WidgetBack back;
    public final WidgetDialogButton changePhoneButton;
    public final TextView codeError;
    public final EditText codeInput;
    public final View codeLine;
    public final TextView header;
    public final WidgetLoading loading;
    public final WidgetDialogButton logInButton;
    public final WidgetDialogButton resendButton;
    public final TextView title;

    /**
     * Stores the arguments in field order without checks, so a null passed here stays null in its
     * field.
     */
    public FragmentAuthEnterSmsCodeBinding(BrowseConstraingLayout root, WidgetBack back, WidgetDialogButton changePhoneButton, TextView codeError, EditText codeInput, View codeLine, TextView header, WidgetLoading loading, WidgetDialogButton logInButton, WidgetDialogButton resendButton, TextView title) {
        this.root = root;
        this.back = back;
        this.changePhoneButton = changePhoneButton;
        this.codeError = codeError;
        this.codeInput = codeInput;
        this.codeLine = codeLine;
        this.header = header;
        this.loading = loading;
        this.logInButton = logInButton;
        this.resendButton = resendButton;
        this.title = title;
    }
}
