/*
 * Declares a buffered byte source that joins ByteInput with a NIO ReadableByteChannel. It adds
 * reads of lines, decimal numbers, fixed-length strings and byte strings, plus lookahead through
 * peek, option matching through select, and access to the underlying SegmentBuffer.
 */
package unnamed;

import java.io.EOFException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

public interface BufferedByteSource extends ByteInput, ReadableByteChannel {
    String readUtf8Line() throws EOFException;

    byte[] readByteArrayOf(long byteCount);

    long indexOfBytes(SegmentBuffer bytes);

    /**
     * Declared to throw EOFException when byteCount bytes cannot be supplied, unlike request,
     * which reports the outcome as a boolean.
     */
    void require(long byteCount) throws EOFException;

    long readDecimalLong() throws EOFException;

    InputStream inputStream();

    SegmentBuffer buffer();

    HeaderName readByteStringOf(long byteCount);

    byte[] readAllBytes();

    boolean exhausted();

    int select(ByteOptions options);

    String readUtf8(long byteCount) throws EOFException;

    PeekSource peek();

    byte readByte();

    int readInt();

    short readShort();

    void skip(long byteCount);

    String readStringWith(Charset charset);

    HeaderName readByteString();

    boolean request(long byteCount);
}
