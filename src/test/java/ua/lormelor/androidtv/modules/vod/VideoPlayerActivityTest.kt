package ua.lormelor.androidtv.modules.vod

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.VideoPlayer

/** The VOD player, started by the detail page's intent against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class VideoPlayerActivityTest {
    private val vod = VodScreens()

    @After
    fun tearDown() = vod.stop()

    private fun uri(player: VideoPlayer?) = player?.player?.currentMediaItem?.localConfiguration?.uri?.toString()

    @Test
    fun playGivesThePlayerTheStreamTheServerNamed() {
        vod.signIn()
        val activity = vod.start(VideoPlayerActivity::class.java, { putExtra("video_id", 201L); putExtra("type", "vod") }) { uri(it.player) != null }
        assertEquals(vod.server.baseUrl() + "media/vod/201.m3u8", uri(activity.player)?.substringBefore('?'))
    }
}
