/*
 * Adds no fields or binding of its own; only RecyclerView.ViewHolder keeps the row view.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Holds one row of item_promo_report_table (BonusReportTableAdapter). */
public final class BonusReportTableViewHolder extends RecyclerView.ViewHolder {
    public BonusReportTableViewHolder(View itemView) {
        super(itemView);
    }
}
