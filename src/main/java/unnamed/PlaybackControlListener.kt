/*
 * Each method stands for one control-bar action and takes no arguments, except the two bookmark
 * steps, which are handed the Channel they apply to.
 */
package unnamed

import ua.lormelor.common.models.Channel

/** Receives the clicks of the TV player's control bar (WidgetTvPlaybackControl). */
interface PlaybackControlListener {
    fun fastForward()
    fun fastRewind()
    fun playPause()
    fun skipPrevious()
    fun skipNext()
    fun epg()
    fun showProgram()
    fun settings()
    fun audios()
    fun speed()
    fun favorite()
    fun playbackInfo()
    fun search()
    fun info()
    fun backToAir()
    fun scale()
    fun nextBookmark(channel: Channel)
    fun previousBookmark(channel: Channel)
}
