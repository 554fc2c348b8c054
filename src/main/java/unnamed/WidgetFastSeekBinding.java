/*
 * Holds the fast seek widget's root, its time text and its SeekBar, all final and set once by the
 * constructor.
 */
package unnamed;

import android.widget.TextView;

import ua.lormelor.androidtv.widget.SeekBar;
import ua.lormelor.androidtv.widget.WidgetFastSeek;

/** The views of widget_fast_seek that WidgetFastSeek keeps. */
public final class WidgetFastSeekBinding {
    public final WidgetFastSeek root;
    public final TextView time;
    public final SeekBar bar;

    public WidgetFastSeekBinding(WidgetFastSeek root, TextView time, SeekBar bar) {
        this.root = root;
        this.time = time;
        this.bar = bar;
    }
}
