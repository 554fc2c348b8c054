/*
 * Tests the video detail page, started through VodScreens.start with a video_id and waited on
 * until mVideo is loaded. Guest tests use open alone. openSignedIn first signs in, then opens the
 * page once just to reach its view model's user repository and refresh the user, and opens a
 * second instance that starts with the profile already loaded. The tests read bound views, follow
 * D-pad focus with press, read the next started activity's intent through the Robolectric shadow,
 * or read the server's state with VodScreens.get. assertShown checks that a view sits inside its
 * window and that neither it nor any view around it is faded.
 */
package ua.lormelor.androidtv.modules.vod

import androidx.leanback.widget.HorizontalGridView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.StandInBackend
import start.press
import android.view.KeyEvent
import android.view.View
import ua.lormelor.androidtv.R
import android.widget.TextView
import kotlinx.coroutines.runBlocking
import ua.lormelor.androidtv.widget.ContentCardDescriptionRow
import ua.lormelor.androidtv.widget.ContentCardMainRow
import ua.lormelor.androidtv.widget.WidgetVideoDescription
import ua.lormelor.common.models.vod.SeriesSeason
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.AlertDialogBuilder3
import unnamed.SeasonAdapter

/** The video detail page, started by its intent against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class VideoDetailActivityTest {
    @get:Rule
    val backend = StandInBackend()
    private val vod = VodScreens(backend)

    /**
     * Done once mVideo is set, which means the page has its video data.
     */
    private fun open(id: Long) = vod.start(VideoDetailActivity::class.java, { putExtra("video_id", id) }) { it.mVideo != null }

    /** Signs in and loads the profile, as startup does, then opens the page. */
    private fun openSignedIn(id: Long): VideoDetailActivity {
        vod.signIn()
        // The first instance only gives access to the user repository; refreshUser runs inside
        // runBlocking, so the profile has loaded before the line below runs.
        runBlocking { open(id).viewModel.userSettingsSource.userRepository.refreshUser() }
        // The second instance is the one under test, so it starts with the loaded profile.
        return open(id)
    }

    @Test
    fun theDetailPageShowsTheServersTitleAndDescription() {
        val activity = open(201)
        // The title is shown in the description widget's fourth text.
        assertEquals("The Long Road", (activity.binding.videoDescription as WidgetVideoDescription).views.fourthText.text.toString())
        val story = (activity.binding.descriptionRow as ContentCardDescriptionRow).viewHolder.fourthLine as TextView
        assertEquals("Two brothers cross the country to bring their father home.", story.text.toString())
    }

    /** Down from Play to the seasons row, Right to "Season 1": its episodes are listed; Down to the first, OK plays it. */
    @Test
    fun aSeasonPickedListsItsEpisodes() {
        val activity = openSignedIn(202)
        press(activity, KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT)
        // Index 1 is the season that focus reaches with Right, and the focused label checked below
        // confirms that it is "Season 1".
        val season = ((activity.binding.seasons as HorizontalGridView).adapter as SeasonAdapter).items[1] as SeriesSeason
        assertEquals("Season 1", activity.window.decorView.findFocus()!!.findViewById<TextView>(R.id.episode)!!.text.toString())
        val episodes = (activity.binding.episodes as HorizontalGridView).adapter!!
        assertTrue(episodes.itemCount > 0)
        // The episodes row holds exactly the picked season's videos.
        assertEquals(season.videos!!.list.size, episodes.itemCount)
        press(activity, KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_CENTER)
        val intent = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(VideoPlayerActivity::class.java.name, intent.component!!.className)
        // The player is asked for the first episode of that season by its id under episode_id.
        assertEquals(season.videos!!.list[0].id, intent.getLongExtra("episode_id", 0))
    }

    /** Down from Play to "Recommended": the focused card and its row are on screen; Back: Play and its row are again. */
    @Test
    fun theFocusedRowIsShownAndBackShowsPlayAgain() {
        val activity = open(201)
        press(activity, KeyEvent.KEYCODE_DPAD_DOWN)
        val card = activity.window.decorView.findFocus()!!
        // selectedName follows the focused card, here the first recommended video.
        assertEquals("Night Express", activity.binding.selectedName.text.toString())
        assertShown(card)
        press(activity, KeyEvent.KEYCODE_BACK)
        // After Back, focus must be on the main row's Play button again.
        val play = (activity.binding.mainRow as ContentCardMainRow).viewHolder.play
        assertTrue(play.hasFocus())
        assertShown(play)
    }

    /** [view] lies inside its window and it and each view around it are drawn (alpha 1). */
    private fun assertShown(view: View) {
        // getLocationInWindow fills the array with x and y. The check below needs the whole view
        // inside the root: a view 200 px wide at x 1800 in a 1920 px wide root fails, because 1800
        // + 200 is 2000.
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val window = view.rootView
        assertTrue(at[0] >= 0 && at[1] >= 0 && at[0] + view.width <= window.width && at[1] + view.height <= window.height)
        var v: View? = view
        // Walks up through each parent that is a View; alpha is checked at every level because a
        // faded parent hides a child whose own alpha is 1.
        while (v != null) {
            assertEquals(1f, v.alpha)
            v = v.parent as? View
        }
    }

    @Test
    fun theFavouriteButtonReachesTheServer() {
        val activity = openSignedIn(201)
        (activity.binding.mainRow as ContentCardMainRow).viewHolder.favorite.performClick()
        // Polls the user's catalog favourites until they contain video 201; the check is a
        // substring match on the raw JSON.
        vod.idle { vod.get("favorites?type=catalog").contains("\"id\":201") }
        assertTrue(vod.get("favorites?type=catalog").contains("\"id\":201"))
    }

    @Test
    fun okOnLikeReachesTheServerAndShowsItsNewCount() {
        val activity = openSignedIn(201)
        // From Play, three Rights reach the like button and OK presses it.
        press(activity, KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_CENTER)
        val likes = activity.findViewById<TextView>(R.id.like_cnt)!!
        vod.idle { likes.text.toString() == "121" }
        // The server must record the user's vote as 1.
        assertTrue(vod.get("video?id=201").contains("\"vote\":1"))
        assertEquals("121", likes.text.toString())
    }

    @Test
    fun playOnAnAvailableVideoOpensThePlayerWithIt() {
        val activity = openSignedIn(201)
        (activity.binding.mainRow as ContentCardMainRow).viewHolder.play.performClick()
        // A signed-in user gets the player started with the video's id.
        val intent = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(VideoPlayerActivity::class.java.name, intent.component!!.className)
        assertEquals(201L, intent.getLongExtra("video_id", 0))
    }

    @Test
    fun playForAGuestAsksToSignIn() {
        val activity = open(201)
        (activity.binding.mainRow as ContentCardMainRow).viewHolder.play.performClick()
        // A guest gets a dialog of this type instead of the player.
        assertTrue(ShadowDialog.getLatestDialog() is AlertDialogBuilder3)
    }

    @Test
    fun theTrailerButtonOpensThePlayerForTheTrailer() {
        val activity = open(201)
        (activity.binding.mainRow as ContentCardMainRow).viewHolder.trailer.performClick()
        val intent = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(201L, intent.getLongExtra("video_id", 0))
        // The trailer is asked for with the same video_id plus the trailer flag set to true.
        assertTrue(intent.getBooleanExtra("trailer", false))
    }
}
