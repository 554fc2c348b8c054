package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The "are you 18?" answer (MultiModeDialog kind 6) when no adult PIN is saved: yes opens the video's details. */
public final class PinRejectedListener implements Function1<Boolean, Unit> {
    public final ContentLauncherFragment activity;
    public final long videoId;
    public final String type;

    public PinRejectedListener(ContentLauncherFragment activity, long videoId, String type) {
        this.activity = activity;
        this.videoId = videoId;
        this.type = type;
    }

    @Override
    public Unit invoke(Boolean confirmed) {
        if (confirmed) {
            activity.openVideoDetail(videoId, type);
        }
        return Unit.INSTANCE;
    }
}
