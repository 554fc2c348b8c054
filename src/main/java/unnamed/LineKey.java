/*
 * Immutable key made of an id, an image count and a list of times. equals and hashCode both use
 * all three fields, so two keys with equal lists match in hash maps and sets.
 */
package unnamed;

import java.util.ArrayList;

public final class LineKey {
    public final int id;
    public final int imgCount;
    public final ArrayList times;

    public LineKey(ArrayList times, int id, int imgCount) {
        this.id = id;
        this.imgCount = imgCount;
        this.times = times;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            return (other instanceof LineKey) && this.id == ((LineKey) other).id && this.imgCount == ((LineKey) other).imgCount && this.times.equals(((LineKey) other).times);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // With id 1, imgCount 2 and an empty list, whose hashCode is 1, the result is 31 * (31 +
        // 2) + 1 = 1024.
        return (31 * ((31 * this.id) + this.imgCount)) + this.times.hashCode();
    }

    @Override
    public final String toString() {
        return "Line(id=" + this.id + ", imgCount=" + this.imgCount + ", times=" + this.times + ")";
    }
}
