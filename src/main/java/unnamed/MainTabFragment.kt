/*
 * Builds and drives a TV tab bar made of fixed icon tabs (profile 0, search -1, myLormelor -2,
 * bookmarks -4), a horizontal grid of module tabs filled from the loaded configuration, and a
 * display-only singleTab that mirrors the current choice. Focus changes on the fixed tabs and
 * clicks in the grid all go through selectTab. For guests it may first ask for age consent; it
 * then updates the selection flags, reports to tabListener, picks focusTarget, rebinds singleTab
 * and fades the tabs in. The browse frame's focus callbacks read selectedTab and focusTarget
 * through getCurrentFocus to send focus back to the remembered tab. binding exists only from
 * onCreateView to onDestroyView, and onViewCreated relies on it.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.FocusFinder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer as ObserverAdapter
import androidx.leanback.widget.BrowseFrameLayout
import androidx.leanback.widget.HorizontalGridView
import androidx.viewbinding.ViewBindings
import ua.lormelor.androidtv.R
import ua.lormelor.androidtv.cards.CardTabs
import ua.lormelor.common.models.vod.Module
import ua.lormelor.common.models.vod.Configuration
import ua.lormelor.androidtv.MainActivity
import unnamed.Logger3 as DebugLog
import kotlinx.coroutines.Job as DelayedRunnable

class MainTabFragment : Fragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView; most members dereference it with !!, so
     * they throw if called outside that window.
     */
    @JvmField var binding: FragmentMainTabBinding? = null
    private var modules: List<Module>? = null
    /**
     * The tab currently flagged selected; selectTab compares its item id with the incoming one to
     * ignore repeat selections.
     */
    private var selectedTab: CardTabs? = null
    private var profileTab: CardTabs? = null
    /**
     * The view that getCurrentFocus hands focus to; chosen from the tab id in selectTab, or set to
     * myLormelor by getDefaultFocus.
     */
    private var focusTarget: ViewGroup? = null
    /**
     * Cancelled by the profile, search and bookmark click handlers before they navigate.
     */
    private var helper: DelayedRunnable? = null
    /**
     * Receives each selection that selectTab accepts, plus the default one made in
     * getDefaultFocus.
     */
    @JvmField var tabListener: TabSelectionListener? = null

    private val mainViewModel: CategoryViewModel by activityViewModels()
    private val contentViewModel: PlaylistViewModel by activityViewModels()
    /**
     * Both handlers are emptied in onDestroyView, so delayed work posted to them is dropped once
     * the view goes; mainHandler carries the one-second module-tab setup.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    private val secondHandler = Handler(Looper.getMainLooper())

    // lazy load of preferences
    private val preferences: SharedPreferences by lazy {
        // The activity's private preferences hold the consented age. The value is lazy because
        // requireActivity fails before the fragment is attached.
        requireActivity().getPreferences(Context.MODE_PRIVATE)
    }

    /**
     * Given to the grid's TabAdapter. Module tabs picked in the grid enter selectTab with the
     * consent check on, and their focus changes are ignored.
     */
    private val tabClickListener = object : TabSelectionListener {
        override fun onTabSelected(tab: CardTabs, item: TabItem) = selectTab(tab, item, true)
        override fun onTabFocusChanged(tabs: CardTabs, item: TabItem, hasFocus: Boolean) {}
    }

    /**
     * Clears the old selection flag, then picks, flags and returns the view that should hold focus
     * when no tab is remembered; getCurrentFocus falls back to it.
     */
    @SuppressLint("ResourceType")
    fun getDefaultFocus(): ViewGroup {
        DebugLog.d()
        selectedTab?.isSelected = false

        // In child mode the first grid entry becomes the default focus. Otherwise myLormelor is
        // marked selected and reported to tabListener.
        return if (AppInfo.createTabBackground) {
            binding!!.grid.setSelectedPosition(0)
            binding!!.grid.requestFocus()

            binding!!.grid
        } else {
            selectedTab = binding!!.myLormelor
            focusTarget = binding!!.myLormelor
            binding!!.myLormelor.isSelected = true
            binding!!.myLormelor.tabSelected = true

            // This is a new Handler, so onDestroyView does not remove the post; the ?. calls make
            // it do nothing once binding is null.
            Handler(Looper.getMainLooper()).postDelayed({
                binding?.myLormelor?.requestFocus()
            }, 200)

            // selectedTab was assigned just above, so the non-null assertion holds. -2 is the
            // fallback id of myLormelor.
            tabListener?.onTabSelected(selectedTab!!, binding!!.myLormelor.getTabItem() ?: TabItem(-2, null, null))

            // singleTab takes myLormelor's title and home icon, matching the non-child binding of
            // myLormelor in onViewCreated.
            binding!!.singleTab.bindItem(TabItem(
                -2,
                getString(R.string.my_lormelor),
                R.drawable.ic_home
            ), false)

            binding!!.myLormelor
        }
    }

    /**
     * With no remembered tab it returns getDefaultFocus. Otherwise it re-flags selectedTab,
     * requests focus on focusTarget and returns that. The browse frame callbacks and focusTabs
     * call it, so calling it also moves focus.
     */
    fun getCurrentFocus(): ViewGroup {
        DebugLog.d()
        if (selectedTab == null) return getDefaultFocus()
        selectedTab?.isSelected = true
        focusTarget?.requestFocus()

        return focusTarget ?: getDefaultFocus()
    }

    /** Moves focus back into the tab bar (MainActivity's back key from the profile menu). */
    fun focusTabs() {
        getCurrentFocus().requestFocus()
    }

    /**
     * The consent gate applies only when z is true, the id is positive (a module tab), no user is
     * signed in and the app is not in child mode. For example, module 7 with an 18 age restriction
     * and a saved age of 16 shows the dialog and returns without selecting. Confirm stores 18 and
     * calls again with z false; afterwards 18 >= 18 skips the dialog. Fixed tabs have ids of 0 or
     * less, so they never reach the gate.
     */
    @SuppressLint("CheckResult")
    fun selectTab(e: CardTabs, tv: TabItem, z: Boolean) {
        val i = tv.id

        // Age consent check for guests
        if (z && i > 0 && mainViewModel.getUser() == null) {
            val consent = (mainViewModel.repository.configurationResult
                ?.getOrNull() as Configuration?)?.consents
                ?.find { it.isModule && it.moduleId == i && it.showConsent }

            if (consent?.ageRestriction != null) {
                val age = consent.ageRestriction!!

                val module = (mainViewModel.repository.configurationResult?.getOrNull() as Configuration?)
                    ?.modules?.find { it.id == i }

                if (!AppInfo.createTabBackground && module != null) {
                    // The default 0 means no consent is stored yet, so any positive age
                    // restriction opens the dialog.
                    val savedAge = preferences.getInt("lormelor.mob.consented_age", 0)
                    if (savedAge < age) {
                        // The message template takes the module title and a plural age phrase
                        // chosen by the age count.
                        val ageStr = getString(R.string.consent_message).format(
                            module.title,
                            resources.getQuantityString(R.plurals.age_plurals, age, age)
                        )
                        val builder = AlertDialogBuilder3(requireContext())
                        builder.setTitle(R.string.consent_title)
                        builder.setMessage(ageStr)
                        builder.setButton(R.string.button_cancel) {
                            // Cancel leaves the selection unchanged and puts focus back on the
                            // previously selected tab.
                            selectedTab?.requestFocus()
                        }
                        builder.setButton(R.string.button_confirm) {
                            preferences.edit().putInt("lormelor.mob.consented_age", age).apply()

                            // Passing false skips the gate on the second pass, so the dialog is
                            // not shown again for this selection.
                            selectTab(e, tv, false)
                        }

                        builder.show()
                        return
                    }
                }
            }
        }

        // Repeat selections stop here, so focus-loss callbacks from the fixed tabs and duplicate
        // focus events do not notify tabListener again or restart the fade.
        if (selectedTab?.getTabItem()?.id == i) return

        selectedTab?.isSelected = false
        selectedTab?.tabSelected = false
        selectedTab = e
        selectedTab?.isSelected = true
        selectedTab?.tabSelected = true

        tabListener?.onTabSelected(e, tv)

        // Each fixed id maps to its own view. Every other id, meaning module ids, -3 (TV online)
        // and -5 (error entry), maps to the grid.
        focusTarget = when (i) {
            0  -> binding!!.profile
            -1 -> binding!!.search
            -2 -> binding!!.myLormelor
            -4   -> binding!!.myVideo
            else -> binding!!.grid
        }

        // update main tab with id and title
        binding!!.singleTab.bindItem(TabItem(i, tv.title, tv.image), false)

        // show other elements on main tab
        fadeInTabs()
    }

    /**
     * Builds the grid entries. Outside child mode a leading -3 TV online entry comes first. A
     * successful configuration then adds one entry per module, and a failure adds a single -5
     * error entry; any other result state adds nothing. In child mode with no result yet the list
     * stays empty, so the grid is hidden.
     */
    @SuppressLint("ResourceType")
    private fun setupTabs() {
        DebugLog.d()
        // The three icon tabs share the "profile" style, and myLormelor alone uses "main".
        binding!!.profile.setType("profile")
        binding!!.search.setType("profile")
        binding!!.myVideo.setType("profile")
        binding!!.myLormelor.setType("main")

        // Configuration fetch
        modules = (mainViewModel.repository.configurationResult
            ?.getOrNull() as Configuration?)?.modules

        val groupedListAll = mutableListOf<TabItem>()

        if (!AppInfo.createTabBackground)
            groupedListAll.add(TabItem(-3, getString(R.string.tab_tv_online), null))

        when (mainViewModel.repository.configurationResult) {
            is ApiSuccess<*> ->
                modules?.forEach { movie ->
                    groupedListAll.add(TabItem(movie.id, movie.title, null))
                }

            is ApiFailure ->
                groupedListAll.add(TabItem(-5, getString(R.string.cinema), R.drawable.ic_error))

            else -> {}
        }

        // With no entries the grid is hidden and the right-focus link of myLormelor points to itself,
        // so D-pad right cannot move into a gone view.
        if (groupedListAll.isNotEmpty()) {
            // The grid's clicks come back through tabClickListener into selectTab.
            binding!!.grid.adapter = TabAdapter(groupedListAll, tabClickListener, "main", true)
            binding!!.myLormelor.nextFocusRightId = binding!!.grid.id
            binding!!.grid.isFocusable = true
            binding!!.grid.visibility = View.VISIBLE
        } else {
            binding!!.grid.isFocusable = false
            binding!!.grid.visibility = View.GONE
            binding!!.myLormelor.nextFocusRightId = binding!!.myLormelor.id
        }
    }

    /** The tabs fade back in (the reverse of MainActivity.animateTabsOut). */
    fun showTabs() = fadeInTabs()

    /**
     * A grid alpha above zero is taken to mean every tab is already shown. The fade therefore only
     * runs after the tabs were faded to zero elsewhere.
     */
    private fun fadeInTabs() {
        // secondary tabs already visible
        if (binding!!.grid.alpha > 0f) return

        // fade in the single tab
        AppUtils2.fadeInDefault(binding!!.singleTab)

        // Each view's running animation is cancelled first so a fade-out still in flight cannot
        // override the 250 ms fade-in.
        binding!!.search.animate().cancel()
        binding!!.search.animate().alpha(1f).setDuration(250).start()

        binding!!.profile.animate().cancel()
        binding!!.profile.animate().alpha(1f).setDuration(250).start()

        binding!!.myVideo.animate().cancel()
        binding!!.myVideo.animate().alpha(1f).setDuration(250).start()

        binding!!.myLormelor.animate().cancel()
        binding!!.myLormelor.animate().alpha(1f).setDuration(250).start()

        binding!!.grid.animate().cancel()
        binding!!.grid.animate().alpha(1f).setDuration(250).start()
    }

    /**
     * Binds child views by hand. id always holds the last id looked up, so the exception names the
     * first view that is missing. The root must be a BrowseFrameLayout for the cast to succeed; it
     * is passed both as the binding root and as browseFrame.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_main_tab, container, false)

        // Bind the layout's child views, failing on the first missing one
        var id = R.id.bg_line
        val bgLine = ViewBindings.findChildViewById<View>(rootView, id)
        if (bgLine != null) {
            id = R.id.grid
            val grid = ViewBindings.findChildViewById<HorizontalGridView>(rootView, id)
            if (grid != null) {
                id = R.id.my_video
                val myVideo = ViewBindings.findChildViewById<CardTabs>(rootView, id)
                if (myVideo != null) {
                    id = R.id.my_lormelor
                    val myLormelor = ViewBindings.findChildViewById<CardTabs>(rootView, id)
                    if (myLormelor != null) {
                        id = R.id.profile
                        val profile = ViewBindings.findChildViewById<CardTabs>(rootView, id)
                        if (profile != null) {
                            id = R.id.search
                            val search = ViewBindings.findChildViewById<CardTabs>(rootView, id)
                            if (search != null) {
                                id = R.id.single_tab
                                val singleTab = ViewBindings.findChildViewById<CardTabs>(rootView, id)
                                if (singleTab != null) {
                                    val root = rootView as BrowseFrameLayout
                                    binding = FragmentMainTabBinding(
                                        root, bgLine, grid, myVideo, myLormelor, profile, search, singleTab, root
                                    )
                                    return root
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
    }

    override fun onDestroyView() {
        // Cancel pending posts
        mainHandler.removeCallbacksAndMessages(null)
        secondHandler.removeCallbacksAndMessages(null)

        // Removes the handler registered under the same key in onViewCreated.
        Analytics.unregister("MainTabFragment")
        super.onDestroyView()
        binding = null
    }

    @SuppressLint("ResourceType")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.browseFrame.setOnFocusSearchListener { focused, direction ->
            // A search from a tab moves among the tabs; one that finds no tab there (down into the
            // content, up, past the last tab) goes on to the browse frame (CallbackAdapter kind 8).
            if (binding!!.browseFrame.hasFocus())
                return@setOnFocusSearchListener FocusFinder.getInstance().findNextFocus(binding!!.browseFrame, focused, direction)
            // A search started outside the frame lands on the remembered tab; getCurrentFocus
            // requests that focus itself before returning the view.
            getCurrentFocus()
        }
        // Focus sent into the frame itself (CallbackAdapter kind 8's Right) goes to the current tab as well.
        binding!!.browseFrame.onChildFocusListener = object : BrowseFrameLayout.OnChildFocusListener {
            // Reports success only if the current tab really took focus after getCurrentFocus
            // requested it.
            override fun onRequestFocusInDescendants(direction: Int, rect: Rect?) = getCurrentFocus().hasFocus()
            override fun onRequestChildFocus(child: View?, focused: View?) {}
        }

        // These ids must match the ones in selectTab's focusTarget mapping and in the focus
        // handlers below.
        binding!!.profile.bindItem(TabItem(0, null, R.drawable.ic_profile), true)
        binding!!.search.bindItem(TabItem(-1, null, R.drawable.ic_search), true)
        binding!!.myVideo.bindItem(TabItem(-4, null, R.drawable.ic_bookmark_border), true)
        binding!!.myLormelor.bindItem(TabItem(-2, if (AppInfo.createTabBackground) null else getString(R.string.my_lormelor),
            if (AppInfo.createTabBackground) R.drawable.ic_history else R.drawable.ic_home),
            true
        )

        // Only child mode adds the horizontal tab spacing to the left of myLormelor.
        binding!!.myLormelor.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            leftMargin = if (AppInfo.createTabBackground)
                resources.getDimension(R.dimen.tab_horisontal_spasing).toInt()
            else 0
        }

        binding!!.profile.setOnClickListener {
            helper?.cancel()

            // The profile tab (0) of the browse screen holds the profile menu.
            (requireActivity() as MainActivity).selectBrowseTab(0)
        }

        // hasFocus is passed as z, so gaining and losing focus both reach selectTab; a focus loss
        // on the already selected tab stops at the repeat check.
        binding!!.profile.onFocusChanged = { _, hasFocus ->
            selectTab(binding!!.profile, TabItem(0, null, R.drawable.ic_profile), hasFocus)
        }

        binding!!.search.setOnClickListener {
            helper?.cancel()

            // The search tab (-1) of the browse screen holds the search.
            (requireActivity() as MainActivity).selectBrowseTab(-1)
        }

        binding!!.search.onFocusChanged = { _, hasFocus ->
            selectTab(binding!!.search, TabItem(-1, null, R.drawable.ic_search), hasFocus)
        }

        // Bookmarks open a new MainActivity with a custom action instead of switching the browse
        // tab.
        binding!!.myVideo.setOnClickListener {
            helper?.cancel()

            val intent = Intent(requireContext(), MainActivity::class.java)
            intent.action = "ua.lormelor.androidtv.BOOKMARKS"
            startActivity(intent)
        }

        binding!!.myVideo.onFocusChanged = { _, hasFocus ->
            selectTab(binding!!.myVideo, TabItem(-4, null, R.drawable.ic_bookmark_border), hasFocus)
        }

        // Unlike the profile and search handlers, this one checks the activity type before
        // casting.
        binding!!.myLormelor.setOnClickListener {
            if (requireActivity() is MainActivity)
                (requireActivity() as MainActivity).selectBrowseTab(-2)
        }

        binding!!.myLormelor.onFocusChanged = { _, hasFocus ->
            selectTab(binding!!.myLormelor, TabItem(-2, if (AppInfo.createTabBackground) null
                       else getString(R.string.my_lormelor),
                if (AppInfo.createTabBackground) R.drawable.ic_history else R.drawable.ic_home),
            hasFocus)
        }

        updateAvatar()

        // Set up the module tabs once the configuration has loaded
        mainViewModel.getConfigurationLiveData().observe(viewLifecycleOwner, ObserverAdapter { complete ->
            if (complete != true) return@ObserverAdapter

            mainHandler.postDelayed({
                if (binding == null) return@postDelayed
                if (AppInfo.createTabBackground)
                    // In child mode, myLormelor is preselected with the consent check off before the
                    // module tabs are built.
                    selectTab(binding!!.myLormelor, TabItem(-2, null, R.drawable.ic_history), false)
                setupTabs()
            }, 1000)
        })
        // The profile icon is refreshed on every user change.
        mainViewModel.getUserLiveData().observe(viewLifecycleOwner, ObserverAdapter { updateAvatar() })

        // scaleX and scaleY hold the tab card width and height in pixels.
        val scaleX =  resources.getDimension(R.dimen.tab_card_width).toInt()
        val scaleY =  resources.getDimension(R.dimen.tab_card_height).toInt()
        val spacing = resources.getDimension(R.dimen.tab_horisontal_spasing).toInt()
        val topBase = resources.getDimension(R.dimen.tab_top).toInt()
        val height = resources.getDimension(R.dimen.tab_bg_height).toInt()

        // Horizontal tab container width (3 small cards)
        binding!!.grid.updateLayoutParams { width = scaleX * 3 }

        // Background line size and position
        binding!!.bgLine.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            // This centres the line on the cards. For example, a card height of 60, a line height
            // of 40 and a tab_top of 10 give a topMargin of 10 + 10 = 20; a width of 100 and
            // spacing of 10 give 400 + 20 + 180 = 600.
            topMargin = (scaleY - height) / 2 + topBase
            width = scaleX * 4 + spacing * 2 + scaleY * 3
        }

        // singleTab is display-only: it cannot take focus, and tabSelected keeps its selected
        // styling while isSelected stays false.
        binding!!.singleTab.isFocusable = false
        binding!!.singleTab.isFocusableInTouchMode = false
        binding!!.singleTab.setType("main")
        binding!!.singleTab.isSelected = false
        binding!!.singleTab.tabSelected = true
        binding!!.singleTab.textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f)

        Analytics.register("MainTabFragment", viewLifecycleOwner) {
            // Events are matched by the name of their name field.
            when(it.name.name) {
                "SEARCH" -> {
                    // A non-empty search text becomes the tab title; otherwise the search icon is
                    // shown.
                    if (contentViewModel.search != "")
                        selectTab(binding!!.search, TabItem(-1, contentViewModel.search, null), false)
                    else
                        selectTab(binding!!.search, TabItem(-1, null, R.drawable.ic_search), false)
                }
                "AUTH_COMPLETED" -> {
                    // Reselects the profile only while it holds focus; id 0 never triggers the
                    // consent gate.
                    if (view.findFocus() == binding!!.profile)
                        selectTab(binding!!.profile, TabItem(0, null, R.drawable.ic_profile), true)
                }
                "LOGOUT_COMPLETED",
                "LOGOUT_NEEDED" -> {
                    // After logout the search text wins, then the bookmarks list (-4); otherwise
                    // the profile tab is selected.
                    if (contentViewModel.search != "")
                        selectTab(binding!!.search, TabItem(-1, contentViewModel.search, null), false)
                    else if (contentViewModel.currentList == -4)
                        selectTab(binding!!.myVideo, TabItem(-4, null, R.drawable.ic_bookmark_border), false)
                    else {
                        selectTab(binding!!.profile, TabItem(0, null, R.drawable.ic_profile), true)
                    }
                }
            }
        }
    }

    fun isContentVisible(): Boolean {
        // True only when both the background line and the frame are visible.
        return binding!!.bgLine.visibility == View.VISIBLE &&
            binding!!.browseFrame.visibility == View.VISIBLE
    }

    // setupTabs shows the grid only when it has tab entries.
    fun hasTabs(): Boolean = binding?.grid?.visibility == View.VISIBLE

    /**
     * Picks the profile icon in priority order: child mode, then an avatar image, then any user or
     * triolanUser, then the plain profile icon. singleTab is updated too when the profile tab (0)
     * is the selected one, and only the loaded avatar turns canFilterColor off.
     */
    fun updateAvatar() {
        val user = mainViewModel.getUser()
        val z = mainViewModel.repository.userRepository.triolanUser

        // Setting user icon depending on type of profile
        if (AppInfo.createTabBackground) {
            binding!!.profile.imageView.setImageResource(R.drawable.ic_child)
            binding!!.profile.canFilterColor = true
            if (selectedTab?.getTabItem()?.id == 0)
                binding!!.singleTab.imageView.setImageResource(R.drawable.ic_child)
        } else if (user?.avatar != null) {
            AppUtils2.loadImageSimple(binding!!.profile.imageView, user.avatar!!)
            binding!!.profile.canFilterColor = false
            if (selectedTab?.getTabItem()?.id == 0)
                AppUtils2.loadImageSimple(binding!!.singleTab.imageView, user.avatar!!)
        } else if (user != null || z != null) {
            binding!!.profile.imageView.setImageResource(R.drawable.ic_person)
            binding!!.profile.canFilterColor = true
            if (selectedTab?.getTabItem()?.id == 0)
                binding!!.singleTab.imageView.setImageResource(R.drawable.ic_person)
        } else {
            binding!!.profile.imageView.setImageResource(R.drawable.ic_profile)
            binding!!.profile.canFilterColor = true
            if (selectedTab?.getTabItem()?.id == 0)
                binding!!.singleTab.imageView.setImageResource(R.drawable.ic_profile)
        }
    }
}
