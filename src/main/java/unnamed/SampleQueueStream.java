/*
 * Exposes one track of a SampleQueue as a SampleStream by delegating reads and skips to
 * primaryStream. Reading and skipping stop at the first sample of the queue's canceled chunk for
 * this track. The first successful read or skip dispatches the track's format once through the
 * queue's dispatcher.
 */
package unnamed;

public final class SampleQueueStream implements SampleStream {
    public final SampleQueue queue;

    public final SampleQueue embeddedQueue;

    public final BaseMediaSink primaryStream;

    public boolean formatSent;
    public final int trackIndex;

    public SampleQueueStream(SampleQueue queue, SampleQueue embeddedQueue, BaseMediaSink primaryStream, int trackIndex) {
        this.queue = queue;
        this.embeddedQueue = embeddedQueue;
        this.primaryStream = primaryStream;
        this.trackIndex = trackIndex;
    }

    @Override
    public final boolean isReady() {
        SampleQueue sampleQueue = this.queue;
        // An empty queue is never ready, whatever primaryStream reports.
        return !sampleQueue.isEmpty() && this.primaryStream.isReady(sampleQueue.loadingFinished);
    }

    @Override
    public final void maybeThrowError() {
    }

    public final void sendFormat() {
        // formatSent is never reset here, so the format event fires at most once per stream
        // instance.
        if (!this.formatSent) {
            SampleQueue sampleQueue = this.queue;
            EventDispatcher task = sampleQueue.dispatcher;
            int trackId = sampleQueue.trackIds[this.trackIndex];
            androidx.media3.common.b trackFormat = sampleQueue.formats[this.trackIndex];
            long lastProcessedInputTimeUs = sampleQueue.lastTimeUs;
            // The sample carries the track's id and format and the queue's last time converted by
            // Time.toDisplayTime.
            TrackSample trackSample = new TrackSample(1, trackId, trackFormat, 0, null, Time.toDisplayTime(lastProcessedInputTimeUs), -9223372036854775807L);
            FocusListener listener_bc = new FocusListener(task, trackSample, (byte) 20);
            task.dispatch(listener_bc);
            this.formatSent = true;
        }
    }

    @Override
    public final int readData(CodecCallback formatHolder, DecoderInputBuffer buffer, int flags) {
        SampleQueue sampleQueue = this.queue;
        if (!sampleQueue.isEmpty()) {
            MediaChunk canceledChunk = sampleQueue.canceledChunk;
            BaseMediaSink stream = this.primaryStream;
            // Nothing is read while the canceled chunk still covers the read position.
            if (canceledChunk == null || canceledChunk.getFirstSampleIndex(this.trackIndex + 1) > stream.getReadIndex()) {
                sendFormat();
                return stream.readData(formatHolder, buffer, flags, sampleQueue.loadingFinished);
            }
        }
        return -3;
    }

    @Override
    public final int skipData(long j) {
        SampleQueue sampleQueue = this.queue;
        if (sampleQueue.isEmpty()) {
            return 0;
        }
        int skipCount = this.primaryStream.skipCount(j, sampleQueue.loadingFinished);
        MediaChunk canceledChunk = sampleQueue.canceledChunk;
        if (canceledChunk != null) {
            // Caps the skip at the distance from the read index to the canceled chunk's first
            // sample for slot trackIndex + 1. With 10 requested, read index 4 and first sample 7,
            // only 3 are skipped.
            skipCount = Math.min(skipCount, canceledChunk.getFirstSampleIndex(this.trackIndex + 1) - this.primaryStream.getReadIndex());
        }
        this.primaryStream.advance(skipCount);
        // The format event is sent only when at least one sample was skipped.
        if (skipCount <= 0) {
            return skipCount;
        }
        sendFormat();
        return skipCount;
    }

    @Override
    public final int getSkipCount() {
        return 0;
    }
}
