package ua.lormelor.androidtv.modules.vod

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.StandInBackend
import start.press
import androidx.test.platform.app.InstrumentationRegistry
import android.view.KeyEvent
import org.robolectric.Shadows.shadowOf
import unnamed.ControlState
import unnamed.VideoPlayer

/** The VOD player, started by the detail page's intent against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class VideoPlayerActivityTest {
    @get:Rule
    val backend = StandInBackend()
    private val vod = VodScreens(backend)

    private fun uri(player: VideoPlayer?) = player?.player?.currentMediaItem?.localConfiguration?.uri?.toString()

    private fun play(id: Long): VideoPlayerActivity {
        vod.signIn()
        return vod.start(VideoPlayerActivity::class.java, { putExtra("video_id", id); putExtra("type", "vod") }) { uri(it.player) != null }
    }

    @Test
    fun playGivesThePlayerTheStreamTheServerNamed() {
        val activity = play(201)
        // substringBefore drops any query string, so only the server's base URL and the media path
        // are compared.
        assertEquals(vod.server.baseUrl() + "media/vod/201.m3u8", uri(activity.player)?.substringBefore('?'))
    }

    @Test
    fun leavingThePlayerSavesWhereItStoppedOnTheServer() {
        val activity = play(201)
        // The server later reports this position as watched 600, so it keeps the value in units a
        // thousand times larger than the position passed here.
        activity.player!!.seekTo(600_000)
        // Waits until the activity has taken the new position, so leaving saves the seek rather
        // than the start.
        vod.idle { activity.position >= 600_000 }
        activity.finish()
        // The trailing comma in the match means 6000 or 600.5 would not pass, only exactly 600.
        vod.idle { vod.get("video?id=201").contains("\"watched\":600,") }
        assertTrue(vod.get("video?id=201").contains("\"watched\":600,"))
    }

    @Test
    fun pastTheHideAKeyShowsTheControlsWithTheTitle() {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false)
        vod.signIn()
        val detail = vod.start(VideoDetailActivity::class.java, { putExtra("video_id", 201L) }) { it.mVideo != null }
        press(detail, KeyEvent.KEYCODE_DPAD_CENTER)
        val intent = shadowOf(detail).nextStartedActivityForResult.intent
        // Copies the detail page's extras, so the player starts just as Play on that page starts
        // it; the wait includes the controls being hidden.
        val activity = vod.start(VideoPlayerActivity::class.java, { putExtras(intent) }) { uri(it.player) != null && it.controlState == ControlState.HIDED }
        press(activity, KeyEvent.KEYCODE_DPAD_RIGHT)
        // Right while the controls are hidden leaves them hidden.
        assertEquals(ControlState.HIDED, activity.controlState)
        press(activity, KeyEvent.KEYCODE_DPAD_DOWN, seconds = 0)
        // Down brings up the controls with Play focused and the video's title in the description.
        assertEquals(ControlState.CONTROL, activity.controlState)
        assertTrue(activity.binding.control.views.play.hasFocus())
        assertEquals("The Long Road", activity.binding.description.views.thirdText.text.toString())
    }
}
