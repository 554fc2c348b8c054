/*
 * Switch whose thumb, track and focus outline follow one brand color, which starts as the
 * palette's accent color. setBrandSolor builds a single state-to-color list and tints both the
 * thumb and the track with it. It then loads a selector drawable, strokes its first child with the
 * same color and sets the selector as the background.
 */
package ua.lormelor.androidtv.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableContainer;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.widget.Switch;

import ua.lormelor.androidtv.R;

import unnamed.AppUtils2;
import unnamed.ColorPalette;

public final class MySwitch extends Switch {
    public MySwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFocusable(true);
        setFocusableInTouchMode(true);
        // Applies the palette accent straight away, so a switch inflated from layout already shows
        // the brand color; later calls to setBrandSolor repaint it.
        setBrandSolor(ColorPalette.accentColor);

    }

    public final void setBrandSolor(int color) {
        // The first matching row wins. Disabled is checked first, so a disabled switch is white
        // even while checked. Only enabled and checked gives the brand color.
        ColorStateList colorStateList = new ColorStateList(
                new int[][]{
                        new int[]{-android.R.attr.state_enabled},  // disabled
                        new int[]{android.R.attr.state_checked }, // checked
                        new int[]{},  // any other state
                },
                new int[]{
                        Color.WHITE,   //disabled
                        color, //checked
                        Color.WHITE // any other state
                }
        );

        // Thumb and track share one list, so both change color at the same moment.
        getThumbDrawable().setTintList(colorStateList);
        getTrackDrawable().setTintList(colorStateList);

        Drawable drawable = AppUtils2.loadDrawable(getContext(), R.drawable.bg_tab_selector);
        StateListDrawable selector = (StateListDrawable) drawable;

        DrawableContainer.DrawableContainerState containerState = (DrawableContainer.DrawableContainerState) selector.getConstantState();
        Drawable[] children = containerState.getChildren();

        // The cast requires the selector's first child to be a GradientDrawable; its stroke is set
        // to 1 dp in the brand color.
        GradientDrawable selectorActive = (GradientDrawable) children[0];
        int strokeWidth = AppUtils2.dpToPx(1);
        selectorActive.setStroke(strokeWidth, color);

        this.setBackground(selector);
    }

}
