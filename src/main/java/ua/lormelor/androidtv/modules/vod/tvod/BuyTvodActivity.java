/*
 * Shows the price options for one video purchase and prepares Google Play billing for it. onCreate
 * reads the video and the purchase from intent extras and parses the purchase JSON with Gson. It
 * then puts a TvodPricesFragment into the container and starts a billing connection with the
 * purchase's Google Play SKUs. It also observes three LiveData streams of TvodViewModel, which
 * share one loading dialog. onResume reloads the purchase when pendingDialog is set, and onDestroy
 * ends the billing connection before the component holder is told the activity is gone.
 */
package ua.lormelor.androidtv.modules.vod.tvod;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;

import com.android.billingclient.api.BillingClient;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import ua.lormelor.androidtv.R;
import ua.lormelor.common.models.plans.OrderResponse;
import ua.lormelor.common.models.vod.Payment;
import ua.lormelor.common.models.vod.Price;
import ua.lormelor.common.models.vod.VodPurchase;

import unnamed.ActivityComponentHolder;
import unnamed.BillingHelper;
import unnamed.CallbackDispatcher2;
import unnamed.ComponentOwner;
import unnamed.ContextHelper;
import unnamed.DeviceDialog;
import unnamed.InfoDialog;
import unnamed.MultiTagHolder;
import unnamed.PaymentMethod;
import unnamed.PurchaseType;
import unnamed.StartupController;
import unnamed.TvodPricesFragment;
import unnamed.TvodPurchaseCallback;
import unnamed.TvodViewModel;
import unnamed.ViewModelFactory;
import unnamed.ViewModelFactoryProvider;

public final class BuyTvodActivity extends FragmentActivity implements ComponentOwner {
    public static final int STABILITY;
    /**
     * Written once under the lock by componentManager. It is volatile so that a thread which sees
     * it non-null also sees a fully constructed holder.
     */
    public volatile ActivityComponentHolder managedComponent;
    /**
     * Parsed in onCreate from the purchase extra. A null result makes onCreate throw before any
     * fragment is added.
     */
    public VodPurchase purchase;
    /**
     * Taken from the video_id extra, with 0 as the default, and passed to loadPurchase on resume.
     */
    public long videoId;
    public PaymentMethod paymentLauncher;
    public BillingHelper billingClient;
    public DeviceDialog loadingDialog;
    public Price price;
    public OrderResponse orderResponse;
    public StartupController repository;
    // Nothing in the code sets or reads it; the session type is not in the code.
    public Object purchaseSession;
    /**
     * When this is true at resume, onResume clears it and reloads the purchase behind a blocking
     * dialog.
     */
    public boolean pendingDialog;
    public com.android.billingclient.api.Purchase checkoutState;
    public androidx.fragment.app.DialogFragment tvodState;
    public final Object lock = new Object();
    public boolean initialized = false;
    public final ViewModelLazy viewModelDelegate;
    public String videoTitle;
    public String videoType;

    static {
        STABILITY = 0;
    }

    public BuyTvodActivity() {
        kotlin.jvm.functions.Function0<ViewModelProvider.Factory> defaultFactory = this::getDefaultViewModelProviderFactory;
        // TvodViewModel is not created here. The delegate builds it from the activity's store on
        // the first getValue, through the factory returned by the override below.
        viewModelDelegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(TvodViewModel.class), this::getViewModelStore, defaultFactory, this::getDefaultViewModelCreationExtras);
        // These defaults match the fallbacks onCreate uses when the title or type extra is absent.
        videoTitle = "";
        videoType = "vod";
    }

    @Override
    public final void attachBaseContext(Context context) {
        // The base is replaced by the context that ContextHelper returns before super stores it,
        // so the activity resolves everything against that wrapped context.
        super.attachBaseContext(ContextHelper.INSTANCE.wrap(context, true));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelFactory getDefaultViewModelProviderFactory() {
        // The view-model delegate resolves through this override, so TvodViewModel is built by the
        // factory that ViewModelFactoryProvider wraps around the default one.
        return ViewModelFactoryProvider.createFactory(this, super.getDefaultViewModelProviderFactory());
    }

    // Lazily creates the component holder with double-checked locking.
    public final ActivityComponentHolder componentManager() {
        if (managedComponent == null) {
            Object lock;
            lock = this.lock;
            synchronized (lock) {
                // Checked again under the lock, because another thread may have created the holder
                // after the first check, and a second holder would replace it.
                if (managedComponent == null) {
                    managedComponent = new ActivityComponentHolder(this);
                }
            }
        }
        return managedComponent;
    }

    public final TvodViewModel getViewModel() {
        return (TvodViewModel) viewModelDelegate.getValue();
    }

    public final void performOnCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The framework's onCreate runs before the component holder is notified.
        componentManager().onActivityCreated();
    }

    public final void performOnDestroy() {
        // The holder is notified only after the framework's onDestroy has run.
        super.onDestroy();
        componentManager().onActivityDestroyed();
    }

    public final void showError(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.error);
        builder.setMessage(message);
        // With a null listener, OK only dismisses the dialog.
        builder.setPositiveButton(R.string.button_ok, null);
        builder.show();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        performOnCreate(bundle);
        setContentView(R.layout.activity_plans);
        videoId = getIntent().getLongExtra("video_id", 0L);
        String stringExtra = getIntent().getStringExtra("video_title");
        // A missing title falls back to an empty string and a missing type to vod, so both fields
        // stay non-null.
        this.videoTitle = stringExtra == null ? "" : stringExtra;
        String stringExtra1 = getIntent().getStringExtra("video_type");
        videoType = stringExtra1 == null ? "vod" : stringExtra1;
        String stringExtra2 = getIntent().getStringExtra("purchase");
        // A missing purchase extra becomes an empty string, for which Gson returns null, so the
        // check below throws.
        String json = stringExtra2 != null ? stringExtra2 : "";
        TypeToken token = new BuyTvodActivity$onCreate$$inlined$jsonToData$1();
        // The anonymous TypeToken subclass supplies the VodPurchase type to Gson.
        this.purchase = (VodPurchase) new Gson().fromJson(json, token.getType());
        boolean booleanExtra = getIntent().getBooleanExtra("downloadable", false);
        String title = this.videoTitle;
        VodPurchase vodPurchase = this.purchase;
        if (vodPurchase == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vodPurshase");
            throw null;
        }
        TvodPricesFragment pricesFragment = new TvodPricesFragment();
        pricesFragment.title = title;
        pricesFragment.purchase = vodPurchase;
        // The downloadable extra, false by default, is handed to the fragment as showAll.
        pricesFragment.showAll = booleanExtra;
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        transaction.replace(R.id.fragment_container, pricesFragment);
        transaction.commit();
        // Guarded so that an existing helper is not replaced and no second connection is started.
        if (this.billingClient == null) {
            MultiTagHolder billingListener = new MultiTagHolder(this, (byte) 21);
            (this.billingClient = new BillingHelper()).listener = billingListener;
            VodPurchase vodPurchase1 = this.purchase;
            if (vodPurchase1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vodPurshase");
                throw null;
            }
            Payment googlePlay = vodPurchase1.getGooglePlay();
            Iterable prices;
            List list;
            if (googlePlay != null && (prices = googlePlay.getPrices()) != null) {
                // Maps each Google Play price to its SKU, so prices with SKUs a and b give the
                // list [a, b]. The capacity is the collection's size, or 10 when prices is not a
                // Collection.
                ArrayList skus = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(prices, 10));
                for (Price price : (Iterable<Price>) prices) {
                    skus.add(price.getSku());
                }
                list = CollectionsKt.toList(skus);
            } else {
                // With no Google Play payment or no price list, the connection still starts, with
                // an empty SKU list.
                list = CollectionsKt.emptyList();
            }
            BillingHelper billingClient = this.billingClient;
            billingClient.startConnection(this, list, PurchaseType.INAPP);
        }
        InfoDialog loading = new InfoDialog(this, R.style.MyDialogTheme);
        loading.setContentView(R.layout.dialog_loading);
        // One non-cancelable loading dialog is shared by the checkout and pending observers, which
        // receive it with modes 0 and 1.
        loading.setCancelable(false);
        // checkoutState is itself lazy, and getValue yields the MutableLiveData that is observed.
        LiveData checkoutState = (MutableLiveData) getViewModel().checkoutState.getValue();
        TvodPurchaseCallback checkoutObserver = new TvodPurchaseCallback(loading, this, (byte) 0);
        // Each observer is bound to this activity, so LiveData stops delivering to it once the
        // activity is destroyed.
        checkoutState.observe(this, checkoutObserver::invoke);
        LiveData tvodState = (MutableLiveData) getViewModel().tvodState.getValue();
        CallbackDispatcher2 tvodObserver = new CallbackDispatcher2(this, (byte) 3);
        tvodState.observe(this, tvodObserver::invoke);
        LiveData pendingState = (MutableLiveData) getViewModel().pendingState.getValue();
        TvodPurchaseCallback pendingObserver = new TvodPurchaseCallback(loading, this, (byte) 1);
        pendingState.observe(this, pendingObserver::invoke);
    }

    @Override
    public final void onDestroy() {
        BillingHelper billingClient = this.billingClient;
        if (billingClient != null) {
            // The helper's client field is cast to BillingClient. Ending it and clearing the field
            // releases the Play billing connection.
            BillingClient connection = (BillingClient) billingClient.billingClient;
            if (connection != null) {
                connection.endConnection();
            }
            billingClient.billingClient = null;
        }
        // resultCode is set on the view model before the framework's destroy runs.
        getViewModel().resultCode = 101;
        performOnDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (pendingDialog) {
            // Cleared first, so a later resume does not reload again.
            pendingDialog = false;
            DeviceDialog deviceDialog = new DeviceDialog(this, true);
            deviceDialog.setCancelable(false);
            loadingDialog = deviceDialog;
            deviceDialog.show();
            // The blocking dialog is kept in loadingDialog. The purchase is reloaded for the same
            // id and type that onCreate read.
            getViewModel().loadPurchase(videoId, videoType);
        }
    }
}
