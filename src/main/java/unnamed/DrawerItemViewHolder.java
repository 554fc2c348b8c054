package unnamed;

import android.view.View;

/** A row of the channel-category drawer (item_drawer); its listener handles the row's clicks. */
public final class DrawerItemViewHolder extends BaseViewHolder {
    public final ScreenSizeCalculator listener;

    public DrawerItemViewHolder(View itemView, ScreenSizeCalculator listener) {
        super(itemView);
        this.listener = listener;
    }
}
