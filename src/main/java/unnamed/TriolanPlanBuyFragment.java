/*
 * A dialog screen for buying a plan: it shows plan texts and starts a coroutine with the chosen
 * price. Attachment runs ensureComponentManager and then inject, which pulls the repositories from
 * the Hilt component obtained through generatedComponent. onCreateView builds the view binding.
 * onViewCreated reads the user from userRepo, picks the first price of the first payment gateway
 * and fills the texts, choosing the promo or regular title. The caller must set plan before
 * onViewCreated.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBindings;

import com.google.common.base.Preconditions;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import timber.log.Timber;

import ua.lormelor.androidtv.R;
import ua.lormelor.androidtv.widget.WidgetBack;
import ua.lormelor.common.models.triolan.TriolanPaymentGateway;
import ua.lormelor.common.models.triolan.TriolanPlan;
import ua.lormelor.common.models.triolan.TriolanPrice;
import ua.lormelor.common.models.triolan.TriolanUser;

/**
 * Implements GeneratedComponentManager so inject can reach the component through
 * generatedComponent.
 */
public final class TriolanPlanBuyFragment extends androidx.fragment.app.DialogFragment implements GeneratedComponentManager {
    /**
     * Set by inject from the component's analyticsProvider.
     */
    public PlanCache planRepository;

    /**
     * Returns null only when there is no host context and injected is false; otherwise it returns
     * componentContext, building it first if needed.
     */
    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.injected) {
            return null;
        }
        ensureComponentManager();
        return this.componentContext;
    }

    @Override
    public final int getTheme() {
        return R.style.MyDialogTheme;
    }

    public final void ensureComponentManager() {
        // The wrapper is built once, around the host context at the time of the first call. The
        // injected flag comes from AppInfo.checkFragmentFix on that same host context.
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = new ContextWrapper(context);
            this.injected = AppInfo.checkFragmentFix(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. Because componentManager is volatile, the check inside the lock
        // sees an instance published by another thread, so the holder is created at most once.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentHolder(this);
                }
            }
        }
        // Each call asks the holder afresh; only the holder's creation is guarded.
        return this.componentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // checkState throws IllegalStateException if a wrapper already exists around a context
        // other than this activity, as when a retained fragment is reattached to a new activity.
        Preconditions.checkState(contextWrapper == null || contextWrapper.getBaseContext() == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        // Also reached from onAttach(Context); fragmentInjected makes repeat calls no-ops.
        inject();
    }

    /**
     * Non-null only between onCreateView and onDestroyView; the getClass checks on it throw
     * NullPointerException outside that window.
     */
    public FragmentTriolanPlanBuyBinding binding;
    /**
     * Result of AppInfo.checkFragmentFix, read by getContext.
     */
    public boolean injected = false;
    /**
     * Set by inject; onViewCreated reads it twice, each time checking for null.
     */
    public UserRepository userRepo;
    public volatile ActivityComponentHolder componentManager;
    /**
     * Must be assigned before onViewCreated, where each use goes through getClass and so throws
     * NullPointerException when it is null.
     */
    public TriolanPlan plan;
    /**
     * Monitor that generatedComponent uses when creating componentManager.
     */
    public final Object lock = new Object();
    public ContextWrapper componentContext;
    public boolean fragmentInjected = false;
    public Function0 callback = new FlowInitializer((byte) 17);
    /**
     * Starts as an empty list so it is non-null even before onViewCreated.
     */
    public List<ua.lormelor.common.models.triolan.TriolanLormelorSubscription> lormelorSubscriptions = CollectionsKt.emptyList();

    /**
     * Inflates without a parent and checks each required child in turn. viewId always holds the
     * last id looked up, so the exception names the first missing view; for example, it is
     * R.id.hint when the back arrow exists but the hint does not.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflater.getClass();
        View rootView = inflater.inflate(R.layout.fragment_triolan_plan_buy, null, false);
        int viewId = R.id.arrow_back;
        WidgetBack widgetBack = (WidgetBack) ViewBindings.findChildViewById(rootView, viewId);
        if (widgetBack != null) {
            viewId = R.id.hint;
            TextView hint = (TextView) ViewBindings.findChildViewById(rootView, viewId);
            if (hint != null) {
                viewId = R.id.hint_special;
                TextView hintSpecial = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                if (hintSpecial != null) {
                    viewId = R.id.loading;
                    ProgressBar loading = (ProgressBar) ViewBindings.findChildViewById(rootView, viewId);
                    if (loading != null) {
                        viewId = R.id.message;
                        TextView message = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                        if (message != null) {
                            viewId = R.id.name;
                            TextView screenTitle = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                            if (screenTitle != null) {
                                viewId = R.id.qr_image;
                                ImageView qrImage = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
                                if (qrImage != null) {
                                    viewId = R.id.subtitle;
                                    TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                                    if (subtitle != null) {
                                        viewId = R.id.title;
                                        TextView title = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                                        if (title != null) {
                                            // The layout root must be a FrameLayout, or this cast
                                            // throws ClassCastException.
                                            FrameLayout rootContainer = (FrameLayout) rootView;
                                            FragmentTriolanPlanBuyBinding viewBinding = new FragmentTriolanPlanBuyBinding();
                                            viewBinding.backButton = widgetBack;
                                            viewBinding.hint = hint;
                                            viewBinding.hintSpecial = hintSpecial;
                                            viewBinding.loading = loading;
                                            viewBinding.message = message;
                                            viewBinding.screenTitle = screenTitle;
                                            viewBinding.qrImage = qrImage;
                                            viewBinding.subtitle = subtitle;
                                            viewBinding.planTitle = title;
                                            this.binding = viewBinding;
                                            rootContainer.getClass();
                                            return rootContainer;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view is absent.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(viewId));
    }

    /**
     * Dropping the binding releases the destroyed views; code that runs later must not touch
     * binding.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    @Override
    public final ViewModelFactory getDefaultViewModelProviderFactory() {
        // Returns the default factory as passed through ViewModelFactoryProvider.createFactory
        // together with this fragment.
        return ViewModelFactoryProvider.createFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater around a new ContextWrapper over its own context, so views inflated
        // with it get that wrapper as their context.
        return baseInflater.cloneInContext(new ContextWrapper(baseInflater.getContext()));
    }

    /**
     * Runs its body once per instance. Both repositories come from the singleton component reached
     * through generatedComponent, whose result must be a HiltComponentImpl for the cast to
     * succeed.
     */
    public final void inject() {
        if (!this.fragmentInjected) {
            this.fragmentInjected = true;
            AppComponent appComponent = ((HiltComponentImpl) generatedComponent()).singletonComponent;
            this.planRepository = (PlanCache) appComponent.analyticsProvider.get();
            this.userRepo = (UserRepository) appComponent.userRepositoryProvider.get();
        }
    }

    /**
     * Requires binding from onCreateView, userRepo from inject and plan from the caller; a missing
     * userRepo throws UninitializedPropertyAccessException through Intrinsics.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        view.getClass();
        super.onViewCreated(view, savedInstanceState);

        FragmentTriolanPlanBuyBinding viewBinding = this.binding;
        viewBinding.getClass();
        ((WidgetBack) viewBinding.backButton).setOnClickListener(new BackClickListener(this, (byte) 18));

        UserRepository userRepository = this.userRepo;
        if (userRepository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userRepo");
            throw null;
        }
        TriolanUser triolanUser = userRepository.getTriolanUser();
        // A missing user or missing subscriptions both end as an empty list, so lormelorSubscriptions is
        // never null past this point.
        this.lormelorSubscriptions = triolanUser != null ? triolanUser.getLormelorSubscriptions() : null;
        if (this.lormelorSubscriptions == null) {
            this.lormelorSubscriptions = CollectionsKt.emptyList();
        }

        TriolanPlan currentPlan = this.plan;
        currentPlan.getClass();
        List<TriolanPaymentGateway> gateways = currentPlan.getPaymentGateways();
        // selectedPrice stays null when the gateway list is null or empty, the first gateway is
        // null, or its price list is null or empty, since firstOrNull returns null for an empty
        // list.
        TriolanPrice selectedPrice = null;
        if (gateways != null) {
            TriolanPaymentGateway firstGateway = (TriolanPaymentGateway) CollectionsKt.firstOrNull(gateways);
            if (firstGateway != null) {
                List<TriolanPrice> prices = firstGateway.getPrices();
                if (prices != null) {
                    selectedPrice = (TriolanPrice) CollectionsKt.firstOrNull(prices);
                }
            }
        }

        if (selectedPrice == null) {
            TriolanPlan planObj = this.plan;
            planObj.getClass();
            // With no price, a dialog titled "Price not found" shows the plan as JSON and no
            // coroutine starts; the text filling below still runs.
            AppUtils2.showDialog(this, "Price not found", AppUtils.toJson(planObj), false, null, 52);
        } else {
            // The coroutine runs in the fragment's lifecycle scope, so it is cancelled when that
            // lifecycle is destroyed.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MultiActionSuspendLambda(this, selectedPrice, null, (byte) 9));
        }

        FragmentTriolanPlanBuyBinding localBinding = this.binding;
        localBinding.getClass();
        ((TextView) localBinding.screenTitle).setText(getString(R.string.triolan_plan_buy_screen_title));

        localBinding = this.binding;
        localBinding.getClass();
        ((TextView) localBinding.subtitle).setText(getString(R.string.triolan_plan_buy_subtitle));

        localBinding = this.binding;
        localBinding.getClass();
        ((TextView) localBinding.message).setText(getString(R.string.triolan_plan_buy_message));

        localBinding = this.binding;
        localBinding.getClass();
        TextView hintView = (TextView) localBinding.hint;
        int hintRes = R.string.triolan_plan_buy_hint;
        currentPlan = this.plan;
        currentPlan.getClass();
        // The hint format receives the plan name as its argument.
        hintView.setText(getString(hintRes, currentPlan.getName()));

        UserRepository userRepositoryLocal = this.userRepo;
        if (userRepositoryLocal == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userRepo");
            throw null;
        }
        // The user is fetched again. If it is null, the title and special hint keep their inflated
        // state and a "No additional info" dialog is shown.
        TriolanUser userLocal = userRepositoryLocal.getTriolanUser();
        if (userLocal != null) {
            boolean hasPromo = userLocal.unlyCvtOrCvtItet();
            Timber.Forest loggerInstance = Timber.Forest;
            TriolanPlan planLog = this.plan;
            planLog.getClass();
            planLog.getName();
            currentPlan = this.plan;
            currentPlan.getClass();
            currentPlan.price();
            currentPlan = this.plan;
            currentPlan.getClass();
            currentPlan.price(false);
            currentPlan = this.plan;
            currentPlan.getClass();
            currentPlan.price(true);
            loggerInstance.getClass();
            Logger3.d(new Object[0]);

            localBinding = this.binding;
            localBinding.getClass();
            TextView planTitleView = (TextView) localBinding.planTitle;
            // hasPromo, from unlyCvtOrCvtItet, decides both the title, formatted with the name and
            // price(true) or price(false), and whether the special hint shows.
            if (hasPromo) {
                int planTitleRes = R.string.triolan_plan_buy_plan_title_special_price;
                currentPlan = this.plan;
                currentPlan.getClass();
                String currentName = currentPlan.getName();
                currentPlan = this.plan;
                currentPlan.getClass();
                int currentPrice = currentPlan.price(true);
                planTitleView.setText(getString(planTitleRes, currentName, Integer.valueOf(currentPrice)));
            } else {
                int planTitleRes = R.string.triolan_plan_buy_plan_title;
                currentPlan = this.plan;
                currentPlan.getClass();
                String currentName = currentPlan.getName();
                currentPlan = this.plan;
                currentPlan.getClass();
                int currentPrice = currentPlan.price(false);
                planTitleView.setText(getString(planTitleRes, currentName, Integer.valueOf(currentPrice)));
            }

            localBinding = this.binding;
            localBinding.getClass();
            TextView specialHintView = (TextView) localBinding.hintSpecial;
            if (hasPromo) {
                specialHintView.setText(getString(R.string.triolan_plan_buy_hint_special_price));
                specialHintView.setVisibility(View.VISIBLE);
            } else {
                // GONE rather than INVISIBLE, so the hidden hint takes no space in the layout.
                specialHintView.setVisibility(View.GONE);
            }
        } else {
            AppUtils2.showDialog(this, "No additional info", "", false, null, 52);
        }
    }

    @Override
    public final void onAttach(Context context) {
        // super.onAttach may already have run the same steps through onAttach(Activity);
        // ensureComponentManager and inject both tolerate repeat calls.
        super.onAttach(context);
        ensureComponentManager();
        inject();
    }
}
