package unnamed;

import ua.lormelor.androidtv.widget.WidgetGraphicBackground;

/**
 * Posted by DeferredAction2 60 s after a background preview starts (kind 0 a video, 1 a channel):
 * stops the preview but keeps its item, so replayCurrent() can start it again.
 */
public final class DelayedAction implements Runnable {
    public final WidgetGraphicBackground background;
    public final byte kind;

    public DelayedAction(WidgetGraphicBackground background, byte kind) {
        this.background = background;
        this.kind = kind;
    }

    @Override
    public void run() {
        background.resetPlayback();
    }
}
