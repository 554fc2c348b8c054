package unnamed

/** Whether a VOD playback session is open: VideoPlayerActivity starts it in onCreate and stops and resets it when the user leaves. */
object PlaybackSession {
    var active = false

    fun start() {
        active = true
    }

    fun stop() {
        active = false
    }

    fun reset() {
        active = false
    }
}
