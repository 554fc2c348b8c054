package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import ua.lormelor.androidtv.R

/**
 * The bought offer: its image, title, text after buying, code and conditions (CallbackDispatcher2
 * cases 25 and 27); the activity's SubscriptionViewModel sends the code by mail (case 26).
 */
class PromoOfferDialog(
    @JvmField val image: String?,
    @JvmField val title: String?,
    @JvmField val textAfterBuy: String?,
    @JvmField val code: String?,
    @JvmField val condition: String?
) : DialogFragment() {
    @JvmField val viewModelLazy: Lazy<SubscriptionViewModel> = activityViewModels()
    @JvmField var views: DialogPromoOfferBinding? = null

    override fun getTheme() = R.style.MyDialogTheme

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogPromoOfferBinding.inflate(inflater)
        views = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        views = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = views!!
        AppUtils2.loadImageSimple(binding.image, image)
        binding.titleView.text = title
        binding.textAfterBuy.text = textAfterBuy
        binding.code.text = code
        binding.condition.text = condition
        // Back closes, the dialog button asks an e-mail for the code, the square button shows the terms.
        binding.backButton.setOnClickListener(DialogClickListener2(this, 0))
        binding.dialogButton.setOnClickListener(DialogClickListener2(this, 1))
        binding.squareButton.setOnClickListener(DialogClickListener2(this, 2))
        binding.titleView.post(UiActionRunnable(this, 2))
    }
}
