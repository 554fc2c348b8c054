/*
 * Immutable byte range within a resource identified by a reference URI string, with a start offset
 * and a length. A length of -1 is treated as open-ended. merge resolves both URIs against a base
 * and joins two ranges only when one ends exactly where the other begins. Equality covers all
 * three fields, and the hash is computed lazily and cached.
 */
package unnamed;

public final class UriRange {
    public int hash;
    public final String referenceUri;
    public final long start;
    public final long length;

    public UriRange(String str, long j, long j2) {
        // A null URI becomes an empty string, so equals and hashCode never dereference null.
        if (str == null) {
            str = "";
        }
        this.referenceUri = str;
        this.start = j;
        this.length = j2;
    }

    // Joins two adjacent ranges of the same resolved URI; null when they don't touch
    public final UriRange merge(UriRange rangedUri, String str) {
        String strResolveUri = CoroutineLauncher.resolveUri(str, this.referenceUri);
        if (rangedUri != null) {
            long otherLength = rangedUri.length;
            if (strResolveUri.equals(CoroutineLauncher.resolveUri(str, rangedUri.referenceUri))) {
                long j = this.length;
                // Case where this range comes first. Example: start 0, length 100 joined with
                // start 100, length 50 gives start 0, length 150. If the other length is -1, the
                // result is -1.
                if (j != -1L) {
                    long j5 = this.start;
                    if (j5 + j == rangedUri.start) {
                        return new UriRange(strResolveUri, j5, otherLength != -1L ? j + otherLength : -1L);
                    }
                }
                // Reverse case, where the other range ends where this one starts. An open-ended
                // range can only come last, because its end is unknown.
                if (otherLength != -1L) {
                    long j3 = rangedUri.start;
                    if (j3 + otherLength == this.start) {
                        return new UriRange(strResolveUri, j3, j != -1L ? otherLength + j : -1L);
                    }
                }
            }
        }
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // Requires the exact class, so subclasses never compare equal.
            if (obj != null && UriRange.class == obj.getClass()) {
                UriRange rangedUri = (UriRange) obj;
                return this.start == rangedUri.start && this.length == rangedUri.length && this.referenceUri.equals(rangedUri.referenceUri);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Cached on first use. A hash that works out to 0 is recomputed on every call, and the int
        // casts keep only the low 32 bits of start and length.
        if (this.hash == 0) {
            this.hash = ((((527 + ((int) this.start)) * 31) + ((int) this.length)) * 31) + this.referenceUri.hashCode();
        }
        return this.hash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("RangedUri(referenceUri=");
        sb.append(this.referenceUri);
        sb.append(", start=");
        sb.append(this.start);
        sb.append(", length=");
        return ShapeUtils.appendField(sb, this.length, ")");
    }
}
