package unnamed;

import androidx.viewbinding.ViewBindings;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.HorizontalGridView;

import ua.lormelor.androidtv.R;
import ua.lormelor.androidtv.widget.MyVerticalbGridView;
import ua.lormelor.androidtv.widget.WidgetButton;
import ua.lormelor.androidtv.widget.WidgetLoading;

public final class SubscriptionsFragment2 extends androidx.fragment.app.p implements BackPressHandler {
    public CodecConfig binding;
    public final LazyViewModel viewModel;

    public final GridViewBindingListener backPressListener;
    public HorizontalGridView gridView;
    public ItemAdapter controller;

    /**
     * The view model is created lazily by LazyViewModel; note it takes the extras producer before
     * the factory producer.
     */
    public SubscriptionsFragment2() {
        final KClass viewModelClass = Reflection.getOrCreateKotlinClass(SubscriptionPaymentViewModel.class);
        final ViewModelFactory storeProducer = new ViewModelFactory(this, (byte) 0);
        final ViewModelFactory factoryProducer = new ViewModelFactory(this, (byte) 1);
        final ViewModelFactory extrasProducer = new ViewModelFactory(this, (byte) 2);
        this.viewModel = new LazyViewModel(viewModelClass, storeProducer, extrasProducer, factoryProducer);
        this.backPressListener = new GridViewBindingListener(this, (byte) 4);
    }

    @Override
    public final boolean onBackPressed() {
        SelectableGrid selectableGrid = this.gridView;
        // Back first returns a grid scrolled past its first item to position 0 and reports false;
        // only at position 0, or with no grid, does it report true.
        if ((selectableGrid != null ? selectableGrid.getSelectedPosition() : 0) > 0) {
            SelectableGrid selectableGrid2 = this.gridView;
            if (selectableGrid2 != null) {
                selectableGrid2.setSelectedPosition(0);
            }
            return false;
        }
        return true;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; the fragment manager attaches the returned root view.
        View inflate = inflater.inflate(R.layout.fragment_profile_subscriptions_card, (ViewGroup) null, false);
        // i always holds the id last looked up, so a failure names the missing child.
        int i = R.id.add_card_instruction;
        View h = ViewBindings.findChildViewById(inflate, i);
        if (h != null) {
            CardIconsBinding cardIconsBinding = CardIconsBinding.bind(h);
            i = R.id.button_login;
            WidgetButton widgetButton = (WidgetButton) ViewBindings.findChildViewById(inflate, i);
            if (widgetButton != null) {
                i = R.id.empty_cards;
                View h2 = ViewBindings.findChildViewById(inflate, i);
                if (h2 != null) {
                    CodecCallback codecCallback = CodecCallback.bind(h2);
                    i = R.id.grid;
                    MyVerticalbGridView myVerticalbGridView = (MyVerticalbGridView) ViewBindings.findChildViewById(inflate, i);
                    if (myVerticalbGridView != null) {
                        i = R.id.loading;
                        WidgetLoading widgetLoading = (WidgetLoading) ViewBindings.findChildViewById(inflate, i);
                        if (widgetLoading != null) {
                            i = R.id.login_container;
                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, i);
                            if (linearLayout != null) {
                                ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                this.binding = new CodecConfig(constraintLayout, cardIconsBinding, widgetButton, codecCallback, myVerticalbGridView, widgetLoading, linearLayout);
                                return constraintLayout;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required child view is absent from the layout.
        Logger2.throwNullPointer("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        return null;
    }

    @Override
    public final void onDestroyView() {
        // The adapter is released before the view goes away. The binding is cleared only after
        // super.onDestroyView, so it stays set during superclass teardown.
        ItemAdapter itemAdapter = this.controller;
        if (itemAdapter != null) {
            itemAdapter.release();
        }
        this.controller = null;
        super.onDestroyView();
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // The binding used below was set in onCreateView and stays non-null until onDestroyView.
        super.onViewCreated(view, savedInstanceState);
        ((WidgetButton) this.binding.back).setBrandColor(ColorPalette.brandColor);
        // Observers are registered before refreshSubscriptions, so its results reach them. Using
        // the view lifecycle owner stops them when the view is destroyed and avoids duplicates
        // when it is recreated.
        LazyViewModel lazyViewModel = this.viewModel;
        ((SubscriptionPaymentViewModel) lazyViewModel.getValue()).userState.observe(getViewLifecycleOwner(), new ObserverAdapter(new CardsScreenCallback(this, (byte) 0), (byte) 10));
        ((SubscriptionPaymentViewModel) lazyViewModel.getValue()).cardsState.observe(getViewLifecycleOwner(), new ObserverAdapter(new CardsScreenCallback(this, (byte) 1), (byte) 10));
        ((SubscriptionPaymentViewModel) lazyViewModel.getValue()).refreshSubscriptions();
        ((WidgetButton) this.binding.back).setOnClickListener(new ClickListener4(this, (byte) 25));
        ((ImageView) ((CodecCallback) this.binding.gladIcon).icon).setColorFilter(ColorPalette.brandColor);
        ((ImageView) ((CardIconsBinding) this.binding.root).visaIcon).setColorFilter(ColorPalette.brandColor);
        ((ImageView) ((CardIconsBinding) this.binding.root).mastercardIcon).setColorFilter(ColorPalette.brandColor);
        ((ImageView) ((CardIconsBinding) this.binding.root).maestroIcon).setColorFilter(ColorPalette.brandColor);
    }
}
