/*
 * An immutable value for one subtitle cue: a node number, start and end times, and two text lines
 * that may be null. Equality, hash and text form all cover all five fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class SubtitlesModel {

    public final int node;

    public final long start;

    public final long end;

    public final String lineOne;

    public final String lineTwo;

    /**
     * The parameter order differs from the field order. Callers pass start, lineOne, lineTwo, end,
     * then node.
     */
    public SubtitlesModel(long start, String lineOne, String lineTwo, long end, int node) {
        this.node = node;
        this.start = start;
        this.end = end;
        this.lineOne = lineOne;
        this.lineTwo = lineTwo;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SubtitlesModel)) return false;
        SubtitlesModel subtitlesModel = (SubtitlesModel) other;
        if (this.node != subtitlesModel.node) return false;
        if (this.start != subtitlesModel.start) return false;
        if (this.end != subtitlesModel.end) return false;
        if (!Intrinsics.areEqual(lineOne, subtitlesModel.lineOne)) return false;
        return Intrinsics.areEqual(lineTwo, subtitlesModel.lineTwo);
    }

    @Override
    public int hashCode() {
        int result = this.node;
        // Folds each long into an int by XORing its high and low halves. For example, start =
        // 2^32+5 gives 1 ^ 5 = 4.
        result = 31 * result + ((int) (this.start ^ (this.start >>> 32)));
        result = 31 * result + ((int) (this.end ^ (this.end >>> 32)));
        // A null line adds 0. Two nulls are also equal under areEqual, so hashCode stays
        // consistent with equals.
        result = 31 * result + (lineOne != null ? lineOne.hashCode() : 0);
        result = 31 * result + (lineTwo != null ? lineTwo.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "SubtitlesModel(node=" + this.node + ", start=" + this.start + ", end=" + this.end + ", lineOne=" + lineOne + ", lineTwo=" + lineTwo + ")";
    }

}
