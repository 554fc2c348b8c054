/*
 * Platform insets listener that wraps incoming insets as WindowInsetsCompat, passes them to an
 * InsetsListener and returns that listener's result. Below API 30 it also calls InsetsHelper.apply
 * and compares against the last insets it stored. Equal insets go straight to the listener, while
 * new ones are stored and followed by a fresh insets request.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import java.util.WeakHashMap;

public final class WindowInsetsApplier implements View.OnApplyWindowInsetsListener {
    public final View view;
    public final InsetsListener listener;
    public WindowInsetsCompat lastInsets;

    public WindowInsetsApplier(View view, InsetsListener listener) {
        this.view = view;
        this.listener = listener;
        lastInsets = null;
    }

    @Override
    public WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        WindowInsetsCompat compat = WindowInsetsCompat.g(view, insets);
        int sdk = Build.VERSION.SDK_INT;
        InsetsListener listener = this.listener;
        if (sdk < 30) {
            InsetsHelper.apply(insets, this.view);
            // Insets equal to the stored ones take this early return, which skips updating
            // lastInsets and calling requestApplyInsets again.
            if (compat.equals(this.lastInsets)) {
                return listener.onApplyWindowInsets(view, compat).toWindowInsets();
            }
        }
        // On API 30 and up the stored value is written but never compared.
        this.lastInsets = compat;
        WindowInsetsCompat result = listener.onApplyWindowInsets(view, compat);
        if (sdk >= 30) {
            return result.toWindowInsets();
        }
        WeakHashMap tags = ViewTags.TAGS;
        // Below API 30, new insets trigger another dispatch, and that dispatch then matches
        // lastInsets and takes the early return.
        view.requestApplyInsets();
        return result.toWindowInsets();
    }
}
