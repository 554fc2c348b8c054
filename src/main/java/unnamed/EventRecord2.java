/*
 * Value object pairing a byte event type with a long timestamp, with equality, hashing and text
 * built from both fields.
 */
package unnamed;

public final class EventRecord2 {
    public final byte eventType;
    public final long eventTimestamp;

    public EventRecord2(int i, long j) {
        // The int is narrowed to a byte, so only its low 8 bits are kept; 300 becomes 44.
        this.eventType = (byte) i;
        this.eventTimestamp = j;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj != this) {
            if (obj instanceof EventRecord2) {
                EventRecord2 eventRecord2 = (EventRecord2) obj;
                if (this.eventType == eventRecord2.eventType && this.eventTimestamp == eventRecord2.eventTimestamp) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        long j = this.eventTimestamp;
        // The timestamp's high and low 32-bit halves are XORed into one int and combined with the
        // mixed type, so records that are equal under equals share a hash.
        return ((this.eventType ^ 1000003) * 1000003) ^ ((int) (j ^ (j >>> 32)));
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder("EventRecord{eventType=");
        sb.append((int) this.eventType).append(", eventTimestamp=");
        return ShapeUtils.appendField(sb, this.eventTimestamp, "}");
    }
}
