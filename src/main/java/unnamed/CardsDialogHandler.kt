package unnamed

import android.graphics.Color
import ua.lormelor.androidtv.R
import ua.lormelor.common.models.PaymentCard

/**
 * PaymentCardsDialogFragment's handlers: kinds 0 and 1 observe the cards state (subscription and
 * promotions mode) and show the cards of the dialog's card type; kind 2 hands a chosen card to the
 * dialog's callback.
 */
class CardsDialogHandler(private val dialog: PaymentCardsDialogFragment, private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? {
        if (kind == 2) {
            dialog.callback?.onPaymentCard(input as PaymentCard)
            return Unit
        }
        val binding = dialog.binding ?: return Unit
        when (input) {
            is LoadingState -> binding.loading.setLoading(input.loading)
            is PlanLoadedState -> {
                binding.loading.hide()
                @Suppress("UNCHECKED_CAST")
                dialog.updateCards((input.data as List<PaymentCard>).filter { it.type == dialog.cardType })
            }
            is ErrorState -> {
                binding.loading.hide()
                val error = MultiModeDialog(dialog.requireContext(), 8.toByte())
                error.setIcon(R.drawable.ic_error, Color.RED)
                error.setTitleText(R.string.error_title)
                error.setMessageText(input.message)
                error.setPrimaryButton(R.string.button_ok, null)
                error.show()
            }
        }
        return Unit
    }
}
