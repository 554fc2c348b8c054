/*
 * Adapts a StreamHolder to MediaDataSource by tracking the stream position itself and seeking only
 * when a read asks for a different offset. getSize always reports -1, and close does nothing.
 */
package unnamed;

import android.media.MediaDataSource;

import java.io.IOException;
import java.io.InputStream;

public final class InputStreamMediaDataSource extends MediaDataSource {
    public final StreamHolder stream;
    public long position;

    public InputStreamMediaDataSource(StreamHolder streamHolder) {
        this.stream = streamHolder;
    }

    @Override
    public final int readAt(long position, byte[] buffer, int offset, int size) {
        StreamHolder stream = this.stream;
        InputStream inputStream = stream.input;
        if (size == 0) {
            return 0;
        }
        try {
            if (position < 0) {
                return -1;
            }
            // A position of -1 marks an earlier failure. A forward jump past the bytes available
            // from the current position reports end of stream: with current 100 and 50 bytes
            // available, a request at 150 or later returns -1.
            if (this.position != position) {
                long current = this.position;
                if (current >= 0 && position >= inputStream.available() + current) {
                    return -1;
                }
                stream.seekTo(position);
                this.position = position;
            }
            // Reads are capped at the count the stream reports as available, so one call can
            // return fewer bytes than asked.
            int read = stream.read(buffer, offset, size > inputStream.available() ? inputStream.available() : size);
            if (read >= 0) {
                this.position += read;
                return read;
            }
        } catch (IOException e) {
        }
        // An IOException or a negative read leaves the position at -1, so the next request skips
        // the range check and goes straight through seekTo.
        this.position = -1L;
        return -1;
    }

    @Override
    public final long getSize() {
        return -1;
    }

    @Override
    public final void close() {
    }
}
