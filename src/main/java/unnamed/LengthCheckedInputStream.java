/*
 * Wraps an input stream, counts the bytes delivered, and throws IOException when the stream ends
 * before the expected length. Every read path funnels into onBytesRead. Non-negative counts are
 * added to the total, and the total is checked only when the underlying stream reports its end.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class LengthCheckedInputStream extends FilterInputStream {
    public final long expectedLength;
    public int bytesRead;

    public LengthCheckedInputStream(InputStream inputStream, long expectedLength) {
        super(inputStream);
        this.expectedLength = expectedLength;
    }

    // A negative count marks the end of the stream.
    public final void onBytesRead(int count) throws IOException {
        int previous = this.bytesRead;
        if (count >= 0) {
            this.bytesRead = previous + count;
            return;
        }
        long expected = this.expectedLength;
        // Ending at or past the expected length is accepted. For example, with 100 expected,
        // reading 100 returns quietly, while reading 60 throws.
        if (expected - previous <= 0) {
            return;
        }
        StringBuilder message = StringUtils2.buildMessage("Failed to read all expected data, expected: ", ", but read: ", expected);
        message.append(this.bytesRead);
        throw new IOException(message.toString());
    }

    @Override
    public final synchronized int available() throws IOException {
        // Reports the larger of the bytes still expected and what the wrapped stream reports, cast
        // to int.
        return (int) Math.max(this.expectedLength - this.bytesRead, this.in.available());
    }

    @Override
    public final synchronized int read() throws IOException {
        int read = super.read();
        // A returned byte counts as 1, and end of stream maps to the negative marker.
        onBytesRead(read >= 0 ? 1 : -1);
        return read;
    }

    @Override
    public final int read(byte[] bArr) throws IOException {
        return read(bArr, 0, bArr.length);
    }

    @Override
    public final synchronized int read(byte[] bArr, int i, int i2) throws IOException {
        int read = super.read(bArr, i, i2);
        onBytesRead(read);
        return read;
    }
}
