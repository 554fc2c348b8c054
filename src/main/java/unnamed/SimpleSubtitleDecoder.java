/*
 * Decodes subtitles from a fixed pool of 10 input buffers and 2 output buffers. A caller takes one
 * input buffer with getInputBuffer, fills it and hands the same buffer back to queueInputBuffer,
 * which drops it or queues it with a sequence number. getOutputBuffer takes queued inputs in order
 * while their time is at or before positionUs, decodes each, and returns an output buffer holding
 * the subtitle or an end-of-stream flag. Subclasses supply decode, isSubtitleAvailable and
 * createSubtitle. flush returns every queued or held input buffer to the pool.
 */
package unnamed;

import java.util.ArrayDeque;

public abstract class SimpleSubtitleDecoder implements ByteCountListener {

    public final ArrayDeque availableInputBuffers;
    public final ArrayDeque availableOutputBuffers;
    public final ArrayDeque queuedInputBuffers;
    public long nextSequence;
    /**
     * Set by onBytesRead; queued inputs with a later timestamp wait in getOutputBuffer.
     */
    public long positionUs;
    /**
     * The constructor value means no start time is set, which turns off the dropping in
     * queueInputBuffer.
     */
    public long outputStartTimeUs;
    public DecoderInputBuffer inputBuffer;

    public SimpleSubtitleDecoder() {
        this.availableInputBuffers = new ArrayDeque();
        int i = 0;

        while (i < 10) {
            this.availableInputBuffers.add(new DecoderInputBuffer(1));
            ++i;
        }

        this.availableOutputBuffers = new ArrayDeque();

        int j = 0;

        while (j < 2) {
            // Each output buffer gets an owner that holds a reference back to this decoder.
            TaskDispatcher ownerVar = new TaskDispatcher(
                this, (byte) 3);
            SubtitleOutputBuffer buffer = new SubtitleOutputBuffer();
            buffer.owner = ownerVar;
            this.availableOutputBuffers.add(buffer);
            ++j;
        }

        this.queuedInputBuffers = new ArrayDeque<>();
        this.outputStartTimeUs = -9223372036854775807L;
    }

    @Override
    public final void seekTo(long positionUs) {
        this.outputStartTimeUs = positionUs;
    }

    @Override
    public final void onBytesRead(long bytes) {
        this.positionUs = bytes;
    }

    public abstract void decode(DecoderInputBuffer inputBuffer);

    public abstract StaticCueProvider createSubtitle();

    public abstract boolean isSubtitleAvailable();

    @Override
    public final Object getInputBuffer() {
        // Only one input buffer may be held at a time; null comes back when all 10 are queued or
        // held.
        Checks.checkState(this.inputBuffer == null);
        if (this.availableInputBuffers.isEmpty()) {
            return null;
        } else {
            this.inputBuffer = (DecoderInputBuffer) this.availableInputBuffers.pollFirst();
            return this.inputBuffer;
        }
    }

    @Override
    public final void queueInputBuffer(BufferRequest buffer) {
        // The buffer must be the exact object that getInputBuffer handed out.
        Checks.checkArgument(buffer == this.inputBuffer);
        DecoderInputBuffer inputBuffer = (DecoderInputBuffer) buffer;
        // Buffers that end before the output start time are dropped unless they mark the end of stream
        if (!inputBuffer.hasFlag(4)
            && inputBuffer.timeUs != Long.MIN_VALUE
            && this.outputStartTimeUs != -9223372036854775807L && inputBuffer.timeUs < this.outputStartTimeUs) {
            // For example, with start time 5000 a buffer timed 3000 without flag 4 is cleared and
            // returned to the pool without being decoded.
            inputBuffer.clear();
            this.availableInputBuffers.add(inputBuffer);
        } else {
            // Sequence numbers rise by one per queued buffer and restart at 0 after flush.
            long sequence = this.nextSequence;
            this.nextSequence = sequence + 1L;
            inputBuffer.sequenceNumber = sequence;
            this.queuedInputBuffers.add(inputBuffer);
        }

        this.inputBuffer = null;
    }

    @Override
    public void flush() {
        // Output buffers are left alone here, so flush does not refill availableOutputBuffers.
        this.nextSequence = 0L;
        this.positionUs = 0L;

        while (!this.queuedInputBuffers.isEmpty()) {
            DecoderInputBuffer buffer = (DecoderInputBuffer) this.queuedInputBuffers.poll();
            int i = Time.value;
            buffer.clear();
            this.availableInputBuffers.add(buffer);
        }

        if (this.inputBuffer != null) {
            this.inputBuffer.clear();
            this.availableInputBuffers.add(this.inputBuffer);
            this.inputBuffer = null;
        }
    }

    @Override
    public void release() {
    }

    @Override
    public SubtitleOutputBuffer getOutputBuffer() {
        // Returns null when no output buffer is free, the queue is empty or the head is timed
        // after positionUs. Only the head is checked, so with positionUs 2000 a head timed 1500 is
        // decoded and a head at 2500 blocks the whole queue.
        if (this.availableOutputBuffers.isEmpty()) {
            return null;
        } else {
            do {
                if (this.queuedInputBuffers.isEmpty()) {
                    return null;
                }

                DecoderInputBuffer nextInputBuffer = (DecoderInputBuffer) this.queuedInputBuffers.peek();
                int i = Time.value;
                if (nextInputBuffer.timeUs > this.positionUs) {
                    return null;
                }

                DecoderInputBuffer currentInputBuffer = (DecoderInputBuffer) this.queuedInputBuffers.poll();
                SubtitleOutputBuffer aControllerVar;
                // An end-of-stream input yields an output buffer with flag 4 and no cues.
                if (currentInputBuffer.hasFlag(4)) {
                    aControllerVar = (SubtitleOutputBuffer) this.availableOutputBuffers.pollFirst();
                    aControllerVar.flags |= 4;
                    currentInputBuffer.clear();
                    this.availableInputBuffers.add(currentInputBuffer);
                    return aControllerVar;
                }

                this.decode(currentInputBuffer);
                if (this.isSubtitleAvailable()) {
                    StaticCueProvider sub = this.createSubtitle();
                    aControllerVar = (SubtitleOutputBuffer) this.availableOutputBuffers.pollFirst();
                    long timeUs = currentInputBuffer.timeUs;
                    // Both timeUs and startTimeUs take the input buffer's timestamp.
                    aControllerVar.timeUs = timeUs;
                    aControllerVar.cues = sub;
                    aControllerVar.startTimeUs = timeUs;
                    currentInputBuffer.clear();
                    this.availableInputBuffers.add(currentInputBuffer);
                    return aControllerVar;
                }

                // An input that decodes to no subtitle is recycled, and the loop moves on to the
                // next queued buffer.
                currentInputBuffer.clear();
                this.availableInputBuffers.add(currentInputBuffer);
            } while (true);
        }
    }
}
