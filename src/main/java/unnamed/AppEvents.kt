package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow

/** The app's events (EventType): screens collect them from events. */
object AppEvents {
    val events = MutableSharedFlow<EventType>(extraBufferCapacity = 16)

    fun post(type: EventType) {
        events.tryEmit(type)
    }
}
