/*
 * A fragment that lists the prices for a video purchase. onCreateView inflates the layout and
 * builds the binding by hand. onViewCreated turns the purchase into payment tabs, picks a price
 * list and hands it to showPrices. showPrices turns that list into one headerless row of price
 * items on the grid. onDestroyView detaches both grid adapters and clears the binding. purchase
 * must be set before the view is created, and binding is non-null only between a successful
 * onCreateView and onDestroyView.
 */
package unnamed;
import androidx.leanback.widget.ClassPresenterSelector;
import androidx.leanback.widget.HeaderItem;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.ArrayObjectAdapter;

import androidx.viewbinding.ViewBindings;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.leanback.widget.HorizontalGridView;

import java.util.ArrayList;
import java.util.List;

import ua.lormelor.androidtv.R;

import ua.lormelor.androidtv.cards.CardTabs;
import ua.lormelor.androidtv.widget.BrowseConstraingLayout;
import ua.lormelor.androidtv.widget.MyVerticalbGridView;
import ua.lormelor.androidtv.widget.WidgetBack;
import ua.lormelor.common.models.vod.Payment;
import ua.lormelor.common.models.vod.Price;
import ua.lormelor.common.models.vod.VodPurchase;

public final class TvodPricesFragment extends Fragment {
    /**
     * Outer row adapter: created by the first showPrices call, cleared and reused by later calls,
     * and set to null in onDestroyView.
     */
    public ArrayObjectAdapter adapter;
    /**
     * Read on each showPrices call when the item presenter is built.
     */
    public boolean showAll;
    /**
     * The list most recently passed to showPrices.
     */
    public List<Price> prices = CollectionsKt.emptyList();
    public String title = "";
    public PaymentMethod mode = PaymentMethod.CARD;
    /**
     * Must be assigned before onViewCreated, which otherwise throws an uninitialized-property
     * exception.
     */
    public VodPurchase purchase;
    public CardTabs tabs;
    public FragmentTvodPricesBinding binding;

    /**
     * Only the first price in each run with the same type and period gets a label. Example: [dto,
     * 2-day, 2-day, 7-day] gives the "forever" string, the 2-day plural, null, then the 7-day
     * plural. The state starts as "" and 0, so a first price with an empty type and period 0 gets
     * no label.
     */
    public final void showPrices(List<Price> list) {
        this.prices = list;
        ArrayList arrayList = new ArrayList();
        String currentType = "";
        int currentPeriod = 0;
        int index = 0;
        for (Object obj : list) {
            int nextIndex = index + 1;
            // The index check catches int overflow of the running position and stops through
            // throwIndexOverflow.
            if (index >= 0) {
                Price price = (Price) obj;
                Integer period;
                // prices of the same type and period as the previous one get no header
                if (Intrinsics.areEqual(currentType, price.getType()) && (period = price.getPeriod()) != null && currentPeriod == period.intValue()) {
                    arrayList.add(new PriceItem(price, index, null));
                } else {
                    currentType = price.getType();
                    Integer newPeriod = price.getPeriod();
                    currentPeriod = newPeriod != null ? newPeriod.intValue() : 0;
                    String quantityString;
                    // a "dto" price is shown as bought forever, the others by their period in days
                    if (Intrinsics.areEqual(price.getType(), "dto")) {
                        quantityString = getString(R.string.tvod_period_foreve);
                    } else {
                        Resources resources = getResources();
                        Integer days = price.getPeriod();
                        // A missing period is shown as 0 days in the plural resource.
                        int dayCount = days != null ? days.intValue() : 0;
                        quantityString = resources.getQuantityString(R.plurals.for_days, dayCount, Integer.valueOf(dayCount));
                    }
                    quantityString.getClass();
                    arrayList.add(new PriceItem(price, index, quantityString));
                }
                index = nextIndex;
            } else {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
        }
        // The first call maps ListRow to GridPresenterWithPadding; later calls clear the old row,
        // so the grid always holds exactly one row.
        ArrayObjectAdapter itemAdapter = this.adapter;
        if (itemAdapter == null) {
            ClassPresenterSelector adapterRegistry = new ClassPresenterSelector();
            adapterRegistry.addClassPresenter(ListRow.class, new GridPresenterWithPadding(null, (byte) 0));
            this.adapter = new ArrayObjectAdapter(adapterRegistry);
        } else {
            itemAdapter.clear();
        }
        // A new presenter is built on every call, so a changed showAll applies the next time
        // prices are shown.
        ActionDispatcher3 actionDispatcher3 = new ActionDispatcher3(this, (byte) 4);
        PriceItemPresenter priceItemPresenter = new PriceItemPresenter(this.showAll, actionDispatcher3);
        ArrayObjectAdapter itemAdapter2 = new ArrayObjectAdapter(priceItemPresenter);
        for (Object item : arrayList) {
            itemAdapter2.add((PriceItem) item);
        }
        ArrayObjectAdapter itemAdapter3 = this.adapter;
        itemAdapter3.getClass();
        itemAdapter3.add(new ListRow((HeaderItem) null, itemAdapter2));
        // Needs a live binding: called with no view, getClass throws NullPointerException.
        FragmentTvodPricesBinding codecConfig = this.binding;
        codecConfig.getClass();
        MyVerticalbGridView myVerticalbGridView = (MyVerticalbGridView) codecConfig.grid;
        ArrayObjectAdapter itemAdapter4 = this.adapter;
        itemAdapter4.getClass();
        myVerticalbGridView.setAdapter(itemAdapter4);
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        layoutInflater.getClass();
        View inflate = layoutInflater.inflate(R.layout.fragment_tvod_prices, (ViewGroup) null, false);
        int viewId = R.id.arrow_back;
        WidgetBack wight = (WidgetBack) ViewBindings.findChildViewById(inflate, viewId);
        if (wight != null) {
            BrowseConstraingLayout browseConstraingLayout = (BrowseConstraingLayout) inflate;
            viewId = R.id.grid;
            MyVerticalbGridView myVerticalbGridView = (MyVerticalbGridView) ViewBindings.findChildViewById(inflate, viewId);
            if (myVerticalbGridView != null) {
                viewId = R.id.tabs;
                HorizontalGridView horizontalGridView = (HorizontalGridView) ViewBindings.findChildViewById(inflate, viewId);
                if (horizontalGridView != null) {
                    viewId = R.id.text_description;
                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, viewId);
                    if (textView != null) {
                        viewId = R.id.text_select_quality;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, viewId);
                        if (textView2 != null) {
                            viewId = R.id.title;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, viewId);
                            if (textView3 != null) {
                                // The binding is created only when the back widget, grid, tabs and
                                // all three text views were found.
                                this.binding = new FragmentTvodPricesBinding(browseConstraingLayout, wight, myVerticalbGridView, horizontalGridView, textView, textView2, textView3);
                                browseConstraingLayout.getClass();
                                return browseConstraingLayout;
                            }
                        }
                    }
                }
            }
        }
        // Logs the missing view and returns null instead of throwing.
        Logger3.error("Missing required view with ID: ".concat(inflate.getResources().getResourceName(viewId)));
        return null;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDestroyView() {
        this.adapter = null;
        FragmentTvodPricesBinding codecConfig = this.binding;
        codecConfig.getClass();
        ((MyVerticalbGridView) codecConfig.grid).setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) null);
        FragmentTvodPricesBinding codecConfig2 = this.binding;
        codecConfig2.getClass();
        ((HorizontalGridView) codecConfig2.tabs).setAdapter(null);
        super.onDestroyView();
        this.binding = null;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        view.getClass();
        super.onViewCreated(view, savedInstanceState);
        ArrayList arrayList = new ArrayList();
        if (this.purchase == null) {
            Intrinsics.throwUninitializedPropertyAccessException("purchase");
            throw null;
        }
        if (this.purchase.getCard() != null) {
            VodPurchase vodPurchase = this.purchase;
            if (vodPurchase == null) {
                Intrinsics.throwUninitializedPropertyAccessException("purchase");
                throw null;
            }
            Payment card = vodPurchase.getCard();
            card.getClass();
            arrayList.add(new TabItem(0, card.getTitle(), 4));
        }
        if (arrayList.isEmpty()) {
            Toast.makeText(requireContext(), "No payment methods", Toast.LENGTH_SHORT).show();
            requireActivity().finish();
        } else {
            TabListener tabListener = new TabListener(this);
            FragmentTvodPricesBinding codecConfig = this.binding;
            codecConfig.getClass();
            ((HorizontalGridView) codecConfig.tabs).setAdapter(new TabAdapter(arrayList, tabListener, "stroke", false));
            FragmentTvodPricesBinding codecConfig2 = this.binding;
            codecConfig2.getClass();
            ((HorizontalGridView) codecConfig2.tabs).setSelectedPosition(0);
            // Card prices are used first, then Google Play prices, and an empty list when neither
            // exists.
            List<Price> prices;
            if (this.purchase == null) {
                Intrinsics.throwUninitializedPropertyAccessException("purchase");
                throw null;
            }
            if (this.purchase.getCard() != null) {
                VodPurchase vodPurchase2 = this.purchase;
                if (vodPurchase2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("purchase");
                    throw null;
                }
                Payment card2 = vodPurchase2.getCard();
                card2.getClass();
                prices = card2.getPrices();
            } else {
                if (this.purchase == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("purchase");
                    throw null;
                }
                if (this.purchase.getGooglePlay() != null) {
                    VodPurchase vodPurchase3 = this.purchase;
                    if (vodPurchase3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("purchase");
                        throw null;
                    }
                    Payment googlePlay = vodPurchase3.getGooglePlay();
                    googlePlay.getClass();
                    prices = googlePlay.getPrices();
                } else {
                    prices = CollectionsKt.emptyList();
                }
            }
            showPrices(prices);
            FragmentTvodPricesBinding codecConfig3 = this.binding;
            codecConfig3.getClass();
            ((MyVerticalbGridView) codecConfig3.grid).post(new LayoutRunnable(this, (byte) 0));
            FragmentTvodPricesBinding codecConfig4 = this.binding;
            codecConfig4.getClass();
            ((HorizontalGridView) codecConfig4.tabs).post(new LayoutRunnable(this, (byte) 1));
        }
        FragmentTvodPricesBinding codecConfig5 = this.binding;
        codecConfig5.getClass();
        ((TextView) codecConfig5.title).setText(this.title);
        FragmentTvodPricesBinding codecConfig6 = this.binding;
        codecConfig6.getClass();
        ((WidgetBack) codecConfig6.back).setOnClickListener(new BackClickListener(this, (byte) 19));
        FragmentTvodPricesBinding codecConfig7 = this.binding;
        codecConfig7.getClass();
        ((BrowseConstraingLayout) codecConfig7.root).setOnChildFocusListener(new TabListener(this));
    }
}
