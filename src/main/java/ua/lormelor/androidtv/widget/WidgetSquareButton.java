/*
 * Builds a square icon button in code, with 8 dp padding on every side, focus by keypad and touch,
 * and an icon tint that onFocusChanged switches between two colours. The constructor also loads a
 * selector background and recolours its focused layer with the accent colour before installing it.
 */
package ua.lormelor.androidtv.widget;

import android.content.Context;
import android.graphics.Rect;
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

/**
 * A focusable square icon button. The icon uses the secondary text colour at rest and
 * ColorPalette.brandTextColor while focused, and the background takes the primary colour.
 */
public final class WidgetSquareButton extends ImageView {

    public WidgetSquareButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        int padding = AppUtils2.dpToPx(8);
        setPadding(padding, padding, padding, padding);
        setFocusable(true);
        setFocusableInTouchMode(true);
        // The starting tint matches the unfocused colour that onFocusChanged sets, so the icon
        // looks the same before the first focus event.
        setColorFilter(context.getResources().getColor(R.color.colorTextSecondary));
        setOnFocusChangeListener(new FocusChangeHandler3(this, context, (byte) 12));

        final int primary = ColorPalette.accentColor;

        // The selector resource must hold at least two layer-list children, and the first must
        // have a shape as its bottom layer; any other structure fails one of these casts.
        StateListDrawable background = (StateListDrawable) AppUtils2.loadDrawable(context, R.drawable.bg_square_button_selector);
        DrawableContainer.DrawableContainerState backgroundState = (DrawableContainer.DrawableContainerState) background.getConstantState();
        LayerDrawable focused = (LayerDrawable) backgroundState.getChildren()[0];
        LayerDrawable defaultState = (LayerDrawable) backgroundState.getChildren()[1];
        GradientDrawable foreground = (GradientDrawable) focused.getDrawable(0);

        ((GradientDrawable) DrawableTinter.tint(foreground, primary, defaultState, 0)).setColor(primary);
        setBackground(background);
    }

    @Override
    public final void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        // Calling super first keeps the normal focus handling, including dispatch to the
        // OnFocusChangeListener; only the tint change is added afterwards.
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        setColorFilter(gainFocus ? ColorPalette.brandTextColor : getContext().getResources().getColor(R.color.colorTextSecondary));
    }
}
