package unnamed;

import android.view.View;

/** A row of the channel-category drawer (item_drawer); its listener handles the row's clicks. */
public final class DrawerItemViewHolder extends BaseViewHolder {
    public final kotlin.jvm.functions.Function1 listener;

    public DrawerItemViewHolder(View itemView, kotlin.jvm.functions.Function1 listener) {
        super(itemView);
        this.listener = listener;
    }
}
