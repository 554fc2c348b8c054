/*
 * Holds the layout's root and its two WidgetDialogButtons, set once; the buttons share a type, so
 * only constructor order keeps install and is-TV apart.
 */
package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;

import ua.lormelor.androidtv.widget.WidgetDialogButton;

/** The views of dialog_is_mobile (MultiModeDialog kind 7). */
public final class DialogIsMobileBinding {
    public final ConstraintLayout root;
    public final WidgetDialogButton buttonInstall;
    public final WidgetDialogButton buttonIsTv;

    public DialogIsMobileBinding(ConstraintLayout root, WidgetDialogButton buttonInstall, WidgetDialogButton buttonIsTv) {
        this.root = root;
        this.buttonInstall = buttonInstall;
        this.buttonIsTv = buttonIsTv;
    }
}
