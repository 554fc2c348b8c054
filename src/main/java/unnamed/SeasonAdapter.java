package unnamed;

import ua.lormelor.androidtv.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import ua.lormelor.common.models.vod.SeriesSeason;

/**
 * Adapter over the SeriesSeason list in items; a() reports its size.
 */
public final class SeasonAdapter extends iz2 {
    public final ArrayList items;
    public final SeasonsHost host;
    public View firstItemView;

    public SeasonAdapter(ArrayList items, SeasonsHost host) {
        this.items = items;
        this.host = host;
    }

    @Override
    public final int a() {
        return this.items.size();
    }

    @Override
    public final void e(e03 holder, int position) {
        // Only the first bind of position 0 selects its view and stores it; later binds of
        // position 0, even to a different recycled view, leave firstItemView unchanged.
        if (this.firstItemView == null && position == 0) {
            View itemView = holder.a;
            this.firstItemView = itemView;
            itemView.setSelected(true);
        }
        SeasonViewHolder seasonViewHolder = (SeasonViewHolder) holder;
        SeriesSeason seriesSeason = (SeriesSeason) this.items.get(position);
        seriesSeason.getClass();
        View view = seasonViewHolder.a;
        // The listener is replaced on every bind, so a recycled view reacts for the season it now
        // shows.
        view.setOnFocusChangeListener(new FocusChangeHandler3(seasonViewHolder, seriesSeason, (byte) 9));
        TextView textView = (TextView) view.findViewById(R.id.episode);
        textView.setText(seriesSeason.getTitle());
    }

    @Override
    public final e03 g(ViewGroup viewGroup, int viewType) {
        // Inflated against the parent for its layout params, but not attached to it.
        View viewInflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_season, viewGroup, false);
        viewInflate.getClass();
        return new SeasonViewHolder(viewInflate, new ActionDispatcher5(this, (byte) 5));
    }
}
