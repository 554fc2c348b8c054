/*
 * A byte string backed by a byte array, whose bytes run from offset() for size() bytes. Here that
 * range is the whole array, and subclasses can override offset() to view part of it. Reads,
 * hashing, UTF-8 checks, coded input and output, and string decoding all take this same range.
 * equals compares sizes first, then cached hashes, and only then the bytes through rangeEquals.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.Iterator;

public class ArrayByteString extends ByteStringBase {
    /**
     * Stored by reference as given; the constructor does not copy it.
     */
    public final byte[] bytes;

    public ArrayByteString(byte[] bytes) {
        if (bytes == null) {
            // Throwing null raises a NullPointerException, so a null array is rejected.
            throw null;
        } else {
            this.bytes = bytes;
        }
    }

    @Override
    public final ByteBuffer asReadOnlyByteBuffer() {
        return ByteBuffer.wrap(bytes, offset(), size()).asReadOnlyBuffer();
    }

    @Override
    public byte byteAt(int i) {
        return bytes[i];
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof ByteStringBase)) {
            return false;
        } else if (size() != ((ByteStringBase) o).size()) {
            return false;
        } else if (size() == 0) {
            return true;
        } else if (!(o instanceof ArrayByteString)) {
            // Other ByteStringBase kinds are asked to compare themselves, so the rules for them
            // live in their own equals.
            return o.equals(this);
        } else {
            ArrayByteString arrayByteString = (ArrayByteString) o;
            int thisHash = hash;
            int otherHash = arrayByteString.hash;
            // A zero hash has not been computed yet, so it cannot rule out equality.
            if (thisHash == 0 || otherHash == 0 || thisHash == otherHash) {
                // Compares all size() bytes of this string against the other string's bytes
                // starting at its index 0.
                return rangeEquals(arrayByteString, 0, size());
            }
            return false;
        }
    }

    @Override
    public void copyToInternal(int sourceOffset, byte[] target, int targetOffset, int count) {
        System.arraycopy(this.bytes, sourceOffset, target, targetOffset, count);
    }

    @Override
    public final Iterator iterator() {
        return new ByteStringIterator(this);
    }

    @Override
    public byte internalByteAt(int i) {
        return bytes[i];
    }

    @Override
    public final boolean isValidUtf8() {
        int offset = offset();
        return Utf8Checks.processor.isValidUtf8(bytes, offset, size() + offset);
    }

    @Override
    public final CodedInput newCodedInput() {
        return CodedInput.newInstance(bytes, offset(), size(), true);
    }

    @Override
    public final int partialHash(int h, int from, int length) {
        int offset = offset() + from;
        Charset charset = CharsetConstants.DEFAULT_CHARSET;
        // A rolling hash over length bytes from offset()+from. Bytes are signed, so 0xFF adds -1.
        // Example: h=1 and bytes {2,3} give 1*31+2=33, then 33*31+3=1026.
        for (int index = offset; index < offset + length; index++) {
            h = (h * 31) + bytes[index];
        }
        return h;
    }

    @Override
    public final int partialIsValidUtf8(int state, int from, int length) {
        int offset = offset() + from;
        // The end is passed as an absolute array index, which is offset plus length, not as a
        // count.
        return Utf8Checks.processor.partialIsValidUtf8(state, bytes, offset, length + offset);
    }

    @Override
    public final ByteStringBase substring(int begin, int end) {
        int length = ByteStringBase.checkRange(begin, end, size());
        // An empty range returns the shared EMPTY. Otherwise a SlicedByteString covers the same
        // array from offset()+begin for the length that checkRange returns.
        if (length == 0) {
            return ByteStringBase.EMPTY;
        }
        return new SlicedByteString(bytes, offset() + begin, length);

    }

    @Override
    public int size() {
        return this.bytes.length;
    }

    @Override
    public final String toStringInternal(Charset charset) {
        return new String(bytes, offset(), size(), charset);
    }

    @Override
    public final void writeTo(CodedOutput codedOutput) throws IOException {
        codedOutput.writeBytes(bytes, offset(), size());
    }

    // Index of the first byte of this string in the backing array; views over part of an array override it.
    public int offset() {
        return 0;
    }

    /**
     * Checks whether this string's first length bytes equal the other's bytes starting at offset.
     */
    public final boolean rangeEquals(ArrayByteString other, int offset, int length) {
        if (length > other.size()) {
            RangeChecks.lengthTooLarge(length, size());
            // If lengthTooLarge returns normally, the ranges are reported unequal.
            return false;
        } else if (offset + length > other.size()) {
            // The requested range must fit inside other, or an IllegalArgumentException names the
            // offset, the length and other's size.
            throw new IllegalArgumentException("Ran off end of other: " + offset + ", " + length + ", " + other.size());
        } else if (other instanceof ArrayByteString) {
            byte[] thisBytes = this.bytes;
            byte[] otherBytes = other.bytes;
            // Both arrays are walked in step, each from its own offset(), so views over different
            // parts of arrays compare correctly.
            int limit = offset() + length;
            int otherIndex = other.offset() + offset;
            for (int thisIndex = offset(); thisIndex < limit; ++thisIndex, ++otherIndex) {
                if (thisBytes[thisIndex] != otherBytes[otherIndex]) {
                    return false;
                }
            }
            return true;
        } else {
            return other.substring(offset, offset + length).equals(substring(0, length));
        }
    }
}
