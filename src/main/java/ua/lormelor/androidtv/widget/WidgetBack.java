/*
 * Focusable back-arrow button with 8 dp padding and a secondary-text tint. Its focus changes are
 * handled by a listener given this view and the context. Its background is a square selector
 * recolored with the accent color.
 */
package ua.lormelor.androidtv.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableContainer;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import ua.lormelor.androidtv.R;

import unnamed.AppUtils2;
import unnamed.ColorPalette;
import unnamed.DrawableTinter;
import unnamed.FocusChangeHandler3;

public final class WidgetBack extends ImageView {
    public WidgetBack(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setImageResource(R.drawable.ic_arrow_back);
        int px = AppUtils2.dpToPx(8);
        this.setPadding(px, px, px, px);
        this.setFocusable(true);
        this.setFocusableInTouchMode(true);
        // The color filter tints the arrow icon itself, separately from the background.
        this.setColorFilter(context.getResources().getColor(R.color.colorTextSecondary));
        this.setOnFocusChangeListener(new FocusChangeHandler3(this, context, (byte) 11));

        int color = ColorPalette.accentColor;
        // The cast requires the resource to be a selector; its first two children must be
        // LayerDrawables.
        Drawable drawable = AppUtils2.loadDrawable(context, R.drawable.bg_square_button_selector);
        StateListDrawable selector = (StateListDrawable) drawable;

        Drawable.ConstantState constantState = selector.getConstantState();
        DrawableContainer.DrawableContainerState containerState = (DrawableContainer.DrawableContainerState) constantState;

        // Child 0 and child 1 are taken from the shared container state, so changing them changes
        // what this selector draws.
        LayerDrawable bgRed = (LayerDrawable) containerState.getChildren()[0];
        LayerDrawable bgRedFocused = (LayerDrawable) containerState.getChildren()[1];

        ((GradientDrawable) DrawableTinter.tint((GradientDrawable) bgRed.getDrawable(0), color, bgRedFocused, 0))
                .setColor(color);

        // The background is set only after recoloring, so the selector shows the accent color from
        // the first draw.
        this.setBackground(selector);
    }
}
