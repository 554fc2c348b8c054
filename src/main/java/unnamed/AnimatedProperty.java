/*
 * Supplies a Property to animate and its start and end values for a given view.
 */
package unnamed;

import android.util.Property;
import android.view.View;

public interface AnimatedProperty {
    Property getProperty();

    float getStartValue(View view);

    float getEndValue(View view);
}
