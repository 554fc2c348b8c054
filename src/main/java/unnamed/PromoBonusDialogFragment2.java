/*
 * Shows a dialog for buying a promo bonus plan, reading the plan and the bonus report through a
 * lazily resolved SubscriptionViewModel. onViewCreated shows the plan name, the first payment
 * gateway as a single tab, one row of prices and the bonus balance, then observes the view model's
 * cancel and promo LiveData. When pendingResume is set, onResume shows a non-cancelable loading
 * dialog and restarts the view model job. onDestroyView cancels that job, detaches the adapters
 * and dismisses the dialogs it owns. binding is valid only between onCreateView and onDestroyView.
 */
package unnamed;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import kotlin.Lazy;
import androidx.leanback.widget.ClassPresenterSelector;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.ArrayObjectAdapter;

import androidx.lifecycle.ViewModelLazy;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.leanback.widget.HorizontalGridView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import ua.lormelor.androidtv.R;
import ua.lormelor.androidtv.cards.CardTabs;
import ua.lormelor.androidtv.widget.MyVerticalbGridView;
import ua.lormelor.androidtv.widget.WidgetBack;
import ua.lormelor.androidtv.widget.WidgetLoading;
import ua.lormelor.common.models.PaymentCard;
import ua.lormelor.common.models.plans.PaymentGateway;
import ua.lormelor.common.models.promotions.BonusReport;
import ua.lormelor.common.models.promotions.PromoBonusPlan;
import ua.lormelor.common.models.promotions.PromoBonusPrice;

public final class PromoBonusDialogFragment2 extends DialogFragment {

    /**
     * Resolved on the first getValue; getViewModel casts its value to SubscriptionViewModel.
     */
    public final ViewModelLazy viewModel;
    public PromoBonusPrice selectedPrice;
    public LayoutViews binding;
    public HorizontalGridView bonusGrid;
    public OtherPayMethodsDialog secondaryDialog;
    public PaymentCardsDialogFragment paymentDialog;
    public PromoPlatform platform;
    /**
     * Checked and cleared in onResume, so each setting triggers at most one reload.
     */
    public boolean pendingResume;
    /**
     * Replaced on each pending resume and dismissed in onDestroyView.
     */
    public DeviceDialog loadingDialog;

    /**
     * The three suppliers are keyed 0, 1 and 2, and the one keyed 2 is passed to ViewModelLazy
     * before the one keyed 1.
     */
    public PromoBonusDialogFragment2() {
        KClass subscriptionViewModel = Reflection.getOrCreateKotlinClass(SubscriptionViewModel.class);
        ActivityViewModelSupplier viewModelSupplier = new ActivityViewModelSupplier(this, (byte) 0);
        ActivityViewModelSupplier creationExtras = new ActivityViewModelSupplier(this, (byte) 1);
        ActivityViewModelSupplier firstViewModelProviderFactory = new ActivityViewModelSupplier(this, (byte) 2);
        // ViewModelLazy takes the store producer, then the factory producer, then the extras
        // producer, which is why supplier 2 goes before supplier 1.
        viewModel = new ViewModelLazy(subscriptionViewModel, viewModelSupplier, firstViewModelProviderFactory, creationExtras);
        // Starts as MOBILE until something assigns another platform.
        platform = PromoPlatform.MOBILE;
    }

    @Override
    public final int getTheme() {
        return R.style.MyDialogTheme;
    }

    public final PromoBonusPlan getPromoBonusPlan() {
        PromoBonusPlan q = getViewModel().promoBonusPlan;
        // getClass() throws if the view model holds no plan, so the plan must be set before this
        // dialog builds its views.
        q.getClass();
        return q;
    }

    public final SubscriptionViewModel getViewModel() {
        return (SubscriptionViewModel) viewModel.getValue();
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        dialogInterface.getClass();
        LayoutViews tilingultimateBinding = this.binding;
        tilingultimateBinding.getClass();
        AppUtils2.isVisible((WidgetLoading) tilingultimateBinding.boundsPath);
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        Context context = requireContext();
        int myDialogTheme = R.style.MyDialogTheme;
        // The dialog uses the same theme that getTheme returns.
        return new MultiModeDialog(this, context, myDialogTheme, (byte) 17);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        layoutInflater.getClass();
        LayoutViews b = LayoutViews.inflateSubscriptionsPay(layoutInflater);
        // Every later view access goes through this field until onDestroyView clears it.
        this.binding = b;
        ConstraintLayout constraintLayout = (ConstraintLayout) b.cornerTransforms;
        constraintLayout.getClass();
        return constraintLayout;
    }

    @Override
    public final void onDestroyView() {
        LayoutViews viewsyoutvdetailsalltracksBinding = this.binding;
        viewsyoutvdetailsalltracksBinding.getClass();
        ((MyVerticalbGridView) viewsyoutvdetailsalltracksBinding.overlappedEdges).setAdapter((RecyclerView.Adapter) null);
        LayoutViews b = this.binding;
        b.getClass();
        ((HorizontalGridView) b.scratchPoint).setAdapter(null);
        SubscriptionViewModel v = getViewModel();
        // Stops the view model's job and clears its running flag as the view goes away.
        v.job.cancel(null);
        v.running.set(false);
        Dialog dialog = this.loadingDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        Dialog dialog2 = this.secondaryDialog;
        if (dialog2 != null) {
            dialog2.dismiss();
        }
        super.onDestroyView();
        // Cleared after super.onDestroyView, so any later binding access fails at its getClass()
        // check.
        this.binding = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (pendingResume) {
            // The flag is cleared first, so a later resume does not reload again.
            pendingResume = false;
            Dialog dialog2 = this.loadingDialog;
            // Any earlier loading dialog is dismissed before it is replaced, so at most one is
            // left showing.
            if (dialog2 != null) {
                dialog2.dismiss();
            }
            DeviceDialog dialog0 = new DeviceDialog(Objects.requireNonNull(requireContext()), true);
            this.loadingDialog = dialog0;
            // Back presses cannot close it; it closes only through dismiss, which fires the
            // dismiss listener set below.
            dialog0.setCancelable(false);
            Dialog dialog = this.loadingDialog;
            if (dialog != null) {
                dialog.setOnDismissListener(new PromoBonusDismissListener(this, (byte) 1));
            }
            Dialog dialog3 = this.loadingDialog;
            if (dialog3 != null) {
                dialog3.show();
            }
            // The job restarts only after the loading dialog is showing.
            getViewModel().restartJob();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        view.getClass();
        super.onViewCreated(view, bundle);
        LayoutViews tilingultimateBinding = this.binding;
        tilingultimateBinding.getClass();
        ((TextView) tilingultimateBinding.anchorPoint).setVisibility(8);
        LayoutViews tilingultimateBinding2 = this.binding;
        tilingultimateBinding2.getClass();
        ((TextView) tilingultimateBinding2.edgeShape).setVisibility(8);
        LayoutViews tilingultimateBinding7 = this.binding;
        tilingultimateBinding7.getClass();
        ((TextView) tilingultimateBinding7.nextPoint).setText(getPromoBonusPlan().getName());
        ArrayList tabItems = new ArrayList();
        ArrayList gateways = getPromoBonusPlan().getPlan().paymentGateways;
        // Only the first gateway becomes a tab; a null or empty list leaves the tab grid without
        // an adapter.
        if (gateways != null) {
            PaymentGateway paymentgateway = (PaymentGateway) CollectionsKt.firstOrNull((List) gateways);
            if (paymentgateway != null) {
                TabItem tabitem5 = new TabItem(paymentgateway.id, paymentgateway.name, 4);
                tabItems.add(tabitem5);
                // The single gateway tab reacts to nothing (the no-op tab listener of the merged PlatformAdapter).
                TabSelectionListener platformAdapter = new TabSelectionListener() {
                    @Override public void onTabSelected(CardTabs tabs, TabItem item) { }
                    @Override public void onTabFocusChanged(CardTabs tabs, TabItem item, boolean hasFocus) { }
                };
                LayoutViews tilingultimateBinding8 = this.binding;
                tilingultimateBinding8.getClass();
                HorizontalGridView gridView = (HorizontalGridView) tilingultimateBinding8.scratchPoint;
                TabAdapter cardTabsAdapter = new TabAdapter(tabItems, platformAdapter, "stroke", false);
                gridView.setAdapter(cardTabsAdapter);
            }
        }
        ClassPresenterSelector typePresenterSelector = new ClassPresenterSelector();
        // Only ListRow gets a presenter, and the price row added below is the only row.
        typePresenterSelector.addClassPresenter(ListRow.class, new GridPresenterWithPadding(null, (byte) 0));
        ArrayObjectAdapter mainAdapter = new ArrayObjectAdapter(typePresenterSelector);
        PlanItemMapper selector = new PlanItemMapper(new PromoBonusPurchaseHandler(this, (byte) 2), (byte) 3);
        ArrayObjectAdapter placesAdapter = new ArrayObjectAdapter(selector);
        // Prices are added in the order the plan returns them.
        Iterator promoBonusPrices = getPromoBonusPlan().getPrices().iterator();
        while (promoBonusPrices.hasNext()) {
            Object obj = promoBonusPrices.next();
            placesAdapter.add(obj);
        }
        ListRow pricesRow = new ListRow(null, placesAdapter);
        mainAdapter.add(pricesRow);
        LayoutViews tilingultimateBinding9 = this.binding;
        tilingultimateBinding9.getClass();
        MyVerticalbGridView mainGrid = (MyVerticalbGridView) tilingultimateBinding9.overlappedEdges;

        mainGrid.setAdapter(mainAdapter);
        LayoutViews tilingultimateBinding4 = this.binding;
        tilingultimateBinding4.getClass();
        MyVerticalbGridView mainGridView = (MyVerticalbGridView) tilingultimateBinding4.overlappedEdges;
        // View.post queues these runnables to run on the UI thread in posting order, so code 1
        // runs before code 0, posted further down.
        mainGridView.post(new FocusRunnable(this, (byte) 1));
        LayoutViews tilingultimateBinding5 = this.binding;
        tilingultimateBinding5.getClass();
        TextView tvTempBalance = (TextView) tilingultimateBinding5.cornerPath;
        BonusReport report = ((BonusViewModel) getViewModel().repository).bonusReport;
        // The balance is cast to int before display; a missing report shows 0.
        tvTempBalance.setText(String.valueOf(report != null ? (int) report.getBalance() : 0));
        LayoutViews tilingultimateBinding6 = this.binding;
        tilingultimateBinding6.getClass();
        TextView textView = (TextView) tilingultimateBinding6.edgePath;
        // The balance label, icon and value are tinted with the accent color, then all three are
        // made visible.
        textView.setTextColor(ColorPalette.accentColor);
        LayoutViews tilingultimateBinding3 = this.binding;
        tilingultimateBinding3.getClass();
        ImageView bonusIcon = (ImageView) tilingultimateBinding3.cornerShapes;
        bonusIcon.setColorFilter(ColorPalette.accentColor);
        LayoutViews tilingultimateBinding11 = this.binding;
        tilingultimateBinding11.getClass();
        TextView balanceView = (TextView) tilingultimateBinding11.cornerPath;
        balanceView.setTextColor(ColorPalette.accentColor);
        LayoutViews tilingultimateBinding10 = this.binding;
        tilingultimateBinding10.getClass();
        TextView textView3 = (TextView) tilingultimateBinding10.edgePath;
        textView3.setVisibility(0);
        LayoutViews tilingultimateBinding111 = this.binding;
        tilingultimateBinding111.getClass();
        TextView textView5 = (TextView) tilingultimateBinding111.cornerPath;
        textView5.setVisibility(0);
        LayoutViews tilingultimateBinding115 = this.binding;
        tilingultimateBinding115.getClass();
        ImageView icon = (ImageView) tilingultimateBinding115.cornerShapes;
        icon.setVisibility(0);
        LayoutViews tilingultimateBinding14 = this.binding;
        tilingultimateBinding14.getClass();
        WidgetBack ivBack = (WidgetBack) tilingultimateBinding14.edgeTransforms;
        ivBack.setOnClickListener(new BackClickListener(this, (byte) 8));
        LayoutViews tilingultimateBinding15 = this.binding;
        tilingultimateBinding15.getClass();
        MyVerticalbGridView mainGrid2 = (MyVerticalbGridView) tilingultimateBinding15.overlappedEdges;
        mainGrid2.post(new FocusRunnable(this, (byte) 0));
        Lazy cancelFlowLD = getViewModel().cancelFlow;
        LiveData cancelData = (LiveData) cancelFlowLD.getValue();
        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        PromoBonusPurchaseHandler cancelHandler = new PromoBonusPurchaseHandler(this, (byte) 0);
        // Observing with the view lifecycle owner detaches the observer when the view is
        // destroyed, so recreating the view does not stack observers.
        cancelData.observe(lifecycleOwner, cancelHandler::invoke);
        Lazy resultFlowLD = getViewModel().promoFlow;
        LiveData promoData = (LiveData) resultFlowLD.getValue();
        LifecycleOwner promoLifecycleOwner = getViewLifecycleOwner();
        PromoBonusPurchaseHandler promoHandler = new PromoBonusPurchaseHandler(this, (byte) 1);
        promoData.observe(promoLifecycleOwner, promoHandler::invoke);
    }

    public final void showError(String message) {
        // Builds an alert with a fixed title, the given message and an OK button that has no
        // listener.
        AlertDialogBuilder3 builder = new AlertDialogBuilder3(Objects.requireNonNull(requireContext()));
        builder.setTitle(R.string.some_api_error);
        builder.setMessage(message);
        builder.setButton(R.string.button_ok, null);
        builder.show();
    }

    public final void showPaymentDialog(PromoBonusPrice promoBonusPrice, boolean z) {
        // A new card dialog is made on each call and kept in paymentDialog; the callback carries
        // the chosen price and flag.
        MultiRoleHandler callback = new MultiRoleHandler(this, promoBonusPrice, z);
        PaymentCardsDialogFragment dialog = new PaymentCardsDialogFragment();
        dialog.cardType = PaymentCard.CardType.PORTMONE;
        dialog.mode = ProductType.PROMOTIONS;
        dialog.setCallback(callback);
        dialog.showAnotherWay = false;
        this.paymentDialog = dialog;
        // Shown through the activity's fragment manager, so the card dialog is not nested inside
        // this fragment.
        dialog.show(requireActivity().getSupportFragmentManager(), null);
    }
}
