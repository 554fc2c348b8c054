package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.leanback.widget.Presenter;

import kotlin.jvm.functions.Function1;

import ua.lormelor.androidtv.R;

/**
 * Card presenter of a plan grid. Kind 1 (PlanListFilter): a PlanItem2 as a plan card (item_subscription), bound by
 * SubscriptionAdapter.bindPlanCard; a click on its info hands the plan to the callback. Kind 3: a bonus plan's price (below).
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
        // The plan card's own binding (SubscriptionAdapter, mode 0): its name, counts, price line, mark and button, and the
        // card's focus (the button shows and the card grows). The adapter's payload holds the list's fragment, for the button.
        Fragment owner = (Fragment) ((CallbackDispatcher2) callback).$tmp0;
        new SubscriptionAdapter(new ChildFocusListener(owner, (byte) 1), new Handler(Looper.getMainLooper())).bindPlanCard(viewHolder.view, null, planItem.plan, false);
        // OK on the card's info hands the plan to the callback (its sheet opens).
        viewHolder.view.findViewById(R.id.info_container).setOnClickListener(view -> callback.invoke(planItem.plan));
    }

    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {
    }
}
