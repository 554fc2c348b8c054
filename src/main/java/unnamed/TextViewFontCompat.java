/*
 * Derives typefaces whose variable-font weight is shifted by a delta, and wraps the TextView
 * auto-size and font-variation setters. createTypefaceWithWeight parses the variation settings and
 * rewrites or adds the wght axis within 1 to 1000. It then applies the typeface and settings to
 * one shared Paint and caches the typeface the Paint yields, under a key made from all three
 * inputs. Both variation setters first clear the current settings when they equal the new ones, so
 * the new value is applied even when it is unchanged.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.fonts.FontVariationAxis;
import android.text.TextUtils;
import android.widget.TextView;

import java.util.Objects;

public abstract class TextViewFontCompat {
   public static final Option typefaceCache = new Option(30);
   /**
    * Created on the first cache miss and reused afterwards; each miss overwrites its typeface and
    * settings.
    */
   public static Paint sharedPaint;

   public static Typeface createTypefaceWithWeight(Typeface typeface, String settings, int weightDelta) {
      TypefaceCacheKey key = new TypefaceCacheKey(typeface, settings, weightDelta);
      Option cache = typefaceCache;
      Typeface cached = (Typeface)cache.get(key);
      if (cached != null) {
         return cached;
      } else {
         Paint paint = sharedPaint;
         if (paint == null) {
            paint = new Paint();
            sharedPaint = paint;
         }

         // Unparseable settings are passed on unchanged.
         adjust:
         if (weightDelta != 0) {
            // Reached only for a non-zero delta; with delta 0 the settings go to the Paint as
            // given.
            FontVariationAxis[] axes;
            // Null or empty settings start from no axes, so the wght axis is appended below.
            if (TextUtils.isEmpty(settings)) {
               axes = new FontVariationAxis[0];
            } else {
               axes = FontVariationAxis.fromFontVariationSettings(settings);
               if (axes == null) {
                  break adjust;
               }
            }

            int index = 0;
            boolean found = false;

            while(true) {
               int length = axes.length;
               if (index >= length) {
                  break;
               }

               FontVariationAxis axis = axes[index];
               // Every wght axis is shifted and clamped: 300 with delta 200 gives 500, 300 with
               // -400 gives 1, and 950 with 200 gives 1000.
               if ("wght".equals(axis.getTag())) {
                  float styleValue = axis.getStyleValue();
                  float weight = (float)weightDelta + styleValue;
                  if (weight < 1.0F) {
                     weight = 1.0F;
                  } else {
                     weight = Math.min(weight, 1000.0F);
                  }

                  axes[index] = new FontVariationAxis("wght", weight);
                  found = true;
               }

               ++index;
            }

            // Without a wght axis the delta is applied to 400: delta 300 appends wght 700.
            if (!found) {
               FontVariationAxis[] expanded = new FontVariationAxis[axes.length + 1];
               System.arraycopy(axes, 0, expanded, 0, axes.length);
               float requested = (float)(400 + weightDelta);
               float weight;
               if (requested < 1.0F) {
                  weight = 1.0F;
               } else {
                  weight = Math.min(requested, 1000.0F);
               }

               expanded[axes.length] = new FontVariationAxis("wght", weight);
               axes = expanded;
            }

            settings = FontVariationAxis.toFontVariationSettings(axes);
         }

         if (Objects.equals(paint.getFontVariationSettings(), settings)) {
            paint.setFontVariationSettings((String)null);
         }

         paint.setTypeface(typeface);
         // When the Paint rejects the settings the result is null and nothing is cached, so the
         // next call with this key tries again.
         if (paint.setFontVariationSettings(settings)) {
            Typeface result = paint.getTypeface();
            cache.put(key, result);
            return result;
         } else {
            return null;
         }
      }
   }

   public static int getAutoSizeStepGranularity(TextView view) {
      return view.getAutoSizeStepGranularity();
   }

   public static String getFontVariationSettings(TextView view) {
      return view.getFontVariationSettings();
   }

   /**
    * The trailing 0 is the size unit TypedValue.COMPLEX_UNIT_PX, so the sizes here and in
    * setAutoSizeUniform are in pixels.
    */
   public static void setAutoSizePresetSizes(TextView view, int[] presetSizes) {
      view.setAutoSizeTextTypeUniformWithPresetSizes(presetSizes, 0);
   }

   public static void setAutoSizeUniform(TextView view, int minSize, int maxSize, int stepGranularity) {
      view.setAutoSizeTextTypeUniformWithConfiguration(minSize, maxSize, stepGranularity, 0);
   }

   public static void setFontVariationSettings(TextView view, String settings) {
      if (Objects.equals(view.getFontVariationSettings(), settings)) {
         view.setFontVariationSettings("");
      }

      view.setFontVariationSettings(settings);
   }
}
