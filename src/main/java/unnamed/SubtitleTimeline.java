package unnamed;

import java.util.ArrayList;

/** The cues of the selected subtitle track, in list order (DispatchRunnable kind 9 shows the one at the position). */
public final class SubtitleTimeline {
    public ArrayList<SubtitlesModel> items;
}
