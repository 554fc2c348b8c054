/*
 * Shows the payment options for one plan on a TV screen: the user picks a payment gateway tab,
 * then a price card, and that choice is sent into one of several purchase flows in a
 * PaymentCardsViewModel shared with the activity. The fragment observes three states from the view
 * model (plan, payment and change-price). It drives a loading indicator and dialogs from them, and
 * clears the payment and change-price states after each success or failure. Once a payment URL is
 * opened in a browser, a flag makes onResume ask the view model to check the payment on return. A
 * subscription found by the passed id limits the flow to web gateways and a price change that must
 * be confirmed before paying.
 */
package ua.lormelor.androidtv.modules.profile.subscriptions

import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ClassPresenterSelector
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.Presenter
import ua.lormelor.androidtv.R
import ua.lormelor.androidtv.TabsModel
import ua.lormelor.androidtv.cards.CardTabs
import ua.lormelor.androidtv.cards.presenters.CardRowPresenter
import ua.lormelor.androidtv.databinding.ProfileSubscriptionsPayBinding
import ua.lormelor.androidtv.dialogs.CardSelectDialog
import ua.lormelor.androidtv.dialogs.ConfirmDialog
import ua.lormelor.androidtv.dialogs.EmailDialog
import ua.lormelor.androidtv.dialogs.LoadingDialog
import ua.lormelor.androidtv.dialogs.PaymentConfirmDialog
import ua.lormelor.androidtv.util.invisible
import ua.lormelor.androidtv.util.visible
import ua.lormelor.androidtv.viewmodels.PaymentCardsViewModel
import ua.lormelor.common.CardsState
import ua.lormelor.common.managers.ActivityHelper
import ua.lormelor.common.managers.PlanRepository
import ua.lormelor.common.managers.ProfileConfig
import ua.lormelor.common.managers.UserSession
import ua.lormelor.common.models.PaymentCard
import ua.lormelor.common.models.plans.PaymentGateway
import ua.lormelor.common.models.plans.Plan
import ua.lormelor.common.models.plans.Price
import ua.lormelor.common.models.plans.Subscription
import ua.lormelor.common.network.Api

class ProfileSubscriptionsPayFragment : Fragment() {
    private var _binding: ProfileSubscriptionsPayBinding? = null
    /**
     * Non-null accessor that is valid only between onCreateView and onDestroyView; reading it
     * after _binding is set to null throws NullPointerException.
     */
    private val binding: ProfileSubscriptionsPayBinding get() = _binding!!

    /**
     * activityViewModels gives the same view model instance as the hosting activity, so its states
     * and cards are shared with it.
     */
    private val viewModel: PaymentCardsViewModel by activityViewModels()
    /**
     * Outer Leanback adapter that holds a single ListRow of price cards; it is created once and
     * cleared on each gateway switch.
     */
    private var priceAdapter: ArrayObjectAdapter? = null
    /**
     * Tab view that is currently highlighted, kept so it can be un-highlighted when another tab is
     * chosen.
     */
    private var selectedCardTabs: CardTabs? = null

    private var plan: Plan? = null
    private var subscription: Subscription? = null
    /**
     * Price last clicked; showPaymentConfirmation reads it after changePrice answers, so it is set
     * before changePrice is called.
     */
    private var selectedPrice: Price? = null
    private var loadingDialog: LoadingDialog? = null
    /**
     * Set only after the browser intent starts; onResume polls while it is true, and a Confirmed
     * result resets it.
     */
    private var browserOpened: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ProfileSubscriptionsPayBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val arg = arguments

        // Defaults to -1, and only positive ids are looked up, so a missing or zero id leaves
        // subscription null and the screen acts as a new purchase.
        var subIdToOpen = -1
        arg?.let {
            subIdToOpen = it.getInt("subscription_id", -1)
        }
        if (subIdToOpen > 0) {
            subscription = viewModel.findSubscription(subIdToOpen)
        }
        // For example, 3 days gives the plural string for 3; zero or no subscription leaves
        // freeChangeDays as it is in the layout.
        val daysToFreeChange = subscription?.numberOfDaysToFreeChange ?: 0
        if (daysToFreeChange > 0) {
            val msg = resources.getQuantityString(
                R.plurals.profile_subscriptions_pay_free_change_days, daysToFreeChange, daysToFreeChange
            )
            binding.freeChangeDays.text = msg
        }
        binding.back.setOnClickListener { requireActivity().onBackPressed() }
        // Each Success stores the plan and rebuilds the tabs and prices through bindPlan.
        viewModel.planState().observe(viewLifecycleOwner) { state ->
            if (state is CardsState.Success) {
                binding.loading.show(false)
                plan = state.data
                bindPlan()
            } else if (state is CardsState.Loading) {
                binding.loading.show(state.isLoading)
            } else if (state is CardsState.Failure) {
                binding.loading.show(false)
                showError(state.message)
            }
        }
        // Every Success and Failure branch ends with clearPaymentState; Loading only toggles the
        // indicator.
        viewModel.paymentState().observe(viewLifecycleOwner) { state ->
            if (state is CardsState.Success) {
                binding.loading.show(false)
                val data = state.data
                // Waiting shows a loading dialog without the hint, and OpenUrl launches the
                // browser. Paid and Confirmed reload session data and show the account message,
                // with Confirmed also ending browser polling. Pending shows the success dialog,
                // whose dismissal re-checks the payment.
                if (data is PaymentCardsViewModel.PaymentResult.Waiting) {
                    showLoading(false)
                } else if (data is PaymentCardsViewModel.PaymentResult.OpenUrl) {
                    openPaymentUrl(data.paymentId)
                } else if (data is PaymentCardsViewModel.PaymentResult.Paid) {
                    showAccountMessage()
                } else if (data is PaymentCardsViewModel.PaymentResult.Confirmed) {
                    browserOpened = false
                    dismissLoading()
                    showAccountMessage()
                } else if (data is PaymentCardsViewModel.PaymentResult.Pending) {
                    showSuccessDialog()
                }
                viewModel.clearPaymentState()
            } else if (state is CardsState.Loading) {
                binding.loading.show(state.isLoading)
            } else if (state is CardsState.Failure) {
                binding.loading.show(false)
                dismissLoading()
                showError(state.message)
                viewModel.clearPaymentState()
            }
        }
        // A Success carries the amount shown by the confirmation dialog, which also needs
        // subscription, plan and selectedPrice to be set already.
        viewModel.changePriceState().observe(viewLifecycleOwner) { state ->
            if (state is CardsState.Success) {
                binding.loading.show(false)
                showPaymentConfirmation(state.data)
                viewModel.clearChangePriceState()
            } else if (state is CardsState.Loading) {
                binding.loading.show(true)
            } else if (state is CardsState.Failure) {
                binding.loading.show(false)
                showError(state.message)
                viewModel.clearChangePriceState()
            }
        }
    }

    /**
     * Runs on return from the browser; showLoading(true) shows the dialog with its hint while
     * checkPayment runs, and the outcome arrives through paymentState.
     */
    override fun onResume() {
        super.onResume()
        if (browserOpened) {
            showLoading(true)
            viewModel.checkPayment()
        }
    }

    override fun onDestroyView() {
        // Adapters are detached while the binding is still readable; _binding is cleared last,
        // after super.
        binding.prices.adapter = null
        binding.tabs.setAdapter(null)
        priceAdapter = null
        super.onDestroyView()
        _binding = null
    }

    /**
     * Returns early until a plan has been loaded.
     */
    private fun bindPlan() {
        val plan = plan ?: return
        binding.title.text = String.format(getString(R.string.profile_subscriptions_pay_title), plan.name)

        // An existing subscription can only be changed through web payment
        val filteredGateways = plan.paymentGateways.filter {
            // With no subscription, both WEB and ANDROID pass; any other gateway type is dropped
            // here.
            if (subscription != null) {
                it.type == PaymentGateway.Type.WEB
            } else {
                it.type == PaymentGateway.Type.WEB ||
                        it.type == PaymentGateway.Type.ANDROID
            }
        }

        // If no gateway is left, a toast is shown and the screen is left, so first() below never
        // sees an empty list.
        if (filteredGateways.isEmpty()) {
            Toast.makeText(requireContext(), "Empty", Toast.LENGTH_SHORT).show()
            requireActivity().onBackPressed()
            return
        }

        val tabs = mutableListOf<TabsModel.Tab>()
        // Tab ids are gateway ids, which onTabSelected uses to find the gateway again; the tabs
        // keep the order of filteredGateways.
        filteredGateways.forEach { gateway ->
            if (gateway.type != PaymentGateway.Type.WEB &&
                gateway.type != PaymentGateway.Type.ANDROID
            ) return@forEach
            tabs.add(TabsModel.Tab(gateway.id, gateway.name))
        }

        val tabListener = object : TabsModel.TabListener {
            // Moves the highlight from the previous tab to the new one, then rebuilds prices for
            // the gateway with the matching id; if no gateway matches, the prices stay as they
            // were.
            override fun onTabSelected(cardTabs: CardTabs, item: TabsModel.Tab, saved: Boolean) {
                selectedCardTabs?.setIsChoused(false)
                selectedCardTabs = cardTabs
                cardTabs.setIsChoused(true)
                filteredGateways
                    .firstOrNull { it.id == item.id }
                    ?.let { bindPrices(it) }
            }
        }

        binding.tabs.setAdapter(
            TabsModel.TabsAdapter(
                tabs, tabListener, ProfileConfig.tabsStyle(), false
            )
        )
        // Selects position 0 and shows the prices of the first gateway directly, which is the
        // gateway behind tab 0 because the tab order follows filteredGateways.
        binding.tabs.setSelectedPosition(0)
        bindPrices(filteredGateways.first())
        binding.prices.requestFocus()
        // Highlight the first tab once it is laid out
        binding.tabs.post {
            // Reads _binding because the view may be gone when the posted action runs; if no
            // holder exists yet, nothing is highlighted. The cast expects tab item views to be
            // CardTabs.
            _binding?.tabs?.findViewHolderForAdapterPosition(0)?.let {
                val cardTabs = it.itemView as CardTabs
                selectedCardTabs = cardTabs
                selectedCardTabs?.setIsChoused(true)
            }
        }
    }

    /**
     * The first call creates the outer adapter with a CardRowPresenter for ListRow; later calls
     * clear it, so only one row ever exists.
     */
    private fun bindPrices(gateway: PaymentGateway) {
        if (priceAdapter == null) {
            val presenterSelector = ClassPresenterSelector()
            presenterSelector.addClassPresenter(
                ListRow::class.java, CardRowPresenter()
            )
            priceAdapter = ArrayObjectAdapter(presenterSelector)
        } else {
            priceAdapter?.clear()
        }

        // The click lambda captures this gateway, so each card reports the gateway it was shown
        // for.
        val priceCardAdapter = ArrayObjectAdapter(
            PriceCardPresenter(
                onPriceClick = { price ->
                    handleGatewayPriceSelected(gateway, price)
                }
            )
        )
        // A null price list yields an empty row.
        gateway.prices?.forEach {
            priceCardAdapter.add(it)
        }
        priceAdapter!!.add(ListRow(null, priceCardAdapter))
        binding.prices.setAdapter(priceAdapter!!)
    }

    /**
     * With a subscription, every gateway goes to changePrice, and the answer returns through
     * changePriceState to the confirmation dialog. Without one, ANDROID starts an in-app purchase.
     * WEB offers saved cards when any exist, and otherwise the choice between an email payment
     * code and a new card.
     */
    private fun handleGatewayPriceSelected(gateway: PaymentGateway, price: Price) {
        selectedPrice = price
        if (subscription != null) {
            // Web only
            viewModel.changePrice(subscription!!.id, price.id)
            return
        }

        when (gateway.type) {
            PaymentGateway.Type.ANDROID -> {
                startGooglePurchase(price)
            }

            PaymentGateway.Type.WEB -> {
                if (viewModel.paymentCards().isNotEmpty()) {
                    showPaymentMethodDialog(price)
                } else {
                    showPaymentChoice(price)
                }
            }

            else -> {
                showPaymentChoice(price)
            }
        }
    }

    private fun startGooglePurchase(price: Price) {
        viewModel.purchaseInApp(price)
    }

    /**
     * The positive button leads to the email dialog; the negative button starts a payment with a
     * new card.
     */
    private fun showPaymentChoice(price: Price) {
        val wrapper = ConfirmDialog(requireContext()).apply {
            icon(null)
            title(R.string.payment_subscription_title)
            positiveButton(R.string.payment_subscription_use_pcode) {
                showEmailDialog(price)
            }
            negativeButton(R.string.payment_subscription_enter_card_data) {
                viewModel.payWithNewCard(price)
            }
        }
        wrapper.show()
    }

    /**
     * A null or empty message falls back to the generic try-later string.
     */
    private fun showError(text: String?) {
        val wrapper = ConfirmDialog(requireContext()).apply {
            icon(R.drawable.app_alert, Color.RED)
            titleText(text.orEmpty().ifEmpty { getString(R.string.error_try_later) })
            positiveButton(R.string.msg_ok, null)
        }
        wrapper.show()
    }

    /**
     * Reloads plan, user and activity data before showing the message; dismissing the message
     * finishes the hosting activity.
     */
    private fun showAccountMessage() {
        PlanRepository.reload(requireContext())
        UserSession.reload(requireContext())
        ActivityHelper.refresh(requireContext())
        val wrapper = ConfirmDialog(requireContext()).apply {
            icon(R.drawable.app_info, Color.WHITE)
            title(R.string.account_push_message)
            positiveButton(R.string.msg_ok, null)
        }
        wrapper.show()
        wrapper.setOnDismissListener {
            requireActivity().finish()
        }
    }

    private fun dismissLoading() {
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    /**
     * Dismisses any earlier dialog first, so only one loading dialog is tracked and dismissLoading
     * can always close it.
     */
    private fun showLoading(showHint: Boolean) {
        dismissLoading()
        loadingDialog = LoadingDialog(requireContext(), showHint)
        loadingDialog?.show()
    }

    /**
     * If building or starting the intent throws, for example ActivityNotFoundException when no app
     * handles the URL, the payment is cancelled and an error is shown. browserOpened then stays
     * false, so onResume does not poll.
     */
    private fun openPaymentUrl(paymentId: Int) {
        try {
            val url = Api.paymentUrl(paymentId)
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            startActivity(intent)
            browserOpened = true
        } catch (_: Exception) {
            viewModel.cancelPayment()
            val wrapper = ConfirmDialog(requireContext()).apply {
                icon(R.drawable.app_alert)
                title(R.string.error_browser)
                positiveButton(R.string.msg_ok)
            }
            wrapper.show()
        }
    }

    /**
     * Dismissing the dialog runs checkPayment, whose result comes back through paymentState.
     */
    private fun showSuccessDialog() {
        val wrapper = ConfirmDialog(requireContext()).apply {
            icon(R.drawable.app_info)
            title(R.string.payment_success)
            subtitle(R.string.payment_success_body)
            positiveButton(R.string.msg_ok, null)
        }
        wrapper.show()
        wrapper.setOnDismissListener {
            viewModel.checkPayment()
        }
    }

    private fun showEmailDialog(price: Price) {
        val context = requireContext()
        // Requires a signed-in user; a null current user throws here.
        val user = UserSession.currentUser()!!
        val wrapper = EmailDialog(context, user) { email ->
            viewModel.sendPaymentEmail(email, price)
        }
        wrapper.show()
    }

    private fun showPaymentMethodDialog(price: Price) {
        val wrapper = ConfirmDialog(requireContext()).apply {
            icon(R.drawable.app_card)
            title(R.string.profile_subscriptions_pay_card)
            positiveButton(R.string.profile_subscriptions_pay_card_saved) {
                showCardDialog(price)
            }
            negativeButton(R.string.profile_subscriptions_pay_card_new) {
                showPaymentChoice(price)
            }
        }
        wrapper.show()
    }

    private fun payWithCard(card: PaymentCard, price: Price) {
        // subscription is null for a new purchase and set for a price change.
        viewModel.payWithCard(requireContext(), card, price, subscription)
    }

    /**
     * money is the amount from changePrice. For example, 0f pays at once with the first saved card
     * and does nothing when there are no cards, while 49.5f opens the card picker. Cancelling the
     * dialog clears the change-price state. The !! reads rely on the change path having set
     * subscription, plan and selectedPrice.
     */
    private fun showPaymentConfirmation(money: Float) {
        val wrapper = PaymentConfirmDialog(
            context = requireContext(),
            subscription = subscription!!,
            plan = plan!!,
            price = selectedPrice!!,
            specialMoney = money,
            listener = {
                viewModel.clearChangePriceState()

                if (money == 0f) {
                    // Use primary payment
                    viewModel.paymentCards().firstOrNull()?.let {
                        viewModel.payWithCard(
                            requireContext(), it, selectedPrice!!, subscription!!
                        )
                    }
                } else {
                    showCardDialog(selectedPrice!!)
                }
            }
        )
        wrapper.show()
        wrapper.setOnCancelListener {
            viewModel.clearChangePriceState()
        }
    }

    private fun showCardDialog(price: Price) {
        val context = requireContext()
        val cards = viewModel.paymentCards()
        val wrapper = CardSelectDialog(context, cards) { paymentCard ->
            payWithCard(paymentCard, price)
        }
        wrapper.show()
    }

    /**
     * Builds price cards from the price item layout; clicking a card passes its Price to
     * onPriceClick.
     */
    private class PriceCardPresenter(
        private val onPriceClick: (price: Price) -> Unit
    ) : Presenter() {

        override fun onCreateViewHolder(parent: ViewGroup?): ViewHolder {
            val view = LayoutInflater.from(parent?.context).inflate(
                R.layout.profile_plan_price_item, parent, false
            )
            return ViewHolder(view)
        }

        override fun onBindViewHolder(viewHolder: ViewHolder?, item: Any?) {
            // Items that are not a Price, or a missing view, leave the card unbound.
            val price = item as? Price ?: return
            val view = viewHolder?.view ?: return
            view.setOnClickListener { onPriceClick(price) }
            val period: TextView = view.findViewById(R.id.period)
            period.text = price.periodDisplay
            val icon: TextView = view.findViewById(R.id.icon)
            if (price.isTop) {
                icon.visible()
            } else {
                icon.invisible()
            }
            val tag: TextView = view.findViewById(R.id.tag)
            tag.text = price.currencyDisplay

            val price1: TextView = view.findViewById(R.id.price)
            val planPriceOld: TextView = view.findViewById(R.id.price2)
            val saving: TextView = view.findViewById(R.id.save)

            // When a special value exists, it becomes the main price, the regular value is struck
            // through and the difference is shown as the saving. For example, value "100" and
            // specialValue "80" give 20.0; an unparsable value counts as 0.
            if (!price.specialValue.isNullOrEmpty()) {
                price1.text = price.specialValue
                planPriceOld.text = price.value
                planPriceOld.paintFlags = planPriceOld.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

                val money = (price.value?.toFloatOrNull() ?: 0f) -
                        (price.specialValue?.toFloatOrNull() ?: 0f)
                saving.text = String.format(
                    view.context.getString(R.string.profile_subscriptions_pay_saving), money
                )

                planPriceOld.visible()
                saving.visible()
            } else {
                price1.text = price.value
                planPriceOld.invisible()
                saving.invisible()
            }
        }

        override fun onUnbindViewHolder(viewHolder: ViewHolder?) {

        }
    }
}
