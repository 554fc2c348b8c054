/*
 * Text transformation that shows a view's text in upper case using the held locale. Focus changes
 * are ignored, and a null source gives null.
 */
package unnamed;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

import java.util.Locale;

public final class AllCapsTransformationMethod implements TransformationMethod {
    public Locale locale;

    @Override
    public final void onFocusChanged(View view, CharSequence source, boolean focused, int direction, Rect previouslyFocusedRect) {
    }

    @Override
    public final CharSequence getTransformation(CharSequence source, View view) {
        if (source != null) {
            // The result is a plain String, so any spans in the source are dropped.
            return source.toString().toUpperCase(locale);
        }
        return null;
    }
}
