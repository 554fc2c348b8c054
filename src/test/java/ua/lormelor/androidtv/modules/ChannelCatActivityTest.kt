/*
 * Opens ChannelCatActivity with a category id after BrowseFragmentTest's setUp and browse have
 * run. It then counts the rows its grid adapter holds.
 */
package ua.lormelor.androidtv.modules

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import start.StandInBackend
import unnamed.BrowseFragmentTest

/** A category's channels screen, opened after start-up as the program opens it (extra cat_id). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class ChannelCatActivityTest {
    @get:Rule
    val backend = StandInBackend()
    private val browse = BrowseFragmentTest()

    @Before
    fun setUp() = browse.setUp()

    @Test
    fun aCategoryScreenListsItsChannels() {
        browse.browse()
        // cat_id is put as a Long (2L).
        val intent = Intent(RuntimeEnvironment.getApplication(), ChannelCatActivity::class.java).putExtra("cat_id", 2L)
        val activity = Robolectric.buildActivity(ChannelCatActivity::class.java, intent).setup().get()
        // Category 2 holds channels 102 and 105.
        assertEquals(2, (activity.binding.grid as RecyclerView).adapter!!.itemCount)
    }
}
