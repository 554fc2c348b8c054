/*
 * Shows the payment cards screen. onCreateView inflates the layout into a binding, and
 * onViewCreated then observes user and cards state from SubscriptionPaymentViewModel and requests
 * the card list. The binding and the adapter exist only between onCreateView and onDestroyView, so
 * code using them must run while the view exists. On back press, a grid selected past its first
 * item returns to position 0 and the method returns false; otherwise it returns true. The accent
 * colour from ColorPalette tints the login button and icons once the view is created.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.HorizontalGridView;
import androidx.lifecycle.ViewModelLazy;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import ua.lormelor.androidtv.R;
import ua.lormelor.androidtv.widget.MyVerticalbGridView;
import ua.lormelor.androidtv.widget.WidgetButton;
import ua.lormelor.androidtv.widget.WidgetLoading;

public final class SubscriptionsFragment2 extends Fragment implements BackPressHandler {
    /**
     * Set in onCreateView and cleared in onDestroyView; onViewCreated dereferences it without a
     * null check.
     */
    public FragmentProfileSubscriptionsCardBinding binding;
    public final ViewModelLazy viewModel;

    public final GridViewBindingListener backPressListener;
    /**
     * onBackPressed reads this and treats null as selected position 0.
     */
    public HorizontalGridView gridView;
    /**
     * Its items are cleared and the reference dropped in onDestroyView, so adapter contents do not
     * outlive the view.
     */
    public ArrayObjectAdapter controller;

    /**
     * The view model is created lazily by ViewModelLazy from the host activity's store, factory and
     * extras.
     */
    public SubscriptionsFragment2() {
        final KClass viewModelClass = Reflection.getOrCreateKotlinClass(SubscriptionPaymentViewModel.class);
        final ActivityViewModelSupplier storeProducer = new ActivityViewModelSupplier(this, (byte) 0);
        final ActivityViewModelSupplier extrasProducer = new ActivityViewModelSupplier(this, (byte) 1);
        final ActivityViewModelSupplier factoryProducer = new ActivityViewModelSupplier(this, (byte) 2);
        // ViewModelLazy takes store, factory and extras in that order, so factoryProducer is
        // passed second even though it was built last.
        this.viewModel = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
        this.backPressListener = new GridViewBindingListener(this, (byte) 4);
    }

    @Override
    public final boolean onBackPressed() {
        HorizontalGridView selectableGrid = this.gridView;
        // Example: selected position 3 is moved to 0 and the method returns false. Position 0 or a
        // null grid returns true.
        if ((selectableGrid != null ? selectableGrid.getSelectedPosition() : 0) > 0) {
            HorizontalGridView selectableGrid2 = this.gridView;
            if (selectableGrid2 != null) {
                selectableGrid2.setSelectedPosition(0);
            }
            return false;
        }
        return true;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent and not attached; the container argument is not used.
        View inflate = inflater.inflate(R.layout.fragment_profile_subscriptions_card, (ViewGroup) null, false);
        int i = R.id.add_card_instruction;
        // Each required child is looked up in turn, and i is updated before each lookup. When a
        // child is missing, i names it in the exception thrown below.
        View h = ViewBindings.findChildViewById(inflate, i);
        if (h != null) {
            CardInstructionBinding cardIconsBinding = CardInstructionBinding.bind(h);
            i = R.id.button_login;
            WidgetButton widgetButton = (WidgetButton) ViewBindings.findChildViewById(inflate, i);
            if (widgetButton != null) {
                i = R.id.empty_cards;
                View h2 = ViewBindings.findChildViewById(inflate, i);
                if (h2 != null) {
                    EmptyCardsBinding codecCallback = EmptyCardsBinding.bind(h2);
                    i = R.id.grid;
                    MyVerticalbGridView myVerticalbGridView = (MyVerticalbGridView) ViewBindings.findChildViewById(inflate, i);
                    if (myVerticalbGridView != null) {
                        i = R.id.loading;
                        WidgetLoading widgetLoading = (WidgetLoading) ViewBindings.findChildViewById(inflate, i);
                        if (widgetLoading != null) {
                            i = R.id.login_container;
                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, i);
                            if (linearLayout != null) {
                                // Reached only when all six children are found. The root is then
                                // cast to ConstraintLayout and returned as the fragment's view.
                                ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                this.binding = new FragmentProfileSubscriptionsCardBinding(constraintLayout, cardIconsBinding, widgetButton, codecCallback, myVerticalbGridView, widgetLoading, linearLayout);
                                return constraintLayout;
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onDestroyView() {
        // The adapter is emptied before its reference is dropped, and binding is nulled only after
        // super.onDestroyView has run.
        ArrayObjectAdapter itemAdapter = this.controller;
        if (itemAdapter != null) {
            itemAdapter.clear();
        }
        this.controller = null;
        super.onDestroyView();
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((WidgetButton) this.binding.buttonLogin).setBrandColor(ColorPalette.accentColor);
        ViewModelLazy lazyViewModel = this.viewModel;
        ((SubscriptionPaymentViewModel) lazyViewModel.getValue()).userState.observe(getViewLifecycleOwner(), new ObserverAdapter(new CardsScreenCallback(this, (byte) 0), (byte) 10));
        ((SubscriptionPaymentViewModel) lazyViewModel.getValue()).cardsState.observe(getViewLifecycleOwner(), new ObserverAdapter(new CardsScreenCallback(this, (byte) 1), (byte) 10));
        ((SubscriptionPaymentViewModel) lazyViewModel.getValue()).loadPaymentCards();
        ((WidgetButton) this.binding.buttonLogin).setOnClickListener(new ClickListener4(this, (byte) 25));
        ((ImageView) this.binding.emptyState.icon).setColorFilter(ColorPalette.accentColor);
        ((ImageView) this.binding.cardIcons.firstIcon).setColorFilter(ColorPalette.accentColor);
        ((ImageView) this.binding.cardIcons.secondIcon).setColorFilter(ColorPalette.accentColor);
        ((ImageView) this.binding.cardIcons.thirdIcon).setColorFilter(ColorPalette.accentColor);
    }
}
