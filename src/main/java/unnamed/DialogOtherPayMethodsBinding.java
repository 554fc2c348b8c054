/*
 * Keeps the dialog's root, back widget, loading widget and three payment buttons in final fields
 * set once by the constructor.
 */
package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;

import ua.lormelor.androidtv.widget.WidgetBack;
import ua.lormelor.androidtv.widget.WidgetDialogButton;
import ua.lormelor.androidtv.widget.WidgetLoading;

/** The views of dialog_other_pay_methods (OtherPayMethodsDialog) that the dialog keeps. */
public final class DialogOtherPayMethodsBinding {
    public final ConstraintLayout root;
    public final WidgetBack back;
    public final WidgetLoading loading;
    /**
     * The three buttons share WidgetDialogButton as their type, so only the constructor order
     * pay-here, pay-mobile, send-link keeps them apart.
     */
    public final WidgetDialogButton payHereButton;
    public final WidgetDialogButton payMobileButton;
    public final WidgetDialogButton sendLinkButton;

    public DialogOtherPayMethodsBinding(ConstraintLayout root, WidgetBack back, WidgetLoading loading,
            WidgetDialogButton payHereButton, WidgetDialogButton payMobileButton, WidgetDialogButton sendLinkButton) {
        this.root = root;
        this.back = back;
        this.loading = loading;
        this.payHereButton = payHereButton;
        this.payMobileButton = payMobileButton;
        this.sendLinkButton = sendLinkButton;
    }
}
