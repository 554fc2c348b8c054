/*
 * An icon button for remote and touch focus navigation, with padding, focus handling, an
 * accent-coloured background and an icon tint that follows focus.
 */
package ua.lormelor.androidtv.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import ua.lormelor.androidtv.util.ViewUtils;

import unnamed.AppInfo;
import unnamed.ColorPalette;

public final class WidgetRoundButton extends ImageView {
    public WidgetRoundButton(final Context context, AttributeSet attrs) {
        super(context, attrs);
        // Eight dp is converted to pixels so the inset keeps the same physical size at any screen
        // density.
        int padding = ViewUtils.dpToPx(8);
        setPadding(padding, padding, padding, padding);
        setFocusable(true);
        // Touch-mode focus lets a tap also give focus, so the tint listener fires for touch as
        // well.
        setFocusableInTouchMode(true);
        // Tint the icon with the brand colour while focused, white otherwise
        setOnFocusChangeListener((v, hasFocus) -> setColorFilter(hasFocus ? ColorPalette.brandTextColor : 0xFFFFFFFF));
        setBackground(AppInfo.createBackground(ColorPalette.accentColor, context));
    }
}
