package ua.lormelor.androidtv.modules.profile.promotions

import android.content.Intent
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import start.StandInBackend
import start.idleUntil
import ua.lormelor.androidtv.MainActivity
import unnamed.AppInfo
import unnamed.PreferenceUtils
import unnamed.PromoListFragment
import unnamed.PromotionView
import unnamed.PromotionsFragment

/** The promotions screen, started by its intent after the program has started signed in, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class PromotionsActivityTest {
    @get:Rule
    val backend = StandInBackend()

    @Test
    fun theOffersTabListsTheServersPromotions() {
        backend.signIn("olena@example.com", "secret1")
        AppInfo.license = null
        PreferenceUtils.getPreferences(RuntimeEnvironment.getApplication()).edit()
            .putString("ua.lormelor.android.license", "stored").commit()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idleUntil(20) { main.splashScreen.visibility == View.GONE }
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(PromotionsActivity::class.java, Intent(app, PromotionsActivity::class.java)).setup().get()
        val host = activity.supportFragmentManager.fragments.filterIsInstance<PromotionsFragment>().single()
        val titles = {
            val list = host.childFragmentManager.fragments.filterIsInstance<PromoListFragment>().firstOrNull()
            val grid = list?.view as? androidx.recyclerview.widget.RecyclerView
            (0 until (grid?.childCount ?: 0)).map { (grid!!.getChildAt(it) as PromotionView).title.text.toString() }
        }
        idleUntil(10) { titles().size == 2 }
        assertEquals(listOf("Free HD", "Invite a friend"), titles())
    }
}
