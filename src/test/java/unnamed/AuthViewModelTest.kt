/*
 * Drives AuthViewModel against a BackendServer. The view model is built from the dependencies of a
 * controller that StartupControllerTest sets up for the server's URL. Each flow first waits on
 * errors until it leaves LoadingState. The code check then goes through confirmCode, and its
 * outcome is read from errorState. server.smsCode returns the code the server sent to a phone, so
 * the tests can enter the right code or a wrong one.
 */
package unnamed

import android.os.Looper
import androidx.lifecycle.LiveData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
class AuthViewModelTest {
    private val startup = StartupControllerTest()
    private lateinit var server: BackendServer
    private lateinit var viewModel: AuthViewModel

    @Before
    fun setUp() {
        server = BackendServer.start(0)
        // The controller gets the base URL without its trailing slash.
        val c = startup.controller(server.baseUrl().removeSuffix("/"))
        viewModel = AuthViewModel(c, c.userRepository, c.planStore, c.apiClient, c.vodApi)
    }

    @After
    fun tearDown() {
        server.stop()
        // The server stops first, then the controller setup made by StartupControllerTest is torn
        // down.
        startup.tearDown()
    }

    /**
     * Idles the main looper and sleeps 10 ms per round, until done accepts the value or 10 seconds
     * pass. It returns the value at that point, possibly null.
     */
    private fun <T> await(data: LiveData<T>, done: (T?) -> Boolean): T? {
        val until = System.currentTimeMillis() + 10_000
        while (!done(data.value) && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return data.value
    }

    private fun codeCheck(phone: String, code: String): ErrorBase? {
        viewModel.confirmCode(phone, code)
        return await(viewModel.errorState) { it != null }?.take()
    }

    @Test
    fun smsLoginWithTheCodeTheServerSentGivesAToken() {
        viewModel.registerBySms("380501112233", "+380 50 111 22 33")
        assertTrue(await(viewModel.errors) { it !is LoadingState } is LoadSuccess)
        val state = codeCheck("380501112233", server.smsCode("380501112233"))
        // On success the state carries the token as a non-empty String.
        assertTrue(((state as LoadSuccess).data as String).isNotEmpty())
    }

    @Test
    fun aWrongSmsCodeShowsTheServerError() {
        viewModel.registerBySms("380501112233", "380501112233")
        await(viewModel.errors) { it !is LoadingState }
        // Putting "0000" in front of the code the server sent makes the code wrong, and the
        // server's error status is 422.
        val state = codeCheck("380501112233", "0000" + server.smsCode("380501112233"))
        assertEquals(422, (state as ErrorResult).apiError.status)
    }

    @Test
    fun passwordResetByPhoneConfirmsTheResetCode() {
        viewModel.sendPhone("380672223344")
        assertTrue(await(viewModel.errors) { it !is LoadingState } is LoadSuccess)
        // sendPhone sets the flow to password reset, and confirmCode then accepts the reset code
        // sent to the same phone.
        assertEquals(AuthFlow.PASS_RESET, viewModel.authFlow)
        assertTrue(codeCheck("380672223344", server.smsCode("380672223344")) is LoadSuccess)
    }
}
