/*
 * Streams a header block that may span several frames, returning the payload bytes of each frame
 * in turn. When a frame's bytes run out it skips that frame's padding. It ends the stream if flag
 * bit 4 was set; otherwise it reads the next frame header. That header must be TYPE_CONTINUATION
 * (type 9) on the same stream. close does nothing, so the underlying source stays open.
 */
package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

public final class ContinuationSource implements Source {
    public int left;
    public byte flags;
    public int length;
    public int streamId;
    public final BufferedSource source;
    public short padding;

    public ContinuationSource(BufferedSource source) {
        this.source = source;
    }

    @Override
    public final void close() {
    }

    @Override
    public final Timeout timeout() {
        return this.source.upstream.timeout();
    }

    @Override
    public final long read(Buffer sink, long byteCount) {
        byte type;
        while (true) {
            int left = this.left;
            BufferedSource s = this.source;
            if (left != 0) {
                // Reads never cross a frame boundary: with 100 bytes left and byteCount 8192, at
                // most 100 bytes are read.
                long read = s.read(sink, Math.min(byteCount, left));
                if (read != -1L) {
                    this.left -= (int) read;
                    return read;
                }
                return -1L;
            }
            s.skip(this.padding);
            this.padding = 0;
            if ((this.flags & 4) != 0) {
                return -1L;
            }
            // The old id is kept before the header read replaces streamId, so the two can be
            // compared.
            final int previousStreamId = this.streamId;
            this.length = this.left = FrameUtil.readMedium(s);
            type = (byte) (s.readByte() & 0xff);
            this.flags = (byte) (s.readByte() & 0xff);

            Logger logger = FrameUtil.logger;
            if (logger.isLoggable(Level.FINE)) {
                logger.fine(FrameFormatter.format(true, this.streamId, this.length, type, this.flags));
            }
            // The mask clears the top reserved bit; 0x80000003 becomes stream 3.
            int readStreamId = this.streamId = s.readInt() & 0x7fffffff;

            // Any type other than 9 leaves the loop and is reported as an error.
            if (type != 9) {
                break;
            }
            if (readStreamId != previousStreamId) {
                FrameUtil.ioError("TYPE_CONTINUATION streamId changed");
                throw null;
            }
        }
        FrameUtil.ioError("%s != TYPE_CONTINUATION", type);
        throw null;
    }
}
