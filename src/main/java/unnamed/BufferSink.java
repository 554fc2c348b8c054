/*
 * Contract for a byte sink that is backed by a Buffer and can also be used as a
 * WritableByteChannel. Each write method returns the sink itself so that calls can be chained, and
 * writeAll takes a whole Source and returns a long.
 */
package unnamed;

import java.io.OutputStream;
import java.nio.channels.WritableByteChannel;

public interface BufferSink extends Sink, WritableByteChannel {
    Buffer buffer();

    @Override
    void flush();

    OutputStream outputStream();

    long writeAll(Source source);

    BufferSink write(byte[] bArr);

    BufferSink write(byte[] bArr, int i, int i2);

    BufferSink writeByte(int i);

    BufferSink writeByteString(HeaderName headerName);

    BufferSink writeDecimalLong(long j);

    BufferSink writeInt(int i);

    BufferSink writeShort(int i);

    BufferSink writeUtf8(String str);
}
