/*
 * Applies View operations that a given platform may not expose: frame, view flags, animation
 * matrix and children matrix. Each is attempted directly, and its first NoSuchMethodError disables
 * it process-wide, so later calls do nothing. The capability flags are static and shared by all
 * instances.
 */
package unnamed;

import android.graphics.Matrix;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;

public class ViewCompatHelper extends ActivityResult2 {
    public static boolean canUseAnimationMatrix = true;
    public static boolean canUseChildMatrix = true;
    public static boolean canSetFrame = true;
    public static boolean canSetViewFlags = true;

    public void setFrame(View view, int left, int top, int right, int bottom) {
        if (canSetFrame) {
            try {
                ViewFrameApi.setFrame(view, left, top, right, bottom);
            } catch (NoSuchMethodError e) {
                canSetFrame = false;
            }
        }
    }

    public void setViewFlags(View view, int visibility) {
        // On API 28, the visibility bits are written by reflection into mViewFlags. The field
        // lookup happens only once, and a failed lookup leaves the field null, so later calls do
        // nothing.
        if (Build.VERSION.SDK_INT == 28) {
            if (!viewFlagsFetched) {
                try {
                    viewFlagsField = View.class.getDeclaredField("mViewFlags");
                    viewFlagsField.setAccessible(true);
                } catch (NoSuchFieldException e) {
                    Log.i("ViewUtilsApi19", "fetchViewFlagsField: ");
                }

                viewFlagsFetched = true;
            }

            Field field = viewFlagsField;
            if (field != null) {
                try {
                    int flags = field.getInt(view);
                    // -13 is ~12, which clears the two visibility bits before the new value is
                    // OR-ed in: flags 24 with visibility 4 gives 24 & ~12 = 16, then 16 | 4 = 20.
                    viewFlagsField.setInt(view, flags & -13 | visibility);
                } catch (IllegalAccessException ignored) {
                }
            }
        } else if (canSetViewFlags) {
            try {
                ViewFlagsApi.setViewFlags(view, visibility);
            } catch (NoSuchMethodError e) {
                canSetViewFlags = false;
            }
        }

    }

    public void setAnimationMatrix(View view, Matrix matrix) {
        if (canUseAnimationMatrix) {
            try {
                MatrixApi.setAnimationMatrix(view, matrix);
            } catch (NoSuchMethodError e) {
                canUseAnimationMatrix = false;
            }
        }

    }

    public void setChildrenMatrix(ViewGroup group, Matrix matrix) {
        if (canUseChildMatrix) {
            try {
                MatrixApi.setChildrenMatrix(group, matrix);
            } catch (NoSuchMethodError e) {
                canUseChildMatrix = false;
            }
        }

    }
}
