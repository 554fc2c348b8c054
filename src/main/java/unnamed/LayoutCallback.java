/*
 * Callback that lays out a list from a LayoutSpec, a width and a height.
 */
package unnamed;

import java.util.List;

public interface LayoutCallback {
    void applyLayout(List list, LayoutSpec spec, float width, float height);
}
