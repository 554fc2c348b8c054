/*
 * Contract for a codec adapter that is configured from a Bundle, started, fed input buffers by
 * index with a presentation time in microseconds and flags, then flushed, reset or shut down.
 */
package unnamed;

import android.os.Bundle;

public interface CodecAdapter2 {
    void configure(Bundle bundle);

    void flush();

    void queueInputBufferIndexed(int bufferIndex, CryptoInfo info, long presentationTimeUs, int flags);

    void queueSecureInputBuffer2(int bufferIndex, int offset, long presentationTimeUs, int flags);

    void reset();

    void shutdown();

    void start();
}
