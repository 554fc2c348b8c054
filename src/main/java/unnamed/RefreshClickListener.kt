package unnamed

import android.view.View

/** The refresh button of PaymentCardsDialogFragment (kind 0 subscription, 1 promotions mode): loads the cards again. */
class RefreshClickListener(private val viewModel: Lazy<*>, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        (viewModel.value as SubscriptionPaymentViewModel).loadPaymentCards()
    }
}
