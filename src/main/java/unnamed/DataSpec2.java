/*
 * Mutable record of one read request: start position, source, length and bytes read so far, with
 * headers starting as an empty map.
 */
package unnamed;

import android.net.Uri;

import java.util.Map;

public final class DataSpec2 {
    public long position;
    public db0 dataSource;
    public long sourceOffset;
    public long length;
    public Uri uri;
    public long bytesRead;
    public Map httpHeaders;

    public DataSpec2(long position, db0 dataSpec, long length) {
        this.position = position;
        this.dataSource = dataSpec;
        // The uri is taken from the source's field a once, at construction.
        this.uri = dataSpec.a;
        this.length = length;
        this.httpHeaders = Constants.EMPTY_MAP;
    }

    public DataSpec2() {
    }
}
