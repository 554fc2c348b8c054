package unnamed;

import android.view.View;

import kotlin.jvm.internal.Ref;

import ua.lormelor.common.models.ChannelCategory;

/**
 * Runnables picked by kind. Kind 26: the EPG dialog shows the channels of the category focused last
 * (argument). Kind 29: the InfoDialog's back button (argument) takes focus once, while
 * the flag (target) is still set.
 */
public final class DelayedRunnable implements Runnable {
    public final Object target;
    public final Object argument;
    public final byte kind;

    public DelayedRunnable(Object target, Object argument, byte kind) {
        this.target = target;
        this.argument = argument;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 29: {
                Ref.BooleanRef focusPending = (Ref.BooleanRef) target;
                if (focusPending.element) {
                    ((View) argument).requestFocus();
                }
                focusPending.element = false;
                return;
            }
            case 26: {
                ActivityFragment fragment = (ActivityFragment) target;
                fragment.currentCategory = (ChannelCategory) argument;
                fragment.updateChannelList();
                return;
            }
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
