package ua.lormelor.androidtv.modules.vod

import android.app.Activity
import android.content.Intent
import okhttp3.OkHttpClient
import okhttp3.Request
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import start.StandInBackend
import start.idleUntil
import unnamed.AppInfo

/** The VOD screens' tests' sign-in and reads on [backend], with a screen started by its intent. */
class VodScreens(private val backend: StandInBackend) {
    val server get() = backend.server
    var token: String? = null

    /** Signs in as the stand-in's first user and stores the session the way the app does. */
    fun signIn() {
        token = backend.signIn("380501112233", "secret1")
        AppInfo.token = token
    }

    /** A VOD reply's body, as the signed-in user. */
    fun get(path: String): String = OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + "vod/" + path)
        .header("Authorization", "Bearer $token").build()).execute().use { it.body!!.string() }

    fun <T : Activity> start(type: Class<T>, extras: Intent.() -> Unit, done: (T) -> Boolean): T {
        val intent = Intent(RuntimeEnvironment.getApplication(), type).apply(extras)
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        idle { done(activity) }
        return activity
    }

    fun idle(done: () -> Boolean) = idleUntil(8, done)
}
