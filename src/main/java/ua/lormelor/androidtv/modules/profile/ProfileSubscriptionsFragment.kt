/*
 * Shows a three-tab subscriptions screen. The tabs are active, history and cards, and each one
 * swaps its own content fragment into fragmentContainer. The chosen tab is written to the shared
 * main view model, so a later visit reopens the same tab. onViewCreated builds the tabs, gives
 * them focus and then installs the focus rules. A downward move from the tab strip goes into the
 * content of the shown tab. Back is offered first to the shown content fragment, and if that
 * fragment handles it on any tab but the first, the screen returns to the first tab.
 */
package ua.lormelor.androidtv.modules.profile

import android.graphics.Rect
import android.os.Bundle
import android.view.FocusFinder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import ua.lormelor.androidtv.R
import ua.lormelor.androidtv.TabsModel
import ua.lormelor.androidtv.cards.CardTabs
import ua.lormelor.androidtv.databinding.ProfileSubscriptionsBinding
import ua.lormelor.androidtv.modules.profile.subscriptions.ProfileSubscriptionsActiveFragment
import ua.lormelor.androidtv.modules.profile.subscriptions.ProfileSubscriptionsCardFragment
import ua.lormelor.androidtv.modules.profile.subscriptions.ProfileSubscriptionsHistoryFragment
import ua.lormelor.androidtv.util.ViewUtils
import ua.lormelor.androidtv.widget.BrowseConstraingLayout
import ua.lormelor.common.config.ProfileConfig

class ProfileSubscriptionsFragment : Fragment(), BackPressHandler {

    private var _binding: ProfileSubscriptionsBinding? = null
    private val binding get() = _binding!!

    /**
     * Tab card currently drawn as chosen. Every path that picks a new tab unmarks this one first,
     * so the old card loses its highlight.
     */
    private var cardTabs: CardTabs? = null
    /**
     * Last fragment passed to showFragment. onBackPressed casts it to BackPressHandler, so every
     * tab's fragment has to implement that interface.
     */
    private var currentFragment: Fragment? = null

    private fun showFragment(fragment: Fragment) {
        this.currentFragment = fragment
        val fragmentTransaction = childFragmentManager.j()
        fragmentTransaction.r(R.id.fragmentContainer, fragment)
        fragmentTransaction.k()
    }

    private fun setupFocusHandling() {

        val finder = FocusFinder.getInstance()

        // Moving down from the tabs jumps into the content of the shown tab
        binding.browseLayout.setOnFocusSearchListener { focused, direction ->
            var nextFocus = finder.findNextFocus(binding.browseLayout, focused, direction)
            if (direction == View.FOCUS_DOWN && focused is CardTabs) {
                // The last entry in childFragmentManager.fragments is treated as the visible
                // content. With no child fragment, the FocusFinder result is kept.
                val lastFragment = childFragmentManager.fragments.lastOrNull()
                if (lastFragment != null) {
                    nextFocus = lastFragment.Z()
                }
            }
            nextFocus
        }

        binding.browseLayout.setOnChildFocusListener(object : BrowseConstraingLayout.OnChildFocusListener {
            override fun onRequestFocusInDescendants(direction: Int, previouslyFocusedRect: Rect?): Boolean {
                // Focus entering this layout from outside always lands on the tab list first,
                // whatever held it before.
                return binding.tabsList.requestFocus(direction, previouslyFocusedRect)
            }
            override fun onRequestChildFocus(child: View?, focused: View?) {
            }
        })
    }

    private fun setupTabs() {
        val items = listOf(
            TabsModel.Tab(0, X(R.string.profile_tab_subscriptions_active)),
            TabsModel.Tab(1, X(R.string.profile_tab_subscriptions_history)),
            TabsModel.Tab(2, X(R.string.profile_tab_subscriptions_cards))
        )

        val listener = object : TabsModel.TabListener {
            override fun onTabSelected(card: CardTabs, tab: TabsModel.Tab, isUserClick: Boolean) {
                cardTabs?.setIsChoused(false)
                cardTabs = card
                card.setIsChoused(true)

                showTabContent(tab.id)
                ViewUtils.mainViewModel(this@ProfileSubscriptionsFragment).selectedTab = tab
            }
        }
        val adapter = TabsModel.TabsAdapter(items, listener, ProfileConfig.tabsStyle(), false)
        binding.tabsList.setAdapter(adapter)

        val selectedTab = ViewUtils.mainViewModel(this).selectedTab
        if (selectedTab != null) {
            // indexOf matches the saved tab against the listed items by equality. No saved tab, or
            // no match (-1), falls back to resetTabs.
            val index = items.indexOf(selectedTab)
            if (index >= 0) {
                selectTabPosition(index)
                showTabContent(selectedTab.id)
            } else {
                resetTabs()
            }
        } else {
            resetTabs()
        }
    }

    private fun showTabContent(type: Int) {
        when (type) {
            0 -> showFragment(ProfileSubscriptionsActiveFragment())
            1 -> showFragment(ProfileSubscriptionsHistoryFragment())
            2 -> showFragment(ProfileSubscriptionsCardFragment())
        }
    }

    /**
     * Puts the selection, the content and the saved tab back on the first tab together, so all
     * three agree.
     */
    private fun resetTabs() {
        selectTabPosition(0)
        showTabContent(0)
        ViewUtils.mainViewModel(this).selectedTab = TabsModel.Tab(0)
    }

    private fun selectTabPosition(i: Int) {
        cardTabs?.setIsChoused(false)
        binding.tabsList.setSelectedPosition(i)
        // Posted because the view holder for the new position may not exist until the list lays
        // out. _binding is read nullably because the view may already be gone when this runs.
        binding.tabsList.post {
            val holder = _binding?.tabsList?.Z(i)
            if (holder != null) {
                cardTabs = holder.itemView as CardTabs?
                cardTabs?.setIsChoused(true)
            }
        }
    }

    override fun C0() {
        // Detaches the tab adapter before the base call, then drops the binding. binding must not
        // be used after this.
        binding.tabsList.setAdapter(null)
        super.C0()
        _binding = null
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        // This button finishes the whole activity and does not go through onBackPressed.
        binding.backButton.setOnClickListener { requireActivity().finish() }

        // Tabs get their adapter before focus is requested, so the list has items to focus; the
        // focus listeners are attached last.
        setupTabs()

        binding.tabsList.requestFocus()

        setupFocusHandling()
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        _binding = ProfileSubscriptionsBinding.inflate(inflater)
        return binding.root
    }

    override fun onBackPressed(): Boolean {
        // Returns true only when the content fragment handled back and the first tab is already
        // selected. Example: on the history tab, a handled back resets to the active tab and
        // returns false; an unhandled back also returns false.
        val handled = (currentFragment as BackPressHandler).onBackPressed()
        return if (handled && binding.tabsList.selectedPosition == 0) {
            true
        } else if (handled) {
            resetTabs()
            false
        } else {
            false
        }
    }
}
