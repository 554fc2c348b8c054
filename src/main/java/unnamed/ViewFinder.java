package unnamed;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * The generated bindings' view lookup: androidx ViewBinding's ViewBindings.findChildViewById under
 * the name the Java callers use (the Kotlin callers import it as ViewFinder).
 */
public final class ViewFinder {
    private ViewFinder() {
    }

    public static <T extends View> T findChild(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
