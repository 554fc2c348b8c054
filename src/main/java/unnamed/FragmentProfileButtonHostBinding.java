/*
 * Inflates fragment_profile_button_host with no parent. Unlike most bindings here, the constructor
 * itself looks up the child views from the root.
 */
package unnamed;

import android.view.LayoutInflater;

import androidx.leanback.widget.BrowseFrameLayout;

import ua.lormelor.androidtv.R;
import ua.lormelor.androidtv.widget.MyVerticalbGridView;
import ua.lormelor.androidtv.widget.WidgetProfileButton;

/** Views of fragment_profile_button_host (ProfileButtonHost): the root frame, its list and the profile button under it. */
public final class FragmentProfileButtonHostBinding {
    public final BrowseFrameLayout root;
    public final BrowseFrameLayout container;
    public final WidgetProfileButton profileButton;
    public final MyVerticalbGridView list;

    public FragmentProfileButtonHostBinding(BrowseFrameLayout root) {
        this.root = root;
        this.container = root;
        // Both lookups use findViewById, so a missing id leaves profileButton or list null;
        // container is just the root under a second name.
        this.profileButton = root.findViewById(R.id.profile_button);
        this.list = root.findViewById(R.id.list);
    }

    public static FragmentProfileButtonHostBinding inflate(LayoutInflater inflater) {
        // The inflated root must be a BrowseFrameLayout or the cast throws.
        return new FragmentProfileButtonHostBinding((BrowseFrameLayout) inflater.inflate(R.layout.fragment_profile_button_host, null, false));
    }
}
