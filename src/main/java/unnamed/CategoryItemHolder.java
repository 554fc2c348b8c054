package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A category row of the guide: focusing it hands the category and the row's view to dispatcher. */
public final class CategoryItemHolder extends RecyclerView.ViewHolder {
    public final ActionDispatcher5 dispatcher;

    public CategoryItemHolder(View itemView, ActionDispatcher5 dispatcher) {
        super(itemView);
        this.dispatcher = dispatcher;
    }
}
