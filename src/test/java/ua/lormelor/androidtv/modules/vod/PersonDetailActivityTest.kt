/*
 * Opens PersonDetailActivity with people_id 501 through VodScreens.start without signing in, waits
 * until the activity has its person loaded, then checks the shown name, a grid holding one item,
 * and a filmography that is just video 201.
 */
package ua.lormelor.androidtv.modules.vod

import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.StandInBackend
import ua.lormelor.androidtv.widget.MyVerticalbGridView

/** The person page, started by its intent against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class PersonDetailActivityTest {
    @get:Rule
    val backend = StandInBackend()
    private val vod = VodScreens(backend)

    @Test
    fun thePersonPageShowsTheNameAndFilmography() {
        val activity = vod.start(PersonDetailActivity::class.java, { putExtra("people_id", 501L) }) { it.person != null }
        assertEquals("Anna Koval", (activity.binding.name as TextView).text.toString())
        assertEquals(1, (activity.binding.grid as MyVerticalbGridView).adapter!!.itemCount)
        assertEquals(listOf(201L), activity.person.filmography.map { it.id })
    }
}
