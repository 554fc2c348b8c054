package unnamed

import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.test.platform.app.InstrumentationRegistry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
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
import ua.lormelor.androidtv.playback.LiteTvActivity
import ua.lormelor.androidtv.plans.SubscriptionsActivity

/** "My video"'s sub-tabs, the profile menu's rows and the profile tab, with the remote's keys, and the settings. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class MyVideoAndProfileMenuTest {
    @get:Rule
    val backend = StandInBackend()

    /**
     * The start as a TV's (touch mode off): signed in as olena, OK on the subprofile choice's main profile, then
     * Back closes the start-up popup; the focus is then on "My Lormelor" (or its card).
     */
    private fun start(signedIn: Boolean): MainActivity {
        backend.storeLicence()
        if (signedIn) backend.signIn("olena@example.com", "secret1")
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        if (signedIn) {
            idleUntil(20) { activity.supportFragmentManager.fragments.any { it is SubprofileSelectDialogFragment && it.isResumed } }
            press(activity, KeyEvent.KEYCODE_DPAD_CENTER)
        }
        idleUntil(20) { showingDialog() is StartupPopupDialog }
        press(activity, KeyEvent.KEYCODE_BACK)
        // Up from "My Lormelor"'s card past its banner, when the start left the focus there.
        if (focused(activity) !is CardTabs) press(activity, KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_DPAD_UP)
        assertEquals(-2, (focused(activity) as CardTabs).getTabItem()!!.id)
        return activity
    }

    /** From "My Lormelor", Right along the tab bar: 4 to "My video", 6 to the profile. */
    private fun right(activity: MainActivity, times: Int) = repeat(times) { press(activity, KeyEvent.KEYCODE_DPAD_RIGHT) }

    private fun focused(activity: MainActivity): View? = activity.window.decorView.findFocus()

    private fun focusedText(activity: MainActivity) = (focused(activity) as? CardTabs)?.textView?.text?.toString()

    @Test
    fun theArrowsWalkMyVideosSubTabsAndEachShowsItsContent() {
        val activity = start(true)
        right(activity, 4)
        press(activity, KeyEvent.KEYCODE_DPAD_DOWN)
        val myVideo = activity.mainBrowseFragment.currentFragment as MyVideoFragment
        assertEquals("Continue watching", focusedText(activity))
        assertTrue(myVideo.currentFragment is HistoryViewRef)
        press(activity, KeyEvent.KEYCODE_DPAD_RIGHT)
        assertEquals("Favourites", focusedText(activity))
        val favourites = myVideo.currentFragment as FavoriteChannelsFragment
        idleUntil(3) { favourites.binding?.gridView?.adapter?.itemCount == 2 }
        assertEquals(2, favourites.binding.gridView.adapter!!.itemCount)
        press(activity, KeyEvent.KEYCODE_DPAD_RIGHT)
        assertTrue(myVideo.currentFragment is ChannelsFragment)
        press(activity, KeyEvent.KEYCODE_DPAD_RIGHT)
        assertEquals("All channels", focusedText(activity))
        val channels = myVideo.currentFragment as ChannelGridFragment
        idleUntil(3) { (channels.binding?.grid?.adapter?.itemCount ?: 0) > 0 }
        assertTrue((channels.binding.grid.adapter?.itemCount ?: 0) > 0)
        press(activity, KeyEvent.KEYCODE_DPAD_RIGHT)
        val purchases = myVideo.currentFragment as MyVideoPurchasedFragment
        idleUntil(3) { (purchases.binding?.emptyText as TextView?)?.text?.isNotEmpty() == true }
        assertEquals(activity.getString(ua.lormelor.androidtv.R.string.tvod_purchased_empty), (purchases.binding.emptyText as TextView).text.toString())
        // Down leaves the row for the shown sub-tab's content; Back comes back to the same sub-tab (MainActivity.onBackPressed).
        press(activity, KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_DOWN)
        val shown = myVideo.currentFragment as FavoriteChannelsFragment
        assertTrue(focused(activity) is ChannelCardView && shown.binding.gridView.hasFocus())
        press(activity, KeyEvent.KEYCODE_BACK)
        assertEquals("Favourites", focusedText(activity))
        assertEquals(shown, myVideo.currentFragment)
    }

    @Test
    fun downOverSubscriptionsOpensNothingAndOkOpensIt() {
        val activity = start(true)
        right(activity, 6)
        press(activity, KeyEvent.KEYCODE_DPAD_DOWN)
        val profile = activity.mainBrowseFragment.mProfileFragment
        assertEquals("Profile", (focused(activity)?.findViewById<TextView>(ua.lormelor.androidtv.R.id.name))?.text?.toString())
        press(activity, KeyEvent.KEYCODE_DPAD_DOWN)
        assertNull(shadowOf(activity).nextStartedActivity)
        // The next row's panel shows as the focus passes (parental control).
        press(activity, KeyEvent.KEYCODE_DPAD_DOWN)
        assertTrue(profile.subSettingsFragment is FrequencySettingsFragment)
        press(activity, KeyEvent.KEYCODE_DPAD_UP)
        assertNull(shadowOf(activity).nextStartedActivity)
        press(activity, KeyEvent.KEYCODE_DPAD_CENTER)
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(SubscriptionsActivity::class.java.name, intent.component!!.className)
        assertEquals(0, intent.getIntExtra("plan_id", -1))
    }

    /** Up from the profile menu's first row goes back to the profile tab. */
    @Test
    fun upFromTheProfileMenusFirstRowReachesTheProfileTab() {
        val activity = start(true)
        right(activity, 6)
        press(activity, KeyEvent.KEYCODE_DPAD_DOWN)
        assertEquals("Profile", (focused(activity)?.findViewById<TextView>(ua.lormelor.androidtv.R.id.name))?.text?.toString())
        press(activity, KeyEvent.KEYCODE_DPAD_UP)
        assertTrue(activity.mainBrowseFragment.mTabsFragment.binding!!.profile.isFocused)
    }

    /** Down from the first language passes every setting (the colour-scheme list's frame); the lite player then plays. */
    @Test
    fun downInTheSettingsReachesTheLitePlayerAndOkMakesChannelsOpenInIt() {
        val activity = start(true)
        right(activity, 6)
        press(activity, KeyEvent.KEYCODE_DPAD_DOWN)
        val row = { focused(activity)?.findViewById<TextView>(ua.lormelor.androidtv.R.id.name)?.text?.toString() }
        repeat(8) { if (row() != "Settings") press(activity, KeyEvent.KEYCODE_DPAD_DOWN) }
        press(activity, KeyEvent.KEYCODE_DPAD_RIGHT)
        val settings = activity.mainBrowseFragment.mProfileFragment.subSettingsFragment as ProfileSettingsFragment
        assertTrue(settings.binding.rbLanguageSystem.isFocused)
        repeat(5) { press(activity, KeyEvent.KEYCODE_DPAD_DOWN) }
        assertTrue(settings.binding.rbPlayerLite.isFocused)
        press(activity, KeyEvent.KEYCODE_DPAD_CENTER)
        // Back to "My Lormelor" along the tab bar, OK, and Down onto its first channel card.
        repeat(6) { press(activity, KeyEvent.KEYCODE_DPAD_UP) }
        repeat(6) { press(activity, KeyEvent.KEYCODE_DPAD_LEFT) }
        press(activity, KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.KEYCODE_DPAD_DOWN)
        assertTrue(focused(activity) is ChannelCardView)
        press(activity, KeyEvent.KEYCODE_DPAD_CENTER)
        assertEquals(LiteTvActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    /** The "Profile" row's panel (the account in use) names the signed-in user. */
    @Test
    fun theProfileRowsPanelNamesTheSignedInAccount() {
        val activity = start(true)
        right(activity, 6)
        press(activity, KeyEvent.KEYCODE_DPAD_DOWN)
        val panel = activity.mainBrowseFragment.mProfileFragment.subSettingsFragment as ProfileSelectFragment
        assertEquals("Olena Test", (panel.binding!!.userName as TextView).text.toString())
    }

    @Test
    fun okOnTheProfileTabShowsTheProfileMenuNotABlankScreen() {
        val activity = start(false)
        val browse = activity.mainBrowseFragment
        right(activity, 6)
        assertTrue(browse.mTabsFragment.binding!!.profile.isFocused)
        press(activity, KeyEvent.KEYCODE_DPAD_CENTER)
        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals(0, browse.selectedTab)
        assertTrue(browse.isProfileVisible())
    }
}
