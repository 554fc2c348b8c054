package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.StandInBackend
import start.idleUntil
import ua.lormelor.androidtv.MainActivity
import ua.lormelor.androidtv.playback.LiteTvActivity

/** The main browse screen (issue 7) after start-up, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class BrowseFragmentTest {
    @get:Rule
    val backend = StandInBackend()

    @Before
    fun setUp() {
        AppInfo.license = null
        PreferenceUtils.getPreferences(RuntimeEnvironment.getApplication()).edit()
            .putString("ua.lormelor.android.license", "stored").commit()
    }

    fun browse(): BrowseFragment {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idleUntil(20) { activity.splashScreen.visibility == View.GONE && activity.mainBrowseFragment?.currentFragment != null }
        return activity.mainBrowseFragment
    }

    private fun texts(view: View?): List<String> = when {
        view == null -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theTabsSwitchTheContent() {
        val browse = browse()
        browse.selectTab(-4)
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
        assertTrue(tv.collectionIds.toString(), tv.collectionIds.contains(15L))
    }

    @Test
    fun aDrawerCategorySelectsItsRow() {
        val browse = browse()
        browse.selectTab(-3)
        idleUntil(5) { ((browse.currentFragment as? ModuleTvFragment)?.rowsAdapter?.size() ?: 0) > 1 }
        val tv = browse.currentFragment as ModuleTvFragment
        val last = tv.collectionIds.size - 1
        // Down from the tab bar into the rows, then a category of the drawer.
        browse.binding.focusSearch(browse.mTabsFragment.view, View.FOCUS_DOWN)
        browse.mDrawerFragment.viewState!!.onCategoryChosen((tv.viewModel.channelStore as ChannelRepository).findCategoryById(tv.collectionIds[last])!!)
        assertEquals(last, tv.binding.mainGrid.selectedPosition)
    }

    @Test
    fun searchFindsAVideoByPartOfItsTitle() {
        val browse = browse()
        browse.selectTab(-1)
        idleUntil(5) { (browse.currentFragment as? SearchFragment)?.binding != null }
        val search = browse.currentFragment as SearchFragment
        search.binding.searchInput.setText("long ro")
        search.binding.searchInput.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH)
        idleUntil(10) { texts(search.view).contains("The Long Road") }
        assertTrue(texts(search.view).toString(), texts(search.view).contains("The Long Road"))
    }

    @Test
    fun anEmptySearchShowsNothing() {
        val browse = browse()
        browse.selectTab(-1)
        idleUntil(5) { (browse.currentFragment as? SearchFragment)?.binding != null }
        val search = browse.currentFragment as SearchFragment
        search.binding.searchInput.setText("long ro")
        search.binding.searchInput.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH)
        idleUntil(10) { texts(search.view).contains("The Long Road") }
        assertTrue(texts(search.view).contains("The Long Road"))
        search.binding.searchInput.setText("")
        search.binding.searchInput.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH)
        idleUntil(5) { !texts(search.view).contains("The Long Road") }
        assertTrue(texts(search.view).toString(), texts(search.view).none { it == "The Long Road" })
    }

    @Test
    fun withoutATokenFavouriteChannelsAskForTheLogin() {
        val browse = browse()
        browse.selectTab(-4)
        idleUntil(5) { (browse.currentFragment as? MyVideoFragment)?.binding != null }
        val myVideo = browse.currentFragment as MyVideoFragment
        myVideo.showTab(1)
        idleUntil(5) { (myVideo.currentFragment as? FavoriteChannelsFragment)?.binding != null }
        val favourites = myVideo.currentFragment as FavoriteChannelsFragment
        assertEquals(browse.getString(ua.lormelor.androidtv.R.string.fav_channels_not_auth), favourites.binding.message.text.toString())
        assertEquals(View.VISIBLE, favourites.binding.button.visibility)
    }

    @Test
    fun aChannelMarkedInThePlayerShowsInFavouriteChannels() {
        backend.signIn("olena@example.com", "secret1")
        val browse = browse()
        browse.selectTab(-4)
        idleUntil(5) { (browse.currentFragment as? MyVideoFragment)?.binding != null }
        val myVideo = browse.currentFragment as MyVideoFragment
        myVideo.showTab(1)
        val count = { (myVideo.currentFragment as? FavoriteChannelsFragment)?.binding?.gridView?.adapter?.itemCount ?: 0 }
        idleUntil(5) { count() == 2 }
        val main = browse.requireActivity() as MainActivity
        main.openPlayer(main.channelViewModel.findChannelById(102), 15L, 0L)
        val player = Robolectric.buildActivity(LiteTvActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        idleUntil(10) { player.player != null }
        player.showInfoDialog()
        idleUntil(5) { player.infoDialog?.binding != null }
        player.infoDialog!!.binding!!.favorite.performClick()
        idleUntil(5) { count() == 3 }
        assertEquals(3, count())
    }
}
