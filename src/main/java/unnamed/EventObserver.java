/*
 * Value object pairing a tag, a lifecycle owner and a callback function, with equality, hashing
 * and a text form built from all three fields.
 */
package unnamed;
import kotlin.jvm.functions.Function1;

public final class EventObserver {
    public final zm1 lifecycleOwner;
    public final Function1 event;
    public final String tag;

    public EventObserver(String tag, zm1 lifecycleOwner, Function1 action) {
        // A null tag or owner fails here with a NullPointerException; the action is stored without
        // a check.
        tag.getClass();
        lifecycleOwner.getClass();
        this.tag = tag;
        this.lifecycleOwner = lifecycleOwner;
        this.event = action;
    }

    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof EventObserver) {
                EventObserver that = (EventObserver) other;
                // Tag and owner are compared with areEqual and the event with its own equals, so
                // two observers match only when all three fields agree.
                return Assertions.areEqual(tag, that.tag) && Assertions.areEqual(lifecycleOwner, that.lifecycleOwner) && event.equals(that.event);
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Combines the fields with multiplier 31 as (tag * 31 + owner) * 31 + event, keeping equal
        // observers on equal hashes.
        return ((lifecycleOwner.hashCode() + (tag.hashCode() * 31)) * 31) + event.hashCode();
    }

    public final String toString() {
        return "EventObserver(tag=" + tag + ", lifecycleOwner=" + lifecycleOwner + ", event=" + event + ")";
    }
}
