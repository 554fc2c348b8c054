/*
 * Holds a set of parallel per-cell arrays with row offsets, nested int arrays and a fallback group
 * list, storing every array reference as passed rather than copying it.
 */
package unnamed;

public final class ArrayBundle {

    public final int count;
    public final int[] indices;
    public final TrackGroupList[] groups;
    public final int[][][] cells;
    public final int[] offsets;
    public final TrackGroupList fallback;

    public ArrayBundle(int[] cellIndices, TrackGroupList[] cellGroups, int[] rowOffsets, int[][][] cellArrays, TrackGroupList fallbackFormats) {
        this.indices = cellIndices;
        this.groups = cellGroups;
        this.cells = cellArrays;
        this.offsets = rowOffsets;
        this.fallback = fallbackFormats;
        // count follows cellIndices.length, so a null cellIndices throws NullPointerException
        // here.
        this.count = cellIndices.length;
    }
}
