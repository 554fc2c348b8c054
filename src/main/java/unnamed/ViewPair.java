/*
 * Mutable holder for two views; both fields start null.
 */
package unnamed;

import android.view.View;

public final class ViewPair {
    public View first;
    public View second;
}
