/*
 * Holds the promo code dialog's six views, which whoever inflates the layout passes in. The fields
 * are final, so one instance belongs to one inflated view tree.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import ua.lormelor.androidtv.widget.WidgetBack;
import ua.lormelor.androidtv.widget.WidgetDialogButton;
import ua.lormelor.androidtv.widget.WidgetLoading;

/** The views of dialog_promocode (PromoCodeDialog): back, the code input, loading, OK button and the input's underline. */
public final class DialogPromocodeBinding {
    public final FrameLayout root;
    public final WidgetBack first;
    public final EditText second;
    public final WidgetLoading third;
    public final WidgetDialogButton fourth;
    public final View fifth;

    /**
     * Arguments map in order: back to first, input to second, loading to third, okButton to fourth
     * and underline to fifth. Callers that read the numbered fields depend on this order.
     */
    public DialogPromocodeBinding(FrameLayout root, WidgetBack back, EditText input, WidgetLoading loading, WidgetDialogButton okButton, View underline) {
        this.root = root;
        this.first = back;
        this.second = input;
        this.third = loading;
        this.fourth = okButton;
        this.fifth = underline;
    }
}
