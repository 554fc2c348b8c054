package unnamed

/** Told of the tracks chosen for playback (VideoPlayerListener hands them to the player). */
interface PlaybackStateListener {
    fun onTracksSelected(index: Int, list: List<*>)
}
