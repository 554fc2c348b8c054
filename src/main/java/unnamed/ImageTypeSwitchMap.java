/*
 * Maps each ImageHeaderParser.ImageType ordinal to a case number used by switch statements: WEBP
 * to 1, WEBP_A to 2, ANIMATED_WEBP to 3, and every other type to 0.
 */
package unnamed;

import com.bumptech.glide.load.ImageHeaderParser;

// Switch lookup table for the WebP image types.
public abstract class ImageTypeSwitchMap {
      public static final int[] $SwitchMap$com$bumptech$glide$load$ImageHeaderParser$ImageType = new int[ImageHeaderParser.ImageType.values().length];

      static {
         // Each entry has its own try, so a constant absent from the loaded Glide library leaves
         // that slot at 0 instead of failing class initialisation.
         try {
            $SwitchMap$com$bumptech$glide$load$ImageHeaderParser$ImageType[ImageHeaderParser.ImageType.WEBP.ordinal()] = 1;
         } catch (NoSuchFieldError e) {
         }
         try {
            $SwitchMap$com$bumptech$glide$load$ImageHeaderParser$ImageType[ImageHeaderParser.ImageType.WEBP_A.ordinal()] = 2;
         } catch (NoSuchFieldError e) {
         }
         try {
            $SwitchMap$com$bumptech$glide$load$ImageHeaderParser$ImageType[ImageHeaderParser.ImageType.ANIMATED_WEBP.ordinal()] = 3;
         } catch (NoSuchFieldError e) {
         }
      }
}
