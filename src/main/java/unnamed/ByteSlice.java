/*
 * Pairs a byte array reference with an int length, neither checked.
 */
package unnamed;

public final class ByteSlice {
    public final byte[] data;
    public final int length;

    public ByteSlice(byte[] data, int length) {
        this.data = data;
        this.length = length;
    }
}
