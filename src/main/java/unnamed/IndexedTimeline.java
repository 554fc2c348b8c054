/*
 * Contract that maps long positions to field indexes and back to offsets, with a list lookup per
 * position and a size.
 */
package unnamed;

import java.util.List;

public interface IndexedTimeline {
    int getFieldIndex(long j);

    long getOffsetForIndex(int i);

    List getListAt(long j);

    int size();
}
