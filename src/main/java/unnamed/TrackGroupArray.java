/*
 * Holds an ordered list of track groups that compares by content and computes its hash once, on
 * demand. EMPTY is the shared instance with no groups.
 */
package unnamed;

public final class TrackGroupArray {
    public static final TrackGroupArray EMPTY = new TrackGroupArray();
    public int cachedHashCode;
    public final EmptyOrSingletonList trackGroups;
    public final int length;

    /**
     * Clones the given array before building the list, so later writes to the caller's array do
     * not reach it, and runs the clone through an element check. Duplicate groups are logged as an
     * error but kept.
     */
    public TrackGroupArray(TrackGroup... groups) {
        EmptyOrSingletonList e;
        if (groups.length == 0) {
            e = EmptyOrSingletonList.EMPTY;
        } else {
            Object[] copy = (Object[]) groups.clone();
            CoroutineLauncher.checkElementsNotNull(copy.length, copy);
            e = ListFactory.fromArray(copy.length, copy);
        }
        this.trackGroups = e;
        this.length = groups.length;
        // Compares every pair once, which takes quadratic time; three equal groups give three log
        // entries.
        for (int i = 0; i < e.size; i++) {
            for (int i2 = i + 1; i2 < e.size; i2++) {
                if (((TrackGroup) e.get(i)).equals(e.get(i2))) {
                    AppInfo.logError("TrackGroupArray", "", new IllegalArgumentException("Multiple identical TrackGroups added to one TrackGroupArray."));
                }
            }
        }
    }

    static {
        Time.toKey(0);
    }

    public final TrackGroup getTrackGroup(int i) {
        return (TrackGroup) this.trackGroups.get(i);
    }

    /**
     * Returns the list's position of the group, and -1 for any negative result.
     */
    public final int indexOf(TrackGroup group) {
        int indexOf = this.trackGroups.indexOf(group);
        if (indexOf >= 0) {
            return indexOf;
        }
        return -1;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj != null && TrackGroupArray.class == obj.getClass()) {
                TrackGroupArray trackGroupArray = (TrackGroupArray) obj;
                if (this.length == trackGroupArray.length && this.trackGroups.equals(trackGroupArray.trackGroups)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * 0 marks "not yet computed", so a list whose hash is 0 is hashed again on every call.
     */
    @Override
    public final int hashCode() {
        if (this.cachedHashCode == 0) {
            this.cachedHashCode = this.trackGroups.hashCode();
        }
        return this.cachedHashCode;
    }

    @Override
    public final String toString() {
        return this.trackGroups.toString();
    }
}
