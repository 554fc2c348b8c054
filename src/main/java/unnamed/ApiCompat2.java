/*
 * Sets LEVEL to 0 when the class loads; on Android SDK level 30 or newer the same static block
 * also calls ExtensionVersions.getExtensionVersion with each of four arguments in turn.
 */
package unnamed;

import android.os.Build;

public abstract class ApiCompat2 {
    public static final int LEVEL;

    static {
        LEVEL = 0;
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 30) {
            ExtensionVersions.getExtensionVersion(30);
        }
        if (sdkInt >= 30) {
            ExtensionVersions.getExtensionVersion(31);
        }
        if (sdkInt >= 30) {
            ExtensionVersions.getExtensionVersion(33);
        }
        if (sdkInt >= 30) {
            ExtensionVersions.getExtensionVersion(1000000);
        }
    }
}
