/*
 * Runs one action per click on a promo bonus dialog button, chosen by the byte given at
 * construction: 0 dismisses the dialog, 1 opens a payment-card picker, 2 buys the promo offer, and
 * any other value shows an info dialog.
 */
package unnamed;

import ua.lormelor.androidtv.R;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import ua.lormelor.common.models.PaymentCard;

public final class DialogButtonClickListener2 implements View.OnClickListener {
    public final byte actionType;
    public final PromoBonusDialogFragment dialog;

    public DialogButtonClickListener2(PromoBonusDialogFragment promoBonusDialogFragment, byte b) {
        this.actionType = b;
        this.dialog = promoBonusDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        byte b = this.actionType;
        PromoBonusDialogFragment promoBonusDialogFragment = this.dialog;
        // One class serves several buttons, so each instance must carry the byte of the button it
        // is attached to; a wrong byte runs another button's branch without any error.
        switch (b) {
            case 0:
                promoBonusDialogFragment.dismiss();
                return;
            case 1: {
                promoBonusDialogFragment.getClass();
                // The picker is limited to PORTMONE cards in PROMOTIONS mode with no alternative
                // payment option, and a ChildFocusListener built with byte 12 is set as its
                // callback.
                ChildFocusListener childFocusListener = new ChildFocusListener(promoBonusDialogFragment, (byte) 12);
                PaymentCard.CardType cardType = PaymentCard.CardType.PORTMONE;
                cardType.getClass();
                PaymentCardsDialogFragment paymentCardsDialog = new PaymentCardsDialogFragment();
                paymentCardsDialog.setCardType(cardType);
                paymentCardsDialog.mode = ProductType.PROMOTIONS;
                paymentCardsDialog.setCallback(childFocusListener);
                paymentCardsDialog.showAnotherWay = false;
                paymentCardsDialog.show(promoBonusDialogFragment.requireActivity().getSupportFragmentManager(), null);
                return;
            }
            case 2:
                promoBonusDialogFragment.buyPromoOffer();
                return;
            // Every byte other than 0, 1 and 2 lands here. The info dialog reuses the title text
            // currently shown in the dialog's layout and adds the fixed promo gift description
            // string.
            default: {
                Context requireContext = promoBonusDialogFragment.requireContext();
                requireContext.getClass();
                FragmentPromotionsActionDetailBinding layoutViews = promoBonusDialogFragment.binding;
                layoutViews.getClass();
                String obj = ((TextView) layoutViews.title).getText().toString();
                String string = promoBonusDialogFragment.getString(R.string.promo_gift_description);
                new InfoDialog(requireContext, obj, string).show();
                return;
            }
        }
    }
}
