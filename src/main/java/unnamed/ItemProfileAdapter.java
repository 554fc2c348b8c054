/*
 * Base adapter in which subclasses supply the item count and the binding. Every view type inflates
 * item_profile wrapped in a ProfileViewHolder. By default there is one view type, 0, every id is
 * -1, and the lifecycle hooks do nothing. notifyChanged forwards to helper.b().
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Objects;

import ua.lormelor.androidtv.R;

public abstract class ItemProfileAdapter {
    public final qc2 helper = new qc2((byte) 1);
    public boolean hasStableIds = false;

    public abstract int getItemCount();

    public abstract void bindItem(e03 holder, int position);

    public int getItemViewType(int position) {
        return 0;
    }

    public long getItemId(int position) {
        return -1L;
    }

    public void onViewRecycled(e03 holder) {
    }

    public void onFailedToRecycleView(e03 holder) {
    }

    public void onViewAttachedToWindow(e03 holder) {
    }

    public void onViewDetachedFromWindow(e03 holder) {
    }

    public void bindViewHolder(e03 holder, int position) {
        bindItem(holder, position);
    }

    public e03 createViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Passing parent with attachToRoot false gives the view the parent's layout params without
        // adding it to the parent.
        View item = inflater.inflate(R.layout.item_profile, parent, false);
        e03 viewHolder = new ProfileViewHolder(Objects.requireNonNull(item));

        return viewHolder;
    }

    public final void notifyChanged() {
        helper.b();
    }
}
