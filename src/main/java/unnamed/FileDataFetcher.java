/*
 * Delivers data to a FetchCallback from one of three kinds of source, chosen by sourceType. Type 0
 * queries a content Uri for its "_data" column and returns a File. Type 1 passes the byte array
 * source through a ByteArrayConverter. Any other type decodes a string with
 * ImageKind.decodeDataUrl. getDataClass reports the class each branch delivers. The decoded value
 * is kept in sourceData so that cleanup can close it after loadData.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public final class FileDataFetcher implements ResourceFetcher {
    /**
     * The single column asked of the ContentResolver; loadData reads the file path from it by
     * name.
     */
    public static final String[] PROJECTION = {"_data"};
    /**
     * 0 means a Context source with a Uri in sourceData, 1 means a byte[] source with a converter
     * in sourceData, and anything else means a string source; fixed at construction.
     */
    public final byte sourceType;
    /**
     * Holds the constructor's Uri (type 0) or converter (type 1); for other types loadData
     * replaces it with the decoded value.
     */
    public Object sourceData;
    public final Object source;

    public FileDataFetcher(Object source, Object sourceData, byte sourceType) {
        this.sourceType = sourceType;
        this.source = source;
        this.sourceData = sourceData;
    }

    // Per-source cancel and cleanup steps; none of them has work to do.
    private final void cancelFilePath() {
    }

    private final void cancelBytes() {
    }

    private final void cancelDataUrl() {
    }

    private final void cleanupFilePath() {
    }

    private final void cleanupBytes() {
    }

    @Override
    public final void cancel() {
        // Only reads the type; cancel has no effect for any source.
        byte b = this.sourceType;
    }

    @Override
    public final Class getDataClass() {
        byte b = this.sourceType;
        if (b == 0) {
            return File.class;
        }
        if (b != 1) {
            return InputStream.class;
        }
        // For byte sources the converter decides the delivered class.
        return ((ByteArrayConverter) this.sourceData).getDataClass();
    }

    @Override
    public final void cleanup() {
        byte b = this.sourceType;
        // Types 0 and 1 hold a Uri or converter, not a stream; the null check covers cleanup
        // before loadData ran or after decoding threw.
        if (b != 0 && b != 1 && this.sourceData != null) {
            try {
                ((ByteArrayInputStream) this.sourceData).close();
            } catch (IOException ignored) {
            }
        }
    }

    @Override
    public final void loadData(LoadPriority priority, FetchCallback callback) {
        byte b = this.sourceType;
        Object obj = this.source;
        if (b == 0) {
            ContentResolver contentResolver = ((Context) obj).getContentResolver();
            Uri uri = (Uri) this.sourceData;
            String str = null;
            // A null cursor, or one with no rows, leaves str null.
            Cursor query = contentResolver.query(uri, PROJECTION, null, null, null);
            if (query != null) {
                try {
                    if (query.moveToFirst()) {
                        str = query.getString(query.getColumnIndexOrThrow("_data"));
                    }
                } finally {
                    // Closed in finally so the cursor is released even if the column lookup
                    // throws.
                    query.close();
                }
            }
            // A missing or empty path is reported as FileNotFoundException rather than building a
            // File from it.
            if (TextUtils.isEmpty(str)) {
                callback.onLoadFailed(new FileNotFoundException("Failed to find file path for: " + uri));
                return;
            }
            callback.onDataReady(new File(str));
        } else if (b != 1) {
            try {
                Object decoded = ImageKind.decodeDataUrl((String) obj);
                // Stored so that cleanup can later close what was delivered.
                this.sourceData = decoded;
                callback.onDataReady(decoded);
            } catch (IllegalArgumentException e) {
                // A malformed data URL is reported to the callback instead of being thrown to the
                // caller.
                callback.onLoadFailed(e);
            }
        } else {
            // Requires the source to be a byte[] and sourceData a ByteArrayConverter, or the casts
            // throw ClassCastException.
            callback.onDataReady(((ByteArrayConverter) this.sourceData).convert((byte[]) obj));
        }
    }

    @Override
    public final int getDataSource() {
        // Every branch returns 1, so the type never changes the result.
        byte b = this.sourceType;
        if (b == 0) {
            return 1;
        }
        if (b != 1) {
            return 1;
        }
        return 1;
    }

    /**
     * Sets type 2, so loadData decodes the string and sourceData stays null until then.
     */
    public FileDataFetcher(String source, ImageKind imageKind) {
        this.sourceType = 2;
        this.source = source;
    }
}
