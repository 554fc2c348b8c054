/*
 * Measures disk usage by summing file lengths, recursing through directories.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public final class CacheSizer {
    public final Context context;

    public CacheSizer(Context context) {
        this.context = context;
    }

    /**
     * A plain file returns its length; a directory sums its children, and a directory whose
     * listing comes back null counts as 0 bytes.
     */
    public static long directorySize(File file) {
        if (!file.isDirectory()) {
            return file.length();
        }
        long j = 0;
        File[] listFiles = file.listFiles();
        if (listFiles != null) {
            for (File file2 : listFiles) {
                j += directorySize(file2);
            }
        }
        return j;
    }
}
