/*
 * Collects request fields and builds a DataSpec; build requires a uri and passes every other field
 * through unchanged, so unset ones stay zero or null.
 */
package unnamed;

import android.net.Uri;

import java.util.Map;

public final class DataSpecBuilder {

    public Uri uri;
    public long position;
    public long length;
    public int flags;
    public Map httpRequestHeaders;
    public String key;
    public byte[] httpBody;
    public byte httpMethod;

    public final DataSpec build() {
        Checks.checkNotNull(this.uri, "The uri must be set.");
        DataSpec dataSpec = new DataSpec(this.uri, this.httpMethod, this.httpBody, this.httpRequestHeaders, this.position, this.length, this.key, this.flags);

        return dataSpec;
    }

}
