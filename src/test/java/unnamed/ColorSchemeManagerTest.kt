/*
 * Checks that ColorSchemeManager.syncColorScheme keeps a colour scheme stored in shared
 * preferences over the one the local BackendServer returns. Two Retrofit clients point at the
 * server's "vod/" and "api/" paths and feed a ConfigSource, while the preferences reach the
 * manager through PrefsHolder.
 */
package unnamed

import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.backend.BackendServer
import ua.lormelor.common.network.VodApi
import ua.lormelor.common.remote.Api

@RunWith(RobolectricTestRunner::class)
class ColorSchemeManagerTest {

    @Test
    fun locallyChosenSchemeWinsOverTheServersWhileOffered() {
        val server = BackendServer.start(0)
        try {
            // Builds a Gson-backed Retrofit for a path under the server's base URL, which already
            // ends in a slash.
            val retrofit = { path: String -> Retrofit.Builder().baseUrl(server.baseUrl() + path)
                .addConverterFactory(GsonConverterFactory.create()).build() }
            val preferences = RuntimeEnvironment.getApplication().getSharedPreferences("lormelor.preferences", 0)
            // The server's choice is scheme 1; this device chose scheme 2.
            preferences.edit().putString("lormelor.color_scheme", """{"id":2}""").apply()
            val manager = ColorSchemeManager(CoroutineScope(Dispatchers.IO),
                ConfigSource(retrofit("vod/").create(VodApi::class.java), retrofit("api/").create(Api::class.java)), PrefsHolder(preferences))
            // The sync runs off the main thread so that the test thread can keep idling the main
            // looper until it completes; waiting on it directly would leave the main-thread step
            // unrun.
            val sync = CoroutineScope(Dispatchers.IO).async { manager.syncColorScheme() }
            // The geo answer is applied on the main thread.
            while (!sync.isCompleted) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
            // The result is cast to ApiSuccess, so any other outcome fails the test with a
            // ClassCastException.
            val scheme = (runBlocking { sync.await() } as ApiSuccess).data!!.ui.colorScheme
            assertEquals(2, scheme.id)
            assertEquals("#FF7043", scheme.primaryColor)
        } finally {
            server.stop()
        }
    }
}
