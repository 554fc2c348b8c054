/*
 * Drives the spinner's dropdown list. The constructor anchors the popup to the spinner, makes it
 * modal and focusable, and installs a SpinnerForwardingListener for item clicks. show() recomputes
 * size and offset through updateLayout, opens the popup and copies the spinner's selection into
 * the list. The setters store the horizontal offset and the adapter, which updateLayout later
 * reads.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.appcompat.widget.AppCompatSpinner;

/**
 * Wrapper for a {@link ListPopup} to display a dropdown anchored to an {@link AppCompatSpinner}.
 */
public final class DropdownPopup extends ListPopup implements PopupController {
    public final AppCompatSpinner spinner;
    public final Rect tempRect = new Rect();
    public CharSequence hintText;
    public DropdownAdapter dropDownAdapter;
    /**
     * Added to popupOffset in left-to-right layouts and subtracted in right-to-left ones.
     */
    public int horizontalOffset;

    public DropdownPopup(AppCompatSpinner spinner, Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, 0);
        this.spinner = spinner;

        dropDownAnchorView = spinner;
        modal = true;
        popupWindow.setFocusable(true);
        itemClickListener = new SpinnerForwardingListener(this, (byte) 0);
    }

    @Override
    public CharSequence getHintText() {
        return hintText;
    }

    @Override
    public void setHintText(CharSequence text) {
        hintText = text;
    }

    @Override
    public void setHorizontalOffset(int horizontalOffset) {
        this.horizontalOffset = horizontalOffset;
    }

    @Override
    public void show(int textDirection, int textAlignment) {
        final PopupWindow popupWindow = this.popupWindow;
        // Captured before show() because the layout listener is added only when the popup was not
        // already showing, not on re-shows.
        final boolean wasShowing = popupWindow.isShowing();
        // Size and offset are recomputed first, so the popup opens with the spinner's current
        // measurements.
        updateLayout();
        // The list does not request a soft keyboard.
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NOT_NEEDED);
        show();
        final DropdownListView dropDownList = this.dropDownList;
        dropDownList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        dropDownList.setTextDirection(textDirection);
        dropDownList.setTextAlignment(textAlignment);

        final AppCompatSpinner spinner = this.spinner;
        final int selectedIndex = spinner.getSelectedItemPosition();
        final DropdownListView dropDownList1 = dropDownList;
        // The selection is copied only if the popup actually opened and its list exists. In a
        // choice mode other than none, the item is also marked checked.
        if (popupWindow.isShowing() && dropDownList1 != null) {
            dropDownList1.setListSelectionHidden(false);
            dropDownList1.setSelection(selectedIndex);
            if (dropDownList1.getChoiceMode() != ListView.CHOICE_MODE_NONE) {
                dropDownList1.setItemChecked(selectedIndex, true);
            }
        }
        if (!wasShowing) {
            final ViewTreeObserver vto = spinner.getViewTreeObserver();
            if (vto != null) {
                // Watch layout changes while shown; the dismiss callback receives the listener.
                final GlobalLayoutCallback layoutListener = new GlobalLayoutCallback(this, (byte) 1);
                vto.addOnGlobalLayoutListener(layoutListener);
                popupWindow.setOnDismissListener(new DismissCallback(this, layoutListener));
            }
        }
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        // The cast requires every adapter passed here to be a DropdownAdapter; updateLayout
        // measures the content width from this field.
        dropDownAdapter = (DropdownAdapter) adapter;
    }

    /**
     * Updates the width and horizontal offset of the drop down from the spinner's size and padding.
     */
    public final void updateLayout() {
        final PopupWindow popupWindow = this.popupWindow;
        int rightContainer;
        final Drawable background = popupWindow.getBackground();
        final AppCompatSpinner spinner = this.spinner;
        // The spinner's mTempRect is reused as scratch space for the background padding, so its
        // earlier contents are overwritten.
        final Rect padding = spinner.mTempRect;
        if (background != null) {
            background.getPadding(padding);
            // rightContainer shifts the popup by the background padding: the right padding in
            // right-to-left layouts and the negative left padding in left-to-right ones.
            rightContainer = spinner.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL
                    ? padding.right : -padding.left;
        } else {
            padding.right = 0;
            padding.left = 0;
            rightContainer = 0;
        }
        int spinnerPaddingLeft = spinner.getPaddingLeft();
        int spinnerPaddingRight = spinner.getPaddingRight();
        int spinnerWidth = spinner.getWidth();
        int widthMode = spinner.mDropDownWidth;
        // Example: content 900 on a 1080-pixel display with background paddings of 10 and 10 gives
        // a cap of 1060, so 900 stays. If the spinner is 1000 wide with paddings of 20 and 20, its
        // inner width of 960 is larger, and the width becomes 960.
        if (widthMode == ViewGroup.LayoutParams.WRAP_CONTENT) {
            int contentWidth = spinner.compatMeasureContentWidth(dropDownAdapter, popupWindow.getBackground());
            int displayWidth = spinner.getContext().getResources().getDisplayMetrics().widthPixels;
            int constrainedMax = displayWidth - padding.left - padding.right;
            int finalWidth = Math.max(contentWidth > constrainedMax ? constrainedMax : contentWidth, spinnerWidth - spinnerPaddingLeft - spinnerPaddingRight);
            setWidth(finalWidth);
        } else if (widthMode == ViewGroup.LayoutParams.MATCH_PARENT) {
            setWidth(spinnerWidth - spinnerPaddingLeft - spinnerPaddingRight);
        } else {
            // Any other value is taken as an explicit width in pixels.
            setWidth(widthMode);
        }
        if (spinner.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            // Example: spinner width 400, right padding 16, popup width 300, horizontal offset 0
            // and rightContainer 8 give 400 - 16 - 300 - 0 + 8 = 92.
            popupOffset = spinnerWidth - spinnerPaddingRight - popupWidth - horizontalOffset + rightContainer;
        } else {
            popupOffset = spinnerPaddingLeft + horizontalOffset + rightContainer;
        }
    }
}
