/*
 * Immutable value object that holds a playback snapshot: two period ids, window and ad group
 * indices, two ad info values and four long times. equals compares all ten fields after an exact
 * class check, and hashCode hashes the same ten fields. The two therefore agree, so instances can
 * serve as map or set keys.
 */
package unnamed;

import java.util.Objects;

public final class PlaybackPositionKey {
    public final int adGroupIndex;
    public final AdInfo adInfo;
    public final long durationUs;
    public final AdInfo adPlaybackInfo;
    public final PeriodId adPeriodId;
    public final PeriodId periodId;
    public final long contentPositionUs;
    public final int windowIndex;
    public final long bufferedPositionUs;
    public final long totalBufferedDurationUs;

    /**
     * The parameter order differs from the field order. periodId must be non-null because equals
     * calls its equals method directly, while the three ad fields may be null.
     */
    public PlaybackPositionKey(
            long contentPositionUs,
            PeriodId periodId,
            int windowIndex,
            AdInfo adPlaybackInfo,
            long durationUs,
            PeriodId adPeriodId,
            int adGroupIndex,
            AdInfo adInfo,
            long bufferedPositionUs,
            long totalBufferedDurationUs) {

        this.contentPositionUs = contentPositionUs;
        this.periodId = periodId;
        this.windowIndex = windowIndex;
        this.adPlaybackInfo = adPlaybackInfo;
        this.durationUs = durationUs;
        this.adPeriodId = adPeriodId;
        this.adGroupIndex = adGroupIndex;
        this.adInfo = adInfo;
        this.bufferedPositionUs = bufferedPositionUs;
        this.totalBufferedDurationUs = totalBufferedDurationUs;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj != null) {
                Class<?> objLooper = obj.getClass();

                if (PlaybackPositionKey.class == objLooper) {
                    PlaybackPositionKey that = (PlaybackPositionKey) obj;

                    // The six primitive fields are compared first. The three nullable ad fields go
                    // through Objects.equals, so two nulls count as equal.
                    if (this.contentPositionUs == that.contentPositionUs
                            && this.windowIndex == that.windowIndex
                            && this.durationUs == that.durationUs
                            && this.adGroupIndex == that.adGroupIndex
                            && this.bufferedPositionUs == that.bufferedPositionUs
                            && this.totalBufferedDurationUs == that.totalBufferedDurationUs
                            && this.periodId.equals(that.periodId)
                            && Objects.equals(this.adPlaybackInfo, that.adPlaybackInfo)
                            && Objects.equals(this.adPeriodId, that.adPeriodId)
                            && Objects.equals(this.adInfo, that.adInfo)) {
                        return true;
                    }
                }
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Covers exactly the fields that equals compares, so equal keys get equal hashes. A null
        // ad field contributes 0.
        return Objects.hash(this.contentPositionUs,
                this.periodId,
                this.windowIndex,
                this.adPlaybackInfo,
                this.durationUs,
                this.adPeriodId,
                this.adGroupIndex,
                this.adInfo,
                this.bufferedPositionUs,
                this.totalBufferedDurationUs);
    }
}
