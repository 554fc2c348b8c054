/*
 * A click handler for a LiteTvActivity that runs the given Function0 when one was supplied and
 * otherwise finishes the activity; both type values take this same path.
 */
package unnamed;

import android.view.View;

import kotlin.jvm.functions.Function0;

import ua.lormelor.androidtv.playback.LiteTvActivity;

public final class TvActivityClickListener implements View.OnClickListener {
    public final byte type;
    public final Function0 action;
    public final LiteTvActivity activity;
    public TvActivityClickListener(byte b, Function0 callable2, LiteTvActivity liteTvActivity) {
        this.type = b;
        this.action = callable2;
        this.activity = liteTvActivity;
    }

    @Override
    public final void onClick(View view) {
        byte b = this.type;
        LiteTvActivity liteTvActivity = this.activity;
        Function0 callable2 = this.action;
        switch (b) {
            case 0:
                int i = LiteTvActivity.DEFAULT_VALUE;
                // A null action is the only case that closes the activity, so supplying an action
                // replaces finishing entirely.
                if (callable2 != null) {
                    callable2.invoke();
                    return;
                } else {
                    liteTvActivity.finish();
                    return;
                }
            // The default branch repeats case 0 exactly, so the type byte has no effect on the
            // outcome.
            default:
                int i2 = LiteTvActivity.DEFAULT_VALUE;
                if (callable2 != null) {
                    callable2.invoke();
                    return;
                } else {
                    liteTvActivity.finish();
                    return;
                }
        }
    }
}
