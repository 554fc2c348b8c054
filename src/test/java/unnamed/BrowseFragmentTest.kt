/*
 * Drives the main screen's BrowseFragment inside MainActivity under Robolectric with television
 * qualifiers. The backend rule stores a licence before each test and signs a user in only when a
 * test asks for one. Some tests call fragment methods such as selectTab and showTab directly.
 * Others switch touch mode off and press remote keys, then wait with idleUntil for fragments,
 * focus, cards or texts. Activities that were started are read from the shadow's queue of started
 * intents, and some are built from that intent to follow the flow further. Most assertions rely on
 * the recursive find, which walks the view tree for views of a given type.
 */
package unnamed

import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.test.platform.app.InstrumentationRegistry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.StandInBackend
import start.idleUntil
import start.press
import start.showingDialog
import ua.lormelor.androidtv.MainActivity
import ua.lormelor.androidtv.cards.CardTabs
import ua.lormelor.androidtv.modules.vod.VideoCategoryActivity
import ua.lormelor.androidtv.modules.vod.VideoDetailActivity
import ua.lormelor.androidtv.playback.LiteTvActivity
import ua.lormelor.androidtv.playback.TvPlaybackActivity
import ua.lormelor.androidtv.plans.SubscriptionsActivity
import ua.lormelor.common.models.TopBanner
import ua.lormelor.common.models.vod.Video

/** The main browse screen after start-up, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class BrowseFragmentTest {
    @get:Rule
    val backend = StandInBackend()

    @Before
    fun setUp() {
        // Every test starts with a stored licence. Signing in is left to the tests that need a
        // user.
        backend.storeLicence()
    }

    /**
     * Waits up to 20 seconds until the splash view is GONE and the browse fragment shows some tab
     * content, so callers can select tabs straight away.
     */
    fun browse(): BrowseFragment {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idleUntil(20) { activity.splashScreen.visibility == View.GONE && activity.mainBrowseFragment?.currentFragment != null }
        return activity.mainBrowseFragment
    }

    /**
     * Texts of every TextView under view, in tree order, or an empty list when view is null.
     */
    private fun texts(view: View?): List<String> = find(view, TextView::class.java).map { it.text.toString() }

    @Test
    fun theTabsSwitchTheContent() {
        val browse = browse()
        // The tab ids used here are negative for fixed tabs: -4 gives MyVideoFragment, -1 gives
        // search and -3 gives ModuleTvFragment. Module tabs, as in vodTab, have positive ids.
        browse.selectTab(-4)
        // The wait is for the new fragment's view, not just the fragment, because the view exists
        // only once the fragment has been created.
        idleUntil(5) { browse.currentFragment?.view != null }
        assertTrue(browse.currentFragment is MyVideoFragment)
        browse.selectTab(-1)
        idleUntil(5) { browse.currentFragment?.view != null }
        assertTrue(browse.currentFragment is SearchFragment)
        assertEquals(-1, browse.selectedTab)
    }

    @Test
    fun theLiveTvTabShowsTheServersChannels() {
        val browse = browse()
        browse.selectTab(-3)
        idleUntil(5) { (browse.currentFragment as? ModuleTvFragment)?.rowsAdapter?.size() ?: 0 > 0 }
        val tv = browse.currentFragment as ModuleTvFragment
        // The list is the assertion message, so a failure shows which collection ids did load.
        assertTrue(tv.collectionIds.toString(), tv.collectionIds.contains(15L))
    }

    /** The start as a TV has it (out of touch mode), up to the start-up popup ("Welcome to the new app"). */
    private fun startToThePopup(): MainActivity {
        // Focus moves with remote keys only out of touch mode, so touch mode is switched off
        // before the activity is created.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idleUntil(30) { showingDialog() is StartupPopupDialog }
        return activity
    }

    /** The window's focused view (Robolectric's Activity.getCurrentFocus does not follow it). */
    private fun focus(activity: MainActivity): View? = activity.window.decorView.findFocus()

    /** From the start: Back on the popup, Right to "Movies" and OK, until its module has loaded. */
    private fun openTheMoviesTab(): MainActivity {
        val activity = startToThePopup()
        press(activity, KeyEvent.KEYCODE_BACK, KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_CENTER)
        // A non-null module marks the Movies page as loaded.
        idleUntil(10) { (activity.mainBrowseFragment.currentFragment as? ModuleVodFragment)?.module != null }
        return activity
    }

    /** Back closes the popup, Right, OK opens "TV online"; waits for its channel cards. */
    private fun openTheLiveTvTab(): MainActivity {
        val activity = startToThePopup()
        press(activity, KeyEvent.KEYCODE_BACK, KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_CENTER)
        cardsOf(activity.mainBrowseFragment, -3)
        return activity
    }

    /** Waits until the tab [id]'s content shows its channel cards. */
    private fun cardsOf(browse: BrowseFragment, id: Int) =
        idleUntil(10) { browse.selectedTab == id && find(browse.currentFragment?.view, ChannelCardView::class.java).any { it.isShown } }

    @Test
    fun thePopupsButtonHasTheFocusAndOkOnItOpensThePlans() {
        val activity = startToThePopup()
        // The popup has its own window, so the focused view is looked up there and not in the
        // activity's window. A height above zero shows the button was actually laid out.
        val button = showingDialog()!!.window!!.decorView.findFocus() as Button
        assertEquals("See plans", button.text.toString())
        assertTrue(button.height > 0)
        press(activity, KeyEvent.KEYCODE_DPAD_CENTER)
        // nextStartedActivity removes and returns the oldest intent not yet read, here the one OK
        // on the popup started.
        assertEquals(SubscriptionsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun okOnAChannelCardOpensItInTheTabsCategory() {
        backend.signIn("marta@example.com", "secret6")
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Marta's first start asks for the subprofile: OK on the main one, then Back closes the start-up popup.
        val picker = { activity.supportFragmentManager.fragments.firstOrNull { it is SubprofileSelectDialogFragment } as SubprofileSelectDialogFragment? }
        idleUntil(20) { picker()?.isResumed == true }
        // The picker's main button holds the focus when it resumes, so the OK that follows presses
        // it.
        assertTrue((picker()!!.binding.mainButton as View).hasFocus())
        press(activity, KeyEvent.KEYCODE_DPAD_CENTER)
        idleUntil(10) { showingDialog() is StartupPopupDialog }
        press(activity, KeyEvent.KEYCODE_BACK)
        val browse = activity.mainBrowseFragment
        // "My Lormelor" has the focus: Down into its row; then Up past the banner to the tabs, Right to "TV online", OK, Down.
        val keys = listOf(intArrayOf(), intArrayOf(KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_CENTER))
        // Two passes. The first presses no keys, because focus already sits on the first tab (id
        // -2, category 90003). The second goes up to the tab bar and right to -3 (category 90001).
        // cardsOf gets -2 - i, so i picks both the tab and its expected category.
        for ((i, category) in listOf(90003L, 90001L).withIndex()) {
            press(activity, *keys[i])
            cardsOf(browse, -2 - i)
            press(activity, KeyEvent.KEYCODE_DPAD_DOWN)
            // Down from the tab moves onto the row's first card; its channel is the one the player
            // intent must carry.
            val card = focus(activity) as ChannelCardView
            press(activity, KeyEvent.KEYCODE_DPAD_CENTER)
            val intent = shadowOf(activity).nextStartedActivity
            // The player of the default setting on this SDK (ProfileSettingsFragment.DEFAULT_PLAYER).
            assertEquals(TvPlaybackActivity::class.java.name, intent.component!!.className)
            assertEquals(card.channel.id, intent.getIntExtra("channel_id", 0))
            // The category extra is that of the tab the card was opened from, not the channel's
            // own category list.
            assertEquals(category, intent.getLongExtra("cat_id", 0L))
        }
    }

    @Test
    fun leftAtTheFirstCardOpensTheDrawerAndRightGoesOnAlongTheTabBar() {
        val activity = openTheLiveTvTab()
        val browse = activity.mainBrowseFragment
        press(activity, KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_LEFT)
        // Left from the first card opens the drawer and focuses its all-channels entry.
        assertTrue(browse.mDrawerFragment.drawerVisible)
        assertTrue(browse.mDrawerFragment.binding!!.allChannels.isFocused)
        // Right from the drawer to the current tab ("TV online"), then on past "Movies" and "Kids" to the bar's end.
        press(activity, KeyEvent.KEYCODE_DPAD_RIGHT)
        // Right from the drawer lands on the tab whose content is shown, id -3.
        assertEquals(-3, (focus(activity) as CardTabs).getTabItem()!!.id)
        val tabs = browse.mTabsFragment.binding!!
        press(activity, KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_RIGHT)
        assertTrue(tabs.myVideo.isFocused)
        press(activity, KeyEvent.KEYCODE_DPAD_RIGHT)
        assertTrue(tabs.search.isFocused)
        press(activity, KeyEvent.KEYCODE_DPAD_RIGHT)
        assertTrue(tabs.profile.isFocused)
    }

    /** On "TV online" the info panel shows the focused channel card's programme on air, and follows Right. */
    @Test
    fun theLiveTvPanelShowsTheFocusedChannelsProgrammeOnAir() {
        val activity = openTheLiveTvTab()
        val browse = activity.mainBrowseFragment
        // The title view of the info panel above the channel rows.
        val panel = (browse.currentFragment as ModuleTvFragment).binding.contentInfo.views.programInfo.views.title
        // Reads the current programme of the focused card's channel. The !! fails the test if that
        // channel has none.
        val onAir = { activity.channelViewModel.getCurrentProgram((focus(activity) as ChannelCardView).channel)!!.title }
        press(activity, KeyEvent.KEYCODE_DPAD_DOWN)
        val first = onAir()
        assertEquals(first, panel.text.toString())
        press(activity, KeyEvent.KEYCODE_DPAD_RIGHT)
        // The next card's programme must differ, otherwise the panel check below could not show
        // that the panel followed the focus.
        assertNotEquals(first, onAir())
        assertEquals(onAir(), panel.text.toString())
    }

    /** Up from the first row of "TV online" takes the banner's Watch button; OK on "Tonight on Cinema Plus" opens its channel. */
    @Test
    fun okOnTheLiveTvTabsBannerOpensItsChannel() {
        val activity = openTheLiveTvTab()
        val title = (activity.mainBrowseFragment.currentFragment as ModuleTvFragment).binding.contentInfo.views.programInfo.views.title
        // Down enters the first row; Up from there goes to the banner's Watch button, as the doc
        // comment above says.
        press(activity, KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_UP)
        // The banners take turns every 7 s: OK once this one shows.
        idleUntil(8) { title.text.toString() == "Tonight on Cinema Plus" }
        press(activity, KeyEvent.KEYCODE_DPAD_CENTER)
        // The banner's channel reaches the player intent as channel id 102.
        assertEquals(102, shadowOf(activity).nextStartedActivity.getIntExtra("channel_id", 0))
    }

    @Test
    fun downOnAVodTabPassesTheBannerIntoTheRowsAndOkOpensTheVideo() {
        val activity = openTheMoviesTab()
        val browse = activity.mainBrowseFragment
        press(activity, KeyEvent.KEYCODE_DPAD_DOWN)
        // The first Down stops at the banner rather than entering a row.
        assertTrue((browse.currentFragment as ModuleVodFragment).binding.bannersView.isFocused)
        press(activity, KeyEvent.KEYCODE_DPAD_DOWN)
        // The focused card is found by searching the fragment's VideoCardViews for the one that
        // has focus.
        val card = find(browse.currentFragment?.view, VideoCardView::class.java).first { it.hasFocus() }
        press(activity, KeyEvent.KEYCODE_DPAD_CENTER)
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(VideoDetailActivity::class.java.name, intent.component!!.className)
        assertEquals(card.video!!.id, intent.getLongExtra("video_id", 0L))
    }

    /** The Movies tab's first banner is a link (type 1) to the collection "new": OK opens its videos. */
    @Test
    fun okOnTheMoviesTabsLinkBannerOpensTheCollectionItNames() {
        val activity = openTheMoviesTab()
        val browse = activity.mainBrowseFragment
        press(activity, KeyEvent.KEYCODE_DPAD_DOWN)
        val vod = browse.currentFragment as ModuleVodFragment
        // currentIndex is the banner on screen; its action names the collection.
        assertEquals("vod/collection/new", (vod.banners[vod.currentIndex] as TopBanner).action)
        press(activity, KeyEvent.KEYCODE_DPAD_CENTER)
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(VideoCategoryActivity::class.java.name, intent.component!!.className)
        val category = Robolectric.buildActivity(VideoCategoryActivity::class.java, intent).setup().get()
        // The started intent is turned into a real VideoCategoryActivity. Its pager is ready when
        // it holds the three videos. Ids are sorted because the test does not rely on their order.
        idleUntil(10) { category.pager != null && category.pager.size() == 3 }
        assertEquals(listOf(201L, 202L, 203L), (0 until category.pager.size()).map { (category.pager.get(it) as Video).id }.sorted())
    }

    @Test
    fun okOnASelectionOpensItsGridWhereTheArrowsAndOkOpenAVideo() {
        val activity = openTheMoviesTab()
        val browse = activity.mainBrowseFragment
        // Down to the banner, through "Films", "Series" and "New releases", to "Selections": its first card is "New releases".
        repeat(5) { press(activity, KeyEvent.KEYCODE_DPAD_DOWN) }
        assertEquals("New releases", (focus(activity) as EventCardView).collection.title)
        press(activity, KeyEvent.KEYCODE_DPAD_CENTER)
        val grid = Robolectric.buildActivity(VideoCategoryActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        // The grid has its own window, so focus is looked up there until a video card takes it.
        idleUntil(8) { grid.window.decorView.findFocus() is VideoCardView }
        // The first card is Night Express (18+, behind the PIN): Right to the next, whose title the description shows.
        press(grid, KeyEvent.KEYCODE_DPAD_RIGHT)
        val card = grid.window.decorView.findFocus() as VideoCardView
        assertEquals(card.video!!.title, grid.binding.description.views.fourthText.text.toString())
        press(grid, KeyEvent.KEYCODE_DPAD_CENTER)
        // The grid starts the detail screen for a result, so the intent is taken from the queue of
        // activities started for a result.
        val intent = shadowOf(grid).nextStartedActivityForResult.intent
        assertEquals(VideoDetailActivity::class.java.name, intent.component!!.className)
        assertEquals(card.video!!.id, intent.getLongExtra("video_id", 0L))
    }

    @Test
    fun aDrawerCategorySelectsItsRow() {
        val browse = browse()
        browse.selectTab(-3)
        // At least two rows are needed so that the last row differs from the one selected at
        // first.
        idleUntil(5) { ((browse.currentFragment as? ModuleTvFragment)?.rowsAdapter?.size() ?: 0) > 1 }
        val tv = browse.currentFragment as ModuleTvFragment
        val last = tv.collectionIds.size - 1
        // Down from the tab bar into the rows, then a category of the drawer.
        browse.binding.focusSearch(browse.mTabsFragment.view, View.FOCUS_DOWN)
        // The category chosen in the drawer is looked up in the channel repository by the last
        // collection id. The main grid must then select the row at that same position.
        browse.mDrawerFragment.viewState!!.onCategoryChosen((tv.viewModel.channelStore as ChannelRepository).findCategoryById(tv.collectionIds[last])!!)
        assertEquals(last, tv.binding.mainGrid.selectedPosition)
    }

    @Test
    fun searchFindsAVideoByPartOfItsTitleAndAnEmptyQueryShowsNothing() {
        val browse = browse()
        browse.selectTab(-1)
        idleUntil(5) { (browse.currentFragment as? SearchFragment)?.binding != null }
        val search = browse.currentFragment as SearchFragment
        // "long ro" is part of "The Long Road" in lower case, and the result still lists it.
        search.binding.searchInput.setText("long ro")
        // Sending IME_ACTION_SEARCH runs the search, as the keyboard's search key would.
        search.binding.searchInput.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH)
        idleUntil(10) { texts(search.view).contains("The Long Road") }
        assertTrue(texts(search.view).toString(), texts(search.view).contains("The Long Road"))
        search.binding.searchInput.setText("")
        search.binding.searchInput.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH)
        // An empty query must clear the earlier result.
        idleUntil(5) { !texts(search.view).contains("The Long Road") }
        assertTrue(texts(search.view).toString(), texts(search.view).none { it == "The Long Road" })
    }

    @Test
    fun withoutATokenFavouriteChannelsAskForTheLogin() {
        val browse = browse()
        browse.selectTab(-4)
        idleUntil(5) { (browse.currentFragment as? MyVideoFragment)?.binding != null }
        val myVideo = browse.currentFragment as MyVideoFragment
        // Tab 1 of the user's video section is favourite channels.
        myVideo.showTab(1)
        idleUntil(5) { (myVideo.currentFragment as? FavoriteChannelsFragment)?.binding != null }
        val favourites = myVideo.currentFragment as FavoriteChannelsFragment
        // The message is compared with the app's own resource string for favourites without
        // sign-in, and the button below it must be visible.
        assertEquals(browse.getString(ua.lormelor.androidtv.R.string.fav_channels_not_auth), favourites.binding.message.text.toString())
        assertEquals(View.VISIBLE, favourites.binding.button.visibility)
    }

    @Test
    fun aChannelMarkedInThePlayerShowsInFavouriteChannels() {
        // This user's data on the backend holds two favourite channels.
        backend.signIn("olena@example.com", "secret1")
        val browse = browse()
        browse.selectTab(-4)
        idleUntil(5) { (browse.currentFragment as? MyVideoFragment)?.binding != null }
        val myVideo = browse.currentFragment as MyVideoFragment
        myVideo.showTab(1)
        val count = { (myVideo.currentFragment as? FavoriteChannelsFragment)?.binding?.gridView?.adapter?.itemCount ?: 0 }
        idleUntil(5) { count() == 2 }
        val main = browse.requireActivity() as MainActivity
        // Opens channel 102 in category 15. The started intent is built into a LiteTvActivity, and
        // its player and info dialog are used.
        main.openPlayer(main.channelViewModel.findChannelById(102), 15L, 0L)
        val player = Robolectric.buildActivity(LiteTvActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        idleUntil(10) { player.player != null }
        player.showInfoDialog()
        idleUntil(5) { player.infoDialog?.binding != null }
        // Marking the channel in the player's info dialog must raise the favourites count in the
        // tab, which stays open, from 2 to 3.
        player.infoDialog!!.binding!!.favorite.performClick()
        idleUntil(5) { count() == 3 }
        assertEquals(3, count())
    }

    /** Module 1 of the stand-in: its tab, once the page has loaded. */
    private fun vodTab(browse: BrowseFragment): ModuleVodFragment {
        browse.selectTab(1)
        // A non-null module marks the module page as loaded.
        idleUntil(10) { (browse.currentFragment as? ModuleVodFragment)?.module != null }
        return browse.currentFragment as ModuleVodFragment
    }

    /**
     * Depth-first search in tree order that returns a view as soon as it matches. A matching
     * view's own children are not searched, so matches nested inside a match are left out.
     */
    private fun <T> find(view: View?, type: Class<T>): List<T> = when {
        view == null -> emptyList()
        type.isInstance(view) -> listOf(type.cast(view))
        view is ViewGroup -> (0 until view.childCount).flatMap { find(view.getChildAt(it), type) }
        else -> emptyList()
    }

    @Test
    fun aVodTabShowsTheModulesRowsAndBanners() {
        val vod = vodTab(browse())
        // Each entry is a Leanback Row; the header names are listed in row order.
        val rows = vod.entries.map { (it as androidx.leanback.widget.Row).headerItem.name }
        assertEquals(listOf("Films", "Series", "New releases", "Selections"), rows)
        assertTrue(vod.banners.any { it is TopBanner && it.title == "New films" })
        assertTrue(vod.banners.any { it is Video && it.title == "Night Express" })
    }

    @Test
    fun aChannelBannerOpensItsChannel() {
        val browse = browse()
        val vod = vodTab(browse)
        // Chooses the first banner of type 2. indexOfFirst gives -1 when there is none.
        vod.currentIndex = vod.banners.indexOfFirst { it is TopBanner && it.type == 2 }
        // The click acts on the banner at currentIndex, set just above.
        vod.binding.bannersView.performClick()
        val intent = shadowOf(browse.requireActivity()).nextStartedActivity
        assertEquals(102, intent.getIntExtra("channel_id", 0))
    }

    @Test
    fun aFocusedCardBecomesTheBackground() {
        val browse = browse()
        val vod = vodTab(browse)
        // Cards are created as the rows bind, so the test waits for them before focusing the last
        // one.
        idleUntil(3) { find(vod.view, VideoCardView::class.java).isNotEmpty() }
        val card = find(vod.view, VideoCardView::class.java).last()
        card.requestFocus()
        val background = (browse.requireActivity() as MainActivity).graphicBackground
        // currentItem changes as soon as the card takes focus. The background image follows later,
        // so the next check waits for it.
        assertEquals(card.video, background.currentItem)
        idleUntil(2) { background.bgImage == card.video!!.image!!.fullscreen }
        assertEquals(card.video!!.image!!.fullscreen, background.bgImage)
    }

    @Test
    fun theLiveTvTabShowsTheTopBanner() {
        val browse = browse()
        browse.selectTab(-3)
        idleUntil(5) { texts(browse.currentFragment?.view).contains("Tonight on Cinema Plus") }
        assertTrue(texts(browse.currentFragment?.view).toString(), texts(browse.currentFragment?.view).contains("Tonight on Cinema Plus"))
    }

    @Test
    fun theTabBarsSearchOpensTheSearch() {
        val browse = browse()
        browse.mTabsFragment.binding!!.search.performClick()
        // The tab bar's search button switches the content to search and sets the selected tab to
        // -1.
        idleUntil(3) { browse.currentFragment is SearchFragment }
        assertEquals(-1, browse.selectedTab)
    }

    /** Petro signed in (his seed holds a rental of "Night Express" and "The Long Road" half watched); his "my video" tab. */
    private fun myVideoOfPetro(): MyVideoFragment {
        // Signs in the user whose data holds the rental and the half-watched video named in the
        // doc comment above.
        backend.signIn("380672223344", "secret2")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Unlike browse(), this waits only for tab content, not for the splash to disappear.
        idleUntil(30) { activity.mainBrowseFragment?.currentFragment != null }
        val browse = activity.mainBrowseFragment
        browse.selectTab(-4)
        idleUntil(5) { (browse.currentFragment as? MyVideoFragment)?.binding != null }
        return browse.currentFragment as MyVideoFragment
    }

    @Test
    fun purchasedVideosListWhatTheUserRented() {
        val myVideo = myVideoOfPetro()
        // Tab 4 of the video section lists the user's purchases.
        myVideo.showTab(4)
        idleUntil(8) { texts(myVideo.view).contains("Night Express") }
        assertTrue(texts(myVideo.view).toString(), texts(myVideo.view).contains("Night Express"))
    }

    @Test
    fun theHistoryTabListsWhatTheUserIsWatching() {
        val myVideo = myVideoOfPetro()
        // Tab 0 is the watch history.
        myVideo.showTab(0)
        idleUntil(8) { texts(myVideo.view).contains("The Long Road") }
        assertTrue(texts(myVideo.view).toString(), texts(myVideo.view).contains("The Long Road"))
    }
}
