/*
 * Shows the plans and prices of one payment gateway as a single horizontal row in a leanback
 * dialog, and starts the purchase of a chosen price through a card picker, an alternative-methods
 * dialog or a browser. onViewCreated reads the fragment arguments into flags and looks up the
 * subscription by id in the shared view model's card list. It then shows a free-change notice,
 * attaches observers for the plan, price and order states to the view lifecycle, and asks the view
 * model to load payment cards. Dialogs opened along the way are kept in fields so dismissDialogs
 * can close them together. A browser launch from openUrl sets a flag that makes the next onResume
 * show progress and start polling.
 */
package unnamed;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.leanback.widget.ClassPresenterSelector;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.ArrayObjectAdapter;

import kotlin.jvm.functions.Function0;

import androidx.lifecycle.ViewModelLazy;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.text.StringsKt;
import kotlinx.coroutines.Job;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.leanback.widget.HorizontalGridView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import ua.lormelor.androidtv.R;
import ua.lormelor.androidtv.cards.CardTabs;
import ua.lormelor.androidtv.widget.MyVerticalbGridView;
import ua.lormelor.androidtv.widget.WidgetBack;
import ua.lormelor.common.models.PaymentCard;
import ua.lormelor.common.models.plans.PaymentGateway;
import ua.lormelor.common.models.plans.Plan;
import ua.lormelor.common.models.plans.Price;
import ua.lormelor.common.models.plans.Subscription;

public final class SubscriptionDialogFragment extends DialogFragment
{
    /**
     * Starts as an empty list, and showGateway swaps in the gateway's price list or an empty list,
     * so neither path leaves it null.
     */
    public List prices;
    /**
     * Set in onCreateView and cleared at the end of onDestroyView, so it is null whenever no view
     * exists. The getClass calls on it below act as null checks and throw NullPointerException if
     * it is missing.
     */
    public LayoutViews binding;
    /**
     * Outer row adapter, built on first use by showGateway and dropped in onDestroyView so a later
     * view gets a fresh one.
     */
    public ArrayObjectAdapter adapter;
    /**
     * Kept only so dismissDialogs can close it; null when not showing.
     */
    public PaymentCardsDialogFragment paymentDialog;
    /**
     * Replaced on every showProgress call; dismissDialogs closes and clears it.
     */
    public DeviceDialog progressDialog;
    /**
     * Set by showPaymentOptions; dismissDialogs closes and clears it.
     */
    public OtherPayMethodsDialog optionsDialog;
    /**
     * Resolves SubscriptionPaymentViewModel on first access through getViewModel and caches it;
     * the three producers give the store, the creation extras and the factory.
     */
    public final ViewModelLazy viewModelDelegate;
    /**
     * True only between a successful browser launch in openUrl and the next onResume.
     */
    public boolean pendingWebReturn;
    /**
     * Gateway last passed to showGateway.
     */
    public PaymentGateway paymentGateway;
    /** Cleared once a subscription change went through (PlanDetailsAction kind 1). */
    public boolean subscribeResult;
    public CardTabs cardTabs;
    public Subscription subscription;
    public Plan plan;
    public Price price;
    /**
     * Read from the only_google argument in onViewCreated, defaulting to false.
     */
    public boolean onlyGoogle;
    public boolean alreadyHaveWeb;
    public boolean alreadyHaveGoogle;
    public final SubscriptionCallbacks callbacks;
    
    public SubscriptionDialogFragment() {
        final KClass viewModelClass = Reflection.getOrCreateKotlinClass(SubscriptionPaymentViewModel.class);
        final FragmentViewModelProvider2 storeProducer = new FragmentViewModelProvider2(this, (byte)0);
        final FragmentViewModelProvider2 extrasProducer = new FragmentViewModelProvider2(this, (byte)1);
        final FragmentViewModelProvider2 factoryProducer = new FragmentViewModelProvider2(this, (byte)2);
        this.viewModelDelegate = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
        this.prices = CollectionsKt.emptyList();
        // Both already-have flags default to true, and onViewCreated keeps that value when the
        // argument or its key is missing.
        this.alreadyHaveWeb = true;
        this.alreadyHaveGoogle = true;
        // One callbacks object is shared with the row presenter created in showGateway.
        this.callbacks = new SubscriptionCallbacks(this);
    }
    
    @Override
    public final int getTheme() {
        return R.style.MyDialogTheme_WithoutAnimation;
    }
    
    /**
     * Continue runs actionInvoker through ActionCallback. Cancel has no handler and only closes
     * the dialog.
     */
    public final void showAlreadyHaveDialog(final Function0 actionInvoker) {
        final MultiModeDialog multiModeDialog = new MultiModeDialog(Objects.requireNonNull(this.requireContext()), (byte)8);
        multiModeDialog.setTitleText(R.string.profile_subscrptions_already_have_title);
        multiModeDialog.setMessage(R.string.profile_subscrptions_already_have_message);
        final ActionCallback actionCallback = new ActionCallback(actionInvoker, (byte)1);
        multiModeDialog.setPrimaryButton(R.string.button_continue, actionCallback);
        multiModeDialog.setSecondaryButton(R.string.button_cancel, null);
        multiModeDialog.show();
    }
    
    public final void showCantBuyDialog() {
        final AlertDialogBuilder3 dialogBuilder = new AlertDialogBuilder3(Objects.requireNonNull(this.requireContext()));
        // The message depends on ColorPalette.isUa; both branches end with a plain OK button.
        if (ColorPalette.isUa) {
            dialogBuilder.setMessage(R.string.profile_subscriptions_cant_buy_ua);
        }
        else {
            dialogBuilder.setMessage(R.string.profile_subscriptions_cant_buy_world);
        }
        dialogBuilder.setButton(R.string.button_ok, null);
        dialogBuilder.show();
    }
    
    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        layoutInflater.getClass();
        final LayoutViews bindProfileSubscriptionsPay = LayoutViews.inflateSubscriptionsPay(layoutInflater);
        // The root is hidden right after inflation (visibility 8 is GONE); onViewCreated fades it
        // in after its setup.
        this.binding = bindProfileSubscriptionsPay;
        ((ConstraintLayout)bindProfileSubscriptionsPay.cornerTransforms).getClass();
        ((ConstraintLayout)bindProfileSubscriptionsPay.cornerTransforms).setVisibility(8);
        final Dialog dialog = this.getDialog();
        if (dialog != null) {
            final Window window = dialog.getWindow();
            if (window != null) {
                // 48 is SOFT_INPUT_ADJUST_NOTHING, so the window neither resizes nor pans when an
                // on-screen keyboard opens.
                window.setSoftInputMode(48);
            }
        }
        final LayoutViews binding = this.binding;
        binding.getClass();
        final ConstraintLayout viewToken = (ConstraintLayout)binding.cornerTransforms;
        viewToken.getClass();
        return viewToken;
    }
    
    @Override
    public final void onDestroyView() {
        // Both grids are detached from their adapters before the view goes away, and the outer
        // adapter is nulled so showGateway builds a new one for the next view.
        final LayoutViews binding = this.binding;
        binding.getClass();
        ((MyVerticalbGridView)binding.overlappedEdges).setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) null);
        final LayoutViews binding2 = this.binding;
        binding2.getClass();
        ((HorizontalGridView)binding2.scratchPoint).setAdapter(null);
        this.adapter = null;
        super.onDestroyView();
        this.binding = null;
    }
    
    @Override
    public final void onResume() {
        super.onResume();
        // openUrl sets this flag after launching the browser. It is cleared before refreshing, so
        // only the first resume after that launch shows progress and polls the subscriptions.
        if (this.pendingWebReturn) {
            this.pendingWebReturn = false;
            this.showProgress(true);
            final SubscriptionPaymentViewModel viewModel = this.getViewModel();
            viewModel.startPolling(18);
        }
    }
    
    @Override
    public final void onViewCreated(final View view, final Bundle bundle) {
        view.getClass();
        super.onViewCreated(view, bundle);
        Objects.toString(this.getArguments());
        Logger3.d(new Object[0]);
        final Bundle arguments = this.getArguments();
        boolean onlyGoogle;
        if (arguments != null) {
            // Each argument falls back when the bundle or key is missing: only_google to false,
            // the two already-have flags to their current field values, and subscription_id to -1.
            onlyGoogle = arguments.getBoolean("only_google", false);
        }
        else {
            onlyGoogle = false;
        }
        this.onlyGoogle = onlyGoogle;
        final Bundle arguments2 = this.getArguments();
        boolean alreadyHaveWeb;
        if (arguments2 != null) {
            alreadyHaveWeb = arguments2.getBoolean("already_have_web", this.alreadyHaveWeb);
        }
        else {
            alreadyHaveWeb = this.alreadyHaveWeb;
        }
        this.alreadyHaveWeb = alreadyHaveWeb;
        final Bundle arguments3 = this.getArguments();
        boolean alreadyHaveGoogle;
        if (arguments3 != null) {
            alreadyHaveGoogle = arguments3.getBoolean("already_have_google", this.alreadyHaveGoogle);
        }
        else {
            alreadyHaveGoogle = this.alreadyHaveGoogle;
        }
        this.alreadyHaveGoogle = alreadyHaveGoogle;
        final Bundle arguments4 = this.getArguments();
        int subscriptionId;
        if (arguments4 != null) {
            subscriptionId = arguments4.getInt("subscription_id", -1);
        }
        else {
            subscriptionId = -1;
        }
        // Ids of zero or less, including the -1 default, skip the lookup and leave subscription
        // unchanged. Otherwise it becomes the first card-list entry with that id, or null if none
        // matches or the list is null.
        if (subscriptionId > 0) {
            final Iterable cardList = this.getViewModel().cardList;
            Subscription found = null;
            if (cardList != null) {
                for (final Object item : cardList) {
                    if (((Subscription)item).getId() == subscriptionId) {
                        found = (Subscription)item;
                        break;
                    }
                }
            }
            this.subscription = found;
        }
        final Subscription subscription = this.subscription;
        int freeChangeDays;
        if (subscription != null) {
            freeChangeDays = subscription.getNumberOfDaysToFreeChange();
        }
        else {
            freeChangeDays = 0;
        }
        // The notice appears only with at least one free-change day and outside only-Google mode.
        // For example, 3 days formats the plural text for 3 into the free-change template, then
        // colors both the "free" word and the day phrase.
        if (freeChangeDays > 0 && !this.onlyGoogle) {
            final String quantityString = this.getResources().getQuantityString(R.plurals.profile_subscriptions_pay_free_change_days, freeChangeDays, Integer.valueOf(freeChangeDays));
            quantityString.getClass();
            final String string = this.getString(R.string.profile_subscriptions_pay_free_change);
            string.getClass();
            final String format = String.format(string, Arrays.copyOf(new Object[] { quantityString }, 1));
            final Spannable valueOf = SpannableString.valueOf(format);
            valueOf.getClass();
            final String string2 = this.getString(R.string.profile_subscriptions_pay_free_change_free);
            string2.getClass();
            // Each colored range starts at the first occurrence of its text in the formatted
            // message. Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text typed at either edge would not
            // take the color.
            final int freeStart = StringsKt.indexOf(format, string2, 0, false);
            valueOf.setSpan(new ForegroundColorSpan(ColorPalette.accentColor), freeStart, string2.length() + freeStart, 33);
            final int daysStart = StringsKt.indexOf(format, quantityString, 0, false);
            valueOf.setSpan(new ForegroundColorSpan(ColorPalette.accentColor), daysStart, quantityString.length() + daysStart, 33);
            final LayoutViews binding = this.binding;
            binding.getClass();
            ((TextView)binding.anchorPoint).setText(valueOf);
            final LayoutViews binding2 = this.binding;
            binding2.getClass();
            ((TextView)binding2.anchorPoint).setVisibility(0);
        }
        else {
            final LayoutViews binding3 = this.binding;
            binding3.getClass();
            ((TextView)binding3.anchorPoint).setVisibility(8);
        }
        // In only-Google mode the description is replaced with the Google prices text; otherwise
        // the layout's own text stays.
        if (this.onlyGoogle) {
            final LayoutViews binding4 = this.binding;
            binding4.getClass();
            ((TextView)binding4.edgeShape).setText(R.string.profile_subscriptions_google_prices_description);
        }
        // The back widget gets click and focus listeners bound to this fragment.
        final LayoutViews binding5 = this.binding;
        binding5.getClass();
        ((WidgetBack)binding5.edgeTransforms).setOnClickListener(new ClickListener4(this, (byte)29));
        final LayoutViews binding6 = this.binding;
        binding6.getClass();
        ((WidgetBack)binding6.edgeTransforms).setOnFocusChangeListener(new FocusChangeListener(this, (byte)26));
        // All three states are observed with the view lifecycle owner, so the observers detach
        // when the view is destroyed and a recreated view registers new ones. They are attached
        // before loadPaymentCards is called.
        final SubscriptionPaymentViewModel viewModel2 = this.getViewModel();
        final MutableLiveData planState = viewModel2.planState;
        final LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();
        final PlanDetailsAction observer = new PlanDetailsAction(this, (byte)0);
        planState.observe(viewLifecycleOwner, new ObserverAdapter(observer, (byte)12));
        final SubscriptionPaymentViewModel viewModel3 = this.getViewModel();
        final MutableLiveData priceState = viewModel3.priceState;
        final LifecycleOwner viewLifecycleOwner2 = this.getViewLifecycleOwner();
        final PlanDetailsAction observer2 = new PlanDetailsAction(this, (byte)1);
        priceState.observe(viewLifecycleOwner2, new ObserverAdapter(observer2, (byte)12));
        final MutableLiveData orderState = this.getViewModel().orderState;
        final LifecycleOwner viewLifecycleOwner3 = this.getViewLifecycleOwner();
        final PlanDetailsAction observer3 = new PlanDetailsAction(this, (byte)2);
        orderState.observe(viewLifecycleOwner3, new ObserverAdapter(observer3, (byte)12));
        this.getViewModel().loadPaymentCards();
        final LayoutViews binding7 = this.binding;
        binding7.getClass();
        final ConstraintLayout viewToken = (ConstraintLayout)binding7.cornerTransforms;
        viewToken.getClass();
        // Reveals the root that onCreateView hid.
        AppUtils2.fadeIn(viewToken, 250L);
    }
    
    /**
     * Returns silently when no plan is set. A plan that cannot be bought only shows the regional
     * can't-buy message. When the plan has a Google subscription and alreadyHaveWeb is true, the
     * confirmation comes first, and SwitchedAction carries the card type and handler to continue.
     * Otherwise the card picker opens in subscription mode with another-way enabled and reports to
     * a PaymentCardHandler for this price.
     */
    public final void startPurchase(final Price price, final PaymentCard.CardType cardType) {
        final Plan plan = this.plan;
        if (plan == null) {
            return;
        }
        if (!plan.canBuy) {
            this.showCantBuyDialog();
            return;
        }
        final PaymentCardHandler adapter = new PaymentCardHandler(this, price);
        if (plan.getHasGoogleSubscription() && this.alreadyHaveWeb) {
            this.showAlreadyHaveDialog(new SwitchedAction(this, cardType, adapter, (byte)6));
            return;
        }
        cardType.getClass();
        final PaymentCardsDialogFragment paymentDialog = new PaymentCardsDialogFragment();
        paymentDialog.setCardType(cardType);
        paymentDialog.setMode(ProductType.SUBSCRIPTION);
        paymentDialog.setCallback(adapter);
        paymentDialog.setShowAnotherWay(true);
        this.paymentDialog = paymentDialog;
        // Shown on the activity's fragment manager, not this fragment's child manager.
        paymentDialog.show(this.requireActivity().getSupportFragmentManager(), null);
    }
    
    /**
     * The first call creates or retrieves the view model; later calls return the same instance.
     */
    public final SubscriptionPaymentViewModel getViewModel() {
        return (SubscriptionPaymentViewModel)this.viewModelDelegate.getValue();
    }
    
    /**
     * Each reference is nulled whether or not it was set, so a second call does nothing.
     */
    public final void dismissDialogs() {
        final DeviceDialog progressDialog = this.progressDialog;
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        this.progressDialog = null;
        final DialogFragment paymentDialog = this.paymentDialog;
        if (paymentDialog != null) {
            paymentDialog.dismiss();
        }
        this.paymentDialog = null;
        final OtherPayMethodsDialog optionsDialog = this.optionsDialog;
        if (optionsDialog != null) {
            optionsDialog.dismiss();
        }
        this.optionsDialog = null;
    }
    
    /**
     * The flag is set only after startActivity returns, so a failed launch never triggers polling
     * in onResume. On any exception, for example when no activity handles the VIEW intent, the
     * view model's current job is cancelled, loadRequested is set to true and an error dialog is
     * shown instead.
     */
    public final void openUrl(final String s) {
        try {
            final Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(s));
            this.startActivity(intent);
            this.pendingWebReturn = true;
        }
        catch (Exception ex) {
            final SubscriptionPaymentViewModel viewModel = this.getViewModel();
            final Job currentJob = viewModel.currentJob;
            if (currentJob != null) {
                currentJob.cancel(null);
            }
            viewModel.loadRequested.set(true);
            final MultiModeDialog multiModeDialog = new MultiModeDialog(Objects.requireNonNull(this.requireContext()), (byte)8);
            multiModeDialog.setIcon(R.drawable.ic_error, -1);
            multiModeDialog.setTitleText(R.string.pay_on_device_error);
            multiModeDialog.setPrimaryButton(R.string.button_ok, null);
            multiModeDialog.show();
        }
    }
    
    public final void showPaymentOptions(final Price price) {
        // Three PriceAction kinds (1, 2, 3), all bound to this price, become the dialog's three
        // choices; DialogDismissListener kind 2 runs when it closes.
        final OtherPayMethodsDialog optionsDialog = new OtherPayMethodsDialog(Objects.requireNonNull(this.requireContext()), true, new PriceAction(this, price, (byte)1), new PriceAction(this, price, (byte)2), new PriceAction(this, price, (byte)3));
        (this.optionsDialog = optionsDialog).setOnDismissListener(new DialogDismissListener(this, (byte)2));
        final OtherPayMethodsDialog optionsDialog2 = this.optionsDialog;
        if (optionsDialog2 != null) {
            optionsDialog2.show();
        }
    }
    
    /**
     * The first call creates the outer adapter. Later calls clear the existing one, so each
     * call leaves exactly one row.
     */
    public final void showGateway(final PaymentGateway paymentGateway) {
        this.paymentGateway = paymentGateway;
        final ArrayObjectAdapter adapter = this.adapter;
        if (adapter == null) {
            final ClassPresenterSelector adapterRegistry = new ClassPresenterSelector();
            adapterRegistry.addClassPresenter(ListRow.class, new GridPresenterWithPadding(this.callbacks, (byte)0));
            this.adapter = new ArrayObjectAdapter(adapterRegistry);
        }
        else {
            adapter.clear();
        }
        // Collects the price ids of active subscriptions for PriceListAdapter. For example,
        // subscriptions with price ids 5 (active) and 7 (inactive) give [5]. A null card list
        // gives an empty list.
        final Iterable cardList = this.getViewModel().cardList;
        final List emptyList = CollectionsKt.emptyList();
        final Iterable iterable = cardList == null ? emptyList : cardList;
        final ArrayList list = new ArrayList();
        for (final Object next : iterable) {
            if (((Subscription)next).isActive()) {
                list.add(next);
            }
        }
        // collectionSizeOrDefault returns the filtered list's size here, used only as the initial
        // capacity.
        final ArrayList collection = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (final Object next : list) {
            collection.add(Integer.valueOf(((Subscription)next).getPriceId()));
        }
        final ActionDispatcher2 listener = new ActionDispatcher2(this, paymentGateway, (byte)8);
        final PriceListAdapter priceListAdapter = new PriceListAdapter(paymentGateway, collection, listener);
        final ArrayObjectAdapter adapter2 = new ArrayObjectAdapter(priceListAdapter);
        // A gateway with null prices yields an inner row with no items, and the prices field
        // becomes the empty list.
        final ArrayList<Price> prices = paymentGateway.prices;
        if (prices != null) {
            for (final Price item : prices) {
                adapter2.add(item);
            }
        }
        final ArrayList<Price> prices2 = paymentGateway.prices;
        List prices3;
        if (prices2 != null) {
            prices3 = prices2;
        }
        else {
            prices3 = emptyList;
        }
        this.prices = prices3;
        final ArrayObjectAdapter adapter3 = this.adapter;
        adapter3.getClass();
        // The single row has no header; the outer adapter is then set on the vertical grid again.
        adapter3.add(new ListRow(null, adapter2));
        final LayoutViews binding = this.binding;
        binding.getClass();
        final MyVerticalbGridView myVerticalbGridView = (MyVerticalbGridView)binding.overlappedEdges;
        final ArrayObjectAdapter adapter4 = this.adapter;
        adapter4.getClass();
        myVerticalbGridView.setAdapter(adapter4);
    }
    
    /**
     * An empty message is replaced by the generic try-later text, so the dialog title is never
     * blank.
     */
    public final void showError(String s) {
        final MultiModeDialog multiModeDialog = new MultiModeDialog(Objects.requireNonNull(this.requireContext()), (byte)8);
        multiModeDialog.setIcon(R.drawable.ic_error, -65536);
        if (s.length() == 0) {
            s = this.getString(R.string.error_try_later);
            s.getClass();
        }
        multiModeDialog.setTitleText(s);
        multiModeDialog.setPrimaryButton(R.string.button_ok, null);
        multiModeDialog.show();
    }
    
    /**
     * The app repository reload is requested before the success dialog. DialogDismissListener kind
     * 4 is attached after show and runs when the user closes it.
     */
    public final void showPurchaseSuccess() {
        final SubscriptionPaymentViewModel viewModel = this.getViewModel();
        ((StartupController)viewModel.appRepository).reload(true);
        final MultiModeDialog multiModeDialog = new MultiModeDialog(Objects.requireNonNull(this.requireContext()), (byte)8);
        multiModeDialog.setIcon(R.drawable.ic_info, -1);
        multiModeDialog.setTitleText(R.string.purchase_successful);
        multiModeDialog.setPrimaryButton(R.string.button_ok, null);
        multiModeDialog.show();
        multiModeDialog.setOnDismissListener(new DialogDismissListener(this, (byte)4));
    }
    
    /**
     * Any existing progress dialog is dismissed and replaced, so only one is ever referenced. The
     * new one cannot be cancelled by the user, and DialogDismissListener kind 3 runs when it
     * closes.
     */
    public final void showProgress(final boolean showProgress) {
        final DeviceDialog progressDialog = this.progressDialog;
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        (this.progressDialog = new DeviceDialog(Objects.requireNonNull(this.requireContext()), showProgress)).setCancelable(false);
        final DeviceDialog progressDialog2 = this.progressDialog;
        if (progressDialog2 != null) {
            progressDialog2.setOnDismissListener(new DialogDismissListener(this, (byte)3));
        }
        final DeviceDialog progressDialog3 = this.progressDialog;
        if (progressDialog3 != null) {
            progressDialog3.show();
        }
    }
}
