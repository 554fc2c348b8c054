/*
 * Keeps the programme-info widget's views in final fields, which the constructor fills once in the
 * order the fields are declared.
 */
package unnamed;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The views of widget_program_info under the widget that inflates it.
 */
public final class ProgramInfoViews {
    public final FrameLayout root;
    public final TextView currentTimeLine;
    public final ImageView redDot;
    public final TextView time;
    public final LinearLayout timeContainer;
    public final TextView title;

    /**
     * currentTimeLine, time and title are all TextViews, so swapping them compiles but binds the
     * wrong text.
     */
    public ProgramInfoViews(FrameLayout root, TextView currentTimeLine, ImageView redDot, TextView time, LinearLayout timeContainer, TextView title) {
        this.root = root;
        this.currentTimeLine = currentTimeLine;
        this.redDot = redDot;
        this.time = time;
        this.timeContainer = timeContainer;
        this.title = title;
    }
}
