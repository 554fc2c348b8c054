/*
 * Immutable path held as a byte sequence. It splits the path into segments, builds a relative path
 * between two paths with the same root, resolves a child string, and detects a drive letter.
 * Equality, hashing and ordering all use the raw bytes, so two spellings of the same location
 * count as different. Root detection and byte-level helpers come from PathUtils. A rootLength of
 * -1 means the path has no root.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class Path2 implements Comparable {
    public static final String SEPARATOR;

    static {
        String separator = File.separator;
        SEPARATOR = separator;
    }

    public final ByteSequence bytes;

    public Path2(ByteSequence bytes) {
        this.bytes = bytes;
    }

    /**
     * Skips the root and one backslash after it, then cuts the path at each separator. "a/b/c"
     * gives [a, b, c]. "a//b" keeps an empty middle segment. A trailing separator adds no empty
     * last segment.
     */
    public final ArrayList getSegments() {
        ArrayList list = new ArrayList();
        int index = PathUtils.rootLength(this);
        ByteSequence data = this.bytes;
        if (index == -1) {
            index = 0;
        } else if (index < data.size() && data.byteAt(index) == 92) {
            index++;
        }
        int size = data.size();
        int i = index;
        // Split on '/' and '\'
        for (int i2 = index; i2 < size; i2++) {
            if (data.byteAt(i2) == 47 || data.byteAt(i2) == 92) {
                list.add(data.slice(i, i2));
                i = i2 + 1;
            }
        }
        if (i < data.size()) {
            list.add(data.slice(i, data.size()));
        }
        return list;
    }

    public final Path2 relativeTo(Path2 base) {
        ByteSequence thisBytes = this.bytes;
        ByteSequence baseBytes = base.bytes;
        int rootIndex1 = PathUtils.rootLength(this);
        Path2 root1 = rootIndex1 == -1 ? null : new Path2(thisBytes.slice(0, rootIndex1));
        int rootIndex2 = PathUtils.rootLength(base);
        Path2 root2 = rootIndex2 == -1 ? null : new Path2(baseBytes.slice(0, rootIndex2));
        // Paths with different roots, or one rooted and one not, are rejected with
        // IllegalArgumentException.
        if (!Intrinsics.areEqual(root1, root2)) {
            throw new IllegalArgumentException("Paths of different roots cannot be relative to each other: " + this + " and " + base);
        }
        ArrayList thisSegments = getSegments();
        ArrayList baseSegments = base.getSegments();
        int len = Math.min(thisSegments.size(), baseSegments.size());
        int i = 0;
        while (i < len && Intrinsics.areEqual(thisSegments.get(i), baseSegments.get(i))) {
            i++;
        }
        // If every compared segment matches and the byte lengths are equal, the paths are treated
        // as identical and "." is returned.
        if (i == len && thisBytes.size() == baseBytes.size()) {
            return ApiResponseHandler.createJsonReader(".");
        }
        List segments = baseSegments.subList(i, baseSegments.size());
        // A ".." among the base's leftover segments cannot be undone by a relative path, so it is
        // rejected.
        if (segments.indexOf(PathUtils.DOT_DOT) != -1) {
            throw new IllegalArgumentException("Impossible relative path to resolve: " + this + " and " + base);
        }
        Path2 result = this;
        if (Intrinsics.areEqual(baseBytes, PathUtils.DOT)) {
            return result;
        }
        BytesBuilder buffer = new BytesBuilder();
        // The separator comes from the base first, then from this path, then from the platform's
        // File.separator.
        ByteSequence separator = PathUtils.separatorOf(base);
        if (separator == null) {
            ByteSequence ownSeparator = PathUtils.separatorOf(this);
            separator = ownSeparator != null ? ownSeparator : PathUtils.separatorBytes(SEPARATOR);
        }
        int size = baseSegments.size();
        // For this path "a/b/c" and base "a/d", one shared segment leaves one ".." to write, and
        // then b and c. The buffer holds "../b/c/" before toPath.
        for (int i2 = i; i2 < size; i2++) {
            buffer.write(PathUtils.DOT_DOT);
            buffer.write(separator);
        }
        int count = thisSegments.size();
        for (int i3 = i; i3 < count; i3++) {
            buffer.write((ByteSequence) thisSegments.get(i3));
            buffer.write(separator);
        }
        return PathUtils.toPath(buffer, false);
    }

    public final Path2 resolve(String child) {
        BytesBuilder buffer = new BytesBuilder();
        buffer.writeString(child);
        return PathUtils.resolve(this, PathUtils.toPath(buffer, false), false);
    }

    @Override
    public final int compareTo(Object o) {
        Path2 other = (Path2) o;
        return this.bytes.compareTo(other.bytes);
    }

    public final Character getDriveLetter() {
        ByteSequence data = this.bytes;
        // A drive letter is an ASCII letter followed by ':'
        if (ByteSequence.indexOf(data, PathUtils.SLASH) == -1 && data.size() >= 2 && data.byteAt(1) == 58) {
            char letter = (char) data.byteAt(0);
            // The upper bounds '{' and '[' are the characters just after 'z' and 'Z', so only
            // ASCII letters pass.
            if (('a' <= letter && letter < '{') || ('A' <= letter && letter < '[')) {
                return Character.valueOf(letter);
            }
        }
        return null;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof Path2) {
            if (Intrinsics.areEqual(((Path2) other).bytes, this.bytes)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.bytes.hashCode();
    }

    public final File toFile() {
        return new File(this.bytes.asString());
    }

    @Override
    public final String toString() {
        return this.bytes.asString();
    }
}
