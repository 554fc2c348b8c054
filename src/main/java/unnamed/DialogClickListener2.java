/*
 * Handles clicks for a PromoOfferDialog, with the byte tag picking the action. Tag 0 closes the
 * dialog, 1 opens an email-entry InfoDialog for the current user, and 2 shows the offer terms. Any
 * other tag shows the gift description under the title text currently on screen.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import ua.lormelor.androidtv.R;
import ua.lormelor.common.models.User;

public final class DialogClickListener2 implements View.OnClickListener {
    public final byte type;
    public final PromoOfferDialog dialog;

    public DialogClickListener2(PromoOfferDialog dialog, byte type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        byte type = this.type;
        PromoOfferDialog dialog = this.dialog;

        switch (type) {
            case 0:
                dialog.dismiss();
                break;
            case 1:
                User user = ((SubscriptionViewModel) dialog.viewModelLazy.getValue()).userState.getUser();
                // Without a user, the click does nothing.
                if (user != null) {
                    Context context = dialog.requireContext();
                    context.getClass();
                    String emailHint = dialog.getString(R.string.promo_bonus_offer_enter_email);
                    emailHint.getClass();
                    String title = dialog.title;
                    String email = user.email;
                    // A missing email is prefilled as empty text instead of null.
                    String emailText = email == null ? "" : email;

                    // Callback with tag 26, bound to the same dialog, is handed to the InfoDialog.
                    CallbackDispatcher2 callback = new CallbackDispatcher2(dialog, (byte) 26);
                    new InfoDialog(context, emailHint, title, emailText, callback).show();
                }
                break;
            case 2:
                Context context = dialog.requireContext();
                context.getClass();
                String title = dialog.title;
                String string = dialog.getString(R.string.promo_offer_terms);
                new InfoDialog(context, title, string).show();
                break;
            default:
                context = dialog.requireContext();
                context.getClass();
                DialogPromoOfferBinding authViews = dialog.views;
                authViews.getClass();
                // Uses the displayed title text, not dialog.title as cases 1 and 2 do; views must
                // be non-null or getClass() throws.
                String text = ((TextView) authViews.titleView).getText().toString();
                String description = dialog.getString(R.string.promo_gift_description);
                new InfoDialog(context, text, description).show();
        }
    }
}
