/*
 * A leanback Presenter whose kind, fixed at construction, picks both the view built for each card
 * and the setter that binds an item to it. The two switches must agree, because binding casts the
 * holder's view and the item to the types matching the same kind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.leanback.widget.Presenter;

import ua.lormelor.androidtv.R;
import ua.lormelor.common.models.Channel;
import ua.lormelor.common.models.promotions.PromoBonusAction;
import ua.lormelor.common.models.vod.Collection;
import ua.lormelor.common.models.vod.CollectionCollection;

/**
 * Card presenter by kind: 0 a Collection (CategoryCardView), 1 a Channel (ChannelCardView), 2 a
 * CollectionCollection (EventCardView), 4 a PromoBonusAction.
 */
public final class PromoPresenter extends Presenter {
    public final byte kind;

    public PromoPresenter(byte kind) {
        this.kind = kind;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view;
        switch (kind) {
            case 0 -> view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_category, parent, false);
            case 1 -> view = new ChannelCardView(parent.getContext());
            case 2 -> view = new EventCardView(parent.getContext());
            // Kind 4, and any kind not listed, gets the promo bonus action view. The matching
            // default in onBindViewHolder casts to that view and binds the item as a
            // PromoBonusAction.
            default -> view = new PromoBonusActionView(parent.getContext());
        }
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object item) {
        switch (kind) {
            case 0 -> ((CategoryCardView) viewHolder.view).setCategory((Collection) item);
            case 1 -> ((ChannelCardView) viewHolder.view).setChannel((Channel) item);
            case 2 -> ((EventCardView) viewHolder.view).setCollection((CollectionCollection) item);
            default -> ((PromoBonusActionView) viewHolder.view).setAction((PromoBonusAction) item);
        }
    }

    /**
     * Nothing is released on unbind, so a view keeps its last item until it is bound again.
     */
    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {
    }
}
