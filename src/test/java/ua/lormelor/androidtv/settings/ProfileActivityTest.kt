/*
 * Starts ProfileActivity, sends the user-changed broadcast from it and checks that the activity
 * finishes in response.
 */
package ua.lormelor.androidtv.settings

import android.content.Intent
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ProfileActivityTest {

    @Test
    fun closesWhenTheUserChanges() {
        val activity = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()
        assertFalse(activity.isFinishing)

        activity.sendBroadcast(Intent("lormelor.Broadcast.UserChanged"))
        // Under Robolectric a broadcast reaches its receiver through the main looper, so the
        // looper must be idled before the activity has seen the intent.
        ShadowLooper.idleMainLooper()

        assertTrue(activity.isFinishing)
    }
}
