/*
 * Plain holder with no constructor or lookups: every field starts null and the fragment assigns
 * them one at a time after inflation, so any read before that returns null.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.leanback.widget.VerticalGridView;

import ua.lormelor.androidtv.widget.BrowseConstraingLayout;

/**
 * The views of dialog_program, set one by one by ProgramDialogFragment.onCreateView.
 */
public final class DialogProgramBinding {
    public BrowseConstraingLayout root;
    public TextView category;
    public VerticalGridView channelsGrid;
    public ImageView close;
    public LinearLayout emptyFav;
    public TextView noProgramHint;
    public VerticalGridView programsGrid;
    public ProgressBar progressBar;
    /**
     * Typed as a plain View, so a caller that needs a specific widget must cast it.
     */
    public View view;
}
