/*
 * Builds a themed context for a view from its attributes. It reads the materialThemeOverlay
 * attribute through the given default style attribute and resource. If that names an overlay, it
 * wraps the context in a ThemedContextWrapper. It then applies any extra overlays named by the
 * caller's attributes, and last an android:theme or app theme attribute. Without an overlay, or
 * when the context already carries it, the original context comes back unchanged.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.R;

public abstract class ThemeOverlayUtils {
    public static final int[] THEME_ATTRS = {android.R.attr.theme, R.attr.theme};
    public static final int[] MATERIAL_THEME_OVERLAY_ATTR = {com.google.android.material.R.attr.materialThemeOverlay};

    public static Context wrapWithThemeOverlay(int i, int i2, Context context, AttributeSet attributeSet, int[] iArr) {
        TypedArray typedArrayObtainStyledAttributes;
        int[] iArr2 = new int[1];
        TypedArray typedArrayObtainStyledAttributes2 = context.obtainStyledAttributes(attributeSet, MATERIAL_THEME_OVERLAY_ATTR, i, i2);
        iArr2[0] = typedArrayObtainStyledAttributes2.getResourceId(0, 0);
        typedArrayObtainStyledAttributes2.recycle();
        int i3 = iArr2[0];
        // Avoids wrapping again when the context is already a wrapper for this same overlay
        // resource.
        boolean z = context instanceof ThemedContextWrapper ? ((ThemedContextWrapper) context).themeResource == i3 : false;
        if (i3 == 0 || z) {
            return context;
        }
        ThemedContextWrapper contextThemeWrapper = new ThemedContextWrapper(context, i3);
        int[] iArr3 = new int[iArr.length];
        if (iArr.length > 0) {
            typedArrayObtainStyledAttributes = context.obtainStyledAttributes(attributeSet, iArr, i, i2);
            for (int i4 = 0; i4 < iArr.length; i4++) {
                iArr3[i4] = typedArrayObtainStyledAttributes.getResourceId(i4, 0);
            }
            typedArrayObtainStyledAttributes.recycle();
        }
        // Zero ids mean the attribute was not set and are skipped; the rest are applied in array
        // order with force, so later ones win.
        for (int i5 : iArr3) {
            if (i5 != 0) {
                contextThemeWrapper.getTheme().applyStyle(i5, true);
            }
        }
        // Read without default style, so only attributes written directly on the view count.
        // android:theme takes priority, and the app theme is used only when it is 0; for example,
        // (0, X) applies X.
        typedArrayObtainStyledAttributes = context.obtainStyledAttributes(attributeSet, THEME_ATTRS);
        int resourceId = typedArrayObtainStyledAttributes.getResourceId(0, 0);
        int resourceId2 = typedArrayObtainStyledAttributes.getResourceId(1, 0);
        typedArrayObtainStyledAttributes.recycle();
        if (resourceId == 0) {
            resourceId = resourceId2;
        }
        if (resourceId != 0) {
            contextThemeWrapper.getTheme().applyStyle(resourceId, true);
        }
        return contextThemeWrapper;
    }

    /**
     * Same as wrapWithThemeOverlay with no extra overlay attributes.
     */
    public static Context wrapWithTheme(Context context, AttributeSet attributeSet, int i, int i2) {
        return wrapWithThemeOverlay(i, i2, context, attributeSet, new int[0]);
    }
}
