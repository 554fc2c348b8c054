/*
 * Shows a grid of videos next to a side panel whose list can show categories, filters or sort
 * options. onCreateView builds the binding. onViewCreated then sets up the grid, observes the
 * shared filter data and loads it when it is not yet a LoadSuccess, and wires the clear button and
 * the category row. The chosen values are held as index fields, with -1 meaning no choice.
 * applyFilters turns those indices into keys, asks the view model for videos through pagingFlow,
 * and rebuilds the filter list with showFilters. hideFilters and animateGridMargin move the grid
 * by animating its left margin, and a single animator field lets a running animation be cancelled.
 */
package unnamed

import android.animation.ValueAnimator
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.leanback.widget.FocusHighlightHelper
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.leanback.widget.VerticalGridView
import ua.lormelor.androidtv.MainActivity
import ua.lormelor.androidtv.R
import ua.lormelor.androidtv.widget.BrowseConstraingLayout
import ua.lormelor.androidtv.widget.WidgetVideoDescription
import ua.lormelor.common.models.vod.Category
import ua.lormelor.common.models.vod.Configuration
import ua.lormelor.common.models.vod.FilterCategory
import ua.lormelor.androidtv.viewmodels.FilterViewModel as VideosViewModel
import unnamed.CategoryViewModel as ProviderRepository
import unnamed.FilterClickHandler as ItemSelectListener
import unnamed.FilterItemAdapter as FilterAdapter
import unnamed.Logger3 as Logger
import unnamed.DispatchRunnable2 as DelayedRunnable

class FiltersFragment : Fragment() {
    /**
     * Assigned only in onCreateView, so any method that reads it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FiltersBinding;
    /**
     * activityViewModels scopes both models to the host activity, so their data outlives this
     * fragment's view and is shared with other fragments of the same activity.
     */
    val configModel: ProviderRepository by activityViewModels();
    val videosModel: VideosViewModel by activityViewModels();

    /**
     * Filled from the configuration in onViewCreated and indexed by categoryIndex. It stays null
     * when the configuration result is missing or failed.
     */
    @JvmField
    var categories: List<Category>? = null
    /**
     * showFilters reads this list without a check, so it must be assigned before showFilters runs,
     * or the call throws.
     */
    lateinit var filters: List<FilterCategory>
    /**
     * Grid row saved by showCategories and setSortOptions just before they swap the adapter, and
     * restored by showFilters when the filter list is rebuilt.
     */
    @JvmField
    var selectedPosition = 0
    /**
     * Set by showFilters once a matching entry is found. applyFilters and setSortOptions read it,
     * so they rely on showFilters having succeeded at least once.
     */
    lateinit var filterCategory: FilterCategory
    /**
     * Holds the most recent margin animation so that animateGridMargin and onDestroyView can
     * cancel it.
     */
    var animator = ValueAnimator()
    /**
     * Starts as true, so hideFilters does nothing until something sets this to false.
     */
    @JvmField
    var filtersHidden = true
    /**
     * Created in setupGrid and passed to loadVideos. It is null if setupGrid has not run.
     */
    @JvmField
    var pagingFlow: HistoryController? = null;

    // Values
    @JvmField
    var categoryIndex = -1;
    /**
     * As with categoryIndex, -1 means no choice in each of these fields. The list-backed ones
     * index the lists in filterCategory.available, while typhloIndex and signIndex are sent as the
     * value itself, 0 or 1.
     */
    @JvmField
    var sortIndex = -1;
    /**
     * Indexes sorting.order, not sorting.sort. showFilters does not count it when deciding whether
     * the clear button is enabled.
     */
    @JvmField
    var orderIndex = -1;
    @JvmField
    var genreIndex = -1;
    @JvmField
    var countryIndex = -1;
    @JvmField
    var yearIndex = -1;
    @JvmField
    var audioIndex = -1;
    @JvmField
    var subtitleIndex = -1;
    /**
     * showFilters shows 0 as the "without" label and 1 as the "with" label, and any other value as
     * empty text. signIndex works the same way.
     */
    @JvmField
    var typhloIndex = -1;
    @JvmField
    var signIndex = -1;
    /**
     * Records which list gridFilter holds: categories, the filter overview, or the sort options
     * (FILTER).
     */
    @JvmField
    var filterMode = FilterMode.ALL_CATEGORIES;

    /**
     * Returns null while detached. If the host activity is not a MainActivity, the cast throws
     * ClassCastException.
     */
    val mainActivity: MainActivity?
        get() = if (activity != null) activity as MainActivity else null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflated with no parent and no attach, so the fragment manager adds the returned view
        // itself.
        val rootView = inflater.inflate(R.layout.fragment_filters, null, false);
        // Each lookup falls back to missingView, which throws. A layout missing any of these IDs
        // therefore fails here with a NullPointerException that names the resource.
        val id = rootView.findViewById<TextView>(R.id.cat_name)
            ?: return rootView.missingView(R.id.cat_name);
        val id2 = rootView.findViewById<TextView>(R.id.cat_value)
            ?: return rootView.missingView(R.id.cat_value);
        val id3 = rootView.findViewById<TextView>(R.id.clear)
            ?: return rootView.missingView(R.id.clear);
        val id4 = rootView.findViewById<FrameLayout>(R.id.content_loading)
            ?: return rootView.missingView(R.id.content_loading);
        // The root must be a BrowseConstraingLayout, or this cast throws ClassCastException.
        val id5 = rootView as BrowseConstraingLayout;
        val id6 = rootView.findViewById<FrameLayout>(R.id.filters_arrow)
            ?: return rootView.missingView(R.id.filters_arrow);
        val id7 = rootView.findViewById<LinearLayout>(R.id.filters_container)
            ?: return rootView.missingView(R.id.filters_container);
        val id8 = rootView.findViewById<TextView>(R.id.filters_title)
            ?: return rootView.missingView(R.id.filters_title);
        val id9 = rootView.findViewById<VerticalGridView>(R.id.grid_filter)
            ?: return rootView.missingView(R.id.grid_filter);
        val id10 = rootView.findViewById<VerticalGridView>(R.id.grid_videos)
            ?: return rootView.missingView(R.id.grid_videos);
        val id11 = rootView.findViewById<Guideline>(R.id.guideline_bottom)
            ?: return rootView.missingView(R.id.guideline_bottom);
        val id12 = rootView.findViewById<Guideline>(R.id.guideline_left)
            ?: return rootView.missingView(R.id.guideline_left);
        val id13 = rootView.findViewById<Guideline>(R.id.guideline_right)
            ?: return rootView.missingView(R.id.guideline_right);
        val id14 = rootView.findViewById<Guideline>(R.id.guideline_top)
            ?: return rootView.missingView(R.id.guideline_top);
        val id15 = rootView.findViewById<LinearLayout>(R.id.item_cat)
            ?: return rootView.missingView(R.id.item_cat);
        val id16 = rootView.findViewById<FrameLayout>(R.id.loading)
            ?: return rootView.missingView(R.id.loading);
        val id17 = rootView.findViewById<TextView>(R.id.no_available_movies)
            ?: return rootView.missingView(R.id.no_available_movies);
        val id18 =
            rootView.findViewById<View>(R.id.tabs) ?: return rootView.missingView(R.id.tabs);
        val id19 = rootView.findViewById<WidgetVideoDescription>(R.id.video_description)
            ?: return rootView.missingView(R.id.video_description);
        // The four guidelines are checked for presence but not stored. The root layout is passed
        // twice, once as the root and once as the filters view.
        binding = FiltersBinding(
            id5 as BrowseConstraingLayout,
            id as TextView,
            id2 as TextView,
            id3 as TextView,
            id4 as FrameLayout,
            id5 as BrowseConstraingLayout,
            id6 as FrameLayout,
            id7 as LinearLayout,
            id8 as TextView,
            id9 as VerticalGridView,
            id10 as VerticalGridView,
            id15 as LinearLayout,
            id16 as FrameLayout,
            id17 as TextView,
            id18 as View,
            id19
        );
        return id5
    }

    /**
     * Returning Nothing lets each lookup above use ?: return. getResourceName gives the full
     * package:type/name for the message.
     */
    private fun View.missingView(resId: Int): Nothing {
        val resName = resources.getResourceName(resId)
        throw NullPointerException("Missing required view with ID: $resName")
    }

    /**
     * Cancelling first stops the margin animation's listener from touching the binding after the
     * view is gone.
     */
    override fun onDestroyView() {
        animator.cancel()
        mainActivity?.resetBackground()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.gridVideos.apply {
            // Window alignment 0 and the -1 percent values disable edge and percent alignment, so
            // the zero pixel offsets decide where the focused row sits.
            windowAlignment = 0
            setWindowAlignmentOffsetPercent(-1f)
            setWindowAlignmentOffset(0)
            setItemAlignmentOffsetPercent(-1f)
            setItemAlignmentOffset(0)
        }
        binding.filters.setOnFocusSearchListener(FocusSearchHandler(this, 26))
        binding.filters.setOnChildFocusListener(ChildFocusHandler(this, 14))
        // The result is read with getOrNull, so a failed configuration leaves categories null. The
        // cast throws if the repository is not a StartupController.
        val rowConfig =
            (configModel.repository as StartupController).configurationResult?.getOrNull() as Configuration?
        categories = rowConfig?.categories
        Logger.d()
        // Tied to viewLifecycleOwner, so the observer is dropped when the view is destroyed and
        // added again with the next view.
        videosModel.getFilters().observe(
            viewLifecycleOwner, DelegatingFunctionAdapter(ItemSelectListener(this, 0), 3)
        )
        videosModel.let {
            // Loads only when the current value is not a LoadSuccess, so returning to this
            // fragment does not refetch filters that have already loaded.
            if (it.getFilters().value !is LoadSuccess) {
                it.loadFilters(true)
            }
        }
        binding.clearButton.setOnClickListener(FilterClickListener(this, 0))
        val latestViewRoot = binding.root;
        // When layout is already done, the grid is sized to the root's width right away. Otherwise
        // a layout listener does this later. hideFilters returns at once while filtersHidden is
        // true.
        if (latestViewRoot.isLaidOut && !latestViewRoot.isLayoutRequested) {
            val layoutParams = binding.gridVideos.layoutParams;
            layoutParams.width = latestViewRoot.width
            binding.gridVideos.layoutParams = layoutParams
            hideFilters()
        } else {
            latestViewRoot.addOnLayoutChangeListener(RootLayoutListener(this, 1))
        }
        val clearButton = binding.clearButton
        val colorPalette = ColorPalette.accentColor
        // The accent background is paired with a focus listener that switches the text to black
        // while focused and back to white otherwise.
        clearButton.background = AppInfo.createBackground(colorPalette, requireContext());
        binding.clearButton.setOnFocusChangeListener { button, hasFocus ->
            if (hasFocus) {
                val textView = button as TextView;
                textView.setTextColor(Color.BLACK)
            } else {
                val textView = button as TextView;
                textView.setTextColor(Color.WHITE)
            }
        }
        val filterButton = binding.itemCat;
        val colorPalette2 = ColorPalette.accentColor;
        filterButton.background = AppInfo.createBackground(colorPalette2, requireContext())
        // The category row holds two text views, so both change color together with its focus.
        binding.itemCat.setOnFocusChangeListener { linearLayout, hasFocus ->
            if (hasFocus) {
                binding.catName.setTextColor(Color.BLACK)
                binding.catValue.setTextColor(Color.BLACK)
            } else {
                binding.catName.setTextColor(Color.WHITE)
                binding.catValue.setTextColor(Color.WHITE)
            }
        }
    }

    /**
     * Animates the grid's left margin to filters_width, fades out the description and arrow, and
     * makes the category row focusable again. The flag guard makes repeated calls harmless.
     */
    fun hideFilters() {
        if (filtersHidden) {
            return
        } else {
            val integer = resources.getDimension(R.dimen.filters_width).toInt();
            animateGridMargin(integer, true);
            AppUtils2.fadeOutDefault(binding.videoDescription, null, 3);
            AppUtils2.fadeOutDefault(binding.filtersArrow, null, 3);
            binding.itemCat.isFocusable = true;
            mainActivity?.setBackground("");
            mainActivity?.resetBackground();
            filtersHidden = true
        }
    }

    /**
     * Fades the loading overlay in over 250 ms, or fades it out with the default helper.
     */
    fun setLoadingVisible(isLoading: Boolean) {
        if (isLoading) {
            AppUtils2.fadeIn(binding.contentLoading, 250L)
        } else {
            AppUtils2.fadeOutDefault(binding.contentLoading, null, 3)
        }
    }

    /**
     * Cancels any running animation first so two animators never write the margin at once. It
     * starts from the grid's current left margin. For example, a margin of 0 with a target of 400
     * runs 0 to 400 over 300 ms, and GridFadeListener applies each value.
     */
    fun animateGridMargin(targetMargin: Int, isShowFilters: Boolean) {
        animator.cancel()
        val intArr2: IntArray = intArrayOf(
            (binding.gridVideos.layoutParams as ViewGroup.MarginLayoutParams).leftMargin,
            targetMargin
        )
        val valueAnimator = ValueAnimator.ofInt(
            *intArr2
        );
        valueAnimator.duration = 300L
        valueAnimator.addUpdateListener(
            GridFadeListener(
                this, isShowFilters
            )
        )
        // Stored in animator before start, so a later cancel reaches this animation.
        valueAnimator.also {
            animator = it
        }.start()
    }

    /**
     * Maps each index to a request value. -1 becomes null, or 0 for the category. Otherwise the
     * entry's key is used; for example, genreIndex 2 sends genre[2].key, and a year is sent as its
     * number in text. An index past the end of its list throws, because get is used rather than
     * getOrNull. It then starts the load, posts a delayed task and rebuilds the filter list.
     */
    fun applyFilters() {
        Logger.d()
        val id: Int = if (categoryIndex != -1)
            categories?.get(categoryIndex)?.id ?: 0 else 0;
        val s: String? = if (sortIndex != -1)
            filterCategory.available.sorting?.sort?.get(sortIndex)?.key else null;
        val s2: String? = if (orderIndex != -1)
            filterCategory.available.sorting?.order?.get(orderIndex)?.key else null;
        val v4: String? = if (genreIndex != -1)
            filterCategory.available.genre?.get(genreIndex)?.key else null;
        val v5: String? = if (countryIndex != -1)
            filterCategory.available.country?.get(countryIndex)?.key else null;
        val v6: String? = if (yearIndex != -1)
            filterCategory.available.year?.get(yearIndex)?.toString() else null;
        val v7: String? = if (audioIndex != -1)
            filterCategory.available.audio?.get(audioIndex)?.key else null;
        val v8: String? = if (subtitleIndex != -1)
            filterCategory.available.subtitle?.get(subtitleIndex)?.key else null;
        val v9: Int? = if (typhloIndex != -1) typhloIndex else null;
        val v10: Int? = if (signIndex != -1) signIndex else null;
        Logger.d()
        videosModel.loadVideos(
            id, s, s2, v4, v5, v6, v7, v8, v9, v10, pagingFlow
        )
        // Runs on the main looper 500 ms after the load starts, while showFilters below runs at
        // once.
        Handler(Looper.getMainLooper()).postDelayed(DelayedRunnable(this, 3), 500L)
        this.showFilters();
    }

    /**
     * Builds an "all" row with id -1, followed by one row per category whose id is its position.
     * The row that matches categoryIndex is marked selected.
     */
    fun showCategories() {
        filterMode = FilterMode.ALL_CATEGORIES
        binding.clearButton.visibility = View.GONE;
        binding.itemCat.visibility = View.GONE;
        binding.filtersTitle.setText(R.string.vod_filters_category_all);
        val arrayList = ArrayList<FilterItem>();
        arrayList.add(
            FilterItem(
                -1, getString(R.string.vod_filters_all), null, categoryIndex == -1
            )
        )
        // With categories null this count is 0, so only the "all" row is shown.
        val categoriesSize = categories?.size ?: 0;
        for (i in 0..<categoriesSize) {
            val title = categories!![i].title
            val isSelected = categoryIndex == i;
            arrayList.add(
                FilterItem(
                    i, title, null, isSelected
                )
            )
        }
        // Saved before the adapter is replaced so showFilters can return to the same row.
        selectedPosition = binding.gridFilter.selectedPosition
        binding.gridFilter.adapter = FilterAdapter(
            arrayList, ItemSelectListener(
                this, 7
            )
        )
        // Moves focus into the new list. setSortOptions does not do this.
        binding.gridFilter.requestFocus()
    }

    /**
     * Builds the paging adapter, stores it in pagingFlow for applyFilters, and wraps it in an
     * ItemBridgeAdapter for the six-column video grid.
     */
    fun setupGrid() {
        Logger.d()
        val config = ListRowConfig(12, true, false)
        val flow = HistoryController(
            config, ItemDiffCallback(
                4
            )
        )
        pagingFlow = flow
        flow.addListener(ItemSelectListener(this, 10) as (androidx.paging.CombinedLoadStates) -> Unit)
        val bridgeAdapter = ItemBridgeAdapter()
        // Zoom factor 2 is the medium focus zoom, and false turns off dimming.
        FocusHighlightHelper.setupBrowseItemFocusHighlight(bridgeAdapter, 2, false)
        bridgeAdapter.setAdapter(flow)
        bridgeAdapter.setAdapterListener(ViewActionBinder(
            this, 1
        ))
        binding.gridVideos.adapter = bridgeAdapter
        binding.gridVideos.setNumColumns(6)
    }

    /**
     * Switches the panel to the filter overview. The category row opens showCategories when
     * clicked.
     */
    fun showFilters() {
        Logger.d()
        filterMode = FilterMode.ALL_FILTERS
        binding.clearButton.visibility = View.VISIBLE;
        binding.itemCat.visibility = View.VISIBLE;
        // categoryIndex and orderIndex are not checked, so a category choice on its own leaves the
        // clear button disabled. With id 0, moving up from the category row has no explicit
        // target; otherwise up leads to the clear button.
        if (sortIndex < 0 && genreIndex < 0 && countryIndex < 0 && yearIndex < 0 && audioIndex < 0 && subtitleIndex < 0 && typhloIndex < 0 && signIndex < 0) {
            binding.clearButton.isEnabled = false
            binding.clearButton.alpha = 0.5f
            binding.itemCat.nextFocusUpId = 0
        } else {
            binding.clearButton.isEnabled = true
            binding.clearButton.alpha = 1f
            binding.itemCat.nextFocusUpId = binding.clearButton.id
        }
        binding.itemCat.setOnClickListener(
            View.OnClickListener {
                showCategories()
            })
        // Shows "all" for -1, or the category title, or empty text when categories is null.
        binding.catValue.setText(
            if (categoryIndex == -1) getString(R.string.vod_filters_all) else categories?.get(
                categoryIndex
            )?.title ?: ""
        )
        binding.filtersTitle.setText(R.string.vod_filters)
        // The lookup uses getOrNull, so categoryIndex -1 searches for id 0. When filters has no
        // entry with that id, the function returns and the filter list is left as it is.
        val filter = filters.firstOrNull {
            it.id == (categories?.getOrNull(categoryIndex)?.id ?: 0)
        } ?: return
        filterCategory = filter
        val arrayList = ArrayList<FilterItem>();
        // Repeats the lookup above with the same id, and this local shadows the filterCategory
        // field for the rest of the method.
        val id: Int =
            if (categoryIndex != -1) categories?.get(categoryIndex)?.id ?: 0 else 0
        val filterCategory: FilterCategory? = filters.firstOrNull { it.id == id }

        val value = filterCategory?.available;
        Logger.d()
        // With no available values the method returns and the current adapter is left in place.
        if (value == null) {
            return
        } else {
            Logger.d();
            // Each facet gets a row only when its list is non-null. Rows use ids 2 to 8 for the
            // facets and 0 for sort. The second text is the chosen entry's title, or empty text at
            // -1; for example, genreIndex 1 shows genre[1].title.
            value.genre?.let { filterValues ->
                arrayList.add(
                    FilterItem(
                        2, getString(R.string.vod_filters_genres), if (genreIndex == -1) "" else
                            value.genre!![genreIndex].title, false
                    )
                )
            }
            value.country?.let { filterValues ->
                arrayList.add(
                    FilterItem(
                        3, getString(R.string.vod_filters_countries),
                        if (countryIndex == -1) "" else value.country!![countryIndex].title, false
                    )
                )
            }
            value.year?.let { ints ->
                arrayList.add(
                    FilterItem(
                        4, getString(R.string.vod_filters_years),
                        if (yearIndex == -1) "" else value.year!![yearIndex].toString(), false
                    )
                )
            }
            value.audio?.let { filterValues ->
                arrayList.add(
                    FilterItem(
                        5, getString(R.string.vod_filters_audio),
                        if (audioIndex == -1) "" else value.audio!![audioIndex].title, false
                    )
                )
            }
            value.subtitle?.let { filterValues ->
                arrayList.add(
                    FilterItem(
                        6, getString(R.string.vod_filters_subtitles),
                        if (subtitleIndex == -1) "" else value.subtitle!![subtitleIndex].title, false
                    )
                )
            }
            // Unlike the list facets, typhlo and sign map 0 and 1 to fixed labels instead of
            // looking up a title.
            value.typhlo?.let { typhlos ->
                arrayList.add(
                    FilterItem(
                        7, getString(R.string.vod_filters_typhlo), when (typhloIndex) {
                            0 -> getString(R.string.vod_filters_typhlo_without)
                            1 -> getString(R.string.vod_filters_typhlo_with)
                            else -> ""
                        }, false
                    )
                )
            }
            value.sign?.let { signs ->
                arrayList.add(
                    FilterItem(
                        8, getString(R.string.vod_filters_sign), when (signIndex) {
                            0 -> getString(R.string.vod_filters_sign_without)
                            1 -> getString(R.string.vod_filters_sign_with)
                            else -> ""
                        }, false
                    )
                )
            }
            // Sorting needs a non-empty list here, while the other facets only need a non-null
            // one.
            if (value.sorting?.sort?.isNotEmpty() == true) {
                arrayList.add(
                    FilterItem(
                        0, getString(R.string.vod_sort), if (sortIndex != -1
                        ) value.sorting!!.sort!![sortIndex].title else "", false
                    )
                )
            }
            FilterAdapter(arrayList, ItemSelectListener(this, 11)).let {
                binding.gridFilter.adapter = it
            }
            // This restores the row saved when leaving for the category or sort list. It applies
            // the same position both as the selection and through scrollToPosition.
            binding.gridFilter.setSelectedPosition(selectedPosition)
            binding.gridFilter.scrollToPosition(selectedPosition)
        }
    }

    /**
     * Switches the panel to the sort list. The first row, with id -1, is "without sort" and is
     * selected when sortIndex is -1, followed by one row per sort entry whose id is its position.
     * filterCategory must already be set by showFilters.
     */
    fun setSortOptions() {
        filterMode = FilterMode.FILTER
        binding.filtersTitle.setText(R.string.vod_sort);
        binding.clearButton.visibility = View.GONE;
        binding.itemCat.visibility = View.GONE
        val arrayList = ArrayList<FilterItem>();
        arrayList.add(
            FilterItem(
                -1, getString(R.string.vod_sort_without), null, sortIndex == -1
            )
        )
        val sort = filterCategory.available.sorting?.sort;
        val size = sort?.size ?: 0;
        (0..<size).forEach {
            arrayList.add(
                FilterItem(
                    it,
                    filterCategory.available.sorting!!.sort!![it].title,
                    null,
                    sortIndex == it
                )
            )
        }
        // Saved before the adapter swap, as in showCategories, for showFilters to restore.
        selectedPosition = binding.gridFilter.selectedPosition
        binding.gridFilter.adapter = FilterAdapter(
            arrayList, ItemSelectListener(
                this, 12
            )
        )
    }

    /** The clear button (kind 0), as VideoFilterDialog's: drops every filter but the category and applies. */
    private class FilterClickListener(val fragment: FiltersFragment, val kind: Int) : View.OnClickListener {
        /**
         * categoryIndex is kept, so the reload stays in the current category. After applyFilters
         * calls showFilters, every checked index is -1, so the clear button turns disabled.
         */
        override fun onClick(view: View?) = with(fragment) {
            sortIndex = -1; orderIndex = -1; genreIndex = -1; countryIndex = -1; yearIndex = -1
            audioIndex = -1; subtitleIndex = -1; typhloIndex = -1; signIndex = -1
            applyFilters()
        }
    }
}
