/*
 * Holds four passed-in views of the devices screen in final fields, with a plain LinearLayout as
 * root.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.leanback.widget.VerticalGridView;

/** Views of fragment_profile_devices (ProfileDevicesFragment). */
public final class FragmentProfileDevicesBinding {
    public final LinearLayout root;
    public final TextView message;
    public final VerticalGridView grid;
    public final ProgressBar progress;

    /**
     * Stores the arguments unchecked; nothing here inflates or looks up views.
     */
    public FragmentProfileDevicesBinding(LinearLayout root, TextView message, VerticalGridView grid, ProgressBar progress) {
        this.root = root;
        this.message = message;
        this.grid = grid;
        this.progress = progress;
    }
}
