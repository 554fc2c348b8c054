/*
 * Leanback presenter with two modes set by kind. Kind 0 inflates tab items and binds a TabItem's
 * title into a text view styled with an accent-stroked selector. Every other kind builds
 * PromotionView cards and fills them with a Promotion. In both modes the bound view gets a
 * ClickListener carrying this presenter, the item and a mode byte.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableContainer;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Objects;

import androidx.leanback.widget.Presenter;

import ua.lormelor.androidtv.R;
import ua.lormelor.common.models.promotions.Promotion;

public final class InfoPromotionAdapter extends Presenter {
    /**
     * 0 selects the tab mode in both onCreateViewHolder and onBindViewHolder; every other value
     * selects the promotion mode.
     */
    public final byte kind;
    public final Function1 callback;

    public InfoPromotionAdapter(Function1 callback, byte kind) {
        super();
        this.kind = kind;
        this.callback = callback;
    }

    private final void onBindHolder(Presenter.ViewHolder holder) {}

    private final void onRecycleHolder(Presenter.ViewHolder holder) {}

    @Override
    public final void onBindViewHolder(Presenter.ViewHolder holder, Object item) {
        TabItem tab;
        Promotion promotion;
        View view;
        switch (kind) {
            case 0:
                tab = (TabItem) item;
                // A null tab, or a holder with no view, returns without binding anything.
                if (tab != null && (view = holder.view) != null) {
                    TextView textView = (TextView) view.findViewById(R.id.title);
                    int strokeColor = ColorPalette.accentColor;
                    Context context = view.getContext();
                    context.getClass();
                    // The selector is expected to be a StateListDrawable whose first child is a
                    // GradientDrawable. That child gets a 1dp stroke in ColorPalette.accentColor.
                    Drawable drawable = AppUtils2.loadDrawable(context, R.drawable.bg_tab_selector);
                    // A missing drawable fails here with NullPointerException, before the casts
                    // below can fail.
                    drawable.getClass();
                    StateListDrawable drawable2 = (StateListDrawable)drawable;
                    Drawable.ConstantState constantState = drawable2.getConstantState();
                    constantState.getClass();
                    DrawableContainer.DrawableContainerState containerState = (DrawableContainer.DrawableContainerState)constantState;
                    // The stroke width is converted from 1dp to pixels before it is applied to the
                    // first child.
                    int dpToPx = AppUtils2.dpToPx(1);
                    Drawable drawable3 = containerState.getChildren()[0];
                    drawable3.getClass();
                    ((GradientDrawable)drawable3).setStroke(dpToPx, strokeColor);
                    textView.setBackground(drawable2);
                    textView.setText(tab.title);
                    // Tab clicks use mode byte 15 and promotion clicks 18, each with the bound
                    // item.
                    textView.setOnClickListener(new ClickListener(this, tab, (byte) 15));
                    break;
                }
                return;
            default:
                // Items of any other type leave the holder as it was.
                if (item instanceof Promotion) {
                    promotion = (Promotion) item;
                } else {
                    promotion = null;
                }
                if (promotion != null) {
                    View view2 = holder.view;
                    if (view2 != null) {
                        view2.setOnClickListener(new ClickListener(this, promotion, (byte) 18));
                    }
                    // The cast holds because onCreateViewHolder builds a PromotionView for every
                    // non-zero kind.
                    if (view2 != null) {
                        ((PromotionView) view2).setPromotions(promotion);
                    }
                }
                break;
        }
    }

    @Override
    public final Presenter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // Kind 0 inflates item_plan_info without attaching it to the parent; every other kind
        // creates a PromotionView from the parent's context.
        switch (kind) {
            case 0:
                View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_plan_info, parent, false);
                return new Presenter.ViewHolder(inflate);
        }
        return new Presenter.ViewHolder(new PromotionView(Objects.requireNonNull(parent.getContext())));
    }

    /**
     * Nothing is cleared on unbind, so a recycled view keeps its listener until the next bind
     * replaces it.
     */
    @Override
    public final void onUnbindViewHolder(Presenter.ViewHolder holder) {
    }
}
