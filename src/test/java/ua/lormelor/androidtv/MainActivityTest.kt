/*
 * Starts MainActivity against BackendServer and checks start-up end to end. It covers the splash
 * ending or showing its error, the licence and session handling, the writes to the TV provider,
 * the intents that open a video, and the device-limit dialog. Each test seeds preferences or the
 * server first, then calls start, which drives the main looper until a condition on the activity
 * holds. After that it reads views, the StartupController's state, dialogs or the recorded
 * provider inserts. The StandInBackend rule gives each test its own server and resets the AppInfo
 * statics.
 */
package ua.lormelor.androidtv

import android.content.ContentValues
import android.content.Intent
import android.media.tv.TvContract
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import java.time.Duration
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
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
import start.StandInBackend
import start.idleUntil
import ua.lormelor.androidtv.modules.vod.VideoDetailActivity
import unnamed.AlertDialogBuilder3
import unnamed.AppInfo
import unnamed.DeviceDialog
import unnamed.MultiModeDialog
import unnamed.StartupController

/** The program's start from its launcher activity, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class MainActivityTest {
    /**
     * The rule runs before and after every test, so every test starts on a fresh server with a
     * cleared AppInfo token.
     */
    @get:Rule
    val backend = StandInBackend()

    /** Starts MainActivity and runs the main looper until [done] holds or [seconds] pass. */
    private fun start(seconds: Long, intent: Intent? = null, done: (MainActivity) -> Boolean): MainActivity {
        // setup() runs create, start and resume in turn, so start-up has already begun when the
        // loop first checks done.
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        val end = System.currentTimeMillis() + seconds * 1000
        // done is checked before each step, so the loop returns as soon as the condition holds.
        // The limit is wall-clock time, and the 20 ms sleep gives network threads time to answer
        // between the 100 ms looper steps.
        while (!done(activity) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        return activity
    }

    /**
     * Reads the StartupController's log entries as a list. This throws a ClassCastException if the
     * repository or its flow has any other type.
     */
    private fun log(activity: MainActivity) =
        ((activity.userViewModel.repository as StartupController).logEntries.value as MutableStateFlow<*>).value as List<*>

    @Test
    fun startupWithTheServerLoadsTheChannelsAndHidesTheSplash() {
        backend.storeLicence()
        // A GONE splash is taken as the end of start-up.
        val activity = start(20) { it.splashScreen.visibility == View.GONE }
        assertEquals(View.GONE, activity.splashScreen.visibility)
        assertTrue((activity.userViewModel.repository as StartupController).apiClient.channels.isNotEmpty())
    }

    @Test
    fun withTheServerDownTheSplashShowsItsErrorAndRetry() {
        // The server is stopped before start, so every request fails. The stored licence lets
        // start-up reach the point where it needs the server.
        backend.server.stop()
        backend.storeLicence()
        val activity = start(20) { it.splashScreen.views.errorContainer.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, activity.splashScreen.visibility)
        assertEquals(View.VISIBLE, activity.splashScreen.views.errorContainer.visibility)
        assertEquals(View.VISIBLE, activity.splashScreen.views.retryButton.visibility)
    }

    @Test
    fun aRefusedLicenceGoesOnWithStartupAfterTheTimeout() {
        // No licence is stored here. The loop waits for a log entry ending in "doS".
        val activity = start(20) { log(it).any { line -> line.toString().endsWith("doS") } }
        val lines = log(activity).map { it.toString().substringAfter(' ') }
        // substringAfter(' ') drops each entry's first word. indexOf gives -1 when an entry is
        // missing, which is outside the range and fails. For example, "li n" at 2 and "doS" at 5
        // passes, because 2 is in 0 until 5.
        assertTrue(lines.toString(), lines.indexOf("li n") in 0 until lines.indexOf("doS"))
    }

    /**
     * This qualifier replaces the class-level one with a portrait phone size that has no
     * television mode.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-port-mdpi")
    fun aSmallScreenThatIsNoTvGetsTheWarning() {
        backend.storeLicence()
        // The loop stops at the first dialog of any kind, and the assertion then requires that it
        // is a MultiModeDialog.
        start(2) { ShadowDialog.getLatestDialog() != null }
        assertTrue(ShadowDialog.getLatestDialog() is MultiModeDialog)
    }

    @Test
    fun anExpiredSessionClearsTheStoredProfile() {
        backend.storeLicence()
        // A signed-in device whose token the server no longer refreshes.
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("lormelor.preferences", 0)
        prefs.edit().putString("lormelor.user.jwt", "revoked").putString("lormelor.user.profile", "{}").putInt("lormelor.user_id", 7).commit()
        // The loop waits until start-up has removed the profile key. The test then expects an
        // AlertDialogBuilder3 and the user id back at its default of 0.
        start(20) { !prefs.contains("lormelor.user.profile") }
        assertTrue(ShadowDialog.getLatestDialog() is AlertDialogBuilder3)
        assertEquals(null, prefs.getString("lormelor.user.profile", null))
        assertEquals(0, prefs.getInt("lormelor.user_id", 0))
    }

    @Test
    fun aStoredTokenStartsSignedInWithTheServersUser() {
        backend.storeLicence()
        backend.signIn("olena@example.com", "secret1")
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("lormelor.preferences", 0)
        val stored = prefs.getString("lormelor.user.jwt", null)
        val activity = start(20) { it.splashScreen.visibility == View.GONE }
        val users = (activity.userViewModel.repository as StartupController).userRepository
        assertTrue(AppInfo.isAuthorized)
        assertEquals(1L, users.triolanUser?.id)
        assertEquals("olena@example.com", users.user?.email)
        // Start-up has replaced the token that signIn stored, so the value read before start no
        // longer matches.
        assertTrue(prefs.getString("lormelor.user.jwt", null) != stored)
    }

    private fun opened(activity: MainActivity) = shadowOf(activity).peekNextStartedActivity()

    /**
     * The shadow resolver records every insert the app makes, and startForPreviewPrograms reads
     * them.
     */
    private val resolver get() = shadowOf(RuntimeEnvironment.getApplication().contentResolver)

    /** Starts the program until it writes its preview programs to the TV provider; gives their rows. */
    private fun startForPreviewPrograms(): List<ContentValues> {
        // The activity is not needed here. The loop ends at the first insert into PreviewPrograms.
        start(20) { _ -> resolver.insertStatements.any { it.uri == TvContract.PreviewPrograms.CONTENT_URI } }
        // This returns every preview-program row in insertion order, which is the order the title
        // assertion relies on.
        return resolver.insertStatements.filter { it.uri == TvContract.PreviewPrograms.CONTENT_URI }.map { it.contentValues }
    }

    private fun intentOf(program: ContentValues) =
        Intent.parseUri(program.getAsString(TvContract.PreviewPrograms.COLUMN_INTENT_URI), Intent.URI_INTENT_SCHEME)

    @Test
    fun startupWritesThePreviewChannelWithTheCollectionsVideos() {
        backend.storeLicence()
        val programs = startForPreviewPrograms()
        // single fails if the channel row was written zero times or more than once.
        val channel = resolver.insertStatements.single { it.uri == TvContract.Channels.CONTENT_URI }.contentValues
        assertEquals("New in the world: Premieres", channel.getAsString(TvContract.Channels.COLUMN_DISPLAY_NAME))
        assertEquals("TYPE_PREVIEW", channel.getAsString(TvContract.Channels.COLUMN_TYPE))
        assertEquals(listOf("Harbour Lights", "The Long Road"), programs.map { it.getAsString(TvContract.PreviewPrograms.COLUMN_TITLE) })
        // The first program's intent carries video id 202 under PREVIEW_VIDEO_EXTRA.
        assertEquals(202L, intentOf(programs[0]).getLongExtra(MainActivity.PREVIEW_VIDEO_EXTRA, 0L))
    }

    @Test
    fun aPreviewProgramsIntentOpensThatVideosDetail() {
        backend.storeLicence()
        // Index 1 is the second preview program, whose intent must open the detail of video 201.
        val intent = intentOf(startForPreviewPrograms()[1])
        // peekNextStartedActivity leaves the intent in the queue, so the loop can call it
        // repeatedly until something has been started.
        val opened = opened(start(20, intent) { opened(it) != null })!!
        assertEquals(VideoDetailActivity::class.java.name, opened.component!!.className)
        assertEquals(201L, opened.getLongExtra("video_id", 0L))
        assertEquals("vod", opened.getStringExtra("type"))
    }

    @Test
    fun aSearchResultsIntentOpensTheVideo() {
        backend.storeLicence()
        // The last path segment, 203, is the video id that must reach VideoDetailActivity as
        // video_id.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("content://ua.lormelor.androidtv.new.search/203"))
            .setClass(RuntimeEnvironment.getApplication(), MainActivity::class.java)
        val opened = opened(start(20, intent) { opened(it) != null })!!
        assertEquals(VideoDetailActivity::class.java.name, opened.component!!.className)
        assertEquals(203L, opened.getLongExtra("video_id", 0L))
    }

    @Test
    fun overTheDeviceLimitTheDialogListsTheServersDevicesAndDeletesOne() {
        backend.storeLicence()
        backend.signIn("family@example.com", "secret4")
        // Views of the device-limit dialog by id (a name and a delete button a row); the loading dialog is a DeviceDialog too.
        fun views(id: Int): List<View> {
            val found = ArrayList<View>()
            fun collect(view: View) {
                if (view.id == id) found.add(view)
                if (view is android.view.ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i))
            }
            // Only DeviceDialogs that are still showing are searched, so views that have been
            // removed are not counted.
            ShadowDialog.getShownDialogs().filter { it is DeviceDialog && it.isShowing }.forEach { collect(it.window!!.decorView) }
            return found
        }
        fun names() = views(R.id.device_name).map { (it as TextView).text.toString() }
        // The loop waits until the device dialog shows at least one row.
        start(20) { names().isNotEmpty() }
        // Ten seed devices, the test's sign-in and this device: over the limit of ten.
        val count = names().size
        assertTrue(names().toString(), count > 10)
        assertEquals("Living room TV 1", names()[0])
        // This clicks the first row's delete button; its name was just asserted to be "Living room
        // TV 1".
        views(R.id.delete_device)[0].performClick()
        // The wait ends once the server's list comes back one row shorter.
        idleUntil(10) { names().size == count - 1 }
        assertEquals(count - 1, names().size)
        assertTrue(names().none { it == "Living room TV 1" })
    }
}
