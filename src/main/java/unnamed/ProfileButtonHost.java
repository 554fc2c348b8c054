/*
 * A TV fragment that hosts a profile button. It wraps its context for a generated dependency
 * component, injects once on attach, and builds a payment view model and a category view model
 * lazily. Once its view exists, it observes category data and payment state and events, triggers a
 * refresh, and wires the click and focus listeners. The context wrapper is created before the
 * component is read, both on attach and in getContext.
 */
package unnamed;

import android.content.ContextWrapper;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.util.Preconditions;
import androidx.lifecycle.ViewModelLazy;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import androidx.leanback.widget.BrowseFrameLayout;

import ua.lormelor.androidtv.widget.WidgetProfileButton;

public final class ProfileButtonHost extends androidx.fragment.app.Fragment implements FocusAware, GeneratedComponentManager {
    public ContextWrapper fragmentComponentManager;
    /**
     * Set from AppInfo.checkFragmentFix when the wrapper is made; it lets getContext return the
     * wrapper even when there is no base context.
     */
    public boolean contextInjected = false;
    public final Object componentLock = new Object();
    /**
     * Volatile so that the double-checked creation in generatedComponent publishes the holder
     * fully to other threads.
     */
    public volatile ActivityComponentHolder generatedComponentManager;
    public boolean injected;
    /**
     * Makes injection run once even though both onAttach overloads request it.
     */
    public boolean injectedOnAttach = false;
    public final ViewModelLazy mainViewModel;
    public final ViewModelLazy channelViewModel;
    public FragmentProfileButtonHostBinding binding;

    public ProfileButtonHost() {
        // The owner is resolved lazily without locking (NONE), so this lazy must be touched from
        // one thread only. The payment view model's store and extras both come from it.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new FragmentStoreGetter(this, (byte) 3));
        KClass mainClass = Reflection.getOrCreateKotlinClass(SubscriptionPaymentViewModel.class);
        ViewModelStoreSupplier storeSupplier = new ViewModelStoreSupplier(ownerLazy, (byte) 2);
        ViewModelStoreSupplier extrasSupplier = new ViewModelStoreSupplier(ownerLazy, (byte) 3);
        FactorySupplier factorySupplier = new FactorySupplier(this, ownerLazy, (byte) 1);
        mainViewModel = new ViewModelLazy(mainClass, storeSupplier, factorySupplier, extrasSupplier);
        KClass channelClass = Reflection.getOrCreateKotlinClass(CategoryViewModel.class);
        // The category view model takes its store, extras and factory from this fragment through
        // three getter codes; the ViewModelLazy argument order is class, store, factory, extras.
        FragmentStoreGetter channelStore = new FragmentStoreGetter(this, (byte) 0);
        FragmentStoreGetter channelExtras = new FragmentStoreGetter(this, (byte) 1);
        FragmentStoreGetter channelFactory = new FragmentStoreGetter(this, (byte) 2);
        channelViewModel = new ViewModelLazy(channelClass, channelStore, channelFactory, channelExtras);
    }

    @Override
    public final Object generatedComponent() {
        // The first check skips the lock once the holder exists; the second, under componentLock,
        // stops two threads from each building one.
        if (generatedComponentManager == null) {
            synchronized (componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new ActivityComponentHolder(this);
                }
            }
        }
        return generatedComponentManager.generatedComponent();
    }

    public final boolean isComponentInjected() {
        return injected;
    }

    @Override
    public final Context getContext() {
        // With no base context and no injected flag, returns null instead of wrapping a null
        // context.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        ensureComponentManager();
        return fragmentComponentManager;
    }

    @Override
    public final ViewModelFactory getDefaultViewModelProviderFactory() {
        // requireActivity throws if the fragment is not attached; the default factory from super
        // is handed over to be wrapped.
        return ViewModelFactoryProvider.createFactory(requireActivity(), super.getDefaultViewModelProviderFactory());
    }

    public final void ensureComponentManager() {
        // Created once, so later calls keep the first wrapper even if the base context changes,
        // which onAttach(Activity) checks.
        if (fragmentComponentManager == null) {
            Context context = super.getContext();
            fragmentComponentManager = new ContextWrapper(context);
            contextInjected = AppInfo.checkFragmentFix(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentComponentManager = this.fragmentComponentManager;
        // A repeated attach must come from the same activity the wrapper holds; a different one
        // fails with this message.
        Preconditions.checkState(fragmentComponentManager == null || fragmentComponentManager.getBaseContext() == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        // Reading the component here creates it on the first attach only.
        if (!this.injectedOnAttach) {
            this.injectedOnAttach = true;
            ((HiltComponentImpl) generatedComponent()).getClass();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflater.getClass();
        // Inflated without a parent; the binding root, a BrowseFrameLayout, becomes the fragment
        // view.
        binding = FragmentProfileButtonHostBinding.inflate(inflater);
        BrowseFrameLayout browseFrameLayout = (BrowseFrameLayout) binding.root;
        browseFrameLayout.getClass();
        return browseFrameLayout;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater defaultLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this clone get a fresh ContextWrapper around the inflater's
        // context.
        return defaultLayoutInflater.cloneInContext(new ContextWrapper(defaultLayoutInflater.getContext()));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        view.getClass();
        // After the base call, the observers are bound to the view lifecycle, so they stop when
        // the view is destroyed; refresh is called once all three are registered.
        super.onViewCreated(view, savedInstanceState);
        ((CategoryViewModel) this.channelViewModel.getValue()).getData().observe(getViewLifecycleOwner(), new ObserverAdapter(new HostObserverCallback(this, (byte) 0), (byte) 9));
        ((SubscriptionPaymentViewModel) this.mainViewModel.getValue()).stateData.observe(getViewLifecycleOwner(), new ObserverAdapter(new HostObserverCallback(this, (byte) 1), (byte) 9));
        ((SubscriptionPaymentViewModel) this.mainViewModel.getValue()).eventData.observe(getViewLifecycleOwner(), new ObserverAdapter(new HostObserverCallback(this, (byte) 2), (byte) 9));
        ((SubscriptionPaymentViewModel) this.mainViewModel.getValue()).refresh();
        // Each getClass() throws NullPointerException if binding is null, before any listener is
        // set.
        binding.getClass();
        ((WidgetProfileButton) binding.profileButton).setOnClickListener(new ClickListener4(this, (byte) 21));
        binding.getClass();
        ((BrowseFrameLayout) binding.container).setOnFocusSearchListener(new CallbackAdapter(this, (byte) 16));
        binding.getClass();
        ((BrowseFrameLayout) binding.container).setOnFocusChangeListener(new FocusChangeListener(this, (byte) 20));
    }

    @Override
    public final void onAttach(Context context) {
        // The androidx Fragment.onAttach(Context) calls onAttach(Activity) when there is a host
        // activity, so injection may already have run there and the flag skips it here.
        super.onAttach(context);
        ensureComponentManager();
        if (!this.injectedOnAttach) {
            this.injectedOnAttach = true;
            ((HiltComponentImpl) generatedComponent()).getClass();
        }
    }
}
