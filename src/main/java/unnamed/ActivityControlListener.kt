package unnamed

import android.os.Handler
import android.view.View
import ua.lormelor.androidtv.widget.WidgetTvPlaybackControl

/**
 * The PlaybackControlListener of a TV player activity, which WidgetTvPlaybackControl reaches while the user seeks
 * (hideControls/showControls). Only the members the control reads; no screen of this tree implements it.
 */
interface ActivityControlListener : PlaybackControlListener {
    val activity: Host

    interface Host {
        val overlayHandler: Handler
        val seekHandler: Handler
        val binding: Panels
        val player: VideoPlayer?
        var wasPlaying: Boolean
        var playbackMode: ContentMode
        var playbackPosition: Long
        fun onSeekStarted()
        fun onSeekFinished()
        fun startTimeshift(fromStart: Boolean)
        fun changePlaybackMode(mode: ContentMode)
        fun switchToLive()
    }

    interface Panels {
        val headerPanel: View
        val infoPanel: View
        val channelPanel: View
        val timePanel: View
        val programPanel: View
        val playbackControl: WidgetTvPlaybackControl
    }
}
