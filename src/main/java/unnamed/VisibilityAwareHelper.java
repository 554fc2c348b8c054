/*
 * ConstraintLayout helper that can pass its own visibility and elevation on to the views it
 * references. h records whether the layout attributes set visibility or elevation.
 * onAttachedToWindow then copies visibility to those views and adds elevation to their translation
 * Z. setElevation and setVisibility also call d after the base setter.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.R;

public abstract class VisibilityAwareHelper extends k50 {
  public boolean usesVisibility;
  public boolean usesElevation;

  public abstract void applyToLayout(uy0 layoutParams, int param1, int param2);

  public VisibilityAwareHelper(Context context) {
    super(context);
  }

  public VisibilityAwareHelper(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
  }

  @Override
  public final void f(ConstraintLayout layout) {
    e(layout);
  }

  @Override
  public final void onAttachedToWindow() {
    super.onAttachedToWindow();
    if (this.usesVisibility || this.usesElevation) {
      ViewParent parent = getParent();
      if (parent instanceof ConstraintLayout) {
        ConstraintLayout layout = (ConstraintLayout) parent;
        int visibility = getVisibility();
        float elevation = getElevation();
        // Each of the first b entries in a is used as a key into the layout's a; keys without a
        // view are skipped.
        for (int i = 0; i < b; ++i) {
          int id = a[i];
          View view = (View) layout.a.get(id);
          if (view != null) {
            if (usesVisibility) {
              view.setVisibility(visibility);
            }
            // Elevation is added on top of the view's existing translation Z, and only when it is
            // positive. For example, elevation 4 on a view at Z 2 gives Z 6.
            if (usesElevation && elevation > 0.0f) {
              view.setTranslationZ(view.getTranslationZ() + elevation);
            }
          }
        }
      }
    }
  }
  @Override
  public void h(AttributeSet attributeSet) {
    super.h(attributeSet);
    if (attributeSet != null) {
      Context context = getContext();
      // Only the presence of the visibility or elevation attribute matters; their values are not
      // read here. The array is recycled after the scan.
      TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.ConstraintLayout_Layout);
      int indexCount = typedArray.getIndexCount();
      for (int i = 0; i < indexCount; ++i) {
        int n2 = typedArray.getIndex(i);
        if (n2 == R.styleable.ConstraintLayout_Layout_android_visibility) {
          this.usesVisibility = true;
        } else if (n2 == R.styleable.ConstraintLayout_Layout_android_elevation) {
          this.usesElevation = true;
        }
      }
      typedArray.recycle();
    }
  }

  @Override
  public void setElevation(float elevation) {
    super.setElevation(elevation);
    d();
  }

  @Override
  public void setVisibility(int visibility) {
    super.setVisibility(visibility);
    d();
  }
}
