/*
 * Holds three button colours; when the highlight equals the base colour, a lighter highlight is
 * derived from the base.
 */
package unnamed;

import android.graphics.Color;

public final class ButtonColors {
    public final int color;
    public final int highlightColor;
    public final int textColor;

    public ButtonColors(int color, int highlightColor, int textColor) {
        this.color = color;
        // Without an explicit highlight, blend the base colour 15% towards white
        if (highlightColor == color) {
            // Each channel, alpha included, becomes c*0.85 + 0.15*255: red 100 gives 85 + 38.25 =
            // 123 after truncation, while 255 stays 255.
            highlightColor = Color.argb((int) ((Color.alpha(color) * 0.85f) + 38.25f), (int) ((Color.red(color) * 0.85f) + 38.25f), (int) ((Color.green(color) * 0.85f) + 38.25f), (int) ((Color.blue(color) * 0.85f) + 38.25f));
        }
        this.highlightColor = highlightColor;
        this.textColor = textColor;
    }
}
