/*
 * Drives the whole MainActivity under Robolectric and checks the profile tab. The backend rule
 * supplies a licence before start, and some tests also sign in before start. The tests check which
 * menu rows appear when signed out, signed in or in the kids subprofile, and which screen each row
 * opens. They also check what the PIN, hide-adult, settings, devices, rating, promo and sign-out
 * actions store and show. openProfile waits out the splash and the menu load, and open clicks one
 * row and waits for a new resumed screen in the sub-settings container. hideAdultOver and redeem
 * build on both.
 */
package unnamed

import android.view.View
import androidx.leanback.widget.VerticalGridView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import start.StandInBackend
import start.idleUntil
import ua.lormelor.androidtv.MainActivity
import ua.lormelor.androidtv.R

/** The profile tab of the started program: its menu and the screens its rows open. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class ProfileFragmentTest {
    @get:Rule
    val backend = StandInBackend()

    /**
     * Runs before each test builds MainActivity.
     */
    @Before
    fun setUp() {
        // theKidsSubprofileHidesTheGrownUpRows expects the kids choice to turn this flag to true,
        // so each test starts with it at false.
        AppInfo.createTabBackground = false
        backend.storeLicence()
    }

    /** Starts the program, waits for the splash to go and opens the profile tab. */
    private fun openProfile(activity: MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()): ProfileFragment {
        // Waiting for the splash has as long a limit as any wait in this class.
        idleUntil(20) { activity.splashScreen.visibility == View.GONE }
        activity.mainBrowseFragment.selectTab(0)
        val profile = activity.mainBrowseFragment.mProfileFragment
        // The menu is filled only after the tab is selected, so an empty list means the rows are
        // not ready yet.
        idleUntil(5) { profile.menuItems.isNotEmpty() }
        return profile
    }

    /** Clicks the menu row with [id] and returns the screen shown in the sub-settings container. */
    private fun open(profile: ProfileFragment, id: Long): Any? {
        val grid = profile.binding.grid as VerticalGridView
        // An id missing from the menu gives -1, so no view holder ever appears and the wait below
        // runs out.
        val position = profile.menuItems.indexOfFirst { (it as ProfileMenuItem).id == id }
        // Selecting the row makes the grid lay it out, and the view holder to click exists only
        // after that, hence the wait.
        grid.setSelectedPosition(position)
        idleUntil(1) { grid.findViewHolderForAdapterPosition(position) != null }
        // Kept so the wait below can tell the newly opened screen from the one already in the
        // container, by instance and not by class.
        val before = profile.childFragmentManager.findFragmentById(R.id.sub_settings_container)
        grid.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        // The new screen must also be resumed, so that the caller can reach its views and bindings
        // at once.
        idleUntil(2) { profile.childFragmentManager.findFragmentById(R.id.sub_settings_container).let { it !== before && it!!.isResumed } }
        return profile.childFragmentManager.findFragmentById(R.id.sub_settings_container)
    }

    @Test
    fun eachMenuRowOpensItsScreen() {
        val profile = openProfile()
        val ids = profile.menuItems.map { (it as ProfileMenuItem).id }
        val expected = mapOf(1L to SubMenuFragment::class.java, 7L to FrequencySettingsFragment::class.java,
            10L to ProfileSettingsFragment::class.java, 12L to ProfileSupportFragment::class.java, 13L to TermsFragment::class.java,
            18L to TermsFragment::class.java, 8L to TechInfoTriolanFragment::class.java)
        // Signed out, the menu has nine rows in this order. Rows 3 and 9 are not in the map; row 9
        // is checked by fiveStarsShowTheMarketsQr.
        assertEquals(listOf(1L, 3L, 7L, 10L, 12L, 8L, 9L, 13L, 18L), ids)
        // The rows open one after another in the same fragment, each open waiting for its screen
        // to replace the last one. The message names the failing row. Rows 13 and 18 both open a
        // TermsFragment.
        for ((id, screen) in expected) assertEquals("row $id", screen, open(profile, id)!!.javaClass)
    }

    @Test
    fun aWrongPinLeavesParentalControlOn() {
        val screen = open(openProfile(), 7L) as FrequencySettingsFragment
        // The first press stores 1234 as the PIN; the second press, with 0000, does not match it.
        screen.views.pinInput.setText("1234")
        screen.views.button.performClick()
        screen.views.pinInput.setText("0000")
        screen.views.button.performClick()
        // The stored PIN must still be the first one, and the error view must be visible.
        assertEquals("1234", screen.mPref.getString("ua.lormelor.androidtv.settings.adult_pin", ""))
        assertEquals(View.VISIBLE, screen.views.pinError.visibility)
    }

    @Test
    fun hideAdultRemovesTheAdultChannels() {
        val profile = openProfile()
        val screen = open(profile, 7L) as FrequencySettingsFragment
        val channels = AppUtils2.getMainActivity(profile).channelViewModel.channelStore
        // Without at least one adult channel at the start, the none check below would pass on any
        // store.
        assertTrue(channels.channels.any { it.isAdult })
        screen.views.hideAdult.performClick()
        // No wait follows the click, so the flag is expected to be stored and the store filtered
        // at once.
        assertTrue(screen.mPref.getBoolean("ua.lormelor.androidtv.settings.hide_adult", false))
        assertTrue(channels.channels.none { it.isAdult })
    }

    /** Shows tab [tab] of "my video", then switches hide-adult on in the profile; returns the tab's channel count before and the count now. */
    private fun hideAdultOver(tab: Int): Pair<Int, () -> Int> {
        // count is returned as a function and not a number, so the caller can read the same grid
        // again while it is rebuilt.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Waits for the browse fragment to show a tab as well, not only for the splash to end.
        idleUntil(20) { activity.splashScreen.visibility == View.GONE && activity.mainBrowseFragment?.currentFragment != null }
        activity.mainBrowseFragment.selectTab(-4)
        idleUntil(5) { (activity.mainBrowseFragment.currentFragment as? MyVideoFragment)?.binding != null }
        val myVideo = activity.mainBrowseFragment.currentFragment as MyVideoFragment
        myVideo.showTab(tab)
        idleUntil(5) { myVideo.currentFragment?.view != null }
        val grid = myVideo.currentFragment!!.requireView().findViewById<VerticalGridView>(R.id.grid)!!
        // An unset adapter counts as 0, so the wait below holds until the grid has items.
        val count = { grid.adapter?.itemCount ?: 0 }
        idleUntil(5) { count() > 0 }
        // before is read only after the grid has items, so the drop the callers assert is measured
        // from a filled grid.
        val before = count()
        // The grid stays referenced after switching to the profile tab, so count keeps reading the
        // my-video tab's grid.
        activity.mainBrowseFragment.selectTab(0)
        idleUntil(5) { activity.mainBrowseFragment.mProfileFragment.menuItems.isNotEmpty() }
        (open(activity.mainBrowseFragment.mProfileFragment, 7L) as FrequencySettingsFragment).views.hideAdult.performClick()
        return before to count
    }

    @Test
    fun hidingAdultRebuildsTheOpenChannelGrid() {
        val (before, count) = hideAdultOver(3)
        // The grid is not rebuilt within the click, so the test waits for the count to fall and
        // then requires exactly one row fewer.
        idleUntil(5) { count() < before }
        assertEquals(before - 1, count())
    }

    @Test
    fun theTopChannelsTabFollowsTheReloadAfterHidingAdult() {
        val (before, count) = hideAdultOver(2)
        // The wait is longer than in the test above, because this tab's count changes only after
        // the reload named in the test.
        idleUntil(10) { count() < before }
        assertEquals(before - 1, count())
    }

    @Test
    fun aChangedSettingIsStoredAndApplied() {
        val screen = open(openProfile(), 10L) as ProfileSettingsFragment
        // This is the value before the click; both the stored preference and AppInfo are expected
        // to flip from it.
        val before = AppInfo.systemAnimations
        screen.binding.systemAnimations.performClick()
        // Passing before as the default makes a missing key read as unchanged, so the assertion
        // fails on it.
        assertEquals(!before, screen.sPref.getBoolean("ua.lormelor.androidtv.settings.system_animations", before))
        assertEquals(!before, AppInfo.systemAnimations)
    }

    @Test
    fun supportShowsTheDeviceAndTheApp() {
        val screen = open(openProfile(), 12L) as ProfileSupportFragment
        assertEquals(AppInfo.md5Hash, screen.binding.deviceIdVal.text.toString())
        // The version text joins appVersion and appBuild with a plus.
        assertEquals(AppInfo.appVersion + "+" + AppInfo.appBuild, screen.binding.appVersionVal.text.toString())
        // Nobody signs in here, so the user id shows dashes;
        // theAboutRowShowsTheDeviceAndTheSignedInAccount sees 1 for a signed-in user.
        assertEquals("-----", screen.binding.userIdVal.text.toString())
    }

    @Test
    fun signingOutOnTheAccountRowClearsTheSession() {
        // Signed in before MainActivity starts, so row 2, which the signed-out menu lacks, can be
        // opened.
        backend.signIn("olena@example.com", "secret1")
        val profile = openProfile()
        val users = profile.getUserViewModel().repository.userRepository
        // The user loads after start, so row 2 is opened only once the user is there.
        idleUntil(10) { users.user != null }
        val account = open(profile, 2L) as ProfileSelectFragment
        account.requireView().findViewById<View>(R.id.btn_sing_out)!!.performClick()
        // The menu is rebuilt after sign-out; row 1 back at the top shows that the rebuild has
        // happened.
        idleUntil(10) { (profile.menuItems.firstOrNull() as ProfileMenuItem?)?.id == 1L }
        // This is the same preference file, with mode 0 (MODE_PRIVATE), that StartupControllerTest
        // hands to PrefsHolder.
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("lormelor.preferences", 0)
        assertNull(prefs.getString("lormelor.user.jwt", null))
        assertNull(users.user)
        assertEquals(1L, (profile.menuItems.first() as ProfileMenuItem).id)
        // The sub-settings container falls back to the SubMenuFragment as well.
        assertTrue(profile.childFragmentManager.findFragmentById(R.id.sub_settings_container) is SubMenuFragment)
    }

    @Test
    fun theDevicesListShowsTheServersDevicesAndDeleteRemovesOne() {
        backend.signIn("family@example.com", "secret4")
        val screen = open(openProfile(), 15L) as ProfileDevicesFragment
        // The device list fills after the screen opens, hence the wait for the count.
        idleUntil(5) { screen.devices.size == 11 }
        assertEquals("Living room TV 1", (screen.devices[0] as ua.lormelor.common.models.Device).name)
        val grid = screen.binding.grid as VerticalGridView
        idleUntil(1) { grid.findViewHolderForAdapterPosition(0) != null }
        // The delete button sits inside the first row's view, so that row must be laid out before
        // it can be clicked.
        grid.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.delete_device)!!.performClick()
        // The list is expected to shrink by one, and the name check below shows that the first
        // entry is the one that went.
        idleUntil(5) { screen.devices.size == 10 }
        assertTrue(screen.devices.none { (it as ua.lormelor.common.models.Device).name == "Living room TV 1" })
    }

    @Test
    fun theKidsSubprofileHidesTheGrownUpRows() {
        backend.signIn("olena@example.com", "secret1")
        // The activity is built here and not in openProfile, because the subprofile picker must be
        // answered first; openProfile then reuses this activity.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The picker is looked up afresh on each call and is null once the dialog has been
        // removed.
        val picker = { activity.supportFragmentManager.fragments.firstOrNull { it is SubprofileSelectDialogFragment } as SubprofileSelectDialogFragment? }
        idleUntil(20) { picker()?.isResumed == true }
        (picker()!!.binding.kidsButton as View).performClick()
        idleUntil(2) { picker() == null }
        // setUp set this to false, so true shows that the kids choice switched it.
        assertTrue(AppInfo.createTabBackground)
        // Compared with the signed-out menu, rows 1, 3, 7, 8 and 9 are gone and row 2 is present.
        assertEquals(listOf(2L, 10L, 12L, 13L, 18L), openProfile(activity).menuItems.map { (it as ProfileMenuItem).id })
    }

    @Test
    fun fiveStarsShowTheMarketsQr() {
        val screen = open(openProfile(), 9L) as RatingFragment
        // Child 1 of the screen's root holds the stars, and its child 4 is the fifth star.
        val stars = (screen.view as android.view.ViewGroup).getChildAt(1) as android.view.ViewGroup
        stars.getChildAt(4).performClick()
        // The rating dialog is the latest one shown; its binding is cast to reach its second and
        // third views.
        val rate = (org.robolectric.shadows.ShadowDialog.getLatestDialog() as MultiModeDialog).binding as DialogRateBinding
        assertEquals("Rate us on Google Play", (rate.second as android.widget.TextView).text.toString())
        val qr = (rate.third as android.widget.ImageView).drawable
        assertEquals(R.drawable.image_qr_open_market, org.robolectric.Shadows.shadowOf(qr).createdFromResId)
    }

    @Test
    fun theAboutRowShowsTheDeviceAndTheSignedInAccount() {
        backend.signIn("olena@example.com", "secret1")
        val screen = open(openProfile(), 8L) as TechInfoTriolanFragment
        // The user is signed in, so the user id shows 1 rather than the dashes seen in
        // supportShowsTheDeviceAndTheApp.
        assertEquals("1", screen.binding.userIdVal.text.toString())
        assertEquals(AppInfo.md5Hash, screen.binding.deviceIdVal.text.toString())
    }

    @Test
    fun thePrivacyRowLoadsThePrivacyPolicy() {
        val screen = open(openProfile(), 18L) as TermsFragment
        // Row 18 shares TermsFragment with row 13, and the URL it loads is what tells the two
        // apart.
        assertEquals(screen.getString(R.string.privacy_link), org.robolectric.Shadows.shadowOf(screen.webView).lastLoadedUrl)
    }

    /** Types [code] on the profile's promo screen (row 6) of a signed-in user, presses OK and returns the message shown. */
    private fun redeem(code: String): Pair<PromocodeFragment, String> {
        // Every call signs in again; row 6 is not in the signed-out menu.
        backend.signIn("olena@example.com", "secret1")
        val screen = open(openProfile(), 6L) as PromocodeFragment
        screen.binding.input.setText(code)
        (screen.binding.button as View).performClick()
        // Returns the newest MultiModeDialog shown, or null while none has appeared.
        val shown = { org.robolectric.shadows.ShadowDialog.getShownDialogs().filterIsInstance<MultiModeDialog>().lastOrNull() }
        idleUntil(5) { shown() != null }
        val title = (shown()!!.binding as DialogLormelorBinding).title as android.widget.TextView
        return screen to title.text.toString()
    }

    @Test
    fun aValidPromoCodeApplies() {
        val (screen, message) = redeem("WELCOME30")
        assertEquals("30 days of Basic added.", message)
        // On success the promo screen is removed, while the message dialog stays until it is
        // dismissed.
        idleUntil(2) { !screen.isAdded }
        org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss()
        // Dismissing the dialog must not bring the screen back.
        assertTrue(!screen.isAdded)
    }

    @Test
    fun anUnknownPromoCodeShowsTheError() {
        val (screen, message) = redeem("NOSUCH")
        assertEquals(screen.getString(R.string.promocode_not_found), message)
        // On an unknown code the screen stays resumed behind the error.
        assertTrue(screen.isResumed)
    }
}
