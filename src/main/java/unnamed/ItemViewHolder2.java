/*
 * View holder that keeps its owning ChannelViewModel, a RecordButtonHandler callback and an index.
 * The getClass calls make a null view model or handler fail at construction with
 * NullPointerException.
 */
package unnamed;

import android.view.View;

public final class ItemViewHolder2 extends BaseViewHolder {
    public final RecordButtonHandler callback;
    public final int index;
    public final ChannelViewModel owner;

    public ItemViewHolder2(View view, ChannelViewModel channelViewModel, RecordButtonHandler recordButtonHandler, int i) {
        super(view);
        channelViewModel.getClass();
        recordButtonHandler.getClass();
        this.owner = channelViewModel;
        this.callback = recordButtonHandler;
        this.index = i;
    }
}
