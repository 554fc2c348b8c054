/*
 * Runs after the right adult PIN is entered and opens the chosen video's details through the
 * fragment it was built with.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** After the right adult PIN (SubscriptionDialog) the video's details open. */
public final class PinConfirmedListener implements Function0<Unit> {
    public final ContentLauncherFragment activity;
    public final long videoId;
    public final String type;

    public PinConfirmedListener(ContentLauncherFragment activity, long videoId, String type) {
        this.activity = activity;
        this.videoId = videoId;
        this.type = type;
    }

    @Override
    public Unit invoke() {
        // The id and type are fixed at construction, so the details opened are always those of the
        // item that asked for the PIN.
        activity.openVideoDetail(videoId, type);
        return Unit.INSTANCE;
    }
}
