/*
 * Binds each SeriesSeason to an inflated item_season view: its title goes into the episode
 * TextView, and the view gets a FocusChangeHandler3 for that season. Each new SeasonViewHolder
 * receives an ActionDispatcher5 tied to this adapter. firstItemView keeps the view that first
 * bound position 0, which is marked selected once.
 */
package unnamed;

import ua.lormelor.androidtv.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;
import ua.lormelor.common.models.vod.SeriesSeason;

/**
 * Adapter over the SeriesSeason list in items; getItemCount() reports its size.
 */
public final class SeasonAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ArrayList items;
    public final Function1 listener;
    public View firstItemView;

    public SeasonAdapter(ArrayList items, Function1 listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only the first bind of position 0 sets this; later binds, including rebinds of position
        // 0, leave the stored view and its selection alone.
        if (this.firstItemView == null && position == 0) {
            View itemView = holder.itemView;
            this.firstItemView = itemView;
            itemView.setSelected(true);
        }
        SeasonViewHolder seasonViewHolder = (SeasonViewHolder) holder;
        SeriesSeason seriesSeason = (SeriesSeason) this.items.get(position);
        // Throws NullPointerException for a null season.
        seriesSeason.getClass();
        View view = seasonViewHolder.itemView;
        // Each bind sets a new listener in place of the old one, so a recycled view reports the
        // season it now shows.
        view.setOnFocusChangeListener(new FocusChangeHandler3(seasonViewHolder, seriesSeason, (byte) 9));
        TextView textView = (TextView) view.findViewById(R.id.episode);
        textView.setText(seriesSeason.getTitle());
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View viewInflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_season, viewGroup, false);
        viewInflate.getClass();
        return new SeasonViewHolder(viewInflate, new ActionDispatcher5(this, (byte) 5));
    }
}
