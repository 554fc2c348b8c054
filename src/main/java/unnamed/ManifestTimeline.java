/*
 * Presents a manifest of periods as one window, with period uids as consecutive integers starting
 * at firstPeriodUid. getPeriod turns each period's start, relative to period 0 and less
 * periodOffsetUs, into its position in the window. getWindow fills the single window from the
 * stored bounds and, for a dynamic manifest meeting the duration and window-start conditions,
 * moves the default position forward by the projection and snaps it to a segment start.
 */
package unnamed;

import java.util.List;

public final class ManifestTimeline extends TimelineBase {
    public final AdPlaybackInfo adPlaybackState;
    public final int firstPeriodUid;
    public final MediaItemInfo mediaItem;
    public final ManifestData manifest;
    public final long maxPositionUs;
    public final long periodOffsetUs;
    public final long presentationStartUs;
    public final long windowDefaultStartUs;
    public final long windowEndUs;
    public final long windowStartUs;

    public ManifestTimeline(long windowStartUs, long windowEndUs, long windowDefaultStartUs, int firstPeriodUid,
            long periodOffsetUs, long maxPositionUs, long presentationStartUs, ManifestData manifestData,
            MediaItemInfo mediaItem, AdPlaybackInfo adPlaybackState) {
        // Rule: adPlaybackState is non-null exactly when the manifest is dynamic.
        Checks.checkArgument(manifestData.dynamic == (adPlaybackState != null));
        this.windowStartUs = windowStartUs;
        this.windowEndUs = windowEndUs;
        this.windowDefaultStartUs = windowDefaultStartUs;
        this.firstPeriodUid = firstPeriodUid;
        this.periodOffsetUs = periodOffsetUs;
        this.maxPositionUs = maxPositionUs;
        this.presentationStartUs = presentationStartUs;
        this.manifest = manifestData;
        this.mediaItem = mediaItem;
        this.adPlaybackState = adPlaybackState;
    }

    @Override
    public final int getIndexOfPeriod(Object uid) {
        if (!(uid instanceof Integer)) {
            return -1;
        }
        // Maps uid back to index; for example uid 12 with firstPeriodUid 10 gives index 2,
        // accepted only if there are at least 3 periods.
        int intValue = ((Integer) uid).intValue() - this.firstPeriodUid;
        if (intValue < 0 || intValue >= getPeriodCount()) {
            return -1;
        }
        return intValue;
    }

    @Override
    public final TimelineWindow getPeriod(int periodIndex, TimelineWindow timelineWindow, boolean setIds) {
        Checks.checkIndex(periodIndex, getPeriodCount());
        ManifestData manifestData = this.manifest;
        // Id and uid are filled only when setIds is true; otherwise both stay null.
        String id = setIds ? manifestData.getPeriod(periodIndex).id : null;
        Integer uid = setIds ? Integer.valueOf(this.firstPeriodUid + periodIndex) : null;
        long periodDurationUs = manifestData.getPeriodDurationUs(periodIndex);
        // Start of this period minus start of period 0, converted by Time.msToUs, less
        // periodOffsetUs; for example starts of 0 ms and 5000 ms with an offset of 1000000 us give
        // 4000000 us.
        long positionInWindowUs = Time.msToUs(manifestData.getPeriod(periodIndex).startMs
                - manifestData.getPeriod(0).startMs) - this.periodOffsetUs;
        ManifestConstants manifestConstants = ManifestConstants.DEFAULT;
        timelineWindow.set(id, uid, 0, periodDurationUs, positionInWindowUs, false);
        return timelineWindow;
    }

    @Override
    public final int getPeriodCount() {
        return this.manifest.periods.size();
    }

    @Override
    public final Object getUidOfPeriod(int periodIndex) {
        Checks.checkIndex(periodIndex, getPeriodCount());
        return Integer.valueOf(this.firstPeriodUid + periodIndex);
    }

    @Override
    public final WindowState getWindow(int windowIndex, WindowState window, long projectionUs) {
        // Only window index 0 exists.
        Checks.checkIndex(windowIndex, 1);
        ManifestData manifestData = this.manifest;
        long defaultPositionUs = this.presentationStartUs;
        computeDefault:
        {
            // Adjusted only for a dynamic manifest whose durationMs is not the marker value and
            // whose windowStartMs is.
            if (manifestData.dynamic && manifestData.durationMs != -9223372036854775807L
                    && manifestData.windowStartMs == -9223372036854775807L) {
                // A positive projection moves the default forward; going past maxPositionUs sets
                // the marker value and skips segment snapping.
                if (projectionUs > 0) {
                    defaultPositionUs += projectionUs;
                    if (defaultPositionUs > this.maxPositionUs) {
                        defaultPositionUs = -9223372036854775807L;
                        break computeDefault;
                    }
                }
                // Adding periodOffsetUs turns the window position into a position measured from
                // the first period's start.
                long positionInPeriodUs = this.periodOffsetUs + defaultPositionUs;
                long periodDurationUs = manifestData.getPeriodDurationUs(0);
                int periodIndex = 0;
                // Find the period that holds the default position
                while (periodIndex < manifestData.periods.size() - 1 && positionInPeriodUs >= periodDurationUs) {
                    // For example with two 10 s periods and position 15 s, this subtracts 10 s and
                    // lands in period 1 at 5 s; the last period is never passed, so a position
                    // beyond every period stays in it.
                    positionInPeriodUs -= periodDurationUs;
                    periodIndex++;
                    periodDurationUs = manifestData.getPeriodDurationUs(periodIndex);
                }
                ManifestPeriod period = manifestData.getPeriod(periodIndex);
                List list = period.adaptationSets;
                int size = list.size();
                int setIndex = 0;
                // Linear search for the first adaptation set whose type is 2, giving -1 when there
                // is none.
                while (true) {
                    if (setIndex >= size) {
                        setIndex = -1;
                        break;
                    }
                    if (((AdaptationSetInfo) list.get(setIndex)).type == 2) {
                        break;
                    }
                    setIndex++;
                }
                if (setIndex != -1) {
                    // Uses the segment index of that set's first track.
                    SegmentIndex segmentIndex = ((StreamTrack) ((AdaptationSetInfo) period.adaptationSets
                            .get(setIndex)).tracks.get(0)).getSegmentIndex();
                    if (segmentIndex != null && segmentIndex.getSegmentCount(periodDurationUs) != 0L) {
                        // Replaces the in-period position by the start of the segment holding it,
                        // keeping the difference; for example if that segment starts at 4 s and
                        // the position is 5 s, the default moves back 1 s.
                        defaultPositionUs = segmentIndex.getTimeUs(
                                segmentIndex.getSegmentNum(positionInPeriodUs, periodDurationUs))
                                + defaultPositionUs - positionInPeriodUs;
                    }
                }
            }
        }
        Object obj = WindowState.PLACEHOLDER;
        // The same three conditions decide the dynamic flag passed to the window.
        boolean isDynamic = manifestData.dynamic && (manifestData.durationMs != -9223372036854775807L)
                && manifestData.windowStartMs == -9223372036854775807L;
        int lastPeriodIndex = getPeriodCount() - 1;
        long periodOffset = this.periodOffsetUs;
        // The window spans periods 0 through the last index.
        window.set(this.mediaItem, manifestData, this.windowStartUs, this.windowEndUs, this.windowDefaultStartUs,
                true, isDynamic, this.adPlaybackState, defaultPositionUs, this.maxPositionUs, lastPeriodIndex,
                periodOffset);
        return window;
    }
}
