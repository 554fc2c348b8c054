/*
 * Reacts to values for the cards screen of a subscriptions fragment, with kind choosing the
 * reaction. Kind 0 takes a User and switches between the guest layout and the cards grid. Kind 1
 * takes a UI state and renders the card list, the loading indicator or an error dialog. Any other
 * kind takes a PaymentCard and asks to confirm its deletion. The card row built for kind 1 hands
 * its adapter a kind-2 instance, which leads to that confirmation when it is invoked with a card.
 */
package unnamed

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import java.util.Objects
import androidx.leanback.widget.ArrayObjectAdapter as ItemAdapter
import androidx.leanback.widget.ClassPresenterSelector as AdapterRegistry
import androidx.leanback.widget.ListRow as TypedPair
import ua.lormelor.androidtv.R
import ua.lormelor.common.models.PaymentCard
import ua.lormelor.common.models.User

internal class CardsScreenCallback(
    private val screen: SubscriptionsFragment2,
    private val kind: Byte
) : Function1<Any?, Unit> {

    override fun invoke(input: Any?) {
        val fragment = this.screen

        when (this.kind.toInt()) {

            // user reaction
            0 -> {
                // A null user shows the guest layout and hides the grid; a non-null value of
                // another type makes the cast throw.
                val user = input as User?
                if (user == null) {
                    fragment.binding.guestLayout.visibility = View.VISIBLE
                    fragment.binding.cardsGrid.visibility = View.GONE
                } else {
                    fragment.binding.guestLayout.visibility = View.GONE
                    fragment.binding.cardsGrid.visibility = View.VISIBLE
                }
            }

            // cards reaction
            1 -> {
                val state = input as ErrorBase

                // Loaded data is cast unchecked to a List of PaymentCard; an empty list shows the
                // empty-state view but still builds an empty row.
                if (state is PlanLoadedState) {
                    fragment.binding.loading.hide()
                    @Suppress("UNCHECKED_CAST")
                    val cards = state.data as List<PaymentCard>
                    if (cards.isEmpty()) {
                        fragment.binding.emptyState.root.visibility = View.VISIBLE
                    } else {
                        fragment.binding.emptyState.root.visibility = View.GONE
                    }

                    // One row adapter is kept on the fragment across emissions. It is created
                    // once, with a selector that maps ListRow to GridPresenterWithPadding, and
                    // later emissions clear it so rows do not pile up.
                    var adapter = fragment.controller
                    if (adapter == null) {
                        val registry = AdapterRegistry()
                        registry.addClassPresenter(
                            TypedPair::class.java,
                            GridPresenterWithPadding(fragment.backPressListener, 0)
                        )
                        adapter = ItemAdapter(registry)
                        fragment.controller = adapter
                    } else {
                        adapter.clear()
                    }

                    // cards row
                    val cardsAdapter = ItemAdapter(
                        PaymentCardAdapter(true, CardsScreenCallback(fragment, 2))
                    )

                    for (card in cards) {
                        cardsAdapter.add(card)
                    }

                    // A single row with no header holds every card.
                    val cardsList = TypedPair(null, cardsAdapter)

                    // insert rows to adapter
                    fragment.controller!!.add(cardsList)

                    val binding = fragment.binding
                    // The adapter is set again on each emission, even when it is reused.
                    binding.cardsGrid.setAdapter(fragment.controller!!)

                    // adjust layout params according to the number of cards
                    val layoutParams = binding.cardsGrid.layoutParams
                    val params = layoutParams as ViewGroup.MarginLayoutParams
                    // Width follows the card count: 1 card gives 340 dp and 2 give 640 dp, while 0
                    // or 3 or more only set a 46 dp left margin and leave the width as it was. The
                    // params are changed in place and then reassigned, so the view lays itself out
                    // again.
                    when (cards.size) {
                        1 -> {
                            params.width = AppUtils2.dpToPx(340)
                        }

                        2 -> {
                            params.width = AppUtils2.dpToPx(640)
                        }

                        else -> {
                            params.leftMargin = AppUtils2.dpToPx(46)
                        }
                    }
                    binding.cardsGrid.layoutParams = params

                    return
                }

                // A loading state only toggles the indicator and leaves the grid as it was.
                if (state is LoadingState) {
                    fragment.binding.loading.setLoading(state.loading)
                    return
                }

                // Any other state type throws; an error state shows a dialog with the state's
                // message and an OK button with no listener.
                if (state !is ErrorState) {
                    throw NoWhenBranchMatchedException()
                }
                val message = state.message

                val dialog = MultiModeDialog(
                    Objects.requireNonNull(fragment.requireContext()),
                    8.toByte()
                )
                dialog.setIcon(R.drawable.ic_error, Color.RED)
                dialog.setTitleText(R.string.error_title)
                dialog.setMessageText(message)
                dialog.setPrimaryButton(R.string.button_ok, null)
                dialog.show()

                return
            }

            // card delete confirmation dialog
            else -> {
                // Cancel has no listener, and Delete hands the card to an ActionDispatcher built
                // for this screen, so the delete runs only when that button is pressed.
                val card = input as PaymentCard
                val dialog =
                    MultiModeDialog(Objects.requireNonNull(fragment.requireContext()), 8.toByte())
                dialog.setIcon(R.drawable.ic_help, -1)
                dialog.setTitleText(R.string.profile_subscriptions_cards_delete_title)
                dialog.setMessage(R.string.profile_subscriptions_cards_delete_message)
                dialog.setPrimaryButton(R.string.button_cancel, null)
                dialog.setSecondaryButton(
                    R.string.button_delete,
                    ActionDispatcher(screen, card, 11)
                )
                dialog.show()
            }
        }
    }
}
