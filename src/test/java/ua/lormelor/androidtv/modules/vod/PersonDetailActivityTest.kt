package ua.lormelor.androidtv.modules.vod

import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ua.lormelor.androidtv.widget.MyVerticalbGridView

/** The person page, started by its intent against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class PersonDetailActivityTest {
    private val vod = VodScreens()

    @After
    fun tearDown() = vod.stop()

    @Test
    fun thePersonPageShowsTheNameAndFilmography() {
        val activity = vod.start(PersonDetailActivity::class.java, { putExtra("people_id", 501L) }) { it.person != null }
        assertEquals("Anna Koval", (activity.binding.name as TextView).text.toString())
        assertEquals(1, (activity.binding.grid as MyVerticalbGridView).adapter!!.itemCount)
        assertEquals(listOf(201L), activity.person.filmography.map { it.id })
    }
}
