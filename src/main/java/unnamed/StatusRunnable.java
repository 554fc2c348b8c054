package unnamed;

import android.text.Layout;
import android.widget.TextView;

import ua.lormelor.androidtv.playback.TestPlaybackActivity;

/** Kind 14: scrolls TestPlaybackActivity's log view (newest line last) to its end once the new text is laid out. */
public final class StatusRunnable implements Runnable {
    public final Object target;
    public final byte kind;

    public StatusRunnable(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        TextView logView = ((TestPlaybackActivity) target).binding.logView;
        Layout layout = logView.getLayout();
        if (layout == null) return;
        int offset = layout.getLineTop(logView.getLineCount()) - logView.getHeight();
        if (offset > 0) logView.scrollTo(0, offset);
    }
}
