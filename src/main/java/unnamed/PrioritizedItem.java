/*
 * Pairs a payload with a priority and orders items in ascending priority.
 */
package unnamed;

public final class PrioritizedItem implements Comparable {
    public final int priority;
    public final PrioritizedPayload item;

    public PrioritizedItem(int priority, PrioritizedPayload prioritizedPayload) {
        this.priority = priority;
        this.item = prioritizedPayload;
    }

    @Override
    public final int compareTo(Object obj) {
        // Integer.compare avoids subtraction overflow; comparing against another type throws
        // ClassCastException.
        return Integer.compare(this.priority, ((PrioritizedItem) obj).priority);
    }
}
