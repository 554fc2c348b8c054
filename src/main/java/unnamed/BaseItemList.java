/*
 * Holds an identifier, a flag and a read-only view of an item list for ItemSource implementations;
 * the view reflects later changes to the passed list.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public abstract class BaseItemList implements ItemSource {

    public final String id;
    public final List items;
    public final boolean active;

    public BaseItemList(String id, List items, boolean active) {
        this.id = id;
        List<Object> immutableList = Collections.unmodifiableList(items);
        this.items = immutableList;
        this.active = active;
    }


}
