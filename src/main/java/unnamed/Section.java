/*
 * Groups a LongPair source, a list of items, a header and a title into one immutable-reference
 * value.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Section {
    public final LongPair source;
    public final List items;
    public final SectionHeader header;
    public final String title;
    public static final int EMPTY_INDEX = 0;

    static {
        Collections.unmodifiableList(new ArrayList());
    }

    public Section(LongPair longPair, List list, SectionHeader sectionHeader, String str) {
        this.source = longPair;
        // items is stored without copying, so later changes to the caller's list show through
        // here.
        this.items = list;
        this.header = sectionHeader;
        this.title = str;
    }
}
