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
            case 27:
                // SubscriptionsFragment's back arrow closes the subscriptions screen.
                ((androidx.fragment.app.Fragment) target).requireActivity().finish();
                break;
        }
    }
}
