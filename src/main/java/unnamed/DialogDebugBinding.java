/*
 * Holds the statistics layout's views: nine TextViews for the values and a close button, all
 * stored once by the constructor with no logic.
 */
package unnamed;

import android.widget.FrameLayout;
import android.widget.TextView;

import ua.lormelor.androidtv.widget.WidgetSquareButton;

/** The views of dialog_debug (MultiModeDialog's default kind, the playback statistics). */
public final class DialogDebugBinding {
    public final FrameLayout root;
    public final TextView bandwidth;
    public final TextView buffered;
    public final TextView channelId;
    public final TextView clientIp;
    public final WidgetSquareButton close;
    public final TextView ipAddress;
    public final TextView loadErrors;
    public final TextView programId;
    public final TextView quality;
    public final TextView seekable;

    /**
     * The nine TextView parameters follow each other with only close among them, so two passed in
     * swapped order still compile and put a value under the wrong label.
     */
    public DialogDebugBinding(FrameLayout root, TextView bandwidth, TextView buffered, TextView channelId,
            TextView clientIp, WidgetSquareButton close, TextView ipAddress, TextView loadErrors, TextView programId,
            TextView quality, TextView seekable) {
        this.root = root;
        this.bandwidth = bandwidth;
        this.buffered = buffered;
        this.channelId = channelId;
        this.clientIp = clientIp;
        this.close = close;
        this.ipAddress = ipAddress;
        this.loadErrors = loadErrors;
        this.programId = programId;
        this.quality = quality;
        this.seekable = seekable;
    }
}
