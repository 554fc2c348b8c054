/*
 * A sample source that carries only a group id: it reports no format and no data, and it ignores
 * any sink. Two instances are equal exactly when their ids match, and the id itself is the hash,
 * so instances work as map keys.
 */
package unnamed;

public final class Mp4AlternateGroup implements SampleSource {
    public final int groupId;

    public Mp4AlternateGroup(int groupId) {
        this.groupId = groupId;
    }

    @Override // unnamed.SampleSource
    public final androidx.media3.common.b getFormat() {
        return null;
    }

    @Override // unnamed.SampleSource
    public final void setSink(SampleSink sink) {
    }

    @Override // unnamed.SampleSource
    public final byte[] getData() {
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Mp4AlternateGroup)) {
            return false;
        }
        return this.groupId == ((Mp4AlternateGroup) obj).groupId;
    }

    @Override
    public final int hashCode() {
        return this.groupId;
    }

    @Override
    public final String toString() {
        return "Mp4AlternateGroup: " + this.groupId;
    }
}
