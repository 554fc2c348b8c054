package unnamed;

import android.app.Dialog;
import android.view.View;

import kotlin.jvm.functions.Function0;

/**
 * Click listeners picked by kind. Kind 5: "yes" of MainActivity's exit dialog (target) closes the
 * dialog and the activity of argument. Kind 24: OK of an InfoDialog (target) closes it and runs
 * argument. Kind 7: "this is a TV" of MultiModeDialog kind 7, the same.
 */
public final class ClickListener implements View.OnClickListener {
    public final Object target;
    public final Object argument;
    public final byte kind;

    public ClickListener(Object target, Object argument, byte kind) {
        this.target = target;
        this.argument = argument;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 5:
                ((Dialog) target).dismiss();
                ((MainActivityResultHandler) argument).activity.finish();
                return;
            case 0:
            case 1:
                // MultiModeDialog kind 8's primary (0) and secondary (1) buttons, and kind 23's save (0) and
                // disable (1); the action may be null.
                ((Dialog) target).dismiss();
                if (argument != null) {
                    ((Function0) argument).invoke();
                }
                return;
            case 7:
            case 24:
                ((Dialog) target).dismiss();
                ((Function0) argument).invoke();
                return;
            case 9:
                // A category row of ContentAdapter (drawer items) hands its category to the holder's listener.
                ((DrawerItemViewHolder) target).listener.invoke(argument);
                return;
            case 12:
                // A payment card row (PaymentCardAdapter) hands its card to the adapter's listener.
                ((PaymentCardAdapter) target).listener.invoke(argument);
                return;
            case 13:
                // A price row (PriceListAdapter) hands its price to the adapter's listener.
                ((PriceListAdapter) target).listener.invoke(argument);
                return;
            case 18:
                // A promotion card (InfoPromotionAdapter, other kinds) hands its Promotion to the callback.
            case 15:
                // A FAQ row item (InfoPromotionAdapter kind 0) hands its TabItem to the adapter's callback.
                ((InfoPromotionAdapter) target).callback.invoke(argument);
                return;
            case 29:
                // The pay button of TvodBuyDialogFragment (target) opens its pay page (argument) in a browser.
                ((androidx.fragment.app.Fragment) target).startActivity(new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse((String) argument)));
                return;
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
