/*
 * Lazily builds one platform AudioAttributes object with content type 0, flags 0 and usage 1, then
 * caches it in the attributes field. On API 29 and later the builder also gets capture and haptic
 * settings, and on API 32 and later it also gets spatialization settings, each through helper
 * classes. Equality checks only the exact class, so all instances compare equal and share one
 * fixed hash code.
 */
package unnamed;

import android.media.AudioAttributes;
import android.os.Build;

public final class AudioAttributesWrapper {
  public static final AudioAttributesWrapper DEFAULT = new AudioAttributesWrapper();
  public AudioAttributes attributes;

    public AudioAttributesWrapper() {
    }

    public final AudioAttributes getAttributes() {
        AudioAttributes result = this.attributes;
        // The first call builds the object and stores it. Later calls return the stored object,
        // unless the field has been set to another value or back to null.
        if (result == null) {
            AudioAttributes.Builder builder = (new AudioAttributes.Builder()).setContentType(0).setFlags(0).setUsage(1);
            int sdk = Build.VERSION.SDK_INT;
            if (sdk >= 29) {
                Api29Helper.setAllowedCapturePolicy(builder);
                Api29Helper.setHapticChannelsMuted(builder);
            }

            if (sdk >= 32) {
                Api32Helper.setSpatializationBehavior(builder);
                Api32Helper.setIsContentSpatialized(builder);
            }

            result = builder.build();
            this.attributes = result;
        }

        return result;
    }

    static {
        IntLists.of(0, 1, 2, 3, 4);
        MediaUtil.toKey(5);
        MediaUtil.toKey(6);
    }

    @Override
    public final boolean equals(Object other) {
        // True for any instance of exactly this class; subclasses and null give false.
        return this == other || other != null && AudioAttributesWrapper.class == other.getClass();
    }

    @Override
    public final int hashCode() {
        return -436042064;
    }
}
