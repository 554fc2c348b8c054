package ua.lormelor.androidtv.playback

import android.view.KeyEvent
import android.view.View
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.leanback.widget.ObjectAdapter
import androidx.leanback.widget.VerticalGridView
import androidx.test.platform.app.InstrumentationRegistry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import start.StandInBackend
import start.idleUntil
import start.press
import start.showingDialog
import ua.lormelor.androidtv.MainActivity
import ua.lormelor.common.models.Channel
import ua.lormelor.common.models.ChannelCategory
import unnamed.ActivityFragment
import unnamed.ChannelCardView
import unnamed.EpgAdapter
import unnamed.EpgChannelItem
import unnamed.EpgItem
import unnamed.GuideAdapter
import unnamed.PreferenceUtils
import unnamed.StartupPopupDialog
import unnamed.SubprofileSelectDialogFragment

/** The full TV player, driven with the remote's keys as the platform delivers them. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class TvPlaybackActivityTest {
    @get:Rule
    val backend = StandInBackend()

    private fun stream(activity: TvPlaybackActivity) =
        activity.playerController?.player?.currentMediaItem?.localConfiguration?.uri?.toString()

    /** Starts the program as Marta (main subprofile, start-up popup closed) and opens channel 101 of all channels in the full player. */
    private fun openThePlayer(): TvPlaybackActivity {
        backend.storeLicence()
        backend.signIn("marta@example.com", "secret6")
        PreferenceUtils.getPreferences(RuntimeEnvironment.getApplication()).edit()
            .putInt("ua.lormelor.androidtv.settings.player_pref_key", 1).commit()
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Marta's first start asks for the subprofile: the main one, as on the main screen.
        val picker = { main.supportFragmentManager.fragments.firstOrNull { it is SubprofileSelectDialogFragment } as SubprofileSelectDialogFragment? }
        idleUntil(20) { picker()?.isResumed == true }
        (picker()!!.binding.mainButton as View).performClick()
        idleUntil(20) { picker() == null && main.channelViewModel.getCategoryById(90001L) != null }
        // Then the start-up popup of the main screen; it is closed, as the user does, before a channel opens.
        idleUntil(20) { showingDialog() is StartupPopupDialog }
        showingDialog()?.dismiss()
        main.openPlayer(main.channelViewModel.findChannelById(101), 90001L, 0L)
        val activity = Robolectric.buildActivity(TvPlaybackActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        idleUntil(10) { stream(activity) != null }
        return activity
    }

    @Test
    fun theRemoteSwitchesChannelsAndOpensTheControlsAndTheChannelListWhichBackCloses() {
        val activity = openThePlayer()
        val b = activity.binding
        fun focus() = activity.window.decorView.findFocus()
        val panels = listOf(b.control, b.info, b.grid.parent as View, b.channelSwitching, b.fastSeek, b.tvError, b.connectionMessageContainer)

        // Only the picture shows, and it holds the focus.
        assertEquals(b.surfaceView, focus())
        assertEquals(listOf<View>(), panels.filter { it.isShown })

        // Up and Down switch the channel; a digit picks one by its number.
        press(activity, KeyEvent.KEYCODE_DPAD_UP)
        idleUntil(10) { stream(activity)?.contains("/102.") == true }
        press(activity, KeyEvent.KEYCODE_DPAD_DOWN)
        idleUntil(10) { stream(activity)?.contains("/101.") == true }
        press(activity, KeyEvent.KEYCODE_4)

        idleUntil(10) { stream(activity)?.contains("/104.") == true }
        assertEquals(backend.server.baseUrl() + "media/live/104.m3u8", stream(activity))

        // OK shows the controls; Back closes them and gives the focus back to the picture.
        press(activity, KeyEvent.KEYCODE_DPAD_CENTER)
        assertTrue(b.control.isShown && b.control.hasFocus())
        press(activity, KeyEvent.KEYCODE_BACK)
        assertTrue(!b.control.isShown && b.surfaceView.hasFocus())

        // OK on the channel-list button lists the category's channels and the categories; OK on a channel plays it.
        press(activity, KeyEvent.KEYCODE_DPAD_CENTER)
        assertEquals(b.control.views.program, focus())
        press(activity, KeyEvent.KEYCODE_DPAD_CENTER)
        assertTrue(b.grid.isShown && b.grid.hasFocus())
        val listed = (b.grid.adapter as ItemBridgeAdapter).let { a -> (0 until a.itemCount).map { (ReflectionHelpers.getField<ObjectAdapter>(a, "mAdapter").get(it) as Channel).id } }
        assertEquals(listOf(101, 102, 103, 104, 105), listed)
        assertTrue(b.gridCategories.adapter!!.itemCount > 0)
        press(activity, KeyEvent.KEYCODE_DPAD_UP)
        assertEquals(103, (focus() as ChannelCardView).channel.id)
        press(activity, KeyEvent.KEYCODE_DPAD_CENTER)
        idleUntil(10) { stream(activity)?.contains("/103.") == true }

        // Back closes the list, then leaves the player.
        press(activity, KeyEvent.KEYCODE_BACK)
        assertTrue(!b.grid.isShown && b.surfaceView.hasFocus())
        press(activity, KeyEvent.KEYCODE_BACK)
        assertTrue(activity.isFinishing)
    }

    /** Restarting the channel (the playback action's retry) plays it again in a new player, not in the one it released. */
    @Test
    fun restartingTheChannelPlaysItInANewPlayer() {
        val activity = openThePlayer()
        val released = activity.playerController
        activity.restartChannel(activity.currentChannel)
        idleUntil(10) { stream(activity) != null }
        assertNotSame(released, activity.playerController)
        assertTrue(stream(activity)!!.contains("/101."))
    }

    /** The guide (OK, Left to its button, OK) lists the channel categories; Left and Down to another list its channels. */
    @Test
    fun theGuideListsTheChannelCategoriesAndAnotherCategorysChannels() {
        val activity = openThePlayer()
        press(activity, KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_CENTER)
        val guide = activity.supportFragmentManager.fragments.filterIsInstance<ActivityFragment>().single()
        fun items(grid: VerticalGridView) = (grid.adapter as GuideAdapter).items
        assertEquals(listOf("All channels", "Favourites", "Popular", "Main", "News", "Movies", "Kids", "Sport"),
            items(guide.binding.categoriesGrid).map { (it as ChannelCategory).name })
        press(activity, KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_DOWN)
        assertEquals("Main", guide.currentCategory.name)
        assertEquals(listOf(101, 102, 104), items(guide.binding.channelsGrid).mapNotNull { (it as EpgChannelItem).channel?.id })
    }

    /** An audio pick (the controls' audio button) while a past programme plays reloads the stream where it was. */
    @Test
    fun anAudioPickInAnArchiveKeepsThePlace() {
        val activity = openThePlayer()
        press(activity, KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_CENTER)
        val guide = activity.supportFragmentManager.fragments.filterIsInstance<ActivityFragment>().single()
        fun programs() = ((guide.binding.programsGrid as? VerticalGridView)?.adapter as? EpgAdapter)?.items?.mapNotNull { (it as EpgItem).program }
        idleUntil(10) { programs()?.isNotEmpty() == true }
        guide.programClickListener.onRecordClicked(programs()!!.first { it.isHasArchive && it.stop.before(java.util.Date()) })
        idleUntil(10) { stream(activity)?.contains("/archive/") == true && activity.playerController!!.getDuration() > 120000 && activity.currentChannelInfo != null }
        activity.playerController!!.seekTo(30000)
        activity.audios()
        shadowOf(ShadowDialog.getLatestDialog() as android.app.AlertDialog).clickOnItem(1)
        assertEquals(30.0, activity.playerController!!.getCurrentPosition() / 1000.0, 5.0)
    }
}
