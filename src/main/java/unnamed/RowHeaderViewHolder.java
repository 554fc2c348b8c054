/*
 * View holder for a row header that keeps the header view, title view and scale factor as fields
 * set after construction.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.leanback.widget.RowHeaderView;

public final class RowHeaderViewHolder extends SubscriptionViewHolder {
    public RowHeaderView headerView;
    public float scaleFactor;
    public TextView titleView;

    public RowHeaderViewHolder(View view) {
        super(view);
    }
}
