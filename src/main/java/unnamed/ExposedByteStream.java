/*
 * Byte stream whose getBuffer returns the internal array itself, uncopied; only the first size()
 * bytes are written.
 */
package unnamed;

import java.io.ByteArrayOutputStream;

public final class ExposedByteStream extends ByteArrayOutputStream {
    public final byte[] getBuffer() {
        byte[] bArr = this.buf;
        bArr.getClass();
        return bArr;
    }

    public ExposedByteStream(int i) {
        super(i);
    }
}
