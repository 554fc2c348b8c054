/*
 * Presents a ByteBuffer as an InputStream: each read and skip advances the buffer's own position,
 * and mark and reset save and restore that position, so the bytes left in the buffer are exactly
 * what the stream has yet to return.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class ByteBufferInputStream extends InputStream {
    public final ByteBuffer buffer;
    /**
     * -1 means no mark has been set, and reset refuses to move while it holds that value.
     */
    public int markPosition = -1;

    public ByteBufferInputStream(ByteBuffer byteBuffer) {
        this.buffer = byteBuffer;
    }

    @Override // java.io.InputStream
    public final int available() {
        return this.buffer.remaining();
    }

    @Override // java.io.InputStream
    public final synchronized void mark(int readLimit) {
        // readLimit is ignored: the mark stays valid however far the stream reads afterwards.
        this.markPosition = this.buffer.position();
    }

    @Override // java.io.InputStream
    public final boolean markSupported() {
        return true;
    }

    @Override // java.io.InputStream
    public final int read(byte[] bytes, int offset, int length) {
        ByteBuffer byteBuffer = this.buffer;
        if (!byteBuffer.hasRemaining()) {
            return -1;
        }
        // Copies at most what remains: asking for 10 bytes with 4 left copies 4 and returns 4.
        int min = Math.min(length, byteBuffer.remaining());
        byteBuffer.get(bytes, offset, min);
        return min;
    }

    @Override // java.io.InputStream
    public final synchronized void reset() throws IOException {
        int mark = this.markPosition;
        if (mark == -1) {
            throw new IOException("Cannot reset to unset mark position");
        }
        ((Buffer) this.buffer).position(mark);
    }

    @Override // java.io.InputStream
    public final long skip(long count) {
        ByteBuffer byteBuffer = this.buffer;
        if (!byteBuffer.hasRemaining()) {
            // An exhausted buffer makes skip return -1 rather than 0.
            return -1L;
        }
        long min = Math.min(count, byteBuffer.remaining());
        ((Buffer) byteBuffer).position((int) (byteBuffer.position() + min));
        return min;
    }

    @Override // java.io.InputStream
    public final int read() {
        ByteBuffer byteBuffer = this.buffer;
        if (byteBuffer.hasRemaining()) {
            // Masking with 255 maps the signed byte into 0..255, so byte -1 returns 255 and cannot
            // be mistaken for the end-of-stream -1.
            return byteBuffer.get() & 255;
        }
        return -1;
    }
}
