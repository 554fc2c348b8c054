/*
 * View holder that adds nothing to its base class beyond passing the item view up.
 */
package unnamed;

import android.view.View;

public final class SimpleViewHolder2 extends BaseViewHolder {
    public SimpleViewHolder2(View view) {
        super(view);
    }
}
