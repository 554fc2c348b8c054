/*
 * Runs DeviceLimitViewModel against a BackendServer started fresh for each test. setUp signs in
 * over plain OkHttp to get a token. Each test then hands that token to the view model and polls
 * its result LiveData on the main looper until a DevicesResult arrives. A Limit result lists the
 * devices; deleting one of them is expected to trigger a new check that ends in Success with the
 * same token.
 */
package ua.lormelor.common.viewmodels

import android.os.Looper
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.backend.BackendServer
import ua.lormelor.common.models.DevicesResult
import ua.lormelor.common.remote.Api
import unnamed.DeviceRepository
import unnamed.RemoteApiHolder

@RunWith(RobolectricTestRunner::class)
class DeviceLimitViewModelTest {
    private lateinit var server: BackendServer
    private lateinit var viewModel: DeviceLimitViewModel
    private lateinit var token: String

    @Before
    fun setUp() {
        server = BackendServer.start(0)
        val api = Retrofit.Builder().baseUrl(server.baseUrl() + "api/")
            .addConverterFactory(GsonConverterFactory.create()).build().create(Api::class.java)
        viewModel = DeviceLimitViewModel(DeviceRepository(RemoteApiHolder(api)))
        // This user has 10 devices already; signing in on this TV makes it 11.
        val login = Request.Builder().url(server.baseUrl() + "api/auth/login?phone=380994445566&password=secret4")
            .header("Device-Uuid", "tv-under-test").post(ByteArray(0).toRequestBody()).build()
        // The login registers the Device-Uuid "tv-under-test" with the server. The token is read
        // from the "token" field of the JSON response.
        token = JSONObject(OkHttpClient().newCall(login).execute().body!!.string()).getString("token")
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /**
     * Each round idles the main looper and sleeps 10 ms, until done accepts the unwrapped result
     * or 10 seconds pass. The value returned at that point may be null or still the wrong kind, so
     * the caller's cast or assertion reports the timeout.
     */
    private fun awaitResult(done: (DevicesResult?) -> Boolean): DevicesResult? {
        val until = System.currentTimeMillis() + 10_000
        while (!done(viewModel.resultLiveData.value?.value) && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return viewModel.resultLiveData.value?.value
    }

    @Test
    fun moreThanTenDevicesIsTheDeviceLimit() {
        viewModel.checkDevicesWithToken(token)

        val result = awaitResult { it != null } as DevicesResult.Limit
        // The ten devices the user already had, plus this TV.
        assertEquals(11, result.devices.size)
        assertEquals(token, viewModel.token)
    }

    @Test
    fun loadingLastsUntilTheResultIsPosted() {
        var loadingAtResult: Boolean? = null
        // observeForever fires on every posted result and records the loading value at that
        // moment. true means loading is still set when the result arrives.
        viewModel.resultLiveData.observeForever { loadingAtResult = viewModel.loadingLiveData.value }

        viewModel.checkDevicesWithToken(token)
        awaitResult { it != null }

        assertEquals(true, loadingAtResult)
    }

    @Test
    fun deletingADeviceWithTheTokenChecksAgain() {
        viewModel.checkDevicesWithToken(token)
        val limit = awaitResult { it != null } as DevicesResult.Limit

        // Any device except this TV's own is deleted, which brings the count back to ten.
        viewModel.deleteDevice(limit.devices.first { it.uuid != "tv-under-test" })

        assertEquals(DevicesResult.Success(token), awaitResult { it is DevicesResult.Success })
    }
}
