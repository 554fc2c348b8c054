/*
 * Starts the program with a stored licence and a chosen player setting, waits for the channel
 * categories, and opens a channel through MainActivity. It then builds the player activity from
 * the recorded intent, after checking which player class the setting picked. Tests act through the
 * controls, the guide, sheets and dialogs, and read back the ExoPlayer media item, speed or track
 * selection, or what the backend rule's server recorded. Switching tests zero lastSwitchTime
 * before each switch. Codec tests wrap their body in withAvcDecoder, which adds a shadow H.264
 * decoder and clears the codec caches before and after.
 */
package ua.lormelor.androidtv.playback

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.media.MediaFormat
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.leanback.widget.VerticalGridView
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil
import java.net.HttpURLConnection
import java.net.URL
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaCodecList
import org.robolectric.util.ReflectionHelpers
import start.StandInBackend
import start.idleUntil
import ua.lormelor.androidtv.MainActivity
import unnamed.AlertDialogBuilder3
import unnamed.ActivityFragment
import unnamed.ControlsBinding
import unnamed.EpgAdapter
import unnamed.EpgItem
import unnamed.PreferenceUtils
import unnamed.ProgramDetailDialogFragment
import unnamed.SubscriptionDialog
import unnamed.VideoPlayer

/** The live players, opened from the started program against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class LiteTvActivityTest {
    @get:Rule
    val backend = StandInBackend()

    /** Starts the program until its channels are loaded, then opens [channelId] of [categoryId] as a row does; returns the player the setting picks. */
    private fun <T : Activity> open(player: Class<T>, playerSetting: Int, channelId: Int, categoryId: Long): T {
        // The setting is written with commit, which is synchronous, so MainActivity reads it when
        // it starts.
        backend.storeLicence()
        PreferenceUtils.getPreferences(RuntimeEnvironment.getApplication()).edit()
            .putInt("ua.lormelor.androidtv.settings.player_pref_key", playerSetting).commit()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Opening a player needs the category loaded; findChannelById runs only after this wait.
        idleUntil(20) { main.channelViewModel.getCategoryById(categoryId) != null }
        main.openPlayer(main.channelViewModel.findChannelById(channelId), categoryId, 0L)
        val intent = shadowOf(main).nextStartedActivity
        // Fails early when the setting picked another player class than the one expected.
        assertEquals(player.name, intent.component!!.className)
        return Robolectric.buildActivity(player, intent).setup().get()
    }

    /**
     * Unwraps ContextWrappers, such as a dialog's theme wrapper, until it reaches an Activity or a
     * context that is not a wrapper; it matches a dialog to the activity that opened it.
     */
    private fun owner(context: Context): Context = if (context is ContextWrapper && context !is Activity) owner(context.baseContext) else context

    /**
     * The current media item's URI as a string; null when there is no player or nothing is loaded.
     */
    private fun uri(player: VideoPlayer?) = player?.player?.currentMediaItem?.localConfiguration?.uri?.toString()

    /** Opens the player's controls the way a click on the picture does. */
    private fun controls(activity: LiteTvActivity): ControlsBinding {
        // The click on the picture creates infoDialog, whose binding appears only after idling.
        activity.binding.surfaceView.performClick()
        idleUntil(3) { activity.infoDialog?.binding != null }
        return activity.infoDialog!!.binding!!
    }

    private fun liveUrl(channelId: Int) = backend.server.baseUrl() + "media/live/$channelId.m3u8"

    @Test
    fun openingAChannelGivesTheLitePlayerTheStreamTheServerNamed() {
        val activity = open(LiteTvActivity::class.java, 0, 101, 15L)
        idleUntil(10) { uri(activity.player) != null }
        // The lite player's URI carries a query, so only the part before '?' is compared; the full
        // player's is compared whole.
        assertEquals(liveUrl(101), uri(activity.player)?.substringBefore('?'))
    }

    @Test
    fun openingAChannelGivesTheFullPlayerTheStreamTheServerNamed() {
        val activity = open(TvPlaybackActivity::class.java, 1, 101, 15L)
        idleUntil(10) { uri(activity.playerController) != null }
        assertEquals(liveUrl(101), uri(activity.playerController))
    }

    @Test
    fun upAndDigitsSwitchToTheRightChannel() {
        backend.signIn("olena@example.com", "secret1")
        val activity = open(LiteTvActivity::class.java, 0, 101, 15L)
        idleUntil(10) { uri(activity.player) != null }
        // Zeroed before each switch key, as in every test here that changes the stream.
        activity.lastSwitchTime = 0L
        activity.binding.surfaceView.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP))
        idleUntil(10) { uri(activity.player)?.contains("/102.") == true }
        assertEquals(liveUrl(102), uri(activity.player)?.substringBefore('?'))
        activity.lastSwitchTime = 0L
        activity.binding.surfaceView.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_3))
        // The digit shows the number input at once, before the delayed switch to channel 103.
        assertEquals(View.VISIBLE, activity.binding.inputChannelNumber.visibility)
        idleUntil(10) { uri(activity.player)?.contains("/103.") == true }
        assertEquals(liveUrl(103), uri(activity.player)?.substringBefore('?'))
    }

    @Test
    fun theGuideListsTheServersProgrammesAndAPastOnePlaysItsArchive() {
        val activity = open(LiteTvActivity::class.java, 0, 101, 15L)
        idleUntil(10) { uri(activity.player) != null }
        activity.binding.surfaceView.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT))
        // The guide appears in channelListDialog after the Left key; its grid's adapter holds the
        // programmes.
        fun guide() = (activity.channelListDialog?.binding?.programsGrid as? VerticalGridView)?.adapter as? EpgAdapter
        idleUntil(10) { guide()?.items?.isNotEmpty() == true }
        val programs = guide()!!.items.mapNotNull { (it as EpgItem).program }
        assertTrue(programs.any { it.title == "Morning News" })
        // A programme that has an archive and ended before now.
        val past = programs.first { it.isHasArchive && it.stop.before(Date()) }
        activity.lastSwitchTime = 0L
        activity.channelListDialog!!.programListener.onRecordClicked(past)
        idleUntil(10) { uri(activity.player)?.contains("/archive/") == true }
        assertTrue(uri(activity.player)!!.startsWith(backend.server.baseUrl() + "media/archive/101/"))
        assertEquals(past.id, activity.currentProgramId)
    }

    @Test
    fun aChannelWithoutSubscriptionShowsThePlansPrompt() {
        backend.signIn("olena@example.com", "secret1")
        val activity = open(LiteTvActivity::class.java, 0, 104, 15L)
        // Only dialogs opened by this activity count, since the main screen's dialogs may be shown
        // too.
        fun prompt() = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialogBuilder3>().lastOrNull { owner(it.context) === activity }
        idleUntil(10) { prompt() != null }
        val dialog = prompt()!!
        assertEquals("Subscription needed", dialog.titleView.text.toString())
        assertEquals(View.VISIBLE, dialog.titleView.visibility)
        // The button is the first child of the third child under the message's parent.
        val button = ((dialog.messageView.parent as ViewGroup).getChildAt(2) as ViewGroup).getChildAt(0) as Button
        assertEquals(activity.getString(ua.lormelor.androidtv.R.string.choose_plan), button.text.toString())
        // A null URI shows that no stream was loaded.
        assertEquals(null, uri(activity.player))
    }

    @Test
    fun anAdultChannelAsksForThePinAndAWrongPinKeepsItClosed() {
        backend.signIn("marta@example.com", "secret6")
        // The adult PIN is stored in the default preferences before the player starts.
        android.preference.PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
            .putString("ua.lormelor.androidtv.settings.adult_pin", "1234").commit()
        val activity = open(LiteTvActivity::class.java, 0, 105, 2L)
        fun prompt() = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialogBuilder3>().lastOrNull { owner(it.context) === activity }
        idleUntil(10) { prompt() != null }
        assertEquals(activity.getString(ua.lormelor.androidtv.R.string.enter_pin_to_watch_chennel), prompt()!!.titleView.text.toString())
        (((prompt()!!.messageView.parent as ViewGroup).getChildAt(2) as ViewGroup).getChildAt(0) as Button).performClick()
        idleUntil(3) { ShadowDialog.getLatestDialog() is SubscriptionDialog }
        val pin = ShadowDialog.getLatestDialog() as SubscriptionDialog
        pin.findViewById<EditText>(ua.lormelor.androidtv.R.id.pin_input)!!.setText("0000")
        pin.findViewById<View>(ua.lormelor.androidtv.R.id.button_set)!!.performClick()
        // Idles a full second so the wrong PIN is handled before the checks.
        idleUntil(1) { false }
        assertTrue(pin.isShowing)
        assertEquals(View.VISIBLE, pin.findViewById<View>(ua.lormelor.androidtv.R.id.pin_error)!!.visibility)
        assertEquals(null, uri(activity.player))
    }

    /** Opens channel 101's full guide (the controls' epg button), which lists the server's programmes, and plays a past one. */
    private fun playAPastProgramme(): Pair<LiteTvActivity, ua.lormelor.common.models.Program> {
        val activity = open(LiteTvActivity::class.java, 0, 101, 15L)
        idleUntil(10) { uri(activity.player) != null }
        controls(activity).epg.performClick()
        fun guide() = activity.supportFragmentManager.fragments.filterIsInstance<ActivityFragment>().firstOrNull()
        fun programs() = ((guide()?.binding?.programsGrid as? VerticalGridView)?.adapter as? EpgAdapter)?.items?.mapNotNull { (it as EpgItem).program }
        idleUntil(10) { programs()?.isNotEmpty() == true }
        assertTrue(programs()!!.any { it.title == "Morning News" })
        val past = programs()!!.first { it.isHasArchive && it.stop.before(Date()) }
        activity.lastSwitchTime = 0L
        guide()!!.programClickListener.onRecordClicked(past)
        // Also waits for a duration over 120000 ms, two minutes, so the archive item is loaded and
        // not only set.
        idleUntil(10) { uri(activity.player)?.contains("/archive/") == true && activity.player!!.getDuration() > 120000 }
        return activity to past
    }

    @Test
    fun theFullGuideListsTheServersProgrammesAndAPastOnePlaysItsArchive() {
        val (activity, past) = playAPastProgramme()
        assertTrue(uri(activity.player)!!.startsWith(backend.server.baseUrl() + "media/archive/101/"))
        assertEquals(past.id, activity.currentProgramId)
    }

    @Test
    fun theFavouriteButtonAddsAndRemovesTheChannelAtTheServer() {
        val token = backend.signIn("olena@example.com", "secret1")
        // Reads the favourites straight from the server with the sign-in token, apart from the
        // app.
        fun favourites(): String {
            val connection = URL(backend.server.baseUrl() + "api/user/favorites").openConnection() as HttpURLConnection
            connection.setRequestProperty("Authorization", "Bearer $token")
            return connection.inputStream.reader().readText()
        }
        val activity = open(LiteTvActivity::class.java, 0, 102, 15L)
        idleUntil(10) { uri(activity.player) != null }
        val buttons = controls(activity)
        buttons.favorite.performClick()
        idleUntil(3) { favourites().contains("\"id\":102") }
        assertTrue(favourites().contains("\"id\":102"))
        buttons.favorite.performClick()
        idleUntil(3) { !favourites().contains("\"id\":102") }
        // The second click removes 102, while 101 is still among the favourites.
        assertTrue(!favourites().contains("\"id\":102") && favourites().contains("\"id\":101"))
    }

    @Test
    fun theSpeedSheetSetsThePlayersSpeed() {
        val activity = open(LiteTvActivity::class.java, 0, 101, 15L)
        idleUntil(10) { uri(activity.player) != null }
        controls(activity).playbackSpeed.performClick()
        // Waits until row 5 has a view holder, which is when the sheet is laid out far enough to
        // click it.
        idleUntil(3) { (activity.sheetDialog?.binding?.settingsList as? VerticalGridView)?.findViewHolderForAdapterPosition(5) != null }
        val rows = activity.sheetDialog!!.binding.settingsList as VerticalGridView
        assertEquals("1.5x", (rows.findViewHolderForAdapterPosition(5)!!.itemView as TextView).text.toString())
        rows.findViewHolderForAdapterPosition(5)!!.itemView.performClick()
        // The speed is read right after the click, so it must be applied on the same pass.
        assertEquals(1.5f, activity.player!!.player!!.playbackParameters.speed)
    }

    @Test
    fun theAudioButtonOffersTheStreamsTracksAndAPickSelectsIt() {
        val activity = open(LiteTvActivity::class.java, 0, 101, 15L)
        idleUntil(10) { uri(activity.player) != null }
        val buttons = controls(activity)
        idleUntil(10) { buttons.audios.isEnabled }
        buttons.audios.performClick()
        val choice = shadowOf(ShadowDialog.getLatestDialog() as android.app.AlertDialog)
        // The dialog lists the stream's audio tracks in order; item 1 is "eng", which selects the
        // preferred language "en".
        assertEquals(listOf("ukr", "eng"), choice.items.map { it.toString() })
        choice.clickOnItem(1)
        assertEquals(listOf("en"), activity.player!!.player!!.trackSelectionParameters.preferredAudioLanguages)
    }

    @Test
    fun anAudioPickInAnArchiveKeepsThePlace() {
        val activity = playAPastProgramme().first
        val buttons = controls(activity)
        idleUntil(10) { buttons.audios.isEnabled }
        // Seeks to 30000 ms; after the audio pick the position must stay within 5 s of 30 s.
        activity.player!!.seekTo(30000)
        buttons.audios.performClick()
        shadowOf(ShadowDialog.getLatestDialog() as android.app.AlertDialog).clickOnItem(1)
        assertEquals(30.0, activity.player!!.getCurrentPosition() / 1000.0, 5.0)
    }

    @Test
    fun aStreamOfAnotherTypeThanHlsOrDashIsRefused() {
        val player = VideoPlayer().apply { initialize(RuntimeEnvironment.getApplication(), android.view.SurfaceView(RuntimeEnvironment.getApplication())) }
        // An mp4 address is refused by load with IllegalStateException, before anything plays.
        assertThrows(IllegalStateException::class.java) { player.load("http://127.0.0.1/clip.mp4", null, false, false) }
    }

    @Test
    fun theInfoButtonShowsTheProgrammesDetail() {
        val activity = open(LiteTvActivity::class.java, 0, 101, 15L)
        idleUntil(10) { uri(activity.player) != null }
        val buttons = controls(activity)
        idleUntil(3) { activity.infoDialog?.currentProgram != null }
        val program = activity.infoDialog!!.currentProgram!!
        buttons.info.performClick()
        fun detail() = activity.supportFragmentManager.fragments.filterIsInstance<ProgramDetailDialogFragment>().firstOrNull()?.binding
        idleUntil(10) { detail()?.period?.text?.isNotEmpty() == true }
        assertEquals(program.title, detail()!!.title.text.toString())
        // The period text must include the programme's start formatted as HH:mm.
        assertTrue(detail()!!.period.text.contains(java.text.SimpleDateFormat("HH:mm").format(program.start)))
    }

    @Test
    fun playbackStatsReachTheServer() {
        val activity = open(LiteTvActivity::class.java, 0, 102, 15L)
        idleUntil(10) { activity.viewModel.dumpBody.isNotEmpty() }
        // The batch goes out with the first sample a minute after the window opened.
        activity.viewModel.lastDumpTime = 0L
        idleUntil(10) { backend.server.dumps(102).isNotEmpty() }
        // At least two entries from channel 102 reached the server.
        assertTrue(backend.server.dumps(102).size >= 2)
    }

    /** Runs [block] on a TV with an H.264 decoder (MediaCodecList and ExoPlayer keep codec caches: they are cleared around it). */
    private fun withAvcDecoder(block: () -> Unit) {
        fun clearCaches() {
            // MediaCodecList caches its codec lists in these static fields; nulling them makes the
            // next query read the shadow list.
            ReflectionHelpers.setStaticField(MediaCodecList::class.java, "sAllCodecInfos", null)
            ReflectionHelpers.setStaticField(MediaCodecList::class.java, "sRegularCodecInfos", null)
            MediaCodecUtil.clearDecoderInfoCache()
        }
        clearCaches()
        // One 1080p H.264 decoder, baseline profile level 4, so the stream's video tracks can be
        // selected.
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("tv.avc.decoder").setIsEncoder(false)
            .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setIsEncoder(false)
                .setMediaFormat(MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 1920, 1080))
                .setColorFormats(intArrayOf(MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible))
                .setProfileLevels(arrayOf(MediaCodecInfo.CodecProfileLevel().apply {
                    profile = MediaCodecInfo.CodecProfileLevel.AVCProfileBaseline
                    level = MediaCodecInfo.CodecProfileLevel.AVCLevel4
                })).build()).build())
        try {
            block()
        } finally {
            // Runs even when the block fails, so later tests see neither the decoder nor stale
            // caches.
            ShadowMediaCodecList.reset()
            clearCaches()
        }
    }

    @Test
    fun theQualitySheetListsTheStreamsHeightsAndAPickSelectsIt() = withAvcDecoder {
        val activity = open(LiteTvActivity::class.java, 0, 101, 15L)
        // The track selector is set once the player has prepared the stream's tracks.
        idleUntil(10) { activity.player?.util_track_selector != null }
        controls(activity).settings.performClick()
        idleUntil(3) { activity.sheetDialog?.binding?.settingsList?.findViewHolderForAdapterPosition(0) != null }
        val row = activity.sheetDialog!!.binding.settingsList.findViewHolderForAdapterPosition(0)!!.itemView as TextView
        // The first row of the quality sheet is the lowest height, 240p.
        assertEquals("240p", row.text.toString())
        row.performClick()
        // The pick leaves exactly one override holding one track; its height must be 240.
        val chosen = activity.player!!.player!!.trackSelectionParameters.overrides.values.single()
        assertEquals(240, chosen.mediaTrackGroup.getFormat(chosen.trackIndices.single()).height)
    }
}
