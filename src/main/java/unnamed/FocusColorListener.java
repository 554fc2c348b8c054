/*
 * Focus listener that tints images when focus changes. Kind 0 tints a single ImageView target, and
 * any other kind tints the leading ImageView children of a LinearLayout target.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import ua.lormelor.androidtv.widget.ContentCardMainRow;

public final class FocusColorListener implements View.OnFocusChangeListener {
    public final byte kind;
    public final View target;
    public final int focusColor;

    public FocusColorListener(View view, int focusColor, byte kind) {
        this.kind = kind;
        this.target = view;
        this.focusColor = focusColor;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (this.kind) {
            case 0:
                int defaultValue = ContentCardMainRow.DEFAULT_VALUE;
                ((ImageView) this.target).setColorFilter(hasFocus ? this.focusColor : -1);
                return;
            default:
                LinearLayout linearLayout = (LinearLayout) this.target;
                int childCount = linearLayout.getChildCount();
                for (int index = 0; index < childCount; index++) {
                    View childAt = linearLayout.getChildAt(index);
                    // In this mode focusColor works as a count. With 3, only children at indexes 0
                    // to 2 that are ImageViews get ColorPalette.accentColor on focus and -1 when
                    // focus is lost.
                    if (index < this.focusColor && (childAt instanceof ImageView)) {
                        ((ImageView) childAt).setColorFilter(hasFocus ? ColorPalette.accentColor : -1);
                    }
                }
                return;
        }
    }
}
