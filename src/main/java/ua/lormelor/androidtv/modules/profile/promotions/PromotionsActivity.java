package ua.lormelor.androidtv.modules.profile.promotions;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelLazy;

import kotlin.jvm.internal.Reflection;

import ua.lormelor.androidtv.R;
import ua.lormelor.androidtv.widget.SplashScreenNew;

import unnamed.Analytics;
import unnamed.PromotionsEventHandler;
import unnamed.PromotionsFragment;
import unnamed.SubscriptionViewModel;
import unnamed.ViewModelFactory;
import unnamed.ViewModelFactoryProvider;

/**
 * The promotions screen: hosts PromotionsFragment, which reads the intent extras (target_tab,
 * promo_id, bonus_id, offer_id, price_bonus_id), under a splash that fades in while it reloads.
 */
public final class PromotionsActivity extends FragmentActivity {
    public static final int STATE = 0;
    public static final int flags = 0;
    public static final int DEFAULT_VALUE = 0;
    public SplashScreenNew splashScreen;
    public final ViewModelLazy viewModelDelegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(SubscriptionViewModel.class), this::getViewModelStore, this::getDefaultViewModelProviderFactory, this::getDefaultViewModelCreationExtras);

    @Override
    public final ViewModelFactory getDefaultViewModelProviderFactory() {
        return ViewModelFactoryProvider.createFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final SubscriptionViewModel getViewModel() {
        return (SubscriptionViewModel) viewModelDelegate.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promotions);
        this.splashScreen = findViewById(R.id.splash);
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new PromotionsFragment()).commit();
        // Paired with unregister under the same name in onDestroy, as SubscriptionsActivity does.
        Analytics.register("PromotionsActivity", this, new PromotionsEventHandler(this, (byte) 0));
    }

    @Override
    public final void onDestroy() {
        Analytics.unregister("PromotionsActivity");
        super.onDestroy();
    }

    /** Runs the promotions screen's load again (PromotionsFragment starts with the same call). */
    public final void reloadPromotions() {
        getViewModel().loadCoupons();
    }
}
