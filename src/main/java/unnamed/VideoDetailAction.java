/*
 * Wraps a VideoDetailActivity as a no-argument Kotlin function; invoke switches on the type byte.
 * Type 0 opens a MultiModeDialog for the activity's video, and any other type finishes the
 * activity. Both branches return Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import ua.lormelor.androidtv.modules.vod.VideoDetailActivity;
import ua.lormelor.common.models.vod.Video;

public final class VideoDetailAction implements Function0<Object> {
    /**
     * Selects the branch in invoke; only 0 has its own case.
     */
    public final byte type;
    public final VideoDetailActivity activity;

    public VideoDetailAction(VideoDetailActivity activity, byte type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        byte type = this.type;
        Unit unit = Unit.INSTANCE;
        VideoDetailActivity activity = this.activity;
        switch (type) {
            case 0:
                // With no video set, no dialog is shown. the field name goes into an
                // UninitializedPropertyAccessException.
                Video video = activity.mVideo;
                if (video != null) {
                    new MultiModeDialog(activity, video, null).show();
                    return unit;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mVideo");
                // Never reached, because the call above always throws; this line only ends the
                // branch under Java's control-flow rules.
                throw null;
            // Any type other than 0, not just one particular value, finishes the activity.
            default:
                activity.finish();
                return unit;
        }
    }
}
