package unnamed;

import android.view.View;

import kotlin.jvm.internal.Ref;

/**
 * Posted on a dialog's first button (MultiModeDialog kinds 6 and 23): focuses it once, while the
 * flag is still set, like DeferredAction2's kind 0.
 */
public final class ViewRunnable implements Runnable {
    public final Ref.BooleanRef pending;
    public final View view;
    public final byte kind;

    public ViewRunnable(Ref.BooleanRef pending, View view, byte kind) {
        this.pending = pending;
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (pending.element) {
            view.requestFocus();
        }
        pending.element = false;
    }
}
