/*
 * Integer range first..last with value equality, in which all empty ranges are equal to one
 * another.
 */
package unnamed;

public final class IntRange extends IntProgressionBase {
    /**
     * 1..0 is empty because first is greater than last.
     */
    public static final IntRange EMPTY = new IntRange(1, 0, 1);

    public IntRange(int start, int end, int step) {
        super(start, end, step);
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof IntRange) {
            // Only first and last are compared, so step plays no part; for example, 1..0 equals
            // 5..2 because both are empty.
            return this.isEmpty() && ((IntRange)other).isEmpty() ? true : this.first == ((IntProgressionBase)other).first && this.last == ((IntProgressionBase)other).last;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Every empty range hashes to -1 to agree with equals; otherwise 2..5, for example, gives
        // 2*31+5 = 67.
        return this.isEmpty() ? -1 : this.first * 31 + this.last;
    }

    @Override
    public final boolean isEmpty() {
        return this.first > this.last;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(this.first);
        builder.append("..");
        builder.append(this.last);
        return builder.toString();
    }
}
