package unnamed;

import androidx.fragment.app.Fragment;
import androidx.leanback.widget.ItemBridgeAdapter;

import ua.lormelor.common.models.Channel;
import ua.lormelor.common.models.vod.Video;

/**
 * Binds the click of each card of a grid by kind: 0 hands the item to the DbTaskCallback target;
 * 1 (filters) and 7 (video category) open the video; 2 (favorites), 5 (top) and 6 (channel grid)
 * play the channel in its category.
 */
public final class ViewActionBinder extends ItemBridgeAdapter.AdapterListener {
    public final Object target;
    public final byte kind;

    public ViewActionBinder(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onBind(ItemBridgeAdapter.ViewHolder holder) {
        // The card itself, not a row's shadow wrapper around it, takes the focus and the OK key.
        holder.getViewHolder().view.setOnClickListener(view -> onClick(holder));
    }

    private void onClick(ItemBridgeAdapter.ViewHolder holder) {
        Object item = holder.getItem();
        switch (kind) {
            case 0 -> ((DbTaskCallback) target).onItemClicked(holder.getViewHolder(), item, null);
            case 7 -> ((ContentLauncherFragment) target).openVideo((Video) item);
            case 1 -> AppUtils2.getMainActivity((Fragment) target).openVideo((Video) item);
            case 2 -> AppUtils2.getMainActivity((Fragment) target).openPlayer((Channel) item, 90002L, 0L);
            case 5 -> AppUtils2.getMainActivity((Fragment) target).openPlayer((Channel) item, 90003L, 0L);
            default -> AppUtils2.getMainActivity((Fragment) target).openPlayer((Channel) item, 90001L, 0L);
        }
    }
}
