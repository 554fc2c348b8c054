package start

import android.os.Looper
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.rules.ExternalResource
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import unnamed.AppInfo
import unnamed.PreferenceUtils
import unnamed.AppComponent

/** For one test: the backend stand-in on a free port, and the app's backend setting pointed at it. */
class StandInBackend : ExternalResource() {
    lateinit var server: BackendServer

    override fun before() {
        // The statics outlive the test's app: a token of the last test's server would be refused by this one.
        AppInfo.token = null
        AppInfo.isAuthorized = false
        AppInfo.license = null
        server = BackendServer.start(0)
        System.setProperty("lormelor.backend", server.baseUrl().removeSuffix("/"))
    }

    override fun after() {
        // The app's start-up work must not outlive its test and write the next one's statics and preferences.
        (AppComponent.of(RuntimeEnvironment.getApplication()).appScopeProvider.get() as CoroutineScope).cancel()
        server.stop()
        System.clearProperty("lormelor.backend")
    }

    /** What a licensed device has stored: start-up goes straight on to the device check. */
    fun storeLicence() {
        PreferenceUtils.getPreferences(RuntimeEnvironment.getApplication()).edit()
            .putString("ua.lormelor.android.license", "stored").commit()
    }

    /** Signs in on the server and stores the token where a finished login leaves it; the app starts signed in. */
    fun signIn(login: String, password: String): String {
        val body = """{"login":"$login","password":"$password"}""".toRequestBody("application/json".toMediaType())
        val request = Request.Builder().url(server.baseUrl() + "api/auth/login").post(body).build()
        val reply = OkHttpClient().newCall(request).execute().use { it.body!!.string() }
        val token = Regex("\"token\":\"([^\"]+)\"").find(reply)!!.groupValues[1]
        RuntimeEnvironment.getApplication().getSharedPreferences("lormelor.preferences", 0).edit()
            .putString("lormelor.user.jwt", token).commit()
        return token
    }
}

/** Runs the main looper in 100 ms steps until [done] holds or [seconds] pass. */
fun idleUntil(seconds: Long, done: () -> Boolean) {
    val end = System.currentTimeMillis() + seconds * 1000
    while (!done() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(20)
    }
}
