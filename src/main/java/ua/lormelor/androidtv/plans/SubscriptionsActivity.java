/*
 * Hosts the subscription plans screen and starts subscription flows. onCreate chooses between the
 * plan list and the profile subscriptions fragment from the channel_id and bange_require extras,
 * and can open a plan's details from plan_id. It also launches a coroutine in the lifecycle scope,
 * registers with Analytics, and observes the payment, renew and refund LiveData of
 * SubscriptionPaymentViewModel. startSubscription shows the subscription dialog to a signed-in
 * user and a login prompt to anyone else. onDestroy cancels the loading dialog, ends any billing
 * connection and unregisters from Analytics before the framework teardown.
 */
package ua.lormelor.androidtv.plans;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import timber.log.Timber;

import ua.lormelor.androidtv.R;
import ua.lormelor.common.models.plans.Plan;

import unnamed.ActivityComponentHolder;
import unnamed.Analytics;
import unnamed.BillingHelper;
import unnamed.BackPressHandler;
import unnamed.CategoryViewModel;
import unnamed.ComponentOwner;
import unnamed.ContextHelper;
import unnamed.InfoDialog;
import unnamed.Logger3;
import unnamed.MultiModeDialog;
import unnamed.PlanDetailFragment;
import unnamed.PlanCache;
import unnamed.ProfileSubscriptionsFragment;
import unnamed.SubscriptionDialogFragment;
import unnamed.SubscriptionPaymentViewModel;
import unnamed.SubscriptionsActivityAction;
import unnamed.SubscriptionsCallback;
import unnamed.SubscriptionsFragment;
import unnamed.StartupController;
import unnamed.SwitchedSuspendLambda;
import unnamed.TabItem;
import unnamed.ViewModelFactory;
import unnamed.ViewModelFactoryProvider;

public final class SubscriptionsActivity extends FragmentActivity implements ComponentOwner {
    public static final int stable;
    public volatile ActivityComponentHolder cachedComponentManager;
    public PlanCache plansRepository;
    /**
     * Holds the plan list fragment when onCreate shows it. It is null when the profile fragment is
     * shown instead.
     */
    public SubscriptionsFragment plansFragment;
    /**
     * Cancelled in onDestroy if it is set.
     */
    public InfoDialog loadingDialog;
    public BillingHelper billingClient;
    public StartupController repository;
    public int selectedOrder;
    public Purchase checkoutState;
    public TabItem lastTab;
    public final Object lock = new Object();
    public boolean initialized = false;
    /**
     * Resolves SubscriptionPaymentViewModel, the model that the methods here read and drive.
     */
    public final ViewModelLazy viewModelDelegate;
    /**
     * Resolves CategoryViewModel through the same store and factory.
     */
    public final ViewModelLazy authViewModelDelegate;
    public final Lazy preferences;

    static {
        stable = 0;
    }

    /**
     * Two view models are resolved through delegates, and the default preferences are read on
     * first access by their initializer.
     */
    public SubscriptionsActivity() {
        kotlin.jvm.functions.Function0<ViewModelProvider.Factory> paymentFactory = this::getDefaultViewModelProviderFactory;
        viewModelDelegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(SubscriptionPaymentViewModel.class), this::getViewModelStore, paymentFactory, this::getDefaultViewModelCreationExtras);
        kotlin.jvm.functions.Function0<ViewModelProvider.Factory> categoryFactory = this::getDefaultViewModelProviderFactory;
        authViewModelDelegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(CategoryViewModel.class), this::getViewModelStore, categoryFactory, this::getDefaultViewModelCreationExtras);
        SubscriptionsActivityAction initializer = new SubscriptionsActivityAction(this, (byte) 0);
        preferences = LazyKt.lazy(initializer);
    }

    public static void selectPlan(SubscriptionsActivity activity, Plan plan) {
        // Selects by id, unlike onCreate, which uses refreshPlan. The details fragment is shown
        // with no tag.
        activity.getSubscriptionViewModel().selectPlan(plan.id);
        new PlanDetailFragment().show(activity.getSupportFragmentManager(), null);
    }

    public static void startSubscription$default(SubscriptionsActivity activity, Plan plan, boolean onlyGoogle, boolean alreadyHave, int mask) {
        // Bit 4 of mask replaces onlyGoogle with false, and bit 8 replaces alreadyHave with true;
        // other bits are ignored. With mask 12 the call becomes startSubscription(plan, false,
        // true), and with mask 0 both values pass through unchanged.
        activity.startSubscription(plan, (mask & 4) != 0 ? false : onlyGoogle, (mask & 8) != 0 ? true : alreadyHave);
    }

    @Override
    public final void attachBaseContext(Context context) {
        super.attachBaseContext(ContextHelper.INSTANCE.wrap(context, true));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelFactory getDefaultViewModelProviderFactory() {
        // Both view-model delegates resolve through this override, so their models are built by
        // the factory that ViewModelFactoryProvider wraps around the default one.
        return ViewModelFactoryProvider.createFactory(this, super.getDefaultViewModelProviderFactory());
    }

    // Lazily creates the component holder with double-checked locking.
    public final ActivityComponentHolder componentManager() {
        if (cachedComponentManager == null) {
            Object lock;
            lock = this.lock;
            synchronized (lock) {
                // Checked again under the lock, because another thread may have created the holder
                // after the first check.
                if (cachedComponentManager == null) {
                    cachedComponentManager = new ActivityComponentHolder(this);
                }
            }
        }
        return cachedComponentManager;
    }

    public final SubscriptionPaymentViewModel getSubscriptionViewModel() {
        return (SubscriptionPaymentViewModel) viewModelDelegate.getValue();
    }

    public final void performOnCreate(Bundle bundle) {
        super.onCreate(bundle);
        componentManager().onActivityCreated();
    }

    public final void performOnDestroy() {
        super.onDestroy();
        componentManager().onActivityDestroyed();
    }

    public final void startSubscription(Plan plan, boolean onlyGoogle, boolean alreadyHave) {
        // A non-null user in the view model's session gets the subscription dialog. Otherwise a
        // login prompt is shown and no plan is selected.
        if (getSubscriptionViewModel().userSession.getUser() != null) {
            getSubscriptionViewModel().selectPlan(plan.id);
            Timber.Forest logger = Timber.Forest;
            Object[] args = new Object[0];
            logger.getClass();
            Logger3.log(args);
            SubscriptionDialogFragment subscriptionDialogFragment = new SubscriptionDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putBoolean("only_google", onlyGoogle);
            // Only one already-have key is written: already_have_google when onlyGoogle is true,
            // otherwise already_have_web.
            bundle.putBoolean(onlyGoogle ? "already_have_google" : "already_have_web", alreadyHave);
            subscriptionDialogFragment.setArguments(bundle);
            subscriptionDialogFragment.show(getSupportFragmentManager(), null);
            return;
        }
        MultiModeDialog multiModeDialog = new MultiModeDialog(this, (byte) 8);
        multiModeDialog.setIcon(R.drawable.ic_error, -1);
        multiModeDialog.setTitleText(R.string.auth_to_subscribe_dialog_title);
        multiModeDialog.setMessage(R.string.auth_to_subscribe_dialog_message);
        // The login button runs SubscriptionsActivityAction in mode 1, and the cancel button
        // passes no listener.
        multiModeDialog.setPrimaryButton(R.string.menu_item_login, new SubscriptionsActivityAction(this, (byte) 1));
        multiModeDialog.setSecondaryButton(R.string.button_cancel, null);
        multiModeDialog.show();
    }

    @Override
    public final void onBackPressed() {
        // Let the top fragment consume the back press first.
        List fragments = getSupportFragmentManager().getFragments();
        // CollectionsKt.last throws NoSuchElementException on an empty list, so this needs at
        // least one attached fragment.
        Fragment fragment = (Fragment) CollectionsKt.last(fragments);
        if (!(fragment instanceof BackPressHandler)) {
            fragment = null;
        }
        // A handler that returns false stops the default back action here. If it returns true, or
        // the top fragment is not a handler, super runs.
        if (fragment != null && !((BackPressHandler) fragment).onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        performOnCreate(bundle);
        setContentView(R.layout.activity_plans);
        Timber.Forest logger = Timber.Forest;
        Object[] args = new Object[0];
        logger.getClass();
        Logger3.log(args);
        // channel_id defaults to 0, which counts as absent.
        int intExtra = getIntent().getIntExtra("channel_id", 0);
        String stringExtra = getIntent().getStringExtra("bange_require");
        Logger3.log();
        // The plan list shows only when channel_id is not positive and bange_require is absent.
        // For example, channel_id 5, or any bange_require value, shows the profile subscriptions
        // fragment instead.
        if (intExtra <= 0 && stringExtra == null) {
            this.plansFragment = new SubscriptionsFragment();
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            int fragmentContainer = R.id.fragment_container;
            SubscriptionsFragment plansFragment = this.plansFragment;
            transaction.replace(fragmentContainer, plansFragment);
            transaction.commit();
        } else {
            // Cleared so the field never refers to a fragment that was not added.
            this.plansFragment = null;
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            int fragmentContainer = R.id.fragment_container;
            transaction.replace(fragmentContainer, new ProfileSubscriptionsFragment());
            transaction.commit();
        }
        Intent intent = getIntent();
        int planId;
        if (intent != null) {
            planId = intent.getIntExtra("plan_id", 0);
        } else {
            planId = 0;
        }
        // A positive plan_id opens that plan's details on top of whichever fragment was added.
        // Zero or a negative value is ignored.
        // The plans are not loaded yet: refreshPlan loads them, then selects.
        if (planId > 0) {
            getSubscriptionViewModel().refreshPlan(planId);
            new PlanDetailFragment().show(getSupportFragmentManager(), null);
        }
        // The coroutine runs in the lifecycle scope, so it is cancelled when the activity is
        // destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new SwitchedSuspendLambda(this, null, (byte) 15));
        // This key must match the one passed to Analytics.unregister in onDestroy.
        Analytics.register("SubscriptionsActivity", this, new SubscriptionsCallback(this, (byte) 0));
        LiveData paymentState = getSubscriptionViewModel().paymentState;
        SubscriptionsCallback subscriptionsCallback = new SubscriptionsCallback(this, (byte) 1);
        // The three view-model streams get SubscriptionsCallback in modes 1 to 3, each bound to
        // this activity's lifecycle.
        paymentState.observe(this, subscriptionsCallback::invoke);
        LiveData renewState = getSubscriptionViewModel().renewState;
        SubscriptionsCallback subscriptionsCallback2 = new SubscriptionsCallback(this, (byte) 2);
        renewState.observe(this, subscriptionsCallback2::invoke);
        LiveData refundState = getSubscriptionViewModel().refundState;
        SubscriptionsCallback subscriptionsCallback3 = new SubscriptionsCallback(this, (byte) 3);
        refundState.observe(this, subscriptionsCallback3::invoke);
    }

    @Override
    public final void onDestroy() {
        Dialog dialog = this.loadingDialog;
        if (dialog != null) {
            // Cancelled before teardown, so the dialog is not left attached to a destroyed
            // activity.
            dialog.cancel();
        }
        BillingHelper billingClient = this.billingClient;
        if (billingClient != null) {
            BillingClient connection = (BillingClient) billingClient.billingClient;
            if (connection != null) {
                // Ending the connection and clearing both references releases the Play billing
                // client, so a later pass finds nothing to end.
                connection.endConnection();
            }
            billingClient.billingClient = null;
        }
        this.billingClient = null;
        Timber.Forest logger = Timber.Forest;
        Object[] args = new Object[0];
        logger.getClass();
        Logger3.log(args);
        Analytics.unregister("SubscriptionsActivity");
        // The framework's destroy and the component notice come last, after the activity's own
        // cleanup.
        performOnDestroy();
    }
}
