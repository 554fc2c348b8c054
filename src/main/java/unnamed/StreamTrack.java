/*
 * Abstract base for a media track. The constructor fixes a format, a copied segment list, an
 * unmodifiable representation list, DRM data taken from the timeline info, and a duration scaled
 * from that timeline. Subclasses supply the segment index, and the language and DRM accessors
 * return null unless overridden.
 */
package unnamed;

import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class StreamTrack {

    public final androidx.media3.common.b format;
    public final List representations;
    public final DrmInitData2 drmInitData;
    public final long durationUs;
    public final DateRangeList segments;

    public StreamTrack(androidx.media3.common.b format, List list, TimelineInfo timelineInfo, ArrayList arrayList, ArrayList arrayList2, ArrayList arrayList3) {
        // An empty list fails here, before any field is assigned.
        Preconditions.checkArgument(!list.isEmpty());
        this.format = format;
        this.segments = DateRangeList.copyOf(list);
        this.representations = Collections.unmodifiableList(arrayList);
        this.drmInitData = timelineInfo.getMediaFormat(this);
        this.durationUs = Time.scaleLargeValue(timelineInfo.duration, 1000000L, timelineInfo.startTime, RoundingMode.DOWN);
    }

    public String getLanguage() {
        return null;
    }

    public abstract SegmentIndex getSegmentIndex();

    public DrmInitData2 getDrmInitData() {
        return null;
    }
}
