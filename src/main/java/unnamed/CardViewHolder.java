/*
 * A view holder for a card view that adds nothing to BaseViewHolder.
 */
package unnamed;

import android.view.View;

public final class CardViewHolder extends BaseViewHolder {

    public CardViewHolder(View view) {
        super(view);
    }
}
