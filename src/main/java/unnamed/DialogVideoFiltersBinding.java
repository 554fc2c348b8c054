package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.leanback.widget.BrowseFrameLayout;
import androidx.leanback.widget.VerticalGridView;

/** Views of dialog_video_filters, VideoFilterDialog's side panel (field names as the dialog reads them). */
public final class DialogVideoFiltersBinding {
    public final BrowseFrameLayout root;
    /** The clear button. */
    public final TextView back;
    public final BrowseFrameLayout container;
    /** The filters list. */
    public final VerticalGridView gladIcon;
    /** The overlay beside the panel. */
    public final View invitedGradient;
    /** The panel. */
    public final LinearLayout invitedList;
    /** The title over the list. */
    public final TextView joinedTitle;

    public DialogVideoFiltersBinding(BrowseFrameLayout root, TextView back, BrowseFrameLayout container,
            VerticalGridView gladIcon, View invitedGradient, LinearLayout invitedList, TextView joinedTitle) {
        this.root = root;
        this.back = back;
        this.container = container;
        this.gladIcon = gladIcon;
        this.invitedGradient = invitedGradient;
        this.invitedList = invitedList;
        this.joinedTitle = joinedTitle;
    }
}
