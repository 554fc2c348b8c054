/*
 * View model holding a LinkedHashMap of entries, which iterates in insertion order.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class OrderedCache extends BaseViewModel {
    public final LinkedHashMap entries;

    public OrderedCache() {
        super();
        this.entries = new LinkedHashMap();
    }
}
