/*
 * Checks that StartupPopupLoader2 returns the popups the BackendServer offers until one is closed
 * through StartupPopupController. It uses Retrofit on the server's api path and the app's
 * preferences file through PrefsHolder.
 */
package unnamed

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.backend.BackendServer
import ua.lormelor.common.remote.Api

@RunWith(RobolectricTestRunner::class)
class StartupPopupLoader2Test {

    @Test
    fun firstChainsPopupsAreShownUntilClosed() {
        val server = BackendServer.start(0)
        try {
            // Retrofit requires a base URL that ends in a slash, so baseUrl() must end in one for
            // this join to work.
            val api = Retrofit.Builder().baseUrl(server.baseUrl() + "api/")
                .addConverterFactory(GsonConverterFactory.create()).build().create(Api::class.java)
            val controller = StartupPopupController(api)
            val prefs = PrefsHolder(RuntimeEnvironment.getApplication().getSharedPreferences("lormelor.preferences", 0))
            val loader = StartupPopupLoader2(controller, prefs)
            runBlocking {
                assertEquals(listOf(1, 2), (loader.loadStartupPopups() as ApiSuccess).data.map { it.id })
                // The close goes through the same controller instance that the loader wraps, so
                // the second load must leave popup 1 out.
                controller.closeStartupPopup(1)
                assertEquals(listOf(2), (loader.loadStartupPopups() as ApiSuccess).data.map { it.id })
            }
        } finally {
            // finally stops the server even when an assertion fails.
            server.stop()
        }
    }
}
