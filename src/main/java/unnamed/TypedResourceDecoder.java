/*
 * Accepts every source and wraps it without decoding, ignoring width, height and options; the byte
 * tag fixed at construction decides which cast is applied.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.io.File;

// Type 0 wraps files, type 1 bitmaps, any other type drawables.
public final class TypedResourceDecoder implements ResourceDecoder {
   public final byte type;

   public TypedResourceDecoder(byte type) {
      this.type = type;
   }

   @Override
   public final boolean canDecode(Object source, DecodeOptions options) {
      return true;
   }

   @Override
   public final DecodedResource decode(Object source, int width, int height, DecodeOptions options) {
      switch (this.type) {
         case 0:
            // A source of the wrong type for the tag throws ClassCastException.
            return new ResourceWrapper((File)source);
         case 1:
            return new ResourceWrapper((Bitmap)source, (byte) 3);
         default:
            Drawable drawable = (Drawable)source;
            // Only the drawable branch checks for null, and it returns null instead of a resource.
            if (drawable != null) {
               return new DrawableResource(drawable, (byte) 1);
            }
            return null;
      }
   }
}
