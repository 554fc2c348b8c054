/*
 * Immutable media playlist that copies its lists and variables and derives two values at
 * construction. totalDurationUs is the start time plus offset of the last part segment, or else of
 * the last segment, or 0 when both lists are empty. startOffsetUs clamps the requested start
 * offset to that duration. Part segments take precedence because they are checked first.
 * getPlaylist returns the object itself.
 */
package unnamed;

import androidx.media3.common.DrmInitData;

import java.util.List;
import java.util.Map;

public final class HlsMediaPlaylist extends BaseItemList {
    public final int playlistType;
    public final long mediaSequence;
    public final int version;
    public final long targetDurationUs;
    public final int partTargetDurationUs;
    public final boolean hasIndependentSegments;
    public final boolean hasEndTag;
    public final boolean hasProgramDateTime;
    public final boolean hasDiscontinuitySequence;
    public final long startOffsetUs;
    public final DrmInitData drmInitData;
    public final ImmutableList segments;
    public final ImmutableList partSegments;
    public final long totalDurationUs;
    public final EntrySetView variables;
    public final ImmutableList renditionReports;
    public final HlsSegment serverControl;
    public final long startOffsetUs2;
    public final boolean hasStartOffset;
    public final long serverControlMaxAge;
    public final PartTargetDuration partTargetDuration;

    public HlsMediaPlaylist(int playlistType, String source, List items, long requestedStartOffset, boolean hasIndependentSegments, long mediaSequence, boolean hasEndTag, int version, long targetDurationUs, int partTargetDurationUs, long startOffsetUs2, long serverControlMaxAge, boolean listFlag, boolean hasProgramDateTime, boolean hasDiscontinuitySequence, DrmInitData drmInitData, List segments, List partSegments, PartTargetDuration partTargetDuration, Map variables, List renditionReports, HlsSegment serverControl) {
        super(source, items, listFlag);
        long offset;
        boolean hasOffset;
        long totalDuration;
        this.playlistType = playlistType;
        this.mediaSequence = mediaSequence;
        this.hasIndependentSegments = hasIndependentSegments;
        this.hasEndTag = hasEndTag;
        this.version = version;
        this.targetDurationUs = targetDurationUs;
        this.partTargetDurationUs = partTargetDurationUs;
        this.startOffsetUs2 = startOffsetUs2;
        this.serverControlMaxAge = serverControlMaxAge;
        this.hasProgramDateTime = hasProgramDateTime;
        this.hasDiscontinuitySequence = hasDiscontinuitySequence;
        this.drmInitData = drmInitData;
        // Lists and the variable map are copied, so later changes to the caller's collections do
        // not affect this playlist.
        this.segments = ImmutableList.copyOfList(segments);
        this.partSegments = ImmutableList.copyOfList(partSegments);
        this.variables = EntrySetView.copyOfMap(variables);
        this.renditionReports = ImmutableList.copyOfList(renditionReports);
        this.serverControl = serverControl;
        // Total duration example: if the last part starts at 9,000,000 with offset 1,000,000,
        // totalDurationUs is 10,000,000.
        if(!partSegments.isEmpty()) {
            BaseSegment last = (DrmSegment) Preconditions.requireLast(partSegments);
            totalDuration = last.startTimeUs + last.startOffset;
        }
        else if(!segments.isEmpty()) {
            BaseSegment last = (HlsSegment) Preconditions.requireLast(segments);
            totalDuration = last.startTimeUs + last.startOffset;
        }
        else {
            totalDuration = 0L;
        }
        this.totalDurationUs = totalDuration;
        // With total 10,000,000: a request of 15,000,000 is clamped to 10,000,000, -3,000,000
        // counts back from the end to 7,000,000, and -20,000,000 floors at 0. The sentinel
        // -9223372036854775807 is stored unchanged.
        if(requestedStartOffset != -9223372036854775807L) {
            if(requestedStartOffset >= 0L) {
                offset = Math.min(totalDuration, requestedStartOffset);
            } else {
                offset = Math.max(0L, totalDuration + requestedStartOffset);
            }
        }
        else {
            offset = -9223372036854775807L;
        }
        this.startOffsetUs = offset;
        // Only a non-negative request sets hasStartOffset; negative requests and the negative
        // sentinel leave it false.
        if(requestedStartOffset >= 0L) {
            hasOffset = true;
        }
        else {
            hasOffset = false;
        }
        this.hasStartOffset = hasOffset;
        this.partTargetDuration = partTargetDuration;
    }

    @Override
    public final Object getPlaylist() {
        return this;
    }
}
