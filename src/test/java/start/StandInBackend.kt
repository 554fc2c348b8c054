package start

import android.os.Looper
import java.time.Duration
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer

/** For one test: the backend stand-in on a free port, and the app's backend setting pointed at it. */
class StandInBackend : ExternalResource() {
    lateinit var server: BackendServer

    override fun before() {
        server = BackendServer.start(0)
        System.setProperty("lormelor.backend", server.baseUrl().removeSuffix("/"))
    }

    override fun after() {
        server.stop()
        System.clearProperty("lormelor.backend")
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
