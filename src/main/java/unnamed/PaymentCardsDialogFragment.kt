/*
 * Shows the user's payment cards in a leanback grid, with a back arrow, a refresh button and an
 * optional another-way button. onCreateView inflates the layout and builds the binding.
 * onViewCreated wires focus, listeners and tints, and, depending on mode, observes the cards state
 * of an activity-scoped SubscriptionPaymentViewModel. updateCards rebuilds the grid from a card
 * list. mode, cardType and showAnotherWay are read once in onViewCreated, so they must be set
 * before the view is created.
 */
package unnamed

import android.app.Dialog
import android.graphics.drawable.DrawableContainer
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.leanback.widget.ArrayObjectAdapter as ItemAdapter
import androidx.leanback.widget.ClassPresenterSelector as ListenerRegistry
import androidx.leanback.widget.ListRow as TypedPair
import androidx.lifecycle.ViewModelLazy as LazyViewModel
import androidx.viewbinding.ViewBindings as ViewFinder
import unnamed.DialogClickListener3 as CardsClickListener
import unnamed.GridPresenterWithPadding as DelegatingFunctionAdapter
import ua.lormelor.androidtv.R
import ua.lormelor.androidtv.widget.MyVerticalbGridView
import ua.lormelor.androidtv.widget.WidgetBack
import ua.lormelor.androidtv.widget.WidgetDialogButton
import ua.lormelor.androidtv.widget.WidgetLoading
import ua.lormelor.common.models.PaymentCard

// Both modes' cards live in the payment view model; the subscription dialog has loaded them already.
private typealias SubscriptionRepository = SubscriptionPaymentViewModel
/**
 * Exposes cardsState cast to LiveData of Any; the cast throws if cardsState is not LiveData.
 */
private val SubscriptionRepository.cards get() = cardsState as androidx.lifecycle.LiveData<Any?>

class PaymentCardsDialogFragment : DialogFragment() {
    // Set in onCreateView and cleared in onDestroyView. onViewCreated and updateCards unwrap it
    // with !!, so updateCards throws once the view is gone.
    var binding: DialogCardsBinding? = null
    var callback: PaymentCardCallback? = null
    // When false, onViewCreated hides the another-way button and makes refresh its own right focus
    // target.
    @JvmField var showAnotherWay: Boolean = true
    // Holds the list last passed to updateCards; it is empty until the first call.
    var cards: List<PaymentCard> = emptyList()
    // Its ordinal picks the branch in onViewCreated. Only ordinals 0 and 1 are handled; any other
    // throws.
    @JvmField var mode = ProductType.SUBSCRIPTION
    @JvmField var cardType: PaymentCard.CardType = PaymentCard.CardType.PORTMONE
    // SubscriptionDialogFragment and DialogButtonClickListener2 set the three through setters.
    fun setCardType(type: PaymentCard.CardType) { cardType = type }
    fun setMode(type: ProductType) { mode = type }
    fun setShowAnotherWay(show: Boolean) { showAnotherWay = show }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return MultiModeDialog(this, requireContext(), R.style.MyDialogTheme, 3)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val layoutResId = R.layout.dialog_cards
        val view = inflater.inflate(layoutResId, null, false)
        // id is reassigned before each lookup. When a lookup returns null, the code after the
        // nested ifs still holds that view's ID to report.
        var id = R.id.add_card_instruction
        val cardIconsView = ViewFinder.findChildViewById<View>(view, id)
        if (cardIconsView != null) {
            val cardIcons = CardInstructionBinding.bind(cardIconsView)
            id = R.id.another_way
            val anotherWay = ViewFinder.findChildViewById(view, id) as WidgetDialogButton?
            if (anotherWay != null) {
                id = R.id.arrow_back
                val arrowBack = ViewFinder.findChildViewById(view, id) as WidgetBack?
                if (arrowBack != null) {
                    id = R.id.empty_cards
                    val emptyCardView = ViewFinder.findChildViewById<View>(view, id)
                    if (emptyCardView != null) {
                        val emptyCard = EmptyCardsBinding.bind(emptyCardView)
                        id = R.id.grid
                        val grid = ViewFinder.findChildViewById(view, id) as MyVerticalbGridView?
                        if (grid != null) {
                            id = R.id.loading
                            val loading = ViewFinder.findChildViewById(view, id) as WidgetLoading?
                            if (loading != null) {
                                id = R.id.refresh
                                val refresh = ViewFinder.findChildViewById(view, id) as WidgetDialogButton?
                                if (refresh != null) {
                                    id = R.id.title
                                    val title = ViewFinder.findChildViewById(view, id) as TextView?
                                    if (title != null) {
                                        // The root cast throws if the layout's root is not a
                                        // FrameLayout.
                                        val binding = DialogCardsBinding((view as FrameLayout), cardIcons, anotherWay, arrowBack, emptyCard, grid, loading, refresh)
                                        binding.also { this.binding = it }
                                        return view
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null; for example, a missing grid reports the
        // resource name of R.id.grid.
        val missingId = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $missingId")
        return null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, any call to updateCards throws on binding!!.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        // Throws if onCreateView did not produce a binding.
        val binding = binding!!
        (binding.arrowBack as WidgetBack).setOnClickListener(CardsClickListener(this, 0))
        (binding.arrowBack as WidgetBack).onFocusChangeListener = FocusChangeListener(this, 11)
        // The oval selector's first two states are cast to LayerDrawable. The first layer of state
        // 0 goes to DrawableTinter.tint with the accent color and state 1, and the returned
        // GradientDrawable is filled with the accent color.
        val onFocusColor = ColorPalette.accentColor
        val context = requireContext()
        val stateListDrawable = AppUtils2.loadDrawable(context, R.drawable.bg_oval_selector) as StateListDrawable
        val state = stateListDrawable.constantState as DrawableContainer.DrawableContainerState
        val child0 = state.children[0] as LayerDrawable
        val child1 = state.children[1] as LayerDrawable
        val backgroundDrawable = child0.getDrawable(0) as GradientDrawable
        val newBackgroundDrawable = DrawableTinter.tint(backgroundDrawable, onFocusColor, child1, 0) as GradientDrawable
        newBackgroundDrawable.setColor(onFocusColor)
        (binding.arrowBack as WidgetBack).background = stateListDrawable

        // With the another-way button gone, pointing refresh's right focus at itself keeps D-pad
        // right on refresh.
        if (!showAnotherWay) {
            (binding.anotherWay as WidgetDialogButton).visibility = View.GONE
            (binding.refresh as WidgetDialogButton).nextFocusRightId = (binding.refresh as WidgetDialogButton).id
        }
        (binding.refresh as WidgetDialogButton).requestFocus()

        // Both branches resolve the same view model class from the activity's store, so they share
        // one instance with other fragments of that activity. Branch 0 only observes cards already
        // there, while branch 1 first calls loadPaymentCards.
        when (mode.ordinal) {
            0 -> {
                // ViewModelLazy creates or fetches the model only when value is first read.
                val viewModel = LazyViewModel(
                    SubscriptionRepository::class,
                    { requireActivity().viewModelStore },
                    { requireActivity().defaultViewModelProviderFactory },
                    { requireActivity().defaultViewModelCreationExtras }
                )
                val holder = (viewModel.value as SubscriptionRepository).cards
                val listener = CardsDialogHandler(this, 0)
                val observer = ObserverAdapter(listener, 3)
                // Tied to viewLifecycleOwner, so LiveData drops this observer when the fragment's
                // view is destroyed.
                holder.observe(viewLifecycleOwner, observer)
                (binding.refresh as WidgetDialogButton).setOnClickListener(RefreshClickListener(viewModel, 0))
            }
            1 -> {
                val viewModel = LazyViewModel(
                    SubscriptionPaymentViewModel::class,
                    { requireActivity().viewModelStore },
                    { requireActivity().defaultViewModelProviderFactory },
                    { requireActivity().defaultViewModelCreationExtras }
                )
                (viewModel.value as SubscriptionPaymentViewModel).loadPaymentCards()
                val holder = (viewModel.value as SubscriptionPaymentViewModel).cardsState as androidx.lifecycle.LiveData<Any?>
                val listener = CardsDialogHandler(this, 1)
                val observer = ObserverAdapter(listener, 3)
                holder.observe(viewLifecycleOwner, observer)
                (binding.refresh as WidgetDialogButton).setOnClickListener(RefreshClickListener(viewModel, 1))
            }
            else -> {
                // Any other ordinal throws, so the other-way button and icon tints below
                // are never set up.
                throw NoWhenBranchMatchedException()
                return
            }
        }

        // Reached only from the two handled modes.
        val anotherWay = binding.anotherWay as WidgetDialogButton
        // An IPAY card type hides the another-way button; any other type gets a click listener for
        // it.
        if (cardType == PaymentCard.CardType.IPAY) {
            anotherWay.visibility = View.GONE
        } else {
            anotherWay.setOnClickListener(CardsClickListener(this, 1))
        }

        ((binding.emptyCards as EmptyCardsBinding).icon as ImageView).setColorFilter(ColorPalette.accentColor)
        ((binding.cardIcons as CardInstructionBinding).firstIcon as ImageView).setColorFilter(ColorPalette.accentColor)
        ((binding.cardIcons as CardInstructionBinding).secondIcon as ImageView).setColorFilter(ColorPalette.accentColor)
        ((binding.cardIcons as CardInstructionBinding).thirdIcon as ImageView).setColorFilter(ColorPalette.accentColor)
    }

    // Stores the list, toggles the empty-cards panel and rewires D-pad focus, then gives the grid
    // a fresh one-row adapter. An empty list still yields a row, just with no cards.
    fun updateCards(cards: List<PaymentCard>) {
        this.cards = cards
        val binding = binding!!
        // With no cards, focus skips the empty grid: down from the back arrow goes to refresh, and
        // up from refresh or another-way goes back. Otherwise all three route through the grid.
        if (cards.isEmpty()) {
            ((binding.emptyCards as EmptyCardsBinding).root as LinearLayout).visibility = View.VISIBLE
            (binding.arrowBack as WidgetBack).nextFocusDownId = (binding.refresh as WidgetDialogButton).id
            (binding.refresh as WidgetDialogButton).nextFocusUpId = (binding.arrowBack as WidgetBack).id
            (binding.anotherWay as WidgetDialogButton).nextFocusUpId = (binding.arrowBack as WidgetBack).id
        } else {
            ((binding.emptyCards as EmptyCardsBinding).root as LinearLayout).visibility = View.GONE
            (binding.arrowBack as WidgetBack).nextFocusDownId = (binding.grid as MyVerticalbGridView).id
            (binding.refresh as WidgetDialogButton).nextFocusUpId = (binding.grid as MyVerticalbGridView).id
            (binding.anotherWay as WidgetDialogButton).nextFocusUpId = (binding.grid as MyVerticalbGridView).id
        }

        // Maps ListRow to GridPresenterWithPadding; a row of any other class would have no
        // presenter.
        val listPresenter = ListenerRegistry()
        val headerListener = DelegatingFunctionAdapter(null, 0)
        listPresenter.addClassPresenter(TypedPair::class.java, headerListener)
        val rowsAdapter = ItemAdapter(listPresenter)

        val cardListener = CardsDialogHandler(this, 2)
        val presenter = PaymentCardAdapter(false, cardListener)
        val cardsAdapter = ItemAdapter(presenter)
        for (card in cards) {
            cardsAdapter.add(card)
        }
        // A single ListRow with no header holds every card in list order.
        val item = TypedPair(null, cardsAdapter)
        rowsAdapter.add(item)

        (binding.grid as MyVerticalbGridView).setAdapter(rowsAdapter)
        // Exactly one card narrows the grid to 360dp. A later call with a different count leaves
        // that width in place, since only this branch touches it.
        if (cards.size == 1) {
            val layoutParams = (binding.grid as MyVerticalbGridView).layoutParams
            if (layoutParams != null) {
                layoutParams.width = AppUtils2.dpToPx(360)
                (binding.grid as MyVerticalbGridView).layoutParams = layoutParams
            } else {
                throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
            }
        }
    }
}
