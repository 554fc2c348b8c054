/*
 * Interface for code that reduces a rectangle to a single float measurement.
 */
package unnamed;

import android.graphics.RectF;

public interface RectMeasurer {
    public float measure(RectF line);
}
