/*
 * Exposes a window of a backing byte array as LiteralBytes, starting at offset and spanning length
 * bytes. Every index a caller passes is relative to the window, and offset is added to reach the
 * array.
 */
package unnamed;

public final class BoundedBytes extends LiteralBytes {
    public final int length;
    public final int offset;

    public BoundedBytes(byte[] bytes, int offset, int length) {
        super(bytes);
        // Passes the window start, the window end and the array length to checkRange before any
        // field is set.
        LiteralBytes.checkRange(offset, offset + length, bytes.length);
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final byte byteAt(int i) {
        int len = this.length;
        // Negative when the index is below zero or not below the length.
        if (((len - (i + 1)) | i) >= 0) {
            return this.bytes[this.offset + i];
        }
        if (i < 0) {
            throw new ArrayIndexOutOfBoundsException(CollectionRepositoryHelper.appendIndex(i, "Index < 0: "));
        }
        throw new ArrayIndexOutOfBoundsException(Collections2.formatPair("Index > length: ", i, len, ", "));
    }

    @Override
    public final void copyTo(int i, byte[] target) {
        // Copies the first i bytes of the window into target from index 0; only arraycopy's own
        // bounds checks apply.
        System.arraycopy(this.bytes, this.offset, target, 0, i);
    }

    @Override
    public final int getOffset() {
        return this.offset;
    }

    @Override
    public final byte unsafeByteAt(int i) {
        // Skips the range check that byteAt does, so the caller must keep i between 0 and length -
        // 1.
        return this.bytes[this.offset + i];
    }

    @Override
    public final int size() {
        return this.length;
    }
}
