package unnamed

import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * The app's events (EventType, with optional data): screens register a callback under a name and
 * get every event posted while their owner lives, until they unregister that name.
 */
object Analytics {
    val events = MutableSharedFlow<AppEvent2>(extraBufferCapacity = 16)

    /** The registered callbacks' collecting jobs, by name. */
    @JvmField
    val listeners = HashMap<String, Job>()

    @JvmStatic
    @JvmOverloads
    fun post(type: EventType, data: Bundle? = null) {
        events.tryEmit(AppEvent2(type, data))
    }

    /** A second registration under the same name replaces the first. */
    @JvmStatic
    fun register(name: String, owner: LifecycleOwner, callback: (AppEvent2) -> Unit) {
        unregister(name)
        listeners[name] = owner.lifecycleScope.launch { events.collect { callback(it) } }
    }

    /** Logs that a screen closed itself after a failed load. */
    @JvmStatic
    fun trackClose() = Logger3.log("close")

    /** On sign-out (an auth error): this event bus keeps no user data, so nothing is cleared. */
    @JvmStatic
    fun reset() {
    }

    @JvmStatic
    fun unregister(name: String) {
        listeners.remove(name)?.cancel()
    }
}
