/*
 * Holds a priority byte and an int size, either checked from a long or defaulted from a mask.
 */
package unnamed;

import com.google.common.base.Preconditions;

public final class SmallRange {
    public final byte priority;
    public final int size;

    public SmallRange(int i, long j) {
        // A negative size throws IllegalArgumentException, and the int cast below keeps only the
        // low 32 bits of larger values.
        Preconditions.checkArgument(j >= 0);
        this.priority = (byte) i;
        this.size = (int) j;
    }

    public SmallRange(int i, int i2, int i3) {
        // When the 2 bit of i3 is set, the size falls back to the priority argument, so (3, 9, 2)
        // gives size 3, and the byte cast turns a priority of 300 into 44.
        if ((i3 & 2) != 0) {
            i2 = i;
        }
        this.priority = (byte) i;
        this.size = i2;
    }
}
