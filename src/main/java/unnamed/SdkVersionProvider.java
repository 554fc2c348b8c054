/*
 * Shared instance whose apiLevel() returns VersionCompat.a().
 */
package unnamed;

public final class SdkVersionProvider {
    public static final SdkVersionProvider instance = new SdkVersionProvider();

    public final int apiLevel() {
        return VersionCompat.a();
    }
}
