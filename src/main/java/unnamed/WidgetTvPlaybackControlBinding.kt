/*
 * Holds the playback control widget's views, all typed as plain View, so callers cast them to the
 * type they need. Each property is lateinit and must be assigned before it is read, because
 * reading an unset one throws UninitializedPropertyAccessException.
 */
package unnamed

import android.view.View

/** The views of widget_tv_playback_control that WidgetTvPlaybackControl keeps. */
class WidgetTvPlaybackControlBinding {
    /**
     * No constructor fills these properties, so whoever creates the binding sets each one.
     */
    lateinit var audios: View
    lateinit var connection: View
    lateinit var currentTime: View
    lateinit var epg: View
    lateinit var fastForward: View
    lateinit var fastRewind: View
    lateinit var favorite: View
    lateinit var info: View
    lateinit var nextChannel: View
    lateinit var nextChannelIcon: View
    lateinit var playPause: View
    lateinit var playbackSpeed: View
    lateinit var playbackType: View
    lateinit var playbackTypeText: View
    lateinit var previousChannel: View
    lateinit var previousChannelIcon: View
    lateinit var program: View
    lateinit var scale: View
    lateinit var search: View
    lateinit var seekTime: View
    lateinit var seekbar: View
    lateinit var settings: View
    lateinit var skipNext: View
    lateinit var skipPrevious: View
    lateinit var totalTime: View
}
