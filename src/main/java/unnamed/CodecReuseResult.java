/*
 * Immutable record of a decoder reuse decision: the decoder name, the old and new formats, discard
 * reasons and a reuse result, with equality and hashing over all five fields.
 */
package unnamed;

import android.text.TextUtils;

public final class CodecReuseResult {
    public final androidx.media3.common.b newFormat;
    public final String decoderName;
    public final int discardReasons;
    public final androidx.media3.common.b oldFormat;
    public final int reuseResult;

    /**
     * Requires a non-empty decoder name and at least one of discardReasons and reuseResult to be
     * zero; the getClass calls make a null format fail here with a NullPointerException.
     */
    public CodecReuseResult(String decoderName, androidx.media3.common.b oldFormat, androidx.media3.common.b newFormat, int discardReasons, int reuseResult) {
        Checks.checkArgument(discardReasons == 0 || reuseResult == 0);
        Checks.checkArgument(!TextUtils.isEmpty(decoderName));
        this.decoderName = decoderName;
        oldFormat.getClass();
        this.oldFormat = oldFormat;
        newFormat.getClass();
        this.newFormat = newFormat;
        this.discardReasons = discardReasons;
        this.reuseResult = reuseResult;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object != null) {
            Class otherClass = object.getClass();
            if (CodecReuseResult.class == otherClass) {
                CodecReuseResult codecReuseResult = (CodecReuseResult)object;
                if (this.discardReasons == codecReuseResult.discardReasons && this.reuseResult == codecReuseResult.reuseResult && this.decoderName.equals(codecReuseResult.decoderName) && this.oldFormat.equals(codecReuseResult.oldFormat) && this.newFormat.equals(codecReuseResult.newFormat)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The ints are folded 31-based from a seed of 527: discardReasons 0 and reuseResult 2 give
        // (527*31+2)*31 = 506509 before the decoder name is mixed in, then the formats are added.
        int hash = DrawableTinter.mixHash(((527 + this.discardReasons) * 31 + this.reuseResult) * 31, 31, this.decoderName);
        int combined = (this.oldFormat.hashCode() + hash) * 31;
        return this.newFormat.hashCode() + combined;
    }
}
