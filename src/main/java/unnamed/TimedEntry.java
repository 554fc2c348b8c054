/*
 * Entry with a rank, a name and a pinned flag, ordered by rank alone.
 */
package unnamed;

public final class TimedEntry implements Comparable {
    public final Long rank;
    public final String name;
    public final boolean pinned;

    public TimedEntry(boolean pinned, String name, Long rank) {
        this.pinned = pinned;
        this.name = name;
        this.rank = rank;
    }

    @Override
    public final int compareTo(Object other) {
        TimedEntry entry = (TimedEntry) other;

        // Name and pinned play no part in the order. Equal ranks compare as 0, and a null rank on
        // either side throws NullPointerException.
        return this.rank.compareTo(entry.rank);
    }
}
