package ua.lormelor.androidtv.plans

import android.view.View
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.ObjectAdapter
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
import start.StandInBackend
import start.idleUntil
import ua.lormelor.common.models.Channel
import ua.lormelor.androidtv.MainActivity
import unnamed.AppInfo
import unnamed.PlanDetailFragment
import unnamed.PreferenceUtils

/** The subscriptions screen, started by its intent, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class SubscriptionsActivityTest {
    @get:Rule
    val backend = StandInBackend()

    private fun <T> waitFor(seconds: Long, value: () -> T?): T? = idleUntil(seconds) { value() != null }.let { value() }

    /** The program starts (stored licence), then MainActivity opens the subscriptions screen for [planId]. */
    private fun openSubscriptions(planId: Int): SubscriptionsActivity {
        AppInfo.license = null
        PreferenceUtils.getPreferences(RuntimeEnvironment.getApplication()).edit()
            .putString("ua.lormelor.android.license", "stored").commit()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor(10) { main.takeIf { it.splashScreen.visibility == View.GONE } }
        main.openSubscriptions(planId)
        return Robolectric.buildActivity(SubscriptionsActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
    }

    @Test
    fun thePlansListShowsTheServersPlans() {
        val activity = openSubscriptions(0)
        val plans = waitFor(10) { activity.getSubscriptionViewModel().plans }
        assertEquals(listOf("Basic", "Premium"), plans!!.map { it.name }.take(2))
    }

    @Test
    fun aPlansDetailListsItsChannels() {
        val activity = openSubscriptions(1)
        val rows = waitFor(10) {
            val detail = activity.supportFragmentManager.fragments.filterIsInstance<PlanDetailFragment>().firstOrNull()
            detail?.binding?.grid?.bridgeAdapter?.let { bridge ->
                ItemBridgeAdapter::class.java.getDeclaredField("mAdapter").apply { isAccessible = true }.get(bridge) as ObjectAdapter? }
        }!!
        val channels = (0 until rows.size()).map { rows.get(it) as ListRow }.flatMap { row ->
            (0 until row.adapter.size()).map { row.adapter.get(it) }.filterIsInstance<Channel>().map { it.id } }
        assertEquals(setOf(101, 102, 103), channels.toSet())
    }
}
