/*
 * Adjusts each media format before handing it to the base sink. For DRM init data it prefers a
 * value set on this object over the format's own, then swaps in a mapped replacement keyed by its
 * c field. It also removes the transport stream timestamp private frame from the metadata. A new
 * format is built only when either piece changed.
 */
package unnamed;

import androidx.media3.common.DrmInitData;

import java.util.Map;

public final class DrmAwareFormatter extends BaseMediaSink {
    public final Map drmInitDataMap;
    /**
     * When non-null, overrides the format's own DRM data for every format adjusted afterwards.
     */
    public DrmInitData drmInitData;

    public DrmAwareFormatter(DecodeOptions drmSessionManager, tm0 dataSource, MediaFormatSet playerId, Map map) {
        super(drmSessionManager, dataSource, playerId);
        this.drmInitDataMap = map;
    }

    @Override
    public final androidx.media3.common.b adjustFormat(androidx.media3.common.b format) {
        z32 metadata;
        int i = 0;
        DrmInitData drmInitData = this.drmInitData == null ? format.t : this.drmInitData;
        if (drmInitData != null) {
            DrmInitData mapped = (DrmInitData) this.drmInitDataMap.get(drmInitData.c);
            if (mapped != null) {
                drmInitData = mapped;
            }
        }
        // Strip the HLS transport stream timestamp entry from the metadata
        z32 formatMetadata = format.m;
        if (formatMetadata != null) {
            int length = formatMetadata.a.length;
            int index = 0;
            // Linear search for the first matching frame; index ends at -1 when none matches, and
            // only that first match is removed.
            while (true) {
                if (index >= length) {
                    index = -1;
                    break;
                }
                SampleSource entry = formatMetadata.a[index];
                if ((entry instanceof PrivateFrame) && "com.apple.streaming.transportStreamTimestamp".equals(((PrivateFrame) entry).id)) {
                    break;
                }
                index++;
            }
            if (index == -1) {
                metadata = formatMetadata;
            } else if (length == 1) {
                metadata = null;
            } else {
                SampleSource[] entries = new SampleSource[length - 1];
                while (i < length) {
                    if (i != index) {
                        // Entries after the removed one shift down one slot: with length 3 and
                        // index 1, a[0] goes to slot 0 and a[2] to slot 1.
                        entries[i < index ? i : i - 1] = formatMetadata.a[i];
                    }
                    i++;
                }
                metadata = new z32(entries);
            }
        } else {
            metadata = null;
        }
        // Reference comparison, so an untouched format passes through as the same object.
        if (!(drmInitData == format.t && metadata == format.m)) {
            FormatBuilder formatBuilder = format.a();
            formatBuilder.drmInitData = drmInitData;
            formatBuilder.metadata = metadata;
            format = new androidx.media3.common.b(formatBuilder);
        }
        return super.adjustFormat(format);
    }
}
