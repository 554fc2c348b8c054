package unnamed;

import android.view.View;

/** View helpers of the detail screen. */
public final class ViewHelpers {
    private ViewHelpers() {
    }

    /**
     * Called on VideoDetailActivity's header text once the views are bound. What the first version
     * did to the view here is described nowhere in the tree, so the view stays as laid out.
     */
    public static void prepare(View view) {
    }
}
