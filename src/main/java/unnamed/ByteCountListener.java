/*
 * Extends BufferQueue with a callback that receives a count of bytes read.
 */
package unnamed;

public interface ByteCountListener extends BufferQueue {
    void onBytesRead(long bytes);
}
