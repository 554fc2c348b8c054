/*
 * Shows a bonus report as a dialog: a horizontal row of five labelled totals and a table list
 * capped at five visible rows, both read from the report held by promotionsRepo. promotionsRepo is
 * filled once during onAttach from the generated component, so it is set before onViewCreated
 * reads it. The binding lives from onCreateView to onDestroyView. The back button and the back key
 * both dismiss the dialog. The lower region wraps the host context once, answers getContext with
 * that wrapper and creates the component holder lazily under a lock.
 */
package unnamed

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.graphics.drawable.DrawableContainer
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.util.Preconditions
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import ua.lormelor.androidtv.R
import ua.lormelor.androidtv.widget.WidgetBack
import ua.lormelor.androidtv.widget.WidgetSupport

class PromoReportFragment : DialogFragment(), GeneratedComponentManager {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflating with no parent means the root's layout_ attributes from XML are not turned
        // into layout params here.
        val view = inflater.inflate(R.layout.fragment_promo_report, null, false)

        // looks up a required child view, failing like a generated view binding
        @Suppress("UNCHECKED_CAST")
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(id)
                )

        val backButton = requireChild<WidgetBack>(R.id.back_button)
        val reportList = requireChild<RecyclerView>(R.id.report_list)
        // The support widget and the title are only checked for presence; the binding keeps only
        // the root, the back button and both lists.
        requireChild<WidgetSupport>(R.id.support)
        val tableList = requireChild<RecyclerView>(R.id.table_list)
        requireChild<TextView>(R.id.title)
        val root = view as ConstraintLayout
        binding = FragmentPromoReportBinding(root, backButton, reportList, tableList)
        return root
    }

    private var binding: FragmentPromoReportBinding? = null

    /**
     * Assigned by injectIfNeeded during onAttach; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var promotionsRepo: BonusViewModel

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The back key closes the dialog through the dialog's own dismiss.
        return object : Dialog(requireContext(), R.style.MyDialogTheme) {

            override fun onBackPressed() {
                dismiss()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (promotionsRepo as BonusViewModel).bonusReport?.let {

            // Entries are shown in the order they are added: balance, received, spent, burned,
            // purchased. Balance and received go through toInt() before formatting, while the
            // other three use their own toString(). With no report, this block is skipped and the
            // stat list gets no layout manager or adapter.
            val reportStats = mutableListOf<ReportStat>()

            reportStats.add(
                ReportStat(
                    getString(R.string.promo_bonus_report_balance),
                    it.balance.toInt().toString()
                )
            )
            reportStats.add(
                ReportStat(
                    getString(R.string.promo_bonus_report_received),
                    it.received.toInt().toString()
                )
            )
            reportStats.add(
                ReportStat(
                    getString(R.string.promo_bonus_report_spent),
                    it.spent.toString()
                )
            )
            reportStats.add(
                ReportStat(
                    getString(R.string.promo_bonus_report_burned),
                    it.burned.toString()
                )
            )
            reportStats.add(
                ReportStat(
                    getString(R.string.promo_bonus_report_purchased),
                    it.bought.toString()
                )
            )

            binding!!.reportList.layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)

            binding!!.reportList.adapter = ReportStatsAdapter(reportStats)
        }

        // Reaches into the selector's first state drawable and gives it a white stroke of
        // dpToPx(1); the casts throw ClassCastException if the resource has a different structure.
        binding!!.tableList.background = AppUtils2.loadDrawable(requireContext(), R.drawable.bg_tab_selector).let {
            val gradientDrawable = ((it as StateListDrawable).constantState as DrawableContainer.DrawableContainerState).children[0] as GradientDrawable

            val strokeWidth = AppUtils2.dpToPx(1)
            gradientDrawable.setStroke(strokeWidth, Color.WHITE)

            it
        }

        // A null report or table leaves the table list with no adapter and its height unchanged.
        val reportTable = (promotionsRepo as BonusViewModel).bonusReport?.getTable()

        reportTable?.let { table ->

            table.toString()
            Logger3.d()

            binding!!.tableList.layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)

            binding!!.tableList.adapter = BonusReportTableAdapter(table, false)

            val tableList = binding!!.tableList
            val layoutParams = tableList.layoutParams

            // show at most five rows
            val rows = if (table.size > 5) 5 else table.size
            // The height is dpToPx(38) per visible row: 8 entries give 5 rows, 3 entries give 3
            // rows, and an empty table gives height 0.
            layoutParams.height = AppUtils2.dpToPx(38) * rows

            tableList.layoutParams = layoutParams

            binding!!.tableList.setOnClickListener {
                // binding?. turns a click after onDestroyView into a no-op, and the empty check
                // avoids scrolling to position -1.
                if (table.isNotEmpty()) binding?.tableList?.smoothScrollToPosition(table.size - 1)
            }
        }

        // Initial D-pad focus goes to the back button.
        binding!!.backButton.requestFocus()

        binding!!.backButton.setOnClickListener { dismiss() }
    }

    /**
     * View models are created by a factory built by ViewModelFactoryProvider from this fragment
     * and the default factory.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ViewModelFactoryProvider.createFactory(
            this,
            super.defaultViewModelProviderFactory
        )

    // region Hilt fragment boilerplate
    private var componentContext: ContextWrapper? = null

    /**
     * Volatile, so a holder written inside the lock in generatedComponent is seen by threads that
     * skip the lock.
     */
    @Volatile
    private var componentManager: ActivityComponentHolder? = null
    private val componentLock = Any()

    /**
     * Set from AppInfo.checkFragmentFix; when true, getContext returns the wrapper even while the
     * host context is null.
     */
    private var contextFixDisabled = false

    /**
     * Returns null when the host context is null and the flag is false; otherwise returns
     * componentContext, creating it first if needed.
     */
    override fun getContext(): Context? {
        return if (super.getContext() == null && !contextFixDisabled) {
            null
        } else {
            ensureContextWrapper()
            componentContext
        }
    }

    /**
     * Each inflater is cloned onto a fresh ContextWrapper around the parent inflater's context.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(
            ContextWrapper(
                inflater.context
            )
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureContextWrapper()
        injectIfNeeded()
    }

    /**
     * Fragment's onAttach(Context) also calls this overload when the host has an activity, so both
     * can run for one attach; the injected flag limits injection to one pass.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val instance = componentContext
        // Throws IllegalStateException when the wrapper already exists around a different
        // activity, that is, when the fragment is attached again to a new host.
        Preconditions.checkState(
            instance == null || instance.baseContext === activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        ensureContextWrapper()
        injectIfNeeded()
    }

    /**
     * Only the first call does any work, creating componentContext around the host context; later
     * calls keep that wrapper and the flag even if the host context changes.
     */
    private fun ensureContextWrapper() {
        if (componentContext == null) {
            componentContext =
                ContextWrapper(
                    super.getContext()
                )
            contextFixDisabled =
                AppInfo.checkFragmentFix(
                    super.getContext()
                )
        }
    }

    private var injected = false
    private fun injectIfNeeded() {
        if (!injected) {
            injected = true
            // The provider's result is cast to BonusViewModel, so any other type throws
            // ClassCastException.
            promotionsRepo = (generatedComponent() as HiltComponentImpl)
                .singletonComponent.bonusDataSourceProvider.get() as BonusViewModel
        }
    }

    override fun generatedComponent(): Any {
        // Double-checked locking: the outer check skips the lock once a holder exists, and the
        // inner check stops two racing threads from each creating one.
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager =
                        ActivityComponentHolder(
                            this
                        )
                }
            }
        }
        return componentManager!!.generatedComponent()
    }
    // endregion
}
