package unnamed;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

import ua.lormelor.androidtv.widget.MainVerticalGrid;

/**
 * Applies each animated height to the grid, closing (kind 0) or opening to a height (kind 1).
 */
public final class HeightUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final MainVerticalGrid grid;
    public final byte kind;

    public HeightUpdateListener(MainVerticalGrid grid, byte kind) {
        this.grid = grid;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        ViewGroup.LayoutParams params = grid.getLayoutParams();
        params.height = (Integer) animation.getAnimatedValue();
        grid.setLayoutParams(params);
    }
}
