package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A season tab of a series; the dispatcher hears of the season that gains focus. */
public final class SeasonViewHolder extends RecyclerView.ViewHolder {
    public final ActionDispatcher5 dispatcher;

    public SeasonViewHolder(View itemView, ActionDispatcher5 dispatcher) {
        super(itemView);
        this.dispatcher = dispatcher;
    }
}
