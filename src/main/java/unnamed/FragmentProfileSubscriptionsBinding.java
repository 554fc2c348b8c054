/*
 * Holds four passed-in views of the subscriptions screen in final fields; the tabs are a
 * HorizontalGridView.
 */
package unnamed;

import android.widget.TextView;

import androidx.leanback.widget.HorizontalGridView;

import ua.lormelor.androidtv.widget.BrowseConstraingLayout;
import ua.lormelor.androidtv.widget.WidgetBack;

/** The views of fragment_profile_subscriptions (SubscriptionsFragment). */
public final class FragmentProfileSubscriptionsBinding {
    public final BrowseConstraingLayout root;
    public final WidgetBack arrowBack;
    public final HorizontalGridView tabs;
    public final TextView title;

    /**
     * Stores the arguments unchecked in field order; a null argument stays null.
     */
    public FragmentProfileSubscriptionsBinding(BrowseConstraingLayout root, WidgetBack arrowBack, HorizontalGridView tabs, TextView title) {
        this.root = root;
        this.arrowBack = arrowBack;
        this.tabs = tabs;
        this.title = title;
    }
}
