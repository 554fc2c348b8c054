/*
 * Value type holding a name and three maps, each wrapped through EntrySetView.of when constructed.
 * equals and hashCode use all four fields, so two instances with the same name but one differing
 * map are unequal. Objects.equals and Objects.hash both accept a null name.
 */
package unnamed;

import java.util.HashMap;
import java.util.Objects;

public final class NamedMapSet {
    public final String name;
    public final EntrySetView firstMap;
    public final EntrySetView secondMap;
    public final EntrySetView thirdMap;

    public NamedMapSet(String name, HashMap firstMap, HashMap secondMap, HashMap thirdMap) {
        this.name = name;
        this.firstMap = EntrySetView.of(firstMap);
        this.secondMap = EntrySetView.of(secondMap);
        this.thirdMap = EntrySetView.of(thirdMap);
    }

    @Override
    public final boolean equals(Object otherObj) {
        if (this == otherObj) {
            return true;
        }
        if (!(otherObj instanceof NamedMapSet)) {
            return false;
        }
        NamedMapSet otherSet = (NamedMapSet) otherObj;
        String otherName = otherSet.name;
        return Objects.equals(name, otherName)
                && firstMap.equals(otherSet.firstMap)
                && secondMap.equals(otherSet.secondMap)
                && thirdMap.equals(otherSet.thirdMap);
    }

    @Override
    public final int hashCode() {
        String str = name;
        return Objects.hash(str, firstMap, secondMap, thirdMap);
    }
}
