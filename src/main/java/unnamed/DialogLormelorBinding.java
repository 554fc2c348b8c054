/*
 * Holds the dialog's eight views, fixed at construction: a root, an icon, three
 * WidgetDialogButtons and three TextViews.
 */
package unnamed;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import ua.lormelor.androidtv.widget.WidgetDialogButton;

/** The views of dialog_lormelor (MultiModeDialog kind 8): primary_text is the title, secondary_text the message. */
public final class DialogLormelorBinding {
    public final FrameLayout root;
    public final WidgetDialogButton addButton;
    public final TextView addText;
    public final ImageView icon;
    public final WidgetDialogButton primaryButton;
    public final TextView title;
    public final WidgetDialogButton secondaryButton;
    public final TextView message;

    /**
     * Buttons and texts alternate in the parameter list; swapping two WidgetDialogButtons or two
     * TextViews still compiles, so the argument order must match the fields.
     */
    public DialogLormelorBinding(FrameLayout root, WidgetDialogButton addButton, TextView addText, ImageView icon,
            WidgetDialogButton primaryButton, TextView title, WidgetDialogButton secondaryButton, TextView message) {
        this.root = root;
        this.addButton = addButton;
        this.addText = addText;
        this.icon = icon;
        this.primaryButton = primaryButton;
        this.title = title;
        this.secondaryButton = secondaryButton;
        this.message = message;
    }
}
