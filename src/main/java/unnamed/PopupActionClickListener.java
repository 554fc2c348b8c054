/*
 * Click handler for an action button in StartupPopupDialog, with two behaviours chosen by kind. A
 * real link is passed to the dialog's listener together with the popup. An empty link or the
 * next-page link moves to the next page, or closes the dialog on the last page. The kinds differ
 * only in when the dialog is dismissed, and a null action does nothing.
 */
package unnamed;

import android.view.View;

import ua.lormelor.common.models.PopupAction;
import ua.lormelor.common.models.StartupPopup;

public final class PopupActionClickListener implements View.OnClickListener {
    public final byte kind;
    public final PopupAction action;
    public final StartupPopupDialog host;
    public final StartupPopup popup;

    public PopupActionClickListener(PopupAction popupAction, StartupPopupDialog popupDialog, StartupPopup startupPopup, byte kind) {
        this.kind = kind;
        this.action = popupAction;
        this.host = popupDialog;
        this.popup = startupPopup;
    }

    @Override
    public final void onClick(View view) {
        byte kind = this.kind;
        StartupPopup startupPopup = this.popup;
        StartupPopupDialog popupDialog = this.host;
        PopupAction popupAction = this.action;
        switch (kind) {
            case 0:
                if (popupAction != null) {
                    // A link counts as real unless it equals the next-page link or is empty. For
                    // example, an empty link with pageIndex 0 and 3 pages shows page 1.
                    if (!(kotlin.jvm.internal.Intrinsics.areEqual(popupAction.getLink(), "lormelor://next") || popupAction.getLink().length() == 0)) {
                        popupDialog.listener.onPopupAction(startupPopup, popupAction);
                        // Kind 0 keeps the dialog open after reporting a link that contains "auth"
                        // (case-sensitive); any other real link closes it.
                        if (!kotlin.text.StringsKt.contains(popupAction.getLink(), "auth", false)) {
                            popupDialog.dismiss();
                            return;
                        }
                        return;
                    } else if (popupDialog.pageIndex < popupDialog.pages.size() - 1) {
                        popupDialog.showNextPage();
                        return;
                    } else {
                        popupDialog.dismiss();
                        return;
                    }
                } else {
                    return;
                }
            default:
                if (popupAction != null) {
                    if (!(kotlin.jvm.internal.Intrinsics.areEqual(popupAction.getLink(), "lormelor://next") || popupAction.getLink().length() == 0)) {
                        // Other kinds always dismiss after reporting a real link, including links
                        // that contain "auth".
                        popupDialog.listener.onPopupAction(startupPopup, popupAction);
                        popupDialog.dismiss();
                        return;
                    } else if (popupDialog.pageIndex < popupDialog.pages.size() - 1) {
                        popupDialog.showNextPage();
                        return;
                    } else if (!kotlin.text.StringsKt.contains(popupAction.getLink(), "auth", false)) {
                        popupDialog.dismiss();
                        return;
                    } else {
                        return;
                    }
                } else {
                    return;
                }
        }
    }
}
