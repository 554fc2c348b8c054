package unnamed

import android.view.View
import kotlinx.coroutines.flow.FlowCollector
import ua.lormelor.androidtv.R
import ua.lormelor.common.models.promotions.PromoOffer

/**
 * Shows the loaded offer on PromoBonusDialogFragment (BackgroundTaskLambda kind 6): image, title,
 * text and full price in bonuses, as the offer cards show them; the action button buys it and the
 * info button explains the gift (DialogButtonClickListener2 kinds 2 and 3).
 */
class UiUpdateLambda(private val dialog: PromoBonusDialogFragment, continuation: Any?, kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // The view may be gone before the request ends.
        val binding = dialog.binding ?: return
        if (value is LoadingState) binding.loading.show() else binding.loading.hide()
        if (value is ErrorResult) {
            binding.errorText.visibility = View.VISIBLE
            binding.errorText.text = value.apiError.message
        }
        if (value is LoadSuccess) {
            val offer = value.data as PromoOffer
            dialog.promoOffer = offer
            AppUtils2.loadImageSimple(binding.image, offer.image)
            binding.title.text = offer.title
            binding.infoText.text = offer.text
            binding.priceText.text = dialog.resources.getQuantityString(R.plurals.promo_x_bonuses, offer.fullPrice, offer.fullPrice)
            binding.actionButton.setOnClickListener(DialogButtonClickListener2(dialog, 2))
            binding.infoButton.setOnClickListener(DialogButtonClickListener2(dialog, 3))
            binding.groupUi.visibility = View.VISIBLE
        }
    }
}
