/*
 * Opens a content URI read-only as a file descriptor for the base content loader. Type 0 returns
 * the AssetFileDescriptor itself, and any other type returns the ParcelFileDescriptor inside it.
 * getDataClass, closeData and loadData all branch on the same type byte. They must stay in step,
 * since closeData casts to the class that loadData produced.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;

import java.io.FileNotFoundException;
import java.io.IOException;

public final class FileDescriptorLoader extends ContentLoader {
    /**
     * 0 selects AssetFileDescriptor; every other value selects ParcelFileDescriptor.
     */
    public final byte type;

    public FileDescriptorLoader(ContentResolver contentResolver, Uri uri, boolean useDocumentApi, byte type) {
        super(contentResolver, uri, useDocumentApi);
        this.type = type;
    }

    @Override
    public final Class getDataClass() {
        switch (this.type) {
            case 0:
                return AssetFileDescriptor.class;
            default:
                return ParcelFileDescriptor.class;
        }
    }

    @Override
    public final void closeData(Object obj) throws IOException {
        switch (this.type) {
            case 0:
                ((AssetFileDescriptor) obj).close();
                return;
            default:
                ((ParcelFileDescriptor) obj).close();
                return;
        }
    }

    @Override
    public final Object loadData(ContentResolver contentResolver, Uri uri) throws FileNotFoundException {
        byte type = this.type;
        Object data = null;
        boolean useDocumentApi = this.useDocumentApi;
        ContentResolver resolver = this.resolver;
        switch (type) {
            case 0: {
                AssetFileDescriptor assetFileDescriptor;
                // The document-descriptor path is taken only when the document API is requested,
                // the URI is a document URI, the SDK level is at least 30 and the extension
                // version is at least 17. If any check fails,
                // ContentResolver.openAssetFileDescriptor is used in read mode instead.
                if (!useDocumentApi || !RangeChecks.isDocumentUri(uri) || Build.VERSION.SDK_INT < 30 || VersionCompat.getExtensionVersion() < 17) {
                    assetFileDescriptor = resolver.openAssetFileDescriptor(uri, "r");
                } else {
                    assetFileDescriptor = DescriptorCompat.openDocumentDescriptor(resolver, uri);
                }
                if (assetFileDescriptor != null) {
                    data = assetFileDescriptor;
                } else {
                    ThrowUtil.throwFileNotFound(uri, "FileDescriptor is null for: ");
                }
                return data;
            }
            default: {
                AssetFileDescriptor assetFileDescriptor;
                // Same descriptor selection as the asset branch; only the returned object differs.
                if (!useDocumentApi || !RangeChecks.isDocumentUri(uri) || Build.VERSION.SDK_INT < 30 || VersionCompat.getExtensionVersion() < 17) {
                    assetFileDescriptor = resolver.openAssetFileDescriptor(uri, "r");
                } else {
                    assetFileDescriptor = DescriptorCompat.openDocumentDescriptor(resolver, uri);
                }
                if (assetFileDescriptor != null) {
                    // Only the parcel descriptor is returned here, so closeData later closes that
                    // rather than the asset wrapper.
                    data = assetFileDescriptor.getParcelFileDescriptor();
                } else {
                    ThrowUtil.throwFileNotFound(uri, "FileDescriptor is null for: ");
                }
                return data;
            }
        }
    }
}
