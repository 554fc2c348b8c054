/*
 * Gives callers typed fields for every view of one inflated controls_lite layout, so code reaches
 * each view through a field instead of a lookup. Nothing is found or inflated here: whoever builds
 * the binding passes all the views to the single constructor, which stores each in a public final
 * field. The object sets no listeners and has no behaviour, and no field changes after
 * construction.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ua.lormelor.androidtv.widget.BrowseConstraingLayout;
import ua.lormelor.androidtv.widget.SeekBar;
import ua.lormelor.androidtv.widget.TvAction;

/**
 * The views of controls_lite.
 */
public final class ControlsBinding {
    /**
     * The top view of the layout; it has the same type as browseLayout, so only its constructor
     * position tells the two apart.
     */
    public final BrowseConstraingLayout root;
    /**
     * Fifteen of the fields are TvAction buttons and eleven are TextViews; the binding only holds
     * them, so listeners and text are set by the code that uses it.
     */
    public final TvAction audios;
    public final ImageView channelIcon;
    public final TextView channelNumber;
    public final TvAction connection;
    public final TextView currentTime;
    public final BrowseConstraingLayout browseLayout;
    public final TvAction epg;
    public final TvAction fastForward;
    public final TvAction fastRewind;
    public final TvAction favorite;
    /**
     * Unlike secondPlaybackType, which is a single TextView, the first playback type is a
     * LinearLayout whose icon and text are held in the next two fields.
     */
    public final LinearLayout firstPlaybackType;
    public final ImageView firstPlaybackTypeIcon;
    public final TextView firstPlaybackTypeText;
    public final TextView firstProgramTime;
    public final TextView firstProgramTitle;
    public final TvAction info;
    /**
     * nextChannel and previousChannel are LinearLayouts; their icons are separate ImageView
     * fields, so an icon is changed through nextChannelIcon or previousChannelIcon, not through
     * the container.
     */
    public final LinearLayout nextChannel;
    public final ImageView nextChannelIcon;
    public final TvAction playPause;
    public final TvAction playbackSpeed;
    /**
     * The ImageView of the playback type; its label is the separate playbackTypeText.
     */
    public final ImageView playbackType;
    public final TextView playbackTypeText;
    public final LinearLayout previousChannel;
    public final ImageView previousChannelIcon;
    public final TvAction program;
    public final TvAction scale;
    public final TvAction search;
    public final TextView secondPlaybackType;
    public final TextView secondProgramTime;
    public final TextView secondProgramTitle;
    public final TextView seekTime;
    /**
     * The app's own SeekBar from ua.lormelor.androidtv.widget, not android.widget.SeekBar, so it
     * has that class's API.
     */
    public final SeekBar seekbar;
    public final TvAction settings;
    public final TvAction skipNext;
    public final TvAction skipPrevious;
    public final TextView totalTime;

    /**
     * Takes all 37 views by position, in field order; because so many share a type, a swapped pair
     * compiles and only shows up as the wrong views at run time.
     */
    public ControlsBinding(
            BrowseConstraingLayout root,
            TvAction audios,
            ImageView channelIcon,
            TextView channelNumber,
            TvAction connection,
            TextView currentTime,
            BrowseConstraingLayout browseLayout,
            TvAction epg,
            TvAction fastForward,
            TvAction fastRewind,
            TvAction favorite,
            LinearLayout firstPlaybackType,
            ImageView firstPlaybackTypeIcon,
            TextView firstPlaybackTypeText,
            TextView firstProgramTime,
            TextView firstProgramTitle,
            TvAction info,
            LinearLayout nextChannel,
            ImageView nextChannelIcon,
            TvAction playPause,
            TvAction playbackSpeed,
            ImageView playbackType,
            TextView playbackTypeText,
            LinearLayout previousChannel,
            ImageView previousChannelIcon,
            TvAction program,
            TvAction scale,
            TvAction search,
            TextView secondPlaybackType,
            TextView secondProgramTime,
            TextView secondProgramTitle,
            TextView seekTime,
            SeekBar seekbar,
            TvAction settings,
            TvAction skipNext,
            TvAction skipPrevious,
            TextView totalTime) {
        // Each argument is stored as given with no null check; a null view stays null and fails
        // only where a caller uses that field.
        this.root = root;
        this.audios = audios;
        this.channelIcon = channelIcon;
        this.channelNumber = channelNumber;
        this.connection = connection;
        this.currentTime = currentTime;
        this.browseLayout = browseLayout;
        this.epg = epg;
        this.fastForward = fastForward;
        this.fastRewind = fastRewind;
        this.favorite = favorite;
        this.firstPlaybackType = firstPlaybackType;
        this.firstPlaybackTypeIcon = firstPlaybackTypeIcon;
        this.firstPlaybackTypeText = firstPlaybackTypeText;
        this.firstProgramTime = firstProgramTime;
        this.firstProgramTitle = firstProgramTitle;
        this.info = info;
        this.nextChannel = nextChannel;
        this.nextChannelIcon = nextChannelIcon;
        this.playPause = playPause;
        this.playbackSpeed = playbackSpeed;
        this.playbackType = playbackType;
        this.playbackTypeText = playbackTypeText;
        this.previousChannel = previousChannel;
        this.previousChannelIcon = previousChannelIcon;
        this.program = program;
        this.scale = scale;
        this.search = search;
        this.secondPlaybackType = secondPlaybackType;
        this.secondProgramTime = secondProgramTime;
        this.secondProgramTitle = secondProgramTitle;
        this.seekTime = seekTime;
        this.seekbar = seekbar;
        this.settings = settings;
        this.skipNext = skipNext;
        this.skipPrevious = skipPrevious;
        this.totalTime = totalTime;
    }
}
