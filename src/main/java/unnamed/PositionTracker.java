/*
 * Turns a stored position count into a scaled time using the attached segment timeline, trimming
 * the start and end offsets when both are set.
 */
package unnamed;

public final class PositionTracker {
    public long position;
    public int startOffset;
    public int endOffset;
    public Object timeline;

    public PositionTracker(final TimelineSource timelineSource) {
    }

    public long getPositionUs() {
        // The sentinel -9223372036854775807L is returned when position is -1 or 0, and again below
        // when the trimmed product is not positive.
        if (this.position == -1L || this.position == 0) {
            return -9223372036854775807L;
        }
        SegmentTimeline segments = (SegmentTimeline) this.timeline;
        long tentative = this.position * segments.unitDuration;
        if (startOffset != -1 && endOffset != -1) {
            tentative -= (startOffset + endOffset);
        }
        if (tentative <= 0) {
            return -9223372036854775807L;
        }
        // One is subtracted before scaling: position 2, unitDuration 10 and no offsets give 19,
        // which is then scaled by the timeline's timescale.
        return Time.scaleTime(segments.timescale, tentative - 1);
    }

    public PositionTracker() {}
}
