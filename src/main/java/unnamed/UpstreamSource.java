/*
 * Byte reader opened with a request spec that reports its URI and response headers, accepts
 * transfer listeners and closes.
 */
package unnamed;

import android.net.Uri;

import androidx.media3.datasource.HttpDataSource$HttpDataSourceException;

import java.util.Map;

public interface UpstreamSource extends ByteReader {

    void addTransferListener(TransferObserver transferListener);

    void close() throws HttpDataSource$HttpDataSourceException;

    Map getResponseHeaders();

    Uri getUri();

    long open(RequestSpec dataSpec);
}
