/*
 * Holds the programme-detail dialog's views in final fields that the constructor sets once.
 */
package unnamed;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import ua.lormelor.androidtv.widget.WidgetBack;
import ua.lormelor.androidtv.widget.WidgetLoading;

/** The views of dialog_program_detail: the programme's time is its period, its info line holds the duration. */
public final class ProgramDetailBinding {
    public final FrameLayout root;
    public final WidgetBack back;
    public final ImageView backdrop;
    public final WidgetLoading loading;
    public final TextView description;
    public final TextView duration;
    public final TextView period;
    public final TextView title;

    /**
     * Arguments match the field order. The last four are all TextViews, so swapping description,
     * duration, period or title still compiles but puts text in the wrong view.
     */
    public ProgramDetailBinding(FrameLayout root, WidgetBack back, ImageView backdrop, WidgetLoading loading,
            TextView description, TextView duration, TextView period, TextView title) {
        this.root = root;
        this.back = back;
        this.backdrop = backdrop;
        this.loading = loading;
        this.description = description;
        this.duration = duration;
        this.period = period;
        this.title = title;
    }
}
