package unnamed

import android.view.View

/** Listener of the VOD player's control bar: it is told of each clicked button. */
interface PlaybackListener2 {
    fun onViewClicked(view: View?)
}
