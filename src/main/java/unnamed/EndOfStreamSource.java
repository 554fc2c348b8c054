/*
 * A sample source with no data: it is always ready, has nothing pending, skips nothing and answers
 * every read as end of stream.
 */
package unnamed;

public final class EndOfStreamSource implements SampleSource {
    @Override
    public final boolean isReady() {
        return true;
    }

    @Override
    public final void maybeThrowError() {
    }

    @Override
    public final int pendingSamples() {
        return 0;
    }

    @Override
    public final int skipData(long positionUs) {
        // Returns 0 because there are no samples to skip.
        return 0;
    }

    // Always marks the buffer as the end of the stream.
    @Override
    public final int readData(CodecCallback mediaOutput, SampleBuffer buffer, int i) {
        buffer.flags = 4;
        return -4;
    }
}
