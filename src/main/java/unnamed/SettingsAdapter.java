/*
 * RecyclerView list adapter for settings rows. Each row is a focusable, full-width TextView
 * showing the item's title, activated when the item is selected, and running the item's action on
 * click. DiffUtil matches rows by id and compares them with SettingsItem.equals.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

/** Rows of a settings panel; clicking a row runs its action. */
public final class SettingsAdapter extends ListAdapter<SettingsItem, SettingsAdapter.Holder> {

    public SettingsAdapter() {
        super(new DiffUtil.ItemCallback<SettingsItem>() {
            @Override
            public boolean areItemsTheSame(@NonNull SettingsItem oldItem, @NonNull SettingsItem newItem) {
                // The same id means the same row, so a changed title or selection redraws that row
                // instead of replacing it.
                return oldItem.id == newItem.id;
            }

            @Override
            public boolean areContentsTheSame(@NonNull SettingsItem oldItem, @NonNull SettingsItem newItem) {
                // equals covers id, title and selected but not action, so a new action alone does
                // not rebind the row.
                return oldItem.equals(newItem);
            }
        });
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        // Focusable so a remote's D-pad can land on each row.
        view.setFocusable(true);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        SettingsItem item = getItem(position);
        TextView view = (TextView) holder.itemView;
        view.setText(item.title);
        view.setActivated(item.selected);
        // Set again on every bind, replacing the listener left from the view's earlier item.
        view.setOnClickListener(v -> item.action.invoke());
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public Holder(View view) {
            super(view);
        }
    }
}
