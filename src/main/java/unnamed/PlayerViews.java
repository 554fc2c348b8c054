/*
 * Holds the player control bar's views in final fields. The constructor takes them in one fixed
 * order and stores each one unchanged, so callers reach a button or label without looking it up
 * again.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ua.lormelor.androidtv.widget.SeekBar;
import ua.lormelor.androidtv.widget.TvAction;
import ua.lormelor.androidtv.widget.WidgetPlaybackControl;

/**
 * The views of widget_playback_control, in the order of their ids; favorite is the favorites
 * button and scale the playback_speed button.
 */
public final class PlayerViews {
    /**
     * The layout's root, typed as the control widget itself rather than as a plain layout.
     */
    public final WidgetPlaybackControl root;
    /**
     * Most buttons come in pairs: a TvAction declared next to the TextView that carries its action
     * name, such as audios with audiosActionName.
     */
    public final TvAction audios;
    public final TextView audiosActionName;
    public final TextView currentTime;
    public final TvAction fastForward;
    public final TextView fastForwardActionName;
    public final TvAction fastRewind;
    public final TextView fastRewindActionName;
    public final TvAction favorite;
    public final TextView favoritesActionName;
    public final TvAction play;
    public final TextView playActionName;
    /**
     * scale has no label field of its own, and speedActionName further down is the only label
     * without a TvAction of the same name.
     */
    public final TvAction scale;
    public final TextView seekTime;
    /**
     * This is the app's own SeekBar widget from its widget package, not the Android framework one,
     * so its methods are the ones that widget defines.
     */
    public final SeekBar seekbar;
    public final TvAction settings;
    public final TextView settingsActionName;
    public final TvAction skipNext;
    public final TextView skipNextActionName;
    public final TvAction skipPrevious;
    public final TextView skipPreviousActionName;
    public final TextView speedActionName;
    public final TvAction subtitles;
    public final TextView subtitlesActionName;
    public final View thumb;
    public final ImageView thumbImage;
    public final TvAction toStart;
    public final TextView toStartActionName;
    public final TextView totalTime;

    /**
     * Parameters come in the same order as the fields. Many share a type (TvAction, TextView), so
     * two swapped arguments still compile but bind the wrong view to a field.
     */
    public PlayerViews(WidgetPlaybackControl root, TvAction audios, TextView audiosActionName, TextView currentTime,
            TvAction fastForward, TextView fastForwardActionName, TvAction fastRewind, TextView fastRewindActionName,
            TvAction favorite, TextView favoritesActionName, TvAction play, TextView playActionName, TvAction scale,
            TextView seekTime, SeekBar seekbar, TvAction settings, TextView settingsActionName, TvAction skipNext,
            TextView skipNextActionName, TvAction skipPrevious, TextView skipPreviousActionName, TextView speedActionName,
            TvAction subtitles, TextView subtitlesActionName, View thumb, ImageView thumbImage, TvAction toStart,
            TextView toStartActionName, TextView totalTime) {
        this.root = root;
        this.audios = audios;
        this.audiosActionName = audiosActionName;
        this.currentTime = currentTime;
        this.fastForward = fastForward;
        this.fastForwardActionName = fastForwardActionName;
        this.fastRewind = fastRewind;
        this.fastRewindActionName = fastRewindActionName;
        this.favorite = favorite;
        this.favoritesActionName = favoritesActionName;
        this.play = play;
        this.playActionName = playActionName;
        this.scale = scale;
        this.seekTime = seekTime;
        this.seekbar = seekbar;
        this.settings = settings;
        this.settingsActionName = settingsActionName;
        this.skipNext = skipNext;
        this.skipNextActionName = skipNextActionName;
        this.skipPrevious = skipPrevious;
        this.skipPreviousActionName = skipPreviousActionName;
        this.speedActionName = speedActionName;
        this.subtitles = subtitles;
        this.subtitlesActionName = subtitlesActionName;
        this.thumb = thumb;
        this.thumbImage = thumbImage;
        this.toStart = toStart;
        this.toStartActionName = toStartActionName;
        this.totalTime = totalTime;
    }
}
