/*
 * Holds the promo code screen's views in final fields: an EditText with its underline view and
 * error text, a loading widget and a WidgetProfileButton.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.leanback.widget.BrowseFrameLayout;

import ua.lormelor.androidtv.widget.WidgetLoading;
import ua.lormelor.androidtv.widget.WidgetProfileButton;

/** The views of fragment_profile_promocode (PromocodeFragment). */
public final class FragmentProfilePromocodeBinding {
    public final BrowseFrameLayout root;
    public final EditText input;
    public final WidgetLoading loading;
    public final WidgetProfileButton button;
    public final TextView error;
    public final View line;

    /**
     * Every stored argument is kept unchecked, so a null one stays null in its field.
     */
    public FragmentProfilePromocodeBinding(BrowseFrameLayout root, BrowseFrameLayout container, EditText input, WidgetLoading loading,
            WidgetProfileButton button, TextView error, View line) {
        this.root = root;
        this.input = input;
        this.loading = loading;
        this.button = button;
        this.error = error;
        this.line = line;
    }
}
