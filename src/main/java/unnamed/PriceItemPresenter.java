package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.leanback.widget.Presenter;

import kotlin.jvm.functions.Function1;

import ua.lormelor.common.models.vod.Price;

/**
 * TvodPricesFragment's price cards: a TvodPriceView per PriceItem. A click hands the price to
 * onClick (ActionDispatcher3 kind 4, the order request). The download mark shows only when
 * showAll (the video's "downloadable" extra) is set.
 */
public final class PriceItemPresenter extends Presenter {
    public final boolean showAll;
    public final Function1 onClick;

    public PriceItemPresenter(boolean showAll, Function1 onClick) {
        this.showAll = showAll;
        this.onClick = onClick;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new ViewHolder(new TvodPriceView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object item) {
        PriceItem priceItem = (PriceItem) item;
        Price price = priceItem.price;
        TvodPriceView view = (TvodPriceView) viewHolder.view;
        view.price = price;
        ItemTvodPriceBinding binding = view.binding;
        // Only the first price of a type and period group has a header label.
        binding.priceTitle.setText(priceItem.title);
        binding.priceTitle.setVisibility(priceItem.title != null ? View.VISIBLE : View.INVISIBLE);
        // A special price is shown in place of the price, which then stays as the old one.
        binding.pricePrice.setText(price.getSpecial() != null ? price.getSpecial() : price.getPrice());
        binding.priceOld.setText(price.getPrice());
        binding.priceOld.setVisibility(price.getSpecial() != null ? View.VISIBLE : View.GONE);
        binding.priceCurrency.setText(price.getCurrency());
        binding.priceQuality.setText(price.getQuality());
        binding.groupDownload.setVisibility(showAll ? View.VISIBLE : View.GONE);
        view.setOnClickListener(v -> onClick.invoke(price));
    }

    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {
    }
}
