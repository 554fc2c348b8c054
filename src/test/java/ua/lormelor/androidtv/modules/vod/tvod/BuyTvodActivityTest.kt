/*
 * Rents a title end to end under Robolectric: sign in, open the detail page of video 203, press
 * play, follow the started intent into BuyTvodActivity, pick a price, press pay in the dialog,
 * fetch the page the pay button opens, and wait for the success dialog. The backend rule serves
 * the API, and VodScreens uses it to sign in and start screens. The order matters. The user is
 * refreshed before the detail page used for the click is opened. Each screen is built from the
 * intent the previous one recorded.
 */
package ua.lormelor.androidtv.modules.vod.tvod

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Rect
import android.net.Uri
import android.view.View
import org.robolectric.RuntimeEnvironment
import android.view.ViewGroup
import androidx.test.platform.app.InstrumentationRegistry
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.StandInBackend
import org.robolectric.shadows.ShadowDialog
import ua.lormelor.androidtv.R
import ua.lormelor.androidtv.modules.vod.VideoDetailActivity
import ua.lormelor.androidtv.modules.vod.VodScreens
import ua.lormelor.androidtv.widget.ContentCardMainRow
import unnamed.AlertDialogBuilder3
import unnamed.TvodBuyDialogFragment
import unnamed.TvodPriceView

/** Renting a TVOD title: from the detail page's play button to the paid order, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class BuyTvodActivityTest {
    @get:Rule
    val backend = StandInBackend()
    private val vod = VodScreens(backend)

    /**
     * Depth-first search that returns every TvodPriceView under the view. It does not descend into
     * a price view it found. A leaf that is not a ViewGroup gives an empty list, so a window with
     * no prices yields an empty list rather than null.
     */
    private fun priceViews(view: View): List<View> =
        if (view is TvodPriceView) listOf(view) else (view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { priceViews(g.getChildAt(it)) } }.orEmpty()

    @Test
    fun aTvodOrderPaidOnTheServerMakesTheVideoAvailable() {
        // A browser on the TV, so the pay dialog offers its pay button.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).addResolveInfoForIntent(
            Intent(Intent.ACTION_VIEW, Uri.parse("https://stackoverflow.com")), ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "browser"; name = "Browser" } })
        // Out of touch mode the window hands focus to views as a remote would, which the focus
        // check below relies on.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false)
        vod.signIn()
        // Kept as a lambda so the detail screen can be started twice; each start waits until the
        // activity has loaded mVideo.
        val open = { vod.start(VideoDetailActivity::class.java, { putExtra("video_id", 203L) }) { it.mVideo != null } }
        // The first opening only gives access to the user repository; the refresh runs to
        // completion on this thread before the second opening.
        runBlocking { open().viewModel.userSettingsSource.userRepository.refreshUser() }
        val detail = open()
        (detail.binding.mainRow as ContentCardMainRow).viewHolder.play.performClick()
        // The shadow records the intent the play click started; the `!!` on its component fails
        // the test if nothing was started.
        val intent = shadowOf(detail).nextStartedActivity
        assertEquals(BuyTvodActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(BuyTvodActivity::class.java, intent).setup().get()
        vod.idle { priceViews(activity.window.decorView).isNotEmpty() }
        // The focused price lies whole inside the window, not squeezed out below the tabs row.
        vod.idle { activity.window.decorView.findFocus() is TvodPriceView }
        val focused = activity.window.decorView.findFocus() as TvodPriceView
        val shown = Rect()
        // getGlobalVisibleRect gives only the on-screen part, so equal heights mean the price is
        // not clipped; a zero height would pass the rect check, hence the extra `height > 0`.
        assertTrue(focused.getGlobalVisibleRect(shown) && focused.height > 0 && shown.height() == focused.height)
        priceViews(activity.window.decorView).first().performClick()
        vod.idle { activity.supportFragmentManager.fragments.any { it is TvodBuyDialogFragment } }
        val pay = activity.supportFragmentManager.fragments.filterIsInstance<TvodBuyDialogFragment>().first()
        pay.binding.actionButton.performClick()
        // The pay button starts a view intent whose data string is the payment page address.
        val page = shadowOf(activity).nextStartedActivity.dataString!!
        // Requesting that page is the whole payment; the success dialog below can only appear
        // after the app learns of it.
        OkHttpClient().newCall(Request.Builder().url(page).build()).execute().close()
        vod.idle { (ShadowDialog.getLatestDialog() as? AlertDialogBuilder3)?.isShowing == true }
        val done = ShadowDialog.getLatestDialog() as AlertDialogBuilder3
        assertEquals(activity.getString(R.string.tvod_rent_success_title), done.titleView.text.toString())
    }
}
