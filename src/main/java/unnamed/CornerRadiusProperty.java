/*
 * An animatable float property that reads and writes one slot, index, of an nz1 drawable's L
 * array. When the value changes, it pushes a derived value into a MaterialButton reached through
 * the drawable's N callback.
 */
package unnamed;

import com.google.android.material.button.MaterialButton;

public final class CornerRadiusProperty extends th4 {
    public final int index;

    @Override
    public final void r(Object targetObj, float radius) {
        nz1 drawable = (nz1) targetObj;
        // Nothing happens when L is null or the slot already holds radius, so repeated equal
        // writes cause no invalidation.
        if (drawable.L != null && drawable.L[this.index] != radius) {
            drawable.L[this.index] = radius;
            l61 callback = drawable.N;
            if (callback != null) {
                float currentRadius = drawable.h();
                MaterialButton btn = (MaterialButton) callback.b;
                int[] states = MaterialButton.b0;
                // Truncated to int, so a drawable.h() of 100 gives 11; the button is only updated
                // and redrawn when this differs from its P.
                int radiusValue = (int) (currentRadius * 0.11f);
                boolean changed = btn.P != radiusValue;
                if (changed) {
                    btn.P = radiusValue;
                    btn.x();
                    btn.invalidate();
                }
            }
            drawable.invalidateSelf();
        }
    }

    public CornerRadiusProperty(int index) {
        this.index = index;
    }

    @Override
    public final float n(Object targetObj) {
        nz1 drawable = (nz1) targetObj;
        float[] radii = drawable.L;
        return radii != null ? radii[this.index] : 0.0f;
    }
}
