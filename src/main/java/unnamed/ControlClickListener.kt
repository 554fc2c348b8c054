package unnamed

import android.app.AlertDialog
import android.view.View
import ua.lormelor.androidtv.R
import ua.lormelor.common.models.ChannelInfo
import unnamed.ContentMode as AirMode

/** The clicks of PlaybackControlsFragment's buttons, one kind per button (0..15). */
class ControlClickListener(val fragment: PlaybackControlsFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        val f = fragment
        val activity = f.playerListener?.activity ?: return
        when (kind) {
            // Back to air
            0 -> {
                f.playerListener?.playLive(f.currentChannel!!)
                f.switchMode(AirMode.AIR)
            }
            1 -> f.seekStep(true)
            2 -> f.seekStep(false)
            // Next programme; previous programme (handlePlaybackEnd walks back through earlier ones)
            3 -> f.switchToProgram()
            4 -> f.handlePlaybackEnd()
            // The full guide (categories | channels | programmes); its choice plays through the listener
            5 -> ActivityFragment().apply {
                selectedCategory = f.getViewModel().getCategoryById(f.categoryId)
                currentCategory = selectedCategory
                selectedChannel = f.currentChannel
                selectedProgram = f.currentProgram
                airMode = f.playbackState
                listener = f.playerListener
            }.show(activity.supportFragmentManager, null)
            // The channel list with the current channel's programmes
            6 -> f.currentProgram?.let {
                f.dismiss()
                activity.showChannelPicker(it)
            }
            // Stream stats (debug dialog), refreshed by reportPlaybackStats
            7 -> {
                val dialog = MultiModeDialog(activity, 4.toByte())
                activity.statsListener = dialog
                dialog.show()
                activity.reportPlaybackStats()
            }
            // Zoom cycles FIT, STRETCH, FILL and back to FIT, saved per channel
            8 -> {
                activity.scaleType = when (activity.scaleType) {
                    ZoomMode.FILL -> ZoomMode.FIT
                    ZoomMode.FIT -> ZoomMode.STRETCH
                    else -> ZoomMode.FILL
                }
                f.currentChannel?.let {
                    activity.getSharedPreferences(activity.getString(R.string.zoom_preference_file_key), 0).edit()
                        .putInt(it.getZoomPreferencesKey(), activity.scaleType.ordinal).apply()
                }
                activity.applyVideoLayout()
            }
            // Search: what it opens from the player is not described in the tree
            9 -> {}
            // Quality (track) and speed sheets
            10 -> activity.showPlaybackOptions(true)
            12 -> activity.showPlaybackOptions(false)
            // Audio track: the channel's tracks by language; the chosen language goes to LiteTvCallback kind 0
            11 -> {
                val tracks = (f.getViewModel().getBodyFlow().value as ChannelInfo?)?.getAudioTracks() ?: return
                AlertDialog.Builder(activity)
                    .setItems(tracks.map { it.language }.toTypedArray()) { _, which ->
                        LiteTvCallback(activity, 0).invoke(tracks[which].language)
                    }
                    .show()
            }
            13 -> {
                val channel = f.currentChannel!!
                if (channel.isFavorite()) f.getViewModel().removeFavorite(channel) else f.getViewModel().addFavorite(channel)
                f.setFavoriteIcon(channel.isFavorite())
                activity.sendBroadcast(android.content.Intent(if (channel.isFavorite()) "lormelor.Broadcast.ChannelAddedToFavorites" else "lormelor.Broadcast.ChannelRemovedFromFavorites"))
            }
            // The current programme's detail (the button is enabled only when it has a description)
            14 -> f.currentProgram?.let {
                ProgramDetailDialogFragment().apply {
                    channel = f.currentChannel
                    program = it
                }.show(activity.supportFragmentManager, null)
            }
            15 -> f.player?.let { it.setPlayWhenReady(!it.isPlaying()) }
        }
    }
}
