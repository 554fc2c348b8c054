/*
 * RecyclerView adapter for a bonus report table. Each row inflates one layout and shows an item's
 * date, count and body. When tabStyled is set, each row also becomes focusable and gets a
 * tab-style selector background.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableContainer;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ua.lormelor.androidtv.R;
import ua.lormelor.common.models.promotions.BonusReportTableItem;

public final class BonusReportTableAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	public final List<BonusReportTableItem> items;
	public final boolean tabStyled;

	public BonusReportTableAdapter(List<BonusReportTableItem> list, boolean tabStyled) {
		super();
		// getClass() works as a null check, so a null list fails at construction instead of later
		// in getItemCount.
		list.getClass();
		this.items = list;
		this.tabStyled = tabStyled;
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_promo_report_table, parent, false);
		inflate.getClass();
		return new BonusReportTableViewHolder(inflate);
	}

	@Override
	public final int getItemCount() {
		return this.items.size();
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		BonusReportTableViewHolder viewHolder = (BonusReportTableViewHolder) holder;
		BonusReportTableItem bonusReportTableItem = (BonusReportTableItem) this.items.get(position);
		View view = viewHolder.itemView;
		bonusReportTableItem.getClass();
		// Only tab-styled tables change the row's focus and background; other rows keep whatever
		// the layout defines.
		if (this.tabStyled) {
			view.setFocusable(true);
			Context context = view.getContext();
			context.getClass();
			Drawable drawableLoadDrawable = AppUtils2.loadDrawable(context, R.drawable.bg_tab_selector);
			drawableLoadDrawable.getClass();
			// The casts require the selector resource to be a StateListDrawable whose first child
			// is a GradientDrawable; any other resource shape throws ClassCastException here.
			StateListDrawable stateListDrawable = (StateListDrawable) drawableLoadDrawable;
			Drawable.ConstantState constantState = stateListDrawable.getConstantState();
			constantState.getClass();
			DrawableContainer.DrawableContainerState drawableContainerState = (DrawableContainer.DrawableContainerState) constantState;
			int iDpToPx = AppUtils2.dpToPx(1);
			Drawable child = drawableContainerState.getChildren()[0];
			child.getClass();
			((GradientDrawable) child).setStroke(iDpToPx, -1);
			view.setBackground(stateListDrawable);
		}
		// Every bind sets all three text views from the item at this position, so a recycled row
		// never shows text left over from an earlier item.
		View viewFindViewById = view.findViewById(R.id.table_date);
		((TextView) viewFindViewById).setText(bonusReportTableItem.getDate());
		View viewFindViewById2 = view.findViewById(R.id.table_count);
		((TextView) viewFindViewById2).setText(bonusReportTableItem.getCount());
		View viewFindViewById3 = view.findViewById(R.id.table_body);
		((TextView) viewFindViewById3).setText(bonusReportTableItem.getBody());
	}
}
