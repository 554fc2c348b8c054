package unnamed;

import ua.lormelor.androidtv.modules.vod.VideoDetailActivity;
import ua.lormelor.common.models.vod.Video;

/**
 * Type 0 opens a MultiModeDialog for the activity's video. Any other type finishes the activity.
 */
public final class VideoDetailAction implements ActionInvoker {
    public final byte type;
    public final VideoDetailActivity activity;

    public VideoDetailAction(VideoDetailActivity activity, byte type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        byte type = this.type;
        s14 unit = s14.a;
        VideoDetailActivity activity = this.activity;
        switch (type) {
            case 0:
                // With no video set, no dialog is shown. vh1.P gets the field name, and throw null
                // then raises NullPointerException.
                Video video = activity.video;
                if (video != null) {
                    new MultiModeDialog(activity, video, null).show();
                    return unit;
                }
                vh1.P("mVideo");
                throw null;
            default:
                activity.finish();
                return unit;
        }
    }
}
