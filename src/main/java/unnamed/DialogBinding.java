/*
 * Holds the six views of the settings panel in final fields set once by the constructor, so the
 * dialog reaches the close button, overlay, panel, list and title without lookups.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.leanback.widget.VerticalGridView;

import ua.lormelor.androidtv.widget.WidgetSquareButton;

/** Views of dialog_video_settings, the slide-in settings panel of VideoSettingsDialog. */
public final class DialogBinding {
    public final FrameLayout root;
    public final WidgetSquareButton closeButton;
    /**
     * overlay is typed only as View, so only View methods apply to it without a cast.
     */
    public final View overlay;
    public final LinearLayout panel;
    public final VerticalGridView settingsList;
    public final TextView settingsTitle;

    public DialogBinding(FrameLayout root, WidgetSquareButton closeButton, View overlay, LinearLayout panel,
            VerticalGridView settingsList, TextView settingsTitle) {
        this.root = root;
        this.closeButton = closeButton;
        this.overlay = overlay;
        this.panel = panel;
        this.settingsList = settingsList;
        this.settingsTitle = settingsTitle;
    }
}
