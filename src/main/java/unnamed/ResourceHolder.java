/*
 * primary and secondary each pass through lv.j with the message "Argument must not be null" before
 * assignment. items is always the shared immutable empty list.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class ResourceHolder {
    public final gl1 primary;
    public final List items;
    public final pa0 secondary;

    public ResourceHolder(gl1 primary, pa0 secondary) {
        List list = Collections.EMPTY_LIST;
        lv.j(primary, "Argument must not be null");
        this.primary = primary;
        lv.j(list, "Argument must not be null");
        this.items = list;
        lv.j(secondary, "Argument must not be null");
        this.secondary = secondary;
    }
}
