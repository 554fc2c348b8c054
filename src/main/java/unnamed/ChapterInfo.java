/*
 * Immutable chapter record holding a start and end time in milliseconds, a hidden flag and an
 * optional title, with value equality over all four. It implements ChapterSource but carries no
 * wrapped metadata, so both metadata getters return null and populating a builder changes nothing.
 */
package unnamed;

import java.util.Objects;

public final class ChapterInfo implements ChapterSource {
    public final long endTimeMs;
    public final boolean hidden;
    public final long startTimeMs;
    public final ChapterTitle title;

    @Override
    public byte[] getWrappedMetadataBytes() {
        return null;
    }

    @Override
    public androidx.media3.common.b getWrappedMetadataFormat() {
        return null;
    }

    @Override
    public void populateMediaMetadata(MediaMetadataBuilder builder) {
    }

    public ChapterInfo(long startTimeMs2, long endTimeMs2, boolean hidden2, ChapterTitle title2) {
        // Rejects an end before the start, but skips the check when either time holds the unset
        // marker that toString prints as UNSET; start 5000 with end 3000 throws, while an unset
        // start with end 3000 passes.
        Checks.checkArgument(startTimeMs2 == -9223372036854775807L || endTimeMs2 == -9223372036854775807L || startTimeMs2 <= endTimeMs2);
        this.startTimeMs = startTimeMs2;
        this.endTimeMs = endTimeMs2;
        this.hidden = hidden2;
        this.title = title2;
    }

    @Override
    public int hashCode() {
        // Combines the same four fields that equals compares, multiplying by 31 between each; a
        // null title adds 0.
        return ((((((MediaUtils.longHash(this.startTimeMs) + 527) * 31) + MediaUtils.longHash(this.endTimeMs)) * 31) + (this.hidden ? 1 : 0)) * 31) + (this.title == null ? 0 : this.title.hashCode());
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || ChapterInfo.class != other.getClass()) {
            return false;
        }
        ChapterInfo chapter = (ChapterInfo) other;
        if (this.startTimeMs == chapter.startTimeMs && this.endTimeMs == chapter.endTimeMs && this.hidden == chapter.hidden && Objects.equals(this.title, chapter.title)) {
            return true;
        }
        return false;
    }

    @Override
    public String toString() {
        return "Chapter: startTimeMs=" + (this.startTimeMs == -9223372036854775807L ? "UNSET" : Long.valueOf(this.startTimeMs)) + (this.endTimeMs == -9223372036854775807L ? "" : ", endTimeMs=" + this.endTimeMs) + (this.hidden ? ", hidden" : "") + (this.title == null ? "" : ", title=" + this.title);
    }
}
