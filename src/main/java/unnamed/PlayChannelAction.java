/*
 * Callback that plays the live channel held in a shared reference on a TV activity. Unless
 * keepPosition is set, it first overwrites the activity's category id with a fixed value.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;

import ua.lormelor.androidtv.playback.LiteTvActivity;
import ua.lormelor.common.models.Channel;

public final class PlayChannelAction implements Function0 {
    public final boolean keepPosition;
    public final LiteTvActivity activity;
    public final Ref.ObjectRef channelHolder;

    public PlayChannelAction(Ref.ObjectRef colorHolder, LiteTvActivity liteTvActivity, boolean keepPosition) {
        this.keepPosition = keepPosition;
        this.activity = liteTvActivity;
        this.channelHolder = colorHolder;
    }

    @Override
    public final Object invoke() {
        boolean keepPosition = this.keepPosition;
        LiteTvActivity liteTvActivity = this.activity;
        if (!keepPosition) {
            liteTvActivity.categoryId = 90001L;
        } else {
            int ignored = LiteTvActivity.DEFAULT_VALUE;
        }
        // The channel is read from the reference at call time, so a value stored after
        // construction is the one played.
        liteTvActivity.playLiveChannel((Channel) this.channelHolder.element);
        return Unit.INSTANCE;
    }
}
