/*
 * Shows the user's saved payment cards in one horizontal row and lets each card be deleted after
 * confirmation. It observes the activity-scoped PaymentCardsViewModel. A success state hides the
 * progress and rebuilds the row from the card list, a loading state toggles the progress, and an
 * error state opens a dialog with the message. A selection listener handed to the row presenter
 * remembers the card grid, and onBackPressed uses that grid to first return to the first card
 * before letting the parent handle back.
 */
package ua.lormelor.androidtv.modules.profile.subscriptions

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.leanback.widget.HorizontalGridView
import androidx.leanback.widget.OnChildViewHolderSelectedListener
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.g_2
import androidx.leanback.widget.h0
import androidx.recyclerview.widget.RecyclerView
import ua.lormelor.androidtv.R
import ua.lormelor.androidtv.cards.presenters.CardRowPresenter
import ua.lormelor.androidtv.databinding.ProfileSubscriptionsCardBinding
import ua.lormelor.androidtv.dialogs.ConfirmDialog
import ua.lormelor.androidtv.modules.profile.BackPressHandler
import ua.lormelor.androidtv.util.ViewUtils
import ua.lormelor.androidtv.viewmodels.PaymentCardsViewModel
import ua.lormelor.common.CardsState
import ua.lormelor.common.models.PaymentCard

class ProfileSubscriptionsCardFragment : Fragment(), BackPressHandler {

    private var _binding: ProfileSubscriptionsCardBinding? = null
    private val binding get() = _binding!!

    /**
     * Scoped to the activity, so the card list and its state are shared beyond this fragment
     * instance when tabs swap it out.
     */
    private val viewModel: PaymentCardsViewModel by activityViewModels()

    /**
     * Outer row adapter. It is built on the first non-empty list, reused on later updates and
     * released in C0.
     */
    private var adapter: androidx.leanback.widget.b? = null

    /**
     * Set only by rowSelectedListener. It stays null until a card row reports a selection, and
     * then back simply returns true.
     */
    private var gridView: HorizontalGridView? = null

    // Remembers the card row grid so that back can return it to the first card
    private val rowSelectedListener = object : OnChildViewHolderSelectedListener() {
        override fun a(parent: RecyclerView?, child: RecyclerView.ViewHolder?, position: Int, subposition: Int) {
            gridView = parent as HorizontalGridView
        }
    }

    override fun C0() {
        adapter?.u()
        adapter = null
        super.C0()
        _binding = null
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        // Tied to viewLifecycleOwner so updates follow the view's lifecycle rather than the
        // fragment's.
        viewModel.cards.observe(viewLifecycleOwner) { state ->
            when (state) {
                is CardsState.Success -> {
                    binding.progress.setLoading(false)
                    showCards(state.data)
                }
                is CardsState.Loading -> {
                    binding.progress.setLoading(state.loading)
                }
                is CardsState.Error -> {
                    showError(state.message)
                }
                else -> {}
            }
        }
    }

    override fun onBackPressed(): Boolean {
        // A null grid counts as position 0. Example: on the third card (position 2), back jumps to
        // the first card and returns false, so the parent stays on this tab. On the first card it
        // returns true.
        if ((gridView?.selectedPosition ?: 0) > 0) {
            gridView?.setSelectedPosition(0)
            return false
        }
        return true
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        _binding = ProfileSubscriptionsCardBinding.inflate(inflater)
        return binding.root
    }

    private fun showCards(cards: List<PaymentCard>) {
        if (cards.isEmpty()) {
            ViewUtils.visible(binding.emptyCards.root)
        } else {
            ViewUtils.gone(binding.emptyCards.root)
            // The presenter selector sends h0 rows to a CardRowPresenter. That presenter carries
            // rowSelectedListener, which is how gridView gets captured.
            if (adapter == null) {
                val presenterSelector = g_2()

                val presenter = CardRowPresenter(rowSelectedListener)
                presenterSelector.b(h0::class.java, presenter)
                adapter = androidx.leanback.widget.b(presenterSelector)
            } else {
                // On later updates the existing outer adapter is reused after its u() call, and
                // one freshly built row is added to it.
                adapter!!.u()
            }

            // Each update makes a new presenter whose click opens the delete confirmation for that
            // card.
            val presenter = CardPresenter { card ->
                confirmDelete(card)
            }
            val listRowAdapter = androidx.leanback.widget.b(presenter)
            // All cards go into a single inner adapter, in list order, wrapped by one row object.
            for (card in cards) {
                listRowAdapter.s(card)
            }
            val listRow = h0(null, listRowAdapter)

            adapter!!.s(listRow)

            // Set again on every non-empty update, with the same outer adapter object.
            binding.cardsGrid.setAdapter(adapter!!)
        }
    }

    private fun confirmDelete(card: PaymentCard) {
        val dialog = ConfirmDialog(requireContext())
        dialog.setIcon(R.drawable.ic_warning)
        dialog.setTitle(R.string.card_delete_title)
        dialog.setMessage(R.string.card_delete_message)
        dialog.setNegativeButton(R.string.dialog_cancel, null)
        // Only the positive button acts, calling deleteCard on the view model with the clicked
        // card.
        dialog.setPositiveButton(R.string.dialog_delete) {
            viewModel.deleteCard(card)
        }
        dialog.show()
    }

    /**
     * Shows the message text unchanged, with a single OK button and no further action.
     */
    private fun showError(text: String) {
        val dialog = ConfirmDialog(requireContext())
        dialog.setIcon(R.drawable.ic_error, Color.RED)
        dialog.setTitle(R.string.server_error)
        dialog.setMessageText(text)
        dialog.setNegativeButton(R.string.dialog_button_ok, null)
        dialog.show()
    }

    /**
     * Binds PaymentCard items into card_payment_card views. The click action comes in as a lambda,
     * so the presenter holds no reference to the fragment.
     */
    class CardPresenter(
        private val onCardClick: (PaymentCard) -> Unit
    ) : Presenter() {

        override fun onCreateViewHolder(group: ViewGroup?): Presenter.ViewHolder {
            val view = LayoutInflater.from(group?.context)
                .inflate(R.layout.card_payment_card, group, false)
            return Presenter.ViewHolder(view)
        }

        override fun onBindViewHolder(viewHolder: Presenter.ViewHolder?, item: Any?) {
            // A null holder or a null item leaves the view unbound.
            val view = viewHolder?.view ?: return
            val card = item as PaymentCard? ?: return

            view.setOnClickListener {
                onCardClick.invoke(card)
            }

            val alias = view.findViewById<TextView>(R.id.cardAlias)
            alias.setText(card.alias)

            // The brand is picked from the first mask character only: "4" shows the visa image,
            // and any other character shows mastercard.
            val imageResource = if (card.mask.first().toString() == "4") R.drawable.visa else R.drawable.mastercard
            val image = view.findViewById<ImageView>(R.id.imageView)
            image.setImageResource(imageResource)

            // Group the card mask digits by four
            var result = ""
            // i counts the characters already copied, so a space goes before every fourth one
            // after the start. Example: mask 12345678 becomes "1234 5678", and a 10-character mask
            // ends with a 2-character group.
            var i = 0
            for (ch in card.mask) {
                if (i > 0 && i % 4 == 0) {
                    result += " "
                }
                result += ch
                i++
            }
            val description = view.findViewById<TextView>(R.id.cardDescription)
            description.setText(result)
        }

        /**
         * Nothing to release here; the click listener is simply replaced on the next bind.
         */
        override fun onUnbindViewHolder(viewHolder: Presenter.ViewHolder?) {
        }
    }
}
