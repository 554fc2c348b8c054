/*
 * Layout params adding four inset and two alignment int fields on top of the superclass. Every
 * constructor just forwards to the superclass, so the six added fields start at 0 even when built
 * from another params object.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class GridLayoutParams extends sz2 {
    public int insetLeft;
    public int insetTop;
    public int insetRight;
    public int insetBottom;
    public int alignX;
    public int alignY;

    public GridLayoutParams(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public GridLayoutParams(int width, int height) {
        super(width, height);
    }

    public GridLayoutParams(sz2 layoutParams) {
        super(layoutParams);
    }

    public GridLayoutParams(ViewGroup.MarginLayoutParams source) {
        super(source);
    }

    public GridLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
    }
}
