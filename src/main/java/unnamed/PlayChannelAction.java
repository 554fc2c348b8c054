package unnamed;

import ua.lormelor.androidtv.playback.LiteTvActivity;
import ua.lormelor.common.models.Channel;

/**
 * Plays the held channel on the activity when invoked.
 */
public final class PlayChannelAction implements Callable2 {
    public final boolean keepPosition;
    public final LiteTvActivity activity;
    public final ColorHolder channelHolder;

    public PlayChannelAction(ColorHolder colorHolder, LiteTvActivity liteTvActivity, boolean keepPosition) {
        this.keepPosition = keepPosition;
        this.activity = liteTvActivity;
        this.channelHolder = colorHolder;
    }

    @Override // unnamed.Callable2
    public final Object invoke() {
        boolean keepPosition = this.keepPosition;
        LiteTvActivity liteTvActivity = this.activity;
        // Without keepPosition the category is reset to 90001 before playback; with it, categoryId
        // is left unchanged.
        if (!keepPosition) {
            liteTvActivity.categoryId = 90001L;
        } else {
            int ignored = LiteTvActivity.DEFAULT_VALUE;
        }
        // The holder's channel must be a Channel, or this cast throws ClassCastException.
        liteTvActivity.playLiveChannel((Channel) this.channelHolder.channel);
        return s14.a;
    }
}
