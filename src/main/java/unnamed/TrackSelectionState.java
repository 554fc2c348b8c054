/*
 * Immutable holder of a list of track groups, with an EMPTY instance and equality and hashing by
 * that list. containsTrackType tells whether any group with a supported track has the given type.
 */
package unnamed;

public final class TrackSelectionState {
    public static final TrackSelectionState EMPTY;
    public final FixedList trackGroups;

    static {
        EMPTY = new TrackSelectionState(EmptyOrSingletonList.EMPTY);
        MediaUtil.toRadixString(0);
    }

    @Override
    public int hashCode() {
        return this.trackGroups.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || TrackSelectionState.class != other.getClass()) {
            return false;
        }
        return this.trackGroups.equals(((TrackSelectionState) other).trackGroups);
    }

    public final boolean containsTrackType(int type) {
        // Groups with no supported track are skipped. For example, supported [false, true] with a
        // matching type returns true, while all false moves on to the next group.
        for (int i = 0; i < this.trackGroups.size(); i++) {
            TrackSelector2 entry = (TrackSelector2) this.trackGroups.get(i);
            boolean[] zArr = entry.supported;
            // Only the first supported track decides whether the group's type matches.
            for (boolean supported : zArr) {
                if (supported) {
                    if (entry.group.type == type) {
                        return true;
                    }
                    break;
                }
            }
        }
        return false;
    }

    public TrackSelectionState(EmptyOrSingletonList trackGroups) {
        this.trackGroups = FixedList.copyOf(trackGroups);
    }
}
