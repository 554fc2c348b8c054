package unnamed;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;

/** Tints the state backgrounds of a selector with one colour. */
public final class DrawableTinter {
    private DrawableTinter() {
    }

    /** Gives shape the colour and returns layer index of the other state's layers, for the caller to colour. */
    public static Drawable tint(GradientDrawable shape, int color, LayerDrawable other, int index) {
        shape.setColor(color);
        return other.getDrawable(index);
    }
}
