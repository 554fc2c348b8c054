package unnamed;

import android.view.View;

/** The holder of one profile menu item (R.layout.item_profile). */
public final class ProfileItemHolder extends BaseViewHolder {
    public ProfileItemHolder(View itemView) {
        super(itemView);
    }
}
