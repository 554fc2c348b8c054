package unnamed;

import ua.lormelor.androidtv.widget.WidgetGraphicBackground;

/** Delayed step of the background player (WidgetGraphicBackground); kind 3: after a player error, stop it fully. */
public final class DelayedTask implements Runnable {
    public final Object target;
    public final byte kind;

    public DelayedTask(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            default:
                ((WidgetGraphicBackground) target).release();
        }
    }
}
