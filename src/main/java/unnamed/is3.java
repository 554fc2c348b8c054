/*
 * Static helpers that read colors and color state lists from a Context's theme and check that the
 * theme is an AppCompat one. b derives a disabled color, from d's state list when one exists and
 * otherwise from c's plain color with its alpha scaled by the theme's disabledAlpha. c and d both
 * write into the one-element attribute array g, and b reuses a per-thread TypedValue held in a.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import androidx.appcompat.R$styleable;

public abstract class is3 {
  public static final ThreadLocal a = new ThreadLocal();
  public static final int[] g = new int[]{0};
  /**
   * The negated state_enabled entry matches a view that is not enabled; b looks colors up with it.
   */
  public static final int[] b = new int[]{-android.R.attr.state_enabled};
  public static final int[] c = new int[]{android.R.attr.state_focused};
  public static final int[] d = new int[]{android.R.attr.state_pressed};
  public static final int[] e = new int[]{android.R.attr.state_checked};
  public static final int[] f = new int[0];

  public static void a(View view, Context context) {
    TypedArray array = context.obtainStyledAttributes(R$styleable.AppCompatTheme);
    try {
      // A theme without windowActionBar only produces a log entry; nothing is thrown.
      if (!array.hasValue(R$styleable.AppCompatTheme_windowActionBar)) {
        Log.e(
                "ThemeUtils",
                "View "
                        + view.getClass()
                        + " is an AppCompat widget that can only be used with a "
                        + "Theme.AppCompat theme (or descendant).");
      }
    } finally {
      array.recycle();
    }
  }

  public static int b(int baseColor, Context context) {
    ColorStateList cl = d(baseColor, context);
    if (cl != null && cl.isStateful()) {
      // Use the color for the disabled state
      return cl.getColorForState(b, cl.getDefaultColor());
    } else {
      ThreadLocal threadLocal = a;
      TypedValue typedValue = (TypedValue)threadLocal.get();
      if (typedValue == null) {
        typedValue = new TypedValue();
        threadLocal.set(typedValue);
      }

      context.getTheme().resolveAttribute(android.R.attr.disabledAlpha, typedValue, true);
      float disabledAlpha = typedValue.getFloat();
      int colorAttr = c(baseColor, context);
      // E.g. alpha 255 with a disabledAlpha of 0.3 gives Math.round(76.5) = 77, which goes to
      // t10.d with the color.
      int alpha = Math.round((float)Color.alpha(colorAttr) * disabledAlpha);
      return t10.d(colorAttr, alpha);
    }
  }

  public static int c(int resId, Context context) {
    g[0] = resId;
    TypedArray array = context.obtainStyledAttributes((AttributeSet)null, g);

    int color;
    try {
      // An attribute the theme does not set yields 0.
      color = array.getColor(0, 0);
    } finally {
      array.recycle();
    }

    return color;
  }

  public static ColorStateList d(int resId, Context context) {
    g[0] = resId;
    TypedArray array = context.obtainStyledAttributes((AttributeSet)null, g);

    ColorStateList colorStateList;
    try {
      // A resource reference is tried first through v60; when it is absent, zero or gives null,
      // the array's own getColorStateList is used, which may be null. A return inside try still
      // recycles the array through finally.
      if (array.hasValue(0)) {
        resId = array.getResourceId(0, 0);
        if (resId != 0) {
          colorStateList = v60.getColorStateList(context, resId);
          if (colorStateList != null) {
            return colorStateList;
          }
        }
      }

      colorStateList = array.getColorStateList(0);
    } finally {
      array.recycle();
    }

    return colorStateList;
  }
}
