/*
 * Shows FilterItem rows in a RecyclerView, each inflated from item_filter. Binding a row sets its
 * title, shows the value text only when value is non-null, marks the selected item through the
 * row's activated state and sets a click listener that hands the item to onClick. The list is
 * stored by reference, so a caller that changes it must notify the adapter.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.jvm.functions.Function1;

import ua.lormelor.androidtv.R;

/**
 * A filter list: one row per FilterItem (its title, its chosen value, the current choice marked);
 * a click hands the item to onClick. Kind 0: FiltersFragment's lists; kind 1: VideoFilterDialog's.
 */
public final class FilterItemAdapter extends RecyclerView.Adapter<FilterItemAdapter.Holder> {
    public final List<FilterItem> items;
    public final Function1 onClick;
    public final byte kind;

    public FilterItemAdapter(List items, Function1 onClick, byte kind) {
        this.items = items;
        this.onClick = onClick;
        this.kind = kind;
    }

    /**
     * Defaults kind to 0.
     */
    public FilterItemAdapter(List items, Function1 onClick) {
        this(items, onClick, (byte) 0);
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public Holder(View view) {
            super(view);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        FilterItem item = items.get(position);
        View view = holder.itemView;
        ((TextView) view.findViewById(R.id.title)).setText(item.title);
        TextView value = view.findViewById(R.id.value);
        value.setText(item.value);
        // GONE rather than INVISIBLE frees the value's space on rows without one; an empty string
        // still counts as present and stays visible.
        value.setVisibility(item.value == null ? View.GONE : View.VISIBLE);
        // Activated is set on every bind, so a recycled row does not keep the previous row's
        // selection mark.
        view.setActivated(item.selected);
        // A new listener is set on every bind and captures this position's item, so a recycled
        // view never reports the item it showed before.
        view.setOnClickListener(v -> onClick.invoke(item));
    }
}
