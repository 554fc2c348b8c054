/*
 * Drives CategoryViewModel's refresh against a local BackendServer on a free port and waits until
 * its start-up state reaches PlanLoadedState. The controller and its collaborators come from a
 * StartupControllerTest instance, whose tearDown runs after each test.
 */
package unnamed

import android.os.Looper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
class CategoryViewModelTest {
    private val parts = StartupControllerTest()

    @After
    fun tearDown() = parts.tearDown()

    @Test
    fun refreshRunsTheStartUpWithItsTokenStepToSuccess() {
        val server = BackendServer.start(0)
        try {
            // The server's base URL ends in a slash, which is stripped before the controller gets
            // it.
            val controller = parts.controller(server.baseUrl().removeSuffix("/"))
            val viewModel = CategoryViewModel(controller, controller.vodApi, controller.apiClient, controller.connectivityManager,
                controller.startupPopupLoader, controller.planStore)
            val state = viewModel.getStartupState()
            // observeForever makes the LiveData active and keeps it so for the whole wait.
            state.observeForever { }
            viewModel.refresh()
            val end = System.currentTimeMillis() + 30_000
            // Polls for up to 30 seconds, idling the Robolectric main looper so that posted state
            // changes get delivered.
            while (state.value !is PlanLoadedState && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
            assertEquals(PlanLoadedState::class.java, state.value!!.javaClass)
            assertTrue((controller.logEntries.value.value as List<*>).any { (it as String).endsWith("tok -->") })
        } finally {
            server.stop()
        }
    }
}
