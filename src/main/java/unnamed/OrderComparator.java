package unnamed;

import java.util.Comparator;
import java.util.LinkedHashMap;

import kotlin.comparisons.ComparisonsKt;

import ua.lormelor.common.models.vod.Video;

/**
 * Type 0 orders videos by the Integer each id maps to in the LinkedHashMap. Any other type orders
 * by position in ElementLookup.
 */
public final class OrderComparator implements Comparator {
    public final Object target;
    public final byte type;

    public OrderComparator(Object obj, byte type) {
        this.type = type;
        this.target = obj;
    }

    @Override // java.util.Comparator
    public final int compare(Object video, Object video2) {
        switch (this.type) {
            case 0:
                LinkedHashMap map = (LinkedHashMap) this.target;
                // The mapped values are compared, not the map's insertion order. An id missing
                // from the map passes null to compareValues.
                return ComparisonsKt.compareValues((Integer) map.get(((Video) video).getId()), (Integer) map.get(((Video) video2).getId()));
            default:
                ElementLookup elementLookup = (ElementLookup) this.target;
                int indexOf = elementLookup.indexOf(video) - elementLookup.indexOf(video2);
                // equal rank falls back to the class name
                return indexOf == 0 ? video.getClass().getName().compareTo(video2.getClass().getName()) : indexOf;
        }
    }
}
