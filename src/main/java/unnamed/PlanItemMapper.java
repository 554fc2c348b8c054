package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.leanback.widget.Presenter;

import kotlin.jvm.functions.Function1;

import ua.lormelor.androidtv.R;

/**
 * Card presenter of a plan grid. Kind 1 (PlanListFilter): a PlanItem2 as a plan card (item_subscription) with the
 * plan's name; a click hands the plan to the callback. Kind 3: a bonus plan's price (below).
 */
public final class PlanItemMapper extends Presenter {
    public final Function1 callback;
    public final byte kind;

    public PlanItemMapper(Function1 callback, byte kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_subscription, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object item) {
        if (kind == 3) {
            // Kind 3 (PromoBonusDialogFragment2): a PromoBonusPrice as a card with its period and full price; a click
            // hands the price to the callback.
            ua.lormelor.common.models.promotions.PromoBonusPrice price = (ua.lormelor.common.models.promotions.PromoBonusPrice) item;
            ((TextView) viewHolder.view.findViewById(R.id.group_title)).setText(price.getPeriod());
            ((TextView) viewHolder.view.findViewById(R.id.title)).setText(String.valueOf(price.fullPrice()));
            viewHolder.view.setOnClickListener(view -> callback.invoke(price));
            return;
        }
        PlanItem2 planItem = (PlanItem2) item;
        ((TextView) viewHolder.view.findViewById(R.id.group_title)).setVisibility(View.GONE);
        ((TextView) viewHolder.view.findViewById(R.id.title)).setText(planItem.plan.name);
        viewHolder.view.setOnClickListener(view -> callback.invoke(planItem.plan));
    }

    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {
    }
}
