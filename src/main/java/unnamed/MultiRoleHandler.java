/*
 * Payment-card callback for a promo bonus purchase. Picking a card asks the fragment's
 * subscription view model to pay for the price's id with that card's alias and the stored flag.
 * Dismissing the card list closes the fragment's payment dialog and opens a dialog of other
 * payment methods instead. The fragment and price are held as Object fields and cast back on each
 * call.
 */
package unnamed;

import android.content.Context;

import java.util.Objects;

import ua.lormelor.common.models.PaymentCard;
import ua.lormelor.common.models.promotions.PromoBonusPrice;

/**
 * The payment-card callback of the promo bonus dialog (type 7): `primary` holds the fragment,
 * `secondary` the price and `flag` the third argument of applyPromo.
 */
public final class MultiRoleHandler implements PaymentCardCallback
{
	public final byte type;
	public Object primary;
	public Object secondary;
	public boolean flag;

	/**
	 * The casts need primary and secondary to still hold the fragment and price given to the
	 * constructor.
	 */
	@Override
	public void onPaymentCard(PaymentCard card)
	{
		SubscriptionViewModel viewModel = ((PromoBonusDialogFragment2) primary).getViewModel();
		int id = ((PromoBonusPrice) secondary).getId();
		boolean b = flag;
		viewModel.payPromoBonus(id, card.getAlias(), b);
	}

	@Override
	public void onDismissed()
	{
		PromoBonusDialogFragment2 sf = (PromoBonusDialogFragment2) primary;
		PromoBonusPrice bonusPrice = (PromoBonusPrice) secondary;
		PaymentCardsDialogFragment dialog = sf.paymentDialog;
		if(dialog != null)
			dialog.dismiss();
		// requireContext throws when the fragment has no context, so the new dialog is built only
		// while one is present.
		Context context = sf.requireContext();
		Objects.requireNonNull(context);
		// Two purchase actions for the same price, differing by their byte selector, are passed to
		// the new dialog, which is stored on the fragment before it is shown.
		PromoPurchaseAction firstAction = new PromoPurchaseAction(sf, bonusPrice, (byte) 0);
		PromoPurchaseAction secondAction = new PromoPurchaseAction(sf, bonusPrice, (byte) 1);
		FlowInitializer initializer = new FlowInitializer((byte) 2);
		sf.secondaryDialog = new OtherPayMethodsDialog(context, false, firstAction, secondAction, initializer);
		OtherPayMethodsDialog otherDialog = sf.secondaryDialog;
		otherDialog.show();
	}

	public MultiRoleHandler(PromoBonusDialogFragment2 fragment, PromoBonusPrice price, boolean z)
	{
		type = 7;
		primary = fragment;
		secondary = price;
		flag = z;
	}
}
