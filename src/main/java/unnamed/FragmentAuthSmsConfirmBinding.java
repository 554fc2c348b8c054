/*
 * Keeps no root view, only four final views set by the constructor, so a caller that needs the
 * inflated layout root has to hold it itself.
 */
package unnamed;

import android.widget.EditText;

import ua.lormelor.androidtv.widget.WidgetBack;
import ua.lormelor.androidtv.widget.WidgetDialogButton;
import ua.lormelor.androidtv.widget.WidgetLoading;

/** Views of fragment_auth_sms_confirm (SmsConfirmDialog). */
public final class FragmentAuthSmsConfirmBinding {
    public final WidgetBack back;
    public final EditText phoneInput;
    public final WidgetDialogButton sendButton;
    public final WidgetLoading loadingView;

    /**
     * Stores the arguments unchecked, in the order given.
     */
    public FragmentAuthSmsConfirmBinding(WidgetBack back, EditText phoneInput, WidgetDialogButton sendButton, WidgetLoading loadingView) {
        this.back = back;
        this.phoneInput = phoneInput;
        this.sendButton = sendButton;
        this.loadingView = loadingView;
    }
}
