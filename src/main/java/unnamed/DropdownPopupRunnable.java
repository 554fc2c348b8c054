/*
 * Runnable for a DropdownPopup whose action byte picks the job: 0 hides the list selection and
 * lays the list out again, and any other value may show the popup again.
 */
package unnamed;

import android.view.View;

public final class DropdownPopupRunnable implements Runnable {
    public final byte action;
    public final DropdownPopup popup;

    public DropdownPopupRunnable(DropdownPopup dropdownPopup, byte b) {
        this.action = b;
        this.popup = dropdownPopup;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                DropdownListView dropdownListView = this.popup.listView;
                if (dropdownListView != null) {
                    dropdownListView.setListSelectionHidden(true);
                    dropdownListView.requestLayout();
                    return;
                }
                return;
            default:
                View dropdownListView2 = this.popup.listView;
                // The popup is shown again only while the list is attached, still has more items
                // than child views, and has no more than maxItems children laid out.
                if (dropdownListView2 == null || !dropdownListView2.isAttachedToWindow() || this.popup.listView.getCount() <= this.popup.listView.getChildCount()) {
                    return;
                }
                int childCount = this.popup.listView.getChildCount();
                DropdownPopup dropdownPopup = this.popup;
                if (childCount <= dropdownPopup.maxItems) {
                    // Mode 2 is PopupWindow.INPUT_METHOD_NOT_NEEDED, set before show().
                    dropdownPopup.popupWindow.setInputMethodMode(2);
                    this.popup.show();
                    return;
                }
                return;
        }
    }
}
