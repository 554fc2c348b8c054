/*
 * Holds a navigation history list and the position of its current entry, and the constructor
 * checks that the two agree. equals, hashCode and toString use both fields.
 */
package unnamed;

import java.util.List;

public final class NavigationEventHistory {
    public final int currentIndex;
    public final List mergedHistory;

    public NavigationEventHistory(List mergedHistory, int currentIndex) {
        this.mergedHistory = mergedHistory;
        this.currentIndex = currentIndex;
        // Valid states are an empty list with index -1, or a non-empty list with 0 <= index <
        // size. For example, size 3 allows 0, 1 or 2, while an empty list with index 0 or a
        // non-empty list with -1 throws.
        if (!mergedHistory.isEmpty() || this.currentIndex != -1) {
            if (mergedHistory.isEmpty() || this.currentIndex < 0 || this.currentIndex >= this.mergedHistory.size()) {
                // The message gives the allowed range as 0 to size - 1.
                throw new IllegalArgumentException(TextBuilders.messageBuilder(this.currentIndex, "Invalid 'NavigationEventHistory' state:  'currentIndex' must be within the bounds of 'mergedHistory' (or -1 if empty). Received: currentIndex = '", "', bounds = '").append(new IntSpan(0, this.mergedHistory.size() - 1, 1)).append("'.").toString().toString());
            }
        }
    }

    /**
     * Creates the one valid empty state: no entries and index -1.
     */
    public NavigationEventHistory() {
        this(EmptyList.INSTANCE, -1);
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other != null && NavigationEventHistory.class == other.getClass()) {
            NavigationEventHistory that = (NavigationEventHistory) other;
            if (this.currentIndex != that.currentIndex) {
                return false;
            }
            if (!Intrinsics.areEqual(this.mergedHistory, that.mergedHistory)) {
                return false;
            }
            return true;
        }
        return false;
    }

    public final int hashCode() {
        return (this.currentIndex * 31) + this.mergedHistory.hashCode();
    }

    public final String toString() {
        return "NavigationEventHistory(currentIndex=" + this.currentIndex + ", mergedHistory=" + this.mergedHistory + ")";
    }
}
