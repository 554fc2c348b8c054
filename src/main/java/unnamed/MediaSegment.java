/*
 * Immutable record of one media segment: id, format, byte offset, track, start and end times, DRM
 * data, container and sample mime types, bitrate and key-frame flag, all fixed at construction.
 * compareTo orders a segment against a Long time rather than against another segment.
 */
package unnamed;

import androidx.media3.common.DrmInitData;

public abstract class MediaSegment implements Comparable {
    public final boolean keyFrame;
    public final DrmInitData drmInitData;
    public final String containerMimeType;
    public final String sampleMimeType;
    public final long startOffset;
    public final long bitrate;
    public final HlsSegment format;
    public final String id;
    public final int trackIndex;
    public final long startTimeUs;
    public final long endTimeUs;

    public MediaSegment(String id, HlsSegment format, long startOffset, int trackIndex,
                        long startTimeUs, DrmInitData drmInitData,
                        String containerMimeType, String sampleMimeType,
                        long bitrate, long endTimeUs, boolean keyFrame) {
        this.id = id;
        this.format = format;
        this.startOffset = startOffset;
        this.trackIndex = trackIndex;
        this.startTimeUs = startTimeUs;
        this.drmInitData = drmInitData;
        this.containerMimeType = containerMimeType;
        this.sampleMimeType = sampleMimeType;
        this.bitrate = bitrate;
        this.endTimeUs = endTimeUs;
        this.keyFrame = keyFrame;
    }

    /**
     * The argument must be a Long, or the cast throws ClassCastException; a start time of 5000
     * compared with 3000 gives 1, with 5000 gives 0.
     */
    @Override
    public final int compareTo(Object o) {
        Long timeUs = (Long) o;
        if (startTimeUs > timeUs) {
            return 1;
        }
        else if (startTimeUs < timeUs) {
            return -1;
        }
        return 0;
    }
}
