/*
 * Shows one subscription plan on a TV screen: its name, badge, benefits, counts, price, action
 * buttons and a grid of video, channel and help rows. The fragment observes the plan from the
 * activity-scoped PlansViewModel. On success, bindPlan fills the header and picks the buttons, and
 * bindVideoRows builds the leanback grid. A positive "subscription_to_change_id" argument puts the
 * screen in replace mode, where the single top button opens a plan change for that subscription.
 * Each branch rewires D-pad focus IDs so that navigation skips hidden views.
 */
package ua.lormelor.androidtv.modules.profile.subscriptions

import android.content.res.ColorStateList
import android.graphics.Color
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
import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.Presenter

import java.text.SimpleDateFormat
import java.util.Date

import ua.lormelor.androidtv.R
import ua.lormelor.androidtv.cards.presenters.ChannelCardPresenter
import ua.lormelor.androidtv.cards.presenters.PlanRowPresenter
import ua.lormelor.androidtv.cards.presenters.VideoCardPresenter
import ua.lormelor.androidtv.databinding.FragmentProfileSubscriptionsPlanBinding
import ua.lormelor.androidtv.dialogs.MessageDialog
import ua.lormelor.androidtv.dialogs.NoCardsDialog
import ua.lormelor.androidtv.dialogs.PaymentHelpDialog
import ua.lormelor.androidtv.dialogs.SubscriptionSettingsDialog
import ua.lormelor.androidtv.dialogs.UnsubscribeHelpDialog
import ua.lormelor.androidtv.plans.SubscriptionsActivity
import ua.lormelor.androidtv.util.gone
import ua.lormelor.androidtv.util.hostActivity
import ua.lormelor.androidtv.util.visible
import ua.lormelor.androidtv.viewmodels.PlansViewModel
import ua.lormelor.common.CardsState
import ua.lormelor.common.models.plans.Plan
import ua.lormelor.common.models.plans.Subscription

class ProfileSubscriptionsPlanFragment : Fragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView; the binding getter throws outside that
     * window, so anything touching binding must run only while the view exists.
     */
    private var _binding: FragmentProfileSubscriptionsPlanBinding? = null

    /**
     * Scoped to the host activity, so the same PlansViewModel instance is shared with that
     * activity and its other fragments.
     */
    private val viewModel: PlansViewModel by activityViewModels()

    private val binding get() = _binding!!

    /**
     * Non-null only when the arguments name a positive id that findSubscription resolves; when
     * set, bindPlan takes the replace-mode branch, and showPlanChange depends on it through !!.
     */
    private var changeSubscription: Subscription? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent container; the fragment manager attaches the returned root.
        _binding = FragmentProfileSubscriptionsPlanBinding.inflate(inflater)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the destroyed view hierarchy be released while the fragment
        // instance itself lives on.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Missing arguments give null and a missing key gives -1; both, and an id of 0, leave
        // normal mode in place.
        val id = arguments?.getInt("subscription_to_change_id", -1)
        if (id != null && id > 0) {
            changeSubscription = viewModel.findSubscription(id)
        }

        binding.back.setOnClickListener {
            requireActivity().onBackPressed()
        }

        // Tied to viewLifecycleOwner, so updates arrive only while the view exists and binding is
        // valid.
        viewModel.plan().observe(viewLifecycleOwner) { cardsState ->
            when (cardsState) {
                is CardsState.Success -> {
                    binding.loading.show(false)

                    // A Success with null data only hides the loader; the screen stays unbound.
                    cardsState.data?.let { plan ->
                        bindPlan(plan)
                        bindVideoRows(plan)
                    }
                }
                is CardsState.Loading -> {
                    binding.loading.show(cardsState.loading)
                }

                is CardsState.Failure -> {
                    binding.loading.show(false)

                    // A 400 failure gets a dialog saying the plan cannot be bought; any other code
                    // gets a short toast that appends the server message.
                    if (cardsState.code == 400) {
                        MessageDialog(requireContext()).apply {
                            icon(R.drawable.ic_error, Color.RED)
                            title(R.string.info)
                            message(R.string.plan_not_available_for_purchase)
                            negativeButton(R.string.confirm, null)
                        }.show()
                    } else {
                        val errText = "${getString(R.string.something_went_wrong)}: ${cardsState.message}"
                        Toast.makeText(requireContext(), errText, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }

    /**
     * Fills the header first, then the settings button and price text, then one action branch.
     * bindPrice always writes the price even when a later branch hides it, and the later branches
     * read benefits focusability set here.
     */
    private fun bindPlan(plan: Plan) {
        binding.title.text = plan.name

        if (!plan.discount.isNullOrEmpty()) {
            binding.mark.text = String.format(getString(R.string.profile_subscriptions_sale), plan.discount)
            binding.mark.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.discountBackground))
            binding.mark.visible()
        } else if (!plan.topSalesLabel.isNullOrEmpty()) {
            binding.mark.text = plan.topSalesLabel
            binding.mark.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.yellow))
            binding.mark.visible()
        } else {
            binding.mark.gone()
        }

        // Text over 170 characters is cut to its first 170, so a 200-character text shows
        // characters 0–169 followed by " ... " and the details label. It becomes focusable and
        // clickable to show the full text, and back focus routes to it.
        if (!plan.benefits.isNullOrEmpty() && plan.benefits.length > 170) {
            binding.back.nextFocusDownId = binding.benefits.id
            binding.back.nextFocusRightId = binding.benefits.id

            binding.benefits.text = "${plan.benefits.substring(0, 170)} ... ${getString(R.string.details)}"

            binding.benefits.isFocusable = true
            binding.benefits.setOnClickListener {
                showBenefits(plan)
            }
        } else {
            binding.benefits.isFocusable = false
            binding.benefits.text = plan.benefits
        }

        // An empty count hides both the number and its caption.
        if (plan.channelsCount.isNotEmpty()) {
            binding.channelsCount.text = plan.channelsCount
        } else {
            binding.channelsCount.gone()
            binding.channelHint.gone()
        }
        if (plan.channelsHdCount.isNotEmpty()) {
            binding.hdChannelsCount.text = plan.channelsHdCount
        } else {
            binding.hdChannelsCount.gone()
            binding.hdChannelsHint.gone()
        }

        if (plan.videosCount.isNotEmpty()) {
            binding.filmsCount.text = plan.videosCount

            // The films hint is considered only when a video count exists; otherwise the outer
            // else hides both.
            if (plan.videosHint.isNotEmpty()) {
                binding.filmsHint.text = plan.videosHint
            } else {
                binding.filmsHint.gone()
            }
        } else {
            binding.filmsCount.gone()
            binding.filmsHint.gone()
        }

        bindSettingsButton(plan.subscription)
        bindPrice(plan)

        // Branches are checked in order: replace mode wins even if the plan already has a
        // subscription, then an existing subscription, then a free plan, else a purchasable plan.
        when {
            changeSubscription != null -> {
                binding.buttonBottom.gone()

                binding.buttonTop.nextFocusDownId = binding.grid.id
                binding.grid.nextFocusUpId = binding.buttonTop.id

                binding.buttonTop.setText(R.string.replace_subscription)
                binding.buttonTop.setOnClickListener {
                    showPlanChange(plan)
                }
                binding.buttonTop.requestFocus()

                binding.date.gone()
                binding.price.gone()
            }
            // smart cast is not available on plan.subscription, yet the check above guarantees it
            // is non-null for this call.
            plan.subscription != null -> {
                bindSubscriptionButtons(plan, plan.subscription)
            }
            // A free plan has no actions, so the price, date and both buttons are hidden, and
            // focus links go straight from back to the grid.
            plan.isFree() -> {
                binding.buttonTop.gone()
                binding.buttonBottom.gone()
                binding.date.gone()
                binding.price.gone()

                binding.back.nextFocusDownId = binding.grid.id
                binding.back.nextFocusRightId = binding.grid.id
                binding.grid.nextFocusUpId = binding.back.id

                binding.back.requestFocus()
            }
            else -> {
                binding.date.gone()
                binding.buttonBottom.gone()

                binding.buttonTop.nextFocusDownId = binding.grid.id
                binding.grid.nextFocusUpId = binding.buttonTop.id

                // The label depends on hasSpecialOffer; an empty plan.button hides the buttons
                // instead.
                if (plan.button.isNotEmpty()) {
                    binding.buttonTop.setText(if (plan.hasSpecialOffer) R.string.subscribe_payment else R.string.subscribe)
                    binding.buttonTop.setOnClickListener {
                        subscribePlan(plan)
                    }
                } else {
                    binding.buttonTop.gone()
                    binding.buttonBottom.gone()
                }

                binding.buttonTop.requestFocus()
            }
        }
    }

    private fun showBenefits(plan: Plan) {
        MessageDialog(requireContext()).apply {
            icon(null)
            messageText(plan.benefits)
            negativeButton(R.string.close)
        }.show()
    }

    /**
     * Reached only from the replace-mode button, which is wired only when changeSubscription is
     * non-null.
     */
    private fun showPlanChange(plan: Plan) {
        switchPlan(plan, changeSubscription!!)
    }

    /**
     * id selects which help dialog opens; title is the visible text.
     */
    private data class PlanInfo(val id: Int, val title: String)

    /**
     * Presenter for the help row: inflates item_plan_info and forwards clicks on its title to
     * onClick with the bound item.
     */
    private class PlanInfoPresenter(private val onClick: (PlanInfo) -> Unit) : Presenter() {
        override fun onCreateViewHolder(parent: ViewGroup?): ViewHolder {
            val v = LayoutInflater.from(parent?.context).inflate(R.layout.item_plan_info, parent, false)
            return ViewHolder(v)
        }

        override fun onBindViewHolder(vh: ViewHolder?, item: Any?) {
            // A null item or holder leaves the view unbound.
            val item = item as PlanInfo? ?: return

            val view = vh?.view ?: return

            view.findViewById<TextView>(R.id.title).apply {
                text = item.title
                setOnClickListener {
                    onClick(item)
                }
            }
        }

        override fun onUnbindViewHolder(vh: ViewHolder?) {
        }
    }

    private fun bindVideoRows(plan: Plan) {
        // Every row added below is a ListRow, so one class presenter covers the whole grid.
        val listRowAdapter = ClassPresenterSelector().apply {
            addClassPresenter(ListRow::class.java, PlanRowPresenter(requireContext()))
        }
        // Rows are added in a fixed order: videos, one row per channel category, then the help row
        // last.
        val rootAdapter = ArrayObjectAdapter(listRowAdapter)

        if (!plan.videos.isNullOrEmpty()) {
            val videosAdapter = ArrayObjectAdapter(VideoCardPresenter())
            plan.videos?.forEach { video ->
                videosAdapter.add(video)
            }
            rootAdapter.add(ListRow(HeaderItem(getString(R.string.plan_row_videos)), videosAdapter))
        }

        if (!plan.channelCats.isNullOrEmpty()) {
            // Categories follow the map's iteration order; a category with an empty or null
            // channel list gets no row.
            plan.channelCats?.map { it.key }?.forEach { catName ->
                plan.channelCats!![catName]?.let { channels ->
                    if (channels.isNotEmpty()) {
                        val channelAdapter = ArrayObjectAdapter(ChannelCardPresenter())
                        channels.forEach { channelAdapter.add(it) }
                        rootAdapter.add(ListRow(HeaderItem(catName), channelAdapter))
                    }
                }
            }
        }

        // Row of help items shown below the content rows
        val infoAdapter = ArrayObjectAdapter(PlanInfoPresenter {
            // Ids other than the two constants are ignored.
            when (it.id) {
                INFO_TYPE_UNSUBSCRIBE -> showUnsubscribeHelpDialog()
                INFO_TYPE_PAYMENT -> showPaymentHelpDialog()
            }
        })
        // Payment help comes first, unsubscribe help second.
        infoAdapter.add(PlanInfo(INFO_TYPE_PAYMENT, getString(R.string.profile_subscriptions_plan_how_pay_title)))
        infoAdapter.add(PlanInfo(INFO_TYPE_UNSUBSCRIBE, getString(R.string.profile_subscriptions_plan_how_unsubscribe)))
        // The help row has no header.
        rootAdapter.add(ListRow(null, infoAdapter))

        binding.grid.adapter = rootAdapter
    }

    /**
     * Four cases are checked in order. With a special offer and minSpecialVal > 0, the text is
     * "next price from" minSpecialVal; with an offer and minSpecialVal 0, it is the next price
     * using minVal. Without an offer, minSpecialVal > 0 gives "price from" minSpecialVal, else the
     * plain price from minVal.
     */
    private fun bindPrice(plan: Plan) {
        binding.price.text = when {
            plan.hasSpecialOffer && plan.minSpecialVal > 0 ->
                String.format(getString(R.string.profile_subscriptions_all_next_price_from), plan.minSpecialVal)

            plan.hasSpecialOffer ->
                String.format(getString(R.string.profile_subscriptions_all_next_price), plan.minVal)

            plan.minSpecialVal > 0 ->
                String.format(getString(R.string.profile_subscriptions_all_price_from), plan.minSpecialVal)

            else ->
                String.format(getString(R.string.profile_subscriptions_all_price), plan.minVal)
        }
    }

    /**
     * Settings show only for a subscription whose expiresAt is later than the current time at
     * bind; clicking it opens the cancel flow.
     */
    private fun bindSettingsButton(subscription: Subscription?) {
        if (subscription == null) {
            binding.settings.gone()
            return
        }
        val validTo = subscription.expiresAt.after(Date())
        if (validTo) {
            binding.settings.visible()
            binding.settings.setOnClickListener {
                showCancelSubscriptionDialog(subscription)
            }
        } else {
            binding.settings.gone()
        }
    }

    private fun bindSubscriptionButtons(plan: Plan, subscription: Subscription) {
        // Compared once, at bind time; the label and buttons are not refreshed if expiry passes
        // while the screen is open.
        val validTo = subscription.expiresAt.after(Date())

        // Recurrent and active shows the next payment date, non-recurrent and active shows the
        // valid-until date, and recurrent and expired shows the expiry date; non-recurrent and
        // expired leaves an empty label.
        val label: String = SimpleDateFormat("dd-MM-yyyy").format(subscription.expiresAt).let {
            when {
                subscription.isRecurrent && validTo -> {
                    String.format(getString(R.string.profile_subscriptions_my_next_payment), it)
                }

                !subscription.isRecurrent && validTo -> {
                    String.format(getString(R.string.profile_subscriptions_my_valid_until), it)
                }

                subscription.isRecurrent && !validTo -> {
                    String.format(getString(R.string.profile_subscriptions_my_expired), it)
                }

                else -> ""
            }
        }

        binding.date.text = label

        when {
            // Both actions: the top button extends, using the sale label when plan.hasSale is set,
            // and the bottom button changes the subscription. Focus links keep their layout
            // defaults here.
            subscription.hasExtendButton() && subscription.hasChangeButton() -> {
                binding.buttonTop.setText(
                    if (!plan.hasSale)
                        R.string.extend_subscription
                    else
                        R.string.extend_subscription_sale
                )

                binding.buttonBottom.setText(R.string.replace_subscription_short)

                binding.buttonTop.setOnClickListener {
                    subscribePlan(plan)
                }

                binding.buttonBottom.setOnClickListener {
                    changeSubscription(subscription)
                }

                binding.buttonTop.requestFocus()
            }

            // Extend only: the bottom button is hidden and the top button links down to the grid.
            subscription.hasExtendButton() -> {
                binding.buttonBottom.gone()

                binding.buttonTop.nextFocusDownId = binding.grid.id
                binding.grid.nextFocusUpId = binding.buttonTop.id

                binding.buttonTop.setText(
                    if (!plan.hasSale)
                        R.string.extend_subscription
                    else
                        R.string.extend_subscription_sale
                )

                binding.buttonTop.setOnClickListener {
                    subscribePlan(plan)
                }
                binding.buttonTop.requestFocus()
            }

            // Change only: the top button takes the change action and label.
            subscription.hasChangeButton() -> {
                binding.buttonBottom.gone()

                binding.buttonTop.nextFocusDownId = binding.grid.id
                binding.grid.nextFocusUpId = binding.buttonTop.id

                binding.buttonTop.setText(R.string.replace_subscription_short)

                binding.buttonTop.setOnClickListener {
                    changeSubscription(subscription)
                }

                binding.buttonTop.requestFocus()
            }

            else -> {
                // With no actions, back focus goes to benefits when bindPlan made them focusable,
                // otherwise straight to the grid.
                binding.buttonTop.gone()
                binding.buttonBottom.gone()

                binding.back.nextFocusDownId = if (binding.benefits.isFocusable) binding.benefits.id else binding.grid.id
                binding.back.nextFocusRightId = if (binding.benefits.isFocusable) binding.benefits.id else binding.grid.id
                if (binding.benefits.isFocusable) {
                    binding.benefits.nextFocusDownId = binding.grid.id
                }
                binding.grid.nextFocusUpId = binding.back.id

                binding.back.requestFocus()
            }
        }
    }

    /**
     * A change needs at least one saved card from the view model; with none, NoCardsDialog is
     * shown instead of navigating.
     */
    private fun changeSubscription(subscription: Subscription) {
        if (viewModel.cards().isEmpty()) {
            NoCardsDialog(requireContext()).show()
        } else {
            hostActivity().openChangeSubscription(subscription)
        }
    }

    /**
     * Unlike changeSubscription, no card check is made before opening the plan change.
     */
    private fun switchPlan(plan: Plan, subscription: Subscription) {
        hostActivity().openChangePlan(plan, subscription)
    }

    /**
     * Both subscribing and extending go through this same checkout path.
     */
    private fun subscribePlan(plan: Plan) {
        startCheckout(plan)
    }

    /**
     * Two steps: the settings dialog's callback opens a yes/no confirmation, and only "yes" calls
     * viewModel.cancelSubscription.
     */
    private fun showCancelSubscriptionDialog(q: Subscription) {
        SubscriptionSettingsDialog(requireContext(), q) {
            MessageDialog(requireContext()).apply {
                icon(R.drawable.newlogo2)
                title(R.string.cancel_subscription_title)
                message(R.string.cancel_subscription_msg)
                negativeButton(R.string.no)
                positiveButton(R.string.yes) {
                    viewModel.cancelSubscription(q)
                }
            }.show()
        }.show()
    }

    private fun showUnsubscribeHelpDialog() {
        UnsubscribeHelpDialog(requireContext()).show()
    }

    private fun showPaymentHelpDialog() {
        PaymentHelpDialog(requireContext()).show()
    }

    /**
     * Hands the plan to SubscriptionsActivity, started from the host activity.
     */
    private fun startCheckout(plan: Plan) {
        SubscriptionsActivity.start(hostActivity(), plan)
    }

    /**
     * Ids stored in PlanInfo items and matched in the help row's click handler.
     */
    private companion object {
        const val INFO_TYPE_PAYMENT = 0
        const val INFO_TYPE_UNSUBSCRIBE = 1
    }
}
