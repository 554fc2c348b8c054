/*
 * Declares seeking, fetching input and output buffers, queueing input requests, flushing and
 * releasing.
 */
package unnamed;

public interface BufferQueue {
    void seekTo(long p0);

    Object getInputBuffer();

    Object getOutputBuffer();

    void queueInputBuffer(BufferRequest p0);

    void flush();

    void release();
}
