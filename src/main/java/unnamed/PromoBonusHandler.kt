/*
 * Drives the promotions screen of BonusPromoFragment. PromoBonusHandler takes each load state and
 * toggles the progress and error views. On success it fills a single grid row with plan cards
 * followed by offer cards, then positions the two section titles above them. Each card click goes
 * to one of two PromoBonusActionHandler instances, one with Google billing and one without.
 * Depending on the case, the handler sends a signed-out user to login, warns, asks for
 * confirmation or opens a purchase dialog.
 */
package unnamed

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ClassPresenterSelector
import androidx.leanback.widget.ListRow
import ua.lormelor.androidtv.R
import ua.lormelor.androidtv.modules.profile.ProfileLoginActivity
import ua.lormelor.common.models.promotions.PromoBonusPlan
import ua.lormelor.common.models.promotions.PromoBonuses
import ua.lormelor.common.models.promotions.PromoOffer

/**
 * Обработка данных для BonusPromoFragment.
 *
 * @see BonusPromoFragment
 */
class PromoBonusHandler(
    private val fragment: BonusPromoFragment
) : (Any?) -> Unit {
    override fun invoke(data: Any?) {
        // Any value that is not an ErrorBase makes this cast throw, and a state matching none of
        // the three branches below changes nothing.
        val state = data as ErrorBase
        Logger3.d(*emptyArray<Any?>())
        val binding = fragment.binding
        when (state) {
            is LoadSuccess -> {
                binding.apply {
                    errorText.visibility = View.GONE
                    progress.visibility = View.GONE
                }

                val promoBonuses = state.data as PromoBonuses
                Logger3.d()

                val presenterSelector = ClassPresenterSelector()
                presenterSelector.addClassPresenter(ListRow::class.java, GridPresenterWithPadding(fragment.bonusDialogLazy, 0))
                val rowsAdapter = ArrayObjectAdapter(presenterSelector)
                val itemsAdapter = ArrayObjectAdapter(
                    SubscriptionAdapter(
                        PromoBonusActionHandler(fragment, false),
                        PromoBonusActionHandler(fragment, true)
                    )
                )
                // Plans are added first, so the item count taken right after them equals the
                // number of plans when the adapter starts empty. Offers follow in the same row.
                for (plan in promoBonuses.plans) {
                    itemsAdapter.add(plan)
                }
                fragment.plansCount = itemsAdapter.size()
                for (offer in promoBonuses.offers) {
                    itemsAdapter.add(offer)
                }
                rowsAdapter.add(ListRow(null, itemsAdapter))
                binding.grid.setAdapter(rowsAdapter)

                // Заголовок предложений сдвигается на ширину карточек планов
                val offersOffset = AppUtils2.dpToPx(266) * fragment.plansCount
                binding.plansTitle.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    leftMargin = AppUtils2.dpToPx(32)
                }
                binding.offersTitle.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    leftMargin = AppUtils2.dpToPx(32) + offersOffset
                }
                binding.plansTitle.visibility = View.VISIBLE
                // With no offers, the offers title keeps whatever visibility it had before.
                if (promoBonuses.offers.isNotEmpty()) {
                    binding.offersTitle.visibility = View.VISIBLE
                }
                binding.icon.setColorFilter(ColorPalette.accentColor)
            }
            is LoadingState -> {
                binding.apply {
                    errorText.visibility = View.GONE
                    progress.visibility = View.VISIBLE
                }
            }
            is ErrorResult -> {
                binding.apply {
                    errorText.visibility = View.VISIBLE
                    errorText.text = state.apiError.message
                    progress.visibility = View.GONE
                }
            }
        }
    }
}

/**
 * Показ диалогов после выбора бонуса.
 *
 * @see BonusPromoFragment
 */
class PromoBonusActionHandler(
    private val fragment: BonusPromoFragment,
    private val googleBilling: Boolean
) : (Any) -> Unit {
    /**
     * Values that are neither a plan nor an offer are ignored.
     */
    override fun invoke(data: Any) {
        when (data) {
            is PromoBonusPlan -> {
                // Without Google billing, the login, canBuy and existing-subscription checks are
                // all skipped and the plan dialog opens directly.
                if (googleBilling) {
                    // The subscription is looked up by plan id before the login check, but it is
                    // only used when a user is signed in.
                    val subscription = fragment.viewModel.findSubscription(data.id)
                    if (fragment.viewModel.userState.user == null) {
                        val context = fragment.requireActivity()
                        // A signed-out user is only sent to ProfileLoginActivity: no dialog opens
                        // and the plan is not stored.
                        context.startActivity(
                            Intent(context, ProfileLoginActivity::class.java),
                        )
                    } else {
                        if (!data.plan.canBuy) {
                            AlertDialogBuilder3(fragment.requireContext())
                                .apply {
                                    // ColorPalette.isUa picks which of the two cannot-buy messages
                                    // is shown, and the OK button has no action attached.
                                    if (ColorPalette.isUa) {
                                        setMessage(R.string.profile_subscriptions_cant_buy_ua)
                                    } else {
                                        setMessage(R.string.profile_subscriptions_cant_buy_world)
                                    }
                                    setButton(R.string.button_ok, null)
                                }
                                .show()
                        } else if (subscription != null && subscription.isGoogle()) {
                            MultiModeDialog(
                                fragment.requireContext(),
                                8
                            )
                                .apply {
                                    setTitleText(R.string.profile_subscrptions_already_have_title)
                                    setMessage(R.string.profile_subscrptions_already_have_message)
                                    setPrimaryButton(
                                        R.string.button_continue,
                                        ActionDispatcher(
                                            fragment,
                                            data,
                                            15
                                        )
                                    )
                                    setSecondaryButton(R.string.button_cancel, null)
                                }
                                .show()
                        } else {
                            // PromoBonusDialogFragment2 is created without arguments, and the
                            // chosen plan is left on the fragment's view model before the dialog
                            // is shown.
                            fragment.viewModel.promoBonusPlan = data
                            PromoBonusDialogFragment2().show(
                                fragment.requireActivity().supportFragmentManager,
                                null
                            )
                        }
                    }
                } else {
                    fragment.viewModel.promoBonusPlan = data
                    PromoBonusDialogFragment2().show(
                        fragment.requireActivity().supportFragmentManager,
                        null
                    )
                }
            }
            is PromoOffer -> {
                // Offers skip every check, and the dialog gets the offer id and this handler's
                // billing flag directly.
                PromoBonusDialogFragment(data.id, googleBilling)
                    .show(fragment.requireActivity().supportFragmentManager, null)
            }
        }
    }
}
