package ua.lormelor.androidtv.modules.vod

import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.StandInBackend
import ua.lormelor.common.models.vod.Video

/** The category grid, started by its intent against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class VideoCategoryActivityTest {
    @get:Rule
    val backend = StandInBackend()
    private val vod = VodScreens(backend)

    @Test
    fun aCategoryGridShowsItsVideos() {
        val activity = vod.start(VideoCategoryActivity::class.java, { putExtra("category_id", 1) }) { it.pager != null && it.pager.size() > 0 }
        assertEquals(listOf(201L, 203L), (0 until activity.pager.size()).map { (activity.pager.get(it) as Video).id }.sorted())
    }
}
