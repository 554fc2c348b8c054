/*
 * Runs the side drawer of a leanback screen: fixed items for all channels, two configurable
 * categories and radio, plus a grid of the remaining categories that the all-channels item opens
 * and closes. onCreateView builds the binding. onViewCreated collapses the pane, sets the top
 * padding and focus search, then observes the activity-scoped view models. Every categories
 * emission reruns bindCategories, and every selectedChannels emission reruns updateExpandedState.
 * Choices and focus changes go out through viewState, and any code that changes expanded must call
 * updateExpandedState afterwards for the screen to follow.
 */
package unnamed

import android.animation.LayoutTransition
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.FocusFinder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.leanback.widget.BrowseFrameLayout
import androidx.leanback.widget.VerticalGridView
import androidx.viewbinding.ViewBindings as ViewFinder
import ua.lormelor.androidtv.BuildConfig
import ua.lormelor.androidtv.R
import unnamed.Logger3 as Logger
import ua.lormelor.common.models.ChannelCategory

class DrawerFragment : Fragment() {

    /**
     * Both view models are scoped to the host activity, so they are shared with the activity and
     * with any other fragment of it that asks for the same types.
     */
    private val categoryViewModel by activityViewModels<CategoryViewModel>()
    private val channelsViewModel by activityViewModels<ChannelViewModel>()

    /**
     * Set in onCreateView and cleared in onDestroyView; every method reads it with !!, so calling
     * collapsePane, updateExpandedState, hideDrawer or showDrawer outside the view's lifetime
     * throws NullPointerException.
     */
    @JvmField var binding: DrawerBinding? = null

    @JvmField var drawerVisible: Boolean = false
    /**
     * Whether the category grid is open; toggled by the all-channels item and reset by
     * collapsePane, and it reaches the screen only through updateExpandedState.
     */
    private var expanded: Boolean = false
    /**
     * Receives category choices and focus changes; while it is null, clicks and focus changes are
     * dropped by the ?. calls.
     */
    var viewState: ChannelCategoryListener? = null

    private val categoryIds = listOf(
        90001L,
        90002L,
        0L,
        26L,
    )

    /**
     * Returns the drawer to its narrow form: width from the collapsed dimension, arrow hidden,
     * backgrounds of the four fixed items cleared, and the grid closed.
     */
    fun collapsePane() {
        Logger.d()

        val container = binding!!.container
        val layoutParams = container.layoutParams

        layoutParams.width =
            resources.getDimension(R.dimen.drawer_collapsed_width).toInt()
        container.layoutParams = layoutParams

        binding!!.channelsArrow.setVisibility(View.GONE)

        drawerVisible = false

        binding!!.allChannels.background = null
        binding!!.firstChannels.background = null
        binding!!.secondChannels.background = null
        binding!!.radioChannels.background = null

        // Resetting expanded before updateExpandedState hides the grid and relinks focus from
        // all-channels straight to the first item.
        expanded = false

        updateExpandedState()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_main_drawer, container, false)

        // looks up a required child view, failing like a generated view binding
        @Suppress("UNCHECKED_CAST")
        fun <T : View> requireChild(id: Int): T =
            ViewFinder.findChildViewById(view, id) as T?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(id)
                )

        val allChannels = requireChild<LinearLayout>(R.id.all_channels)
        val allChannelsArrow = requireChild<ImageView>(R.id.all_channels_arrow)
        val allChannelsText = requireChild<TextView>(R.id.all_channels_text)
        val drawerContainer = requireChild<LinearLayout>(R.id.container)
        // The inflated root itself must be the BrowseFrameLayout; any other root type fails this
        // cast with ClassCastException.
        val root = view as BrowseFrameLayout
        val firstChannels = requireChild<LinearLayout>(R.id.first_channels)
        val firstChannelsText = requireChild<TextView>(R.id.first_channels_text)
        val grid = requireChild<VerticalGridView>(R.id.grid)
        val icAllChannels = requireChild<ImageView>(R.id.ic_all_channels)
        val icFirstChannels = requireChild<ImageView>(R.id.ic_first_channels)
        val icRadio = requireChild<ImageView>(R.id.ic_radio)
        val icSecondChannels = requireChild<ImageView>(R.id.ic_second_channels)
        val radioChannels = requireChild<LinearLayout>(R.id.radio_channels)
        val radioChannelsText = requireChild<TextView>(R.id.radio_channels_text)
        val secondChannels = requireChild<LinearLayout>(R.id.second_channels)
        val secondChannelsText = requireChild<TextView>(R.id.second_channels_text)

        // From here on, every other method reaches the views only through this binding.
        binding = DrawerBinding(
            root,
            allChannels,
            allChannelsArrow,
            allChannelsText,
            drawerContainer,
            root,
            firstChannels,
            firstChannelsText,
            grid,
            icAllChannels,
            icFirstChannels,
            icRadio,
            icSecondChannels,
            radioChannels,
            radioChannelsText,
            secondChannels,
            secondChannelsText
        )
        Logger.d()
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Collapsing first puts the drawer in a narrow, closed state before any observer binds the
        // categories.
        collapsePane()

        val focusFinder = FocusFinder.getInstance()
        // Focus search first looks for the next focusable view inside this frame in the requested
        // direction; BrowseFrameLayout falls back to its normal search only when this returns
        // null.
        binding!!.browseFrame
            .setOnFocusSearchListener { focused, direction ->
                focusFinder.findNextFocus(binding!!.browseFrame, focused, direction)
            }

        // Only debug builds animate size changes of the container, such as the width change made
        // by collapsePane.
        if (BuildConfig.DEBUG) {
            binding!!.container
                .getLayoutTransition()
                .enableTransitionType(LayoutTransition.CHANGING)
        }

        val displayMetrics: DisplayMetrics = getResources().getDisplayMetrics()
        val displayHeight = displayMetrics.heightPixels
        val typedValue = TypedValue()
        resources.getValue(R.dimen.main_overlet_top_percent, typedValue, true)
        val paddingPercent = typedValue.float
        // Top padding is a fraction of the display height: for example, 1080 pixels and a fraction
        // of 0.25 give 270 pixels, with any remainder truncated by toInt.
        val paddingTop = (displayHeight * paddingPercent).toInt()

        binding!!.container.setPadding(0, paddingTop, 0, 0)

        Logger.d()

        // Observers are tied to viewLifecycleOwner, so they stop at onDestroyView before binding
        // is cleared; the emitted values are ignored and the data is reread from the view models.
        categoryViewModel.categories.observe(
            viewLifecycleOwner, {
                bindCategories()
            },
        )
        categoryViewModel.selectedChannels.observe(
            viewLifecycleOwner, {
                updateExpandedState()
            },
        )
    }

    override fun onDestroyView() {
        Logger.d()
        super.onDestroyView()
        // Dropping the binding lets the views be collected while the fragment instance lives on.
        binding = null
    }

    /**
     * Rebuilds every item from the current repository data; it runs again on each categories
     * emission and replaces the listeners and the grid adapter each time.
     */
    private fun bindCategories() {
        val isVip = (channelsViewModel.userRepository as UserRepository).isVip
        // VIP users get fixed titles and icons, with the first item opening category 90003 and the
        // second 90008; other users get the reverse mapping, with titles taken from the
        // categories.
        if (isVip) {
            binding!!.firstChannelsText.setText(R.string.top_channel_category_title)
            binding!!.icFirstChannels.setImageResource(R.drawable.ic_drawer_top)

            binding!!.secondChannelsText.setText(R.string.available_channel_category_title)
            binding!!.icSecondChannels.setImageResource(R.drawable.ic_drawer_free)

            // The category is looked up at click time, so a missing category makes the click do
            // nothing.
            binding!!.firstChannels.setOnClickListener {
                channelsViewModel.getCategoryById(90003L)?.let { viewState?.onCategoryChosen(it) }
            }
            binding!!.secondChannels.setOnClickListener {
                channelsViewModel.getCategoryById(90008L)?.let { viewState?.onCategoryChosen(it) }
            }
        } else {
            // Here the categories are fetched once per bind and captured by the listeners. The
            // first item is hidden when 90008 is missing. The second stays visible, shows a
            // fallback title and ignores clicks when 90003 is missing.
            val category: ChannelCategory? =
                channelsViewModel.getCategoryById(90008L)
            if (category != null) {
                binding!!.firstChannels.visibility = View.VISIBLE
                binding!!.firstChannelsText.text = category.name
                binding!!.icFirstChannels.setImageResource(R.drawable.ic_drawer_free)
                binding!!.firstChannels.setOnClickListener { viewState?.onCategoryChosen(category) }
            } else {
                binding!!.firstChannels.visibility = View.GONE
            }

            val topCategory: ChannelCategory? =
                channelsViewModel.getCategoryById(90003L)
            if (topCategory != null) {
                binding!!.secondChannelsText.text = topCategory.name
            } else {
                binding!!.secondChannelsText.setText(R.string.top_channel_category_title)
            }
            binding!!.icSecondChannels.setImageResource(R.drawable.ic_drawer_top)
            binding!!.secondChannels.setOnClickListener {
                if (topCategory != null) viewState?.onCategoryChosen(topCategory)
            }
        }

        val category: ChannelCategory? =
            channelsViewModel.getCategoryById(26L)
        // The radio item appears only when category 26 exists and has at least one channel.
        if (category != null && category.channels.isNotEmpty()) {
            binding!!.radioChannels.visibility = View.VISIBLE
            binding!!.radioChannelsText.text = category.name
            binding!!.radioChannels.setOnClickListener { viewState?.onCategoryChosen(category) }
        } else {
            binding!!.radioChannels.visibility = View.GONE
        }

        // Toggles the grid: for example, closed to open makes the grid visible, flips the arrow up
        // and routes D-pad down from this item into the grid.
        binding!!.allChannels.setOnClickListener {
            expanded = !expanded
            updateExpandedState()
        }

        // categories that are not shown as separate drawer items
        val categories = (channelsViewModel.channelStore as ChannelRepository).categories
            .filter { c ->
                c.id != 90003L && c.id != 90001L && c.id != 90002L &&
                    c.id != 90007L && c.id != 26L && c.channels.isNotEmpty()
            }
        // The grid lists the categories left after the filter above, in repository order, and
        // choosing one goes straight to viewState.
        binding!!.grid.adapter =
            ContentAdapter(categories, { selected: ChannelCategory -> viewState?.onCategoryChosen(selected) }, 0)

        // All four fixed items report focus gain and loss the same way, without saying which item
        // changed.
        binding!!.allChannels.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus -> viewState?.onFocusChanged(hasFocus) }
        binding!!.firstChannels.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus -> viewState?.onFocusChanged(hasFocus) }
        binding!!.secondChannels.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus -> viewState?.onFocusChanged(hasFocus) }
        binding!!.radioChannels.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus -> viewState?.onFocusChanged(hasFocus) }

        // Rebinding ends by reapplying the current expanded state to the grid, arrow and focus
        // links.
        updateExpandedState()
    }

    /**
     * Applies expanded to the views: grid visibility, arrow icon and the vertical focus links
     * between all-channels, the grid and the first item.
     */
    fun updateExpandedState() {
        Logger.d()

        binding!!.grid.visibility = if (expanded) View.VISIBLE else View.GONE
        binding!!.channelsArrow.setImageResource(
            if (expanded) R.drawable.ic_keyboard_arrow_up
            else R.drawable.ic_keyboard_arrow_down
        )
        if (expanded) {
            // While open, down from all-channels and up from the first item both lead into the
            // grid, so D-pad navigation passes through it; when closed, the two items link to each
            // other directly.
            binding!!.allChannels.nextFocusDownId = binding!!.grid.id
            binding!!.firstChannels.nextFocusUpId = binding!!.grid.id
        } else {
            binding!!.allChannels.nextFocusDownId = binding!!.firstChannels.id
            binding!!.firstChannels.nextFocusUpId = binding!!.allChannels.id
        }
    }

    /**
     * showDrawer makes the container visible again.
     */
    fun hideDrawer() {
        Logger.d()

        // Only the container is hidden; the binding and root stay in place so showDrawer can bring
        // it back.
        binding!!.container.visibility = View.GONE
    }

    /** Shows the container again after hideDrawer (MainActivity's back key returns to the drawer). */
    fun showDrawer() {
        binding!!.container.visibility = View.VISIBLE
    }
}
