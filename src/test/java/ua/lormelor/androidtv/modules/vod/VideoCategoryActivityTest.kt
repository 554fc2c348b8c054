/*
 * Tests the category grid: VideoCategoryActivity is started through VodScreens with a category_id,
 * and each test waits until its pager holds videos. Video ids are read straight from the pager and
 * sorted, not from drawn views. One test turns touch mode off, opens the filter panel with the
 * D-pad, picks a genre and checks that the pager narrows. The other stores an adult PIN in default
 * shared preferences before the start, clicks the grid cell for video 203, and checks that no
 * activity starts until that PIN is typed into the SubscriptionDialog.
 */
package ua.lormelor.androidtv.modules.vod

import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.test.platform.app.InstrumentationRegistry
import androidx.leanback.widget.VerticalGridView
import androidx.preference.PreferenceManager
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import start.StandInBackend
import start.press
import start.showingDialog
import ua.lormelor.common.models.vod.Video
import unnamed.SubscriptionDialog
import unnamed.VideoCardView
import unnamed.VideoFilterDialog

/** The category grid, started by its intent against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class VideoCategoryActivityTest {
    @get:Rule
    val backend = StandInBackend()
    private val vod = VodScreens(backend)

    @Test
    fun aCategoryGridShowsItsVideos() {
        // Category 1 holds videos 201 and 203.
        val activity = vod.start(VideoCategoryActivity::class.java, { putExtra("category_id", 1) }) { it.pager != null && it.pager.size() > 0 }
        assertEquals(listOf(201L, 203L), ids(activity))
    }

    /**
     * Sorted, so the checks do not depend on the pager's order; each pager item is cast to Video.
     */
    private fun ids(activity: VideoCategoryActivity) = (0 until activity.pager.size()).map { (activity.pager.get(it) as Video).id }.sorted()

    @Test
    fun leftFromTheGridOpensTheFiltersAndAGenrePickedWithTheKeysNarrowsIt() {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false)
        // can_filter turns the filter panel on; the wait includes focus landing on a card, since
        // the Left press has to start from the first card.
        val activity = vod.start(VideoCategoryActivity::class.java, { putExtra("category_id", 10); putExtra("can_filter", true) }) {
            it.filterCategory != null && it.window.decorView.findFocus() is VideoCardView }
        // Before filtering, category 10 holds three videos.
        assertEquals(listOf(201L, 202L, 203L), ids(activity))
        // Left at the first card opens the panel on "Genres"; OK lists them ("all" first), Down three times to "Thriller".
        press(activity, KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_DOWN)
        val dialog = showingDialog() as VideoFilterDialog
        // The focused row's title shows where the three Down presses ended.
        assertEquals("Thriller", dialog.window!!.decorView.findFocus().findViewById<TextView>(ua.lormelor.androidtv.R.id.title)!!.text.toString())
        press(activity, KeyEvent.KEYCODE_DPAD_CENTER)
        // Polls until the pager has been refilled with the filtered result.
        vod.idle { ids(activity) == listOf(203L) }
        assertEquals(listOf(203L), ids(activity))
    }

    @Test
    fun anAdultVideoOpensOnlyAfterTheSavedPin() {
        // commit writes synchronously, so the PIN is stored before the activity starts and reads
        // it.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
            .putString("ua.lormelor.androidtv.settings.adult_pin", "1234").commit()
        val activity = vod.start(VideoCategoryActivity::class.java, { putExtra("category_id", 1) }) { it.pager != null && it.pager.size() > 1 }
        val grid = activity.binding.grid as VerticalGridView
        // Waits for more than one drawn cell, then clicks the cell whose view holder's
        // bindingAdapterPosition equals the pager index of video 203, since drawn children need
        // not line up with pager indexes.
        vod.idle { grid.childCount > 1 }
        (0 until grid.childCount).map { grid.getChildAt(it) }.first { grid.getChildViewHolder(it).bindingAdapterPosition ==
            (0 until activity.pager.size()).first { i -> (activity.pager.get(i) as Video).id == 203L } }.performClick()
        val dialog = ShadowDialog.getLatestDialog() as SubscriptionDialog
        // Nothing may start before the PIN is entered.
        assertEquals(null, shadowOf(activity).peekNextStartedActivityForResult())
        dialog.findViewById<EditText>(ua.lormelor.androidtv.R.id.pin_input)!!.setText("1234")
        dialog.findViewById<View>(ua.lormelor.androidtv.R.id.button_set)!!.performClick()
        // With the right PIN, the next started activity gets video_id 203, the video that was
        // clicked.
        assertEquals(203L, shadowOf(activity).nextStartedActivityForResult.intent.getLongExtra("video_id", 0))
    }
}
