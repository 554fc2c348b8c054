/*
 * Shows a screen for switching a subscription to another plan. It looks up the subscription by the
 * "subscription_id" argument in the activity-scoped PaymentCardsViewModel, observes that view
 * model's plans state and renders the plans that have no subscription of their own as a single
 * Leanback ListRow. The nested PlanPresenter binds each plan card and reports card clicks and
 * change-button clicks through PlanListener, which PlanActionHandler implements by passing the
 * plan and the looked-up subscription to the router. One main-thread Handler is shared by the
 * fragment and every card for delayed button reveals, and onDestroyView clears it.
 */
package ua.lormelor.androidtv.modules.profile.subscriptions

import android.animation.LayoutTransition
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ClassPresenterSelector
import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.Presenter
import androidx.transition.TransitionManager

import ua.lormelor.androidtv.R

import java.text.SimpleDateFormat
import java.util.Date

import ua.lormelor.androidtv.cards.presenters.CardRowPresenter
import ua.lormelor.androidtv.databinding.SubscriptionsChangeBinding
import ua.lormelor.androidtv.dialogs.ConfirmDialog
import ua.lormelor.androidtv.util.getRouter
import ua.lormelor.androidtv.util.hide
import ua.lormelor.androidtv.util.show
import ua.lormelor.androidtv.viewmodels.PaymentCardsViewModel
import ua.lormelor.common.CardsState
import ua.lormelor.common.models.plans.Plan
import ua.lormelor.common.models.plans.Subscription

class ProfileSubscriptionsChangeFragment : Fragment() {

    private var _binding: SubscriptionsChangeBinding? = null
    /**
     * Non-null accessor for the binding, valid only between onCreateView and onDestroyView;
     * reading it outside that window throws.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the host activity, so plans and subscriptions come from the state already held
     * there rather than from a per-fragment instance.
     */
    private val viewModel: PaymentCardsViewModel by activityViewModels()

    /**
     * Set once in onViewCreated and read by PlanActionHandler at click time, so every plan action
     * carries the subscription being changed.
     */
    private var subscription: Subscription? = null

    /**
     * Created on the first Success and then cleared and reused on later ones, so the grid keeps
     * one outer adapter holding exactly one row.
     */
    private var rowsAdapter: ArrayObjectAdapter? = null

    /**
     * Shared with every PlanPresenter card, so removeCallbacksAndMessages(null) from any card or
     * from onDestroyView cancels all pending button reveals at once.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val planActionHandler = PlanActionHandler()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = SubscriptionsChangeBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing argument becomes -1, which is passed to findSubscription like any other id.
        subscription = viewModel.findSubscription(
            arguments?.getInt("subscription_id") ?: -1
        )
        // Returning here skips the back listener and the plans observer, so the screen stays empty
        // apart from the toast.
        if (subscription == null) {
            Toast.makeText(requireContext(), "Empty subscription", Toast.LENGTH_SHORT).show()
            return
        }

        binding.back.setOnClickListener { onBackClicked() }
        // The title falls back from the plan's name to the subscription's own name, then to an
        // empty string.
        binding.title.text = String.format(
            getString(R.string.profile_subscriptions_changing_plan),
            subscription!!.plan?.name ?: subscription!!.name ?: ""
        )

        // Tying the observer to viewLifecycleOwner stops deliveries once the view is destroyed, so
        // onCardsState never reads the nulled binding.
        viewModel.plans.observe(viewLifecycleOwner) { onCardsState(it) }
    }

    override fun onDestroyView() {
        // The grid drops its adapter and pending reveals are cancelled before the binding is
        // released, so no delayed callback touches destroyed card views.
        binding.grid.adapter = null
        rowsAdapter = null
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
        _binding = null
    }

    private fun onBackClicked() {
        requireActivity().onBackPressed()
    }

    private fun onCardsState(state: CardsState) {
        when (state) {
            is CardsState.Success -> {
                binding.progress.isLoading = false
                // Only plans without their own subscription are offered; of plans A (subscribed),
                // B and C, the row shows B and C.
                showPlans(state.plans.filter { it.subscription == null })
            }
            is CardsState.Loading -> {
                // Loading carries its own flag, so a Loading(false) state also hides the progress
                // indicator.
                binding.progress.isLoading = state.isLoading
            }
            is CardsState.Failure -> {
                binding.progress.isLoading = false
                showErrorDialog(state.message)
            }
        }
    }

    private fun showPlans(plans: List<Plan>) {
        if (rowsAdapter == null) {
            val presenter = ClassPresenterSelector().apply {
                addClassPresenter(ListRow::class.java, CardRowPresenter())
            }
            rowsAdapter = ArrayObjectAdapter(presenter)
        } else {
            rowsAdapter?.clear()
        }

        // A fresh inner adapter is built on every Success and the items are added in list order,
        // which is the order the cards appear in the row.
        val adapter = ArrayObjectAdapter(
            PlanPresenter(plans, planActionHandler, handler)
        )
        plans.forEach { adapter.add(it) }

        val header = HeaderItem(getString(2131953089))
        rowsAdapter?.add(ListRow(header, adapter))

        binding.grid.adapter = rowsAdapter
        // Focus moves into the grid so D-pad navigation starts on the plan cards.
        binding.grid.requestFocus()
    }

    private fun showErrorDialog(message: String) {
        ConfirmDialog(requireContext()).apply {
            showIcon(2131231030, Color.RED)
            showTitle(2131951772)
            showText(message)
            addButton(2131951692)
            show()
            // The listener fires on any dismissal, button or back key, and both leave the screen.
            setOnDismissListener { onErrorDismissed() }
        }
    }

    private fun onErrorDismissed() {
        requireActivity().onBackPressed()
    }

    /**
     * Binds one plan card: the badge, price line and content counts, plus focus handling that
     * reveals a change button 300 ms after the card gains focus.
     */
    private class PlanPresenter(
        plans: List<Plan>,
        private val interaction: PlanListener,
        private val hTransition: Handler
    ) : Presenter() {

        override fun onCreateViewHolder(parent: ViewGroup?): Presenter.ViewHolder {
            val cardView = LayoutInflater.from(parent?.context)
                .inflate(2131624105, parent, false)
            return Presenter.ViewHolder(cardView)
        }

        override fun onBindViewHolder(holder: Presenter.ViewHolder?, item: Any?) {
            // A null holder or a null item skips binding; a non-null item that is not a Plan
            // throws from the cast.
            val cardView = holder?.view ?: return
            val plan = item as Plan? ?: return
            bindPlan(cardView, plan)
        }

        /**
         * Nothing is released here; every listener is replaced on the next bind of the same view.
         */
        override fun onUnbindViewHolder(holder: Presenter.ViewHolder?) {
        }

        private fun bindPlan(view: View, plan: Plan) {
            val ctx = view.context

            val blockSwitch = view.findViewById<FrameLayout>(R.id.block_switch)
            val btnSwitch = view.findViewById<TextView>(R.id.btn_switch)
            // Requires the layout to give block_switch a LayoutTransition, since its
            // layoutTransition is otherwise null and this call throws.
            blockSwitch.layoutTransition.enableTransitionType(LayoutTransition.APPEARING)
            val blockSelector = view.findViewById<ConstraintLayout>(R.id.block_selector)
            val focusIndicator = view.findViewById<View>(R.id.focus_indicator)
            // The card and button focus listeners work together: the button hides only when
            // neither the card nor the button holds focus, so moving from card to button keeps it
            // visible.
            blockSelector.setOnFocusChangeListener { _, hasFocus ->
                onCardFocusChanged(focusIndicator, btnSwitch, blockSwitch, hasFocus)
            }
            blockSelector.setOnClickListener { onCardClicked(plan) }
            btnSwitch.setOnFocusChangeListener { _, hasFocus ->
                onChangeButtonFocusChanged(blockSelector, btnSwitch, hasFocus)
            }
            btnSwitch.setOnClickListener { onChangeButtonClicked(plan) }

            val badge = view.findViewById<TextView>(R.id.badge)
            // A discount takes precedence over the top-sales label; a plan with both shows only
            // the sale badge.
            if (!plan.discount.isNullOrEmpty()) {
                badge.text = String.format(ctx.getString(R.string.profile_subscriptions_sale), plan.discount)
                badge.backgroundTintList = ColorStateList.valueOf(ctx.resources.getColor(2131099708))
                badge.show()
            } else if (!plan.topSalesLabel.isNullOrEmpty()) {
                badge.text = plan.topSalesLabel
                badge.backgroundTintList = ColorStateList.valueOf(ctx.resources.getColor(2131099718))
                badge.show()
            } else {
                badge.hide()
            }

            view.findViewById<TextView>(R.id.title).text = plan.name

            val price: CharSequence
            if (plan.subscription != null) {
                // The subscription counts as active only while its expiry lies after the current
                // time.
                val active = plan.subscription!!.expiresAt.after(Date())
                val expireDate = SimpleDateFormat("dd-MM-yyyy").format(plan.subscription!!.expiresAt)
                // Recurrent and active shows the next payment, non-recurrent and active shows the
                // valid-until date, recurrent and expired shows the expired text, and
                // non-recurrent and expired shows nothing.
                price = if (plan.subscription!!.isRecurrent && active) {
                    String.format(ctx.getString(R.string.profile_subscriptions_my_next_payment), expireDate)
                } else if (!plan.subscription!!.isRecurrent && active) {
                    String.format(ctx.getString(R.string.profile_subscriptions_my_valid_until), expireDate)
                } else if (plan.subscription!!.isRecurrent && !active) {
                    String.format(ctx.getString(R.string.profile_subscriptions_my_expired), expireDate)
                } else {
                    ""
                }
            } else {
                val hint: String
                val value: Int
                // A positive special minimum wins; with minSpecialVal 0 and minVal 99 the plain
                // price hint with 99 is used.
                if (plan.minSpecialVal > 0) {
                    hint = String.format(
                        ctx.getString(R.string.profile_subscriptions_all_price_from),
                        plan.minSpecialVal
                    )
                    value = plan.minSpecialVal
                } else {
                    hint = String.format(
                        ctx.getString(R.string.profile_subscriptions_all_price),
                        plan.minVal
                    )
                    value = plan.minVal
                }
                // Enlarge the price number inside the hint text
                val start = hint.indexOf(value.toString())
                // For a hint "from 49" the value text "49" gives start 5 and end 7, so only those
                // two characters are enlarged; indexOf takes the first match if the number occurs
                // twice.
                val end = start + value.toString().length

                val spannableString = SpannableString.valueOf(hint)
                spannableString.setSpan(
                    RelativeSizeSpan(1.5f),
                    start,
                    end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                price = spannableString
            }
            view.findViewById<TextView>(R.id.price).text = price

            view.findViewById<TextView>(R.id.channels_cnt).text = plan.channelsCount

            val hdChannelsCnt = view.findViewById<TextView>(R.id.hd_channels_cnt)
            val hdChannelsHint = view.findViewById<TextView>(R.id.hd_channels_heading)
            // The HD count and its heading are shown or hidden together.
            if (!plan.channelsHdCount.isNullOrEmpty()) {
                hdChannelsCnt.text = plan.channelsHdCount
                hdChannelsCnt.show()
                hdChannelsHint.show()
            } else {
                hdChannelsCnt.hide()
                hdChannelsHint.hide()
            }

            val filmsCnt = view.findViewById<TextView>(R.id.movies_cnt)
            val filmsHint = view.findViewById<TextView>(R.id.movies_heading)
            val filmsImage = view.findViewById<ImageView>(R.id.movies_icon)
            val filmDivider = view.findViewById<View>(R.id.movies_divider)
            // All four movie views toggle together, so a plan without a videos count loses the
            // whole section, divider included.
            if (!plan.videosCount.isNullOrEmpty()) {
                filmsCnt.text = plan.videosCount
                filmsHint.text = plan.videosHint
                filmsCnt.show()
                filmsHint.show()
                filmsImage.show()
                filmDivider.show()
            } else {
                filmsCnt.hide()
                filmsHint.hide()
                filmsImage.hide()
                filmDivider.hide()
            }
        }

        private fun onCardFocusChanged(
            focusIndicator: View,
            btnSwitch: TextView,
            blockSwitch: FrameLayout,
            hasFocus: Boolean
        ) {
            // GONE rather than INVISIBLE, so the indicator takes no space on unfocused cards.
            focusIndicator.visibility = if (hasFocus) View.VISIBLE else View.GONE

            // Cancelling first leaves at most one pending reveal across all cards: focusing A then
            // B within 300 ms drops A's reveal and runs only B's.
            hTransition.removeCallbacksAndMessages(null)

            if (hasFocus) {
                // Reveal the change button shortly after the card gains focus
                hTransition.postDelayed({ showChangeButton(blockSwitch, btnSwitch) }, 300)
            } else if (!btnSwitch.hasFocus()) {
                // Hiding is skipped when focus moved from the card onto the button itself.
                btnSwitch.hide()
            }
        }

        private fun onCardClicked(plan: Plan) {
            interaction.onPlanSelected(plan)
        }

        private fun showChangeButton(blockSwitch: FrameLayout, btnSwitch: TextView) {
            // Starting a delayed transition on block_switch animates the button's change from
            // hidden to shown.
            TransitionManager.beginDelayedTransition(blockSwitch)
            btnSwitch.show()
        }

        private fun onChangeButtonFocusChanged(
            blockSelector: ConstraintLayout,
            btnSwitch: TextView,
            hasFocus: Boolean
        ) {
            // Focus returning from the button to its card keeps the button visible; it hides only
            // when focus leaves both.
            if (!hasFocus && !blockSelector.hasFocus()) {
                btnSwitch.hide()
            }
        }

        private fun onChangeButtonClicked(plan: Plan) {
            interaction.onPlanChangeRequested(plan)
        }

        /**
         * Callbacks from a card to its owner: a click on the card body selects the plan, a click
         * on the change button requests the switch.
         */
        interface PlanListener {
            fun onPlanSelected(plan: Plan)

            fun onPlanChangeRequested(plan: Plan)
        }
    }

    /**
     * Inner so it can read the fragment's subscription at click time and reach the fragment's
     * router for navigation.
     */
    private inner class PlanActionHandler : PlanPresenter.PlanListener {
        override fun onPlanSelected(plan: Plan) {
            this@ProfileSubscriptionsChangeFragment.getRouter().showPlanDetails(plan, subscription)
        }

        override fun onPlanChangeRequested(plan: Plan) {
            this@ProfileSubscriptionsChangeFragment.getRouter().changePlan(plan, subscription)
        }
    }
}
