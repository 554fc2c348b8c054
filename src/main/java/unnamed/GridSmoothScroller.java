/*
 * Tells a smooth scroll over a leanback GridLayoutManager which way to move toward a target
 * position: -1 or 1 on a single axis.
 */
package unnamed;

import android.graphics.PointF;

import androidx.leanback.widget.GridLayoutManager;

public final class GridSmoothScroller extends m71 {

    public final GridLayoutManager layoutManager;

    public GridSmoothScroller(GridLayoutManager gridLayoutManager) {
        super(gridLayoutManager);
        this.layoutManager = gridLayoutManager;
    }

    @Override
    public final PointF f(int targetPosition) {

        // Returns null, giving no direction, when b.x.x() reports 0.
        if (b.x.x() == 0) {
            return null;
        }

        GridLayoutManager gridLayoutManager = this.layoutManager;
        // Adapter position of the first attached child.
        int firstPosition = rz2.N(gridLayoutManager.w(0));
        int direction;
        // scroll backwards when the target lies before the first child, mirrored when the flag is set
        if ((gridLayoutManager.C & 262144) != 0 ? targetPosition > firstPosition : targetPosition < firstPosition) {
            direction = -1;
        } else {
            direction = 1;
        }
        // s picks the axis: x when false, y when true.
        if (!gridLayoutManager.s) {
            return new PointF(direction, 0.0f);
        }
        return new PointF(0.0f, direction);
    }
}
