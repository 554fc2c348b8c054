/*
 * Immutable holder of three values; the first is cast to short, so only its low 16 bits are kept.
 */
package unnamed;

public final class PackedFlags {

    public final short smallValue;
    public final boolean enabled;
    public final int count;

    public PackedFlags(int smallValue, boolean enabled, int count) {
        this.smallValue = (short) smallValue;
        this.enabled = enabled;
        this.count = count;
    }
}
