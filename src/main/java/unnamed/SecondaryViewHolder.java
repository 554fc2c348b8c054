/*
 * A view holder that adds nothing to BaseViewHolder beyond wrapping the view.
 */
package unnamed;

import android.view.View;

public final class SecondaryViewHolder extends BaseViewHolder {

    public SecondaryViewHolder(View view) {
        super(view);
    }
}
