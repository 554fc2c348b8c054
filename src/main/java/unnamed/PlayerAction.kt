package unnamed

import ua.lormelor.androidtv.modules.vod.VideoPlayerActivity

/**
 * The player's small actions: 0 and 4 end the hide animation of the description and the grid, 1
 * closes the player after its error dialog, 2 brings the controls back when a settings dialog is
 * dismissed, 6 selects the current episode in the grid, 7 reads the auto-play-next setting.
 */
class PlayerAction(val activity: VideoPlayerActivity, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> activity.binding.description.setAlpha(0f)
        1 -> activity.finish()
        2 -> activity.showControls()
        4 -> activity.binding.grid.setAlpha(0f)
        6 -> ActivityRunnable(activity, 2).run()
        // The same key and default (on) as the profile settings switch.
        else -> PreferenceUtils.getPreferences(activity).getBoolean(
            if (AppInfo.createTabBackground) "ua.lormelor.androidtv.settings.auto_play_next_episode.kids"
            else "ua.lormelor.androidtv.settings.auto_play_next_episode", true)
    }
}
