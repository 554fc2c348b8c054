package unnamed;

import android.view.View;

/**
 * A click listener that does nothing: registering it makes a full-screen view (the splash, kind 3;
 * the no-connection screen, kind 0) clickable, so clicks do not reach the views behind it.
 */
public final class ClickListener2 implements View.OnClickListener {
    public final byte kind;

    public ClickListener2(byte kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
    }
}
