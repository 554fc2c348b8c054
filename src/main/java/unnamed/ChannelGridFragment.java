/*
 * Fragment showing channels in a six-column leanback grid, with lazily injected dependencies. On
 * attach it wraps its context once and fetches its generated component a single time. onCreateView
 * inflates the binding and onViewCreated sets grid alignment, builds the adapter chain and starts
 * loading through ChannelViewModel. A broadcast receiver is active only between onViewCreated and
 * onDestroyView, and a back callback is registered in onCreate but starts disabled. The binding
 * exists only between onCreateView and onDestroyView, so grid code must run inside that window.
 */
package unnamed;

import android.content.ContextWrapper;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcherKt;
import androidx.fragment.app.Fragment;
import androidx.leanback.widget.BrowseFrameLayout;
import androidx.leanback.widget.FocusHighlightHelper;
import androidx.leanback.widget.ItemBridgeAdapter;
import androidx.leanback.widget.VerticalGridView;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;

import com.google.common.base.Preconditions;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import ua.lormelor.androidtv.viewmodels.HistoryViewModel;

public final class ChannelGridFragment extends androidx.fragment.app.Fragment implements GeneratedComponentManager {
    /**
     * Set in onCreateView and cleared in onDestroyView.
     */
    public FragmentChannelGridBinding binding;
    public OnBackPressedCallback backCallback;
    public final ViewModelLazy channelsViewModel;
    public final ViewModelLazy adultViewModel;
    /**
     * Registered on the activity in onViewCreated and unregistered in onDestroyView.
     */
    public final BroadcastDispatcher hideAdultReceiver;
    /**
     * Created once by ensureComponentContext and returned by getContext.
     */
    public ContextWrapper componentContext;
    public boolean contextAvailable = false;
    /**
     * Volatile so the unlocked null check in generatedComponent sees a holder fully built by
     * another thread.
     */
    public volatile ActivityComponentHolder componentManager;
    public final Object componentLock = new Object();
    /**
     * Guards one-time component retrieval across both onAttach overloads.
     */
    public boolean injected = false;

    public ChannelGridFragment() {
        // The view model's store, factory and extras are read through these lambdas only when
        // channelsViewModel is first requested, not during construction.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> (Fragment) this);
        Function0 channelsFactoryProvider = () -> ((Fragment) ownerLazy.getValue()).getDefaultViewModelProviderFactory();
        ViewModelLazy channelsInitializer = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ChannelViewModel.class), () -> ((Fragment) ownerLazy.getValue()).getViewModelStore(), channelsFactoryProvider, () -> ((Fragment) ownerLazy.getValue()).getDefaultViewModelCreationExtras());
        this.channelsViewModel = channelsInitializer;

        ViewModelLazy adultInitializer = new ViewModelLazy(Reflection.getOrCreateKotlinClass(HistoryViewModel.class), new FragmentStoreSupplier(this, (byte) 0), new FragmentStoreSupplier(this, (byte) 2), new FragmentStoreSupplier(this, (byte) 1));
        this.adultViewModel = adultInitializer;

        this.hideAdultReceiver = new BroadcastDispatcher(this, (byte) 7);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer check skips the lock once the holder exists, and the
        // inner check stops two racing threads from each creating one.
        if (this.componentManager == null) {
            Object object;
            object = this.componentLock;
            synchronized (object) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentHolder(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContextWrapper = this.componentContext;
        // Attaching again with a different activity fails here, because the existing wrapper's
        // base context must be that same activity.
        Preconditions.checkState(componentContextWrapper == null || componentContextWrapper.getBaseContext() == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((HiltComponentImpl) this.generatedComponent()).getClass();
        }
    }

    @Override
    public final Context getContext() {
        // With no host context and contextAvailable false, null is returned rather than a wrapper
        // around nothing.
        if (super.getContext() == null && !this.contextAvailable) {
            return null;
        }
        this.ensureComponentContext();
        return this.componentContext;
    }

    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            // Built only on the first call; later calls reuse the same wrapper and keep the
            // contextAvailable value computed here.
            Context context = super.getContext();
            this.componentContext = new ContextWrapper(context);
            this.contextAvailable = AppInfo.checkFragmentFix(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = super.getDefaultViewModelProviderFactory();
        return ViewModelFactoryProvider.createFactory(this, defaultViewModelProviderFactory);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated by this fragment get a context wrapped around the inflater's own.
        return onGetLayoutInflater.cloneInContext(new ContextWrapper(onGetLayoutInflater.getContext()));
    }

    // CHANNEL MANAGEMENT

    public final void loadChannels() {
        Logger3.d(new Object[0]);
        // The history controller wraps this presenter with a diff callback and feeds the bridge
        // adapter that the grid shows. Focus zoom uses level 2 when system animations are on and 0
        // otherwise.
        PromoPresenter cfg = new PromoPresenter((byte) 1); // the channel card: the grid holds channels, ListRowConfig presents videos
        HistoryController history = new HistoryController(cfg, new ItemDiffCallback((byte) 5));
        history.setListener(new VerticalGridStateAction(this, (byte) 1));
        ItemBridgeAdapter adapter = new ItemBridgeAdapter();
        FocusHighlightHelper.setupBrowseItemFocusHighlight(adapter, AppInfo.systemAnimations ? 2 : 0, false);
        adapter.setAdapter(history);
        adapter.setAdapterListener(new ViewActionBinder(this, (byte) 6));

        ChannelViewModel viewModel = (ChannelViewModel) this.channelsViewModel.getValue();
        // The load job runs in the view model's scope, so destroying the view does not cancel it.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ChannelLoadTask(viewModel, history, null, (byte) 1));

        // Requires the binding from onCreateView, so this runs only while the view exists.
        this.binding.getClass();
        ((VerticalGridView) this.binding.grid).setAdapter(adapter);
        this.binding.getClass();
        ((VerticalGridView) this.binding.grid).setNumColumns(6);
    }

    // LIFECYCLE

    @Override
    public final void onCreate(final Bundle savedInstance) {
        super.onCreate(savedInstance);
        // The callback is tied to this fragment's lifecycle and disabled so back presses reach
        // other handlers until something enables it.
        this.backCallback = OnBackPressedDispatcherKt.addCallback(this.requireActivity().getOnBackPressedDispatcher(), this, true, new VerticalGridStateAction(this, (byte) 0));
        this.backCallback.setEnabled(false);
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup parent, final Bundle bundle) {
        inflater.getClass();

        // Inflated without a parent; the root frame becomes the fragment's view.
        this.binding = FragmentChannelGridBinding.inflate(inflater);

        BrowseFrameLayout frame = (BrowseFrameLayout) this.binding.rootFrame;

        frame.getClass();
        return frame;
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstance) {
        view.getClass();
        super.onViewCreated(view, savedInstance);

        this.binding.getClass();
        ((BrowseFrameLayout) this.binding.browseFrame).setOnChildFocusListener(new ScreenSizeCalculator(this, (byte) 22));

        HistoryViewModel vm = (HistoryViewModel) this.adultViewModel.getValue();
        vm.active = true;

        this.binding.getClass();
        VerticalGridView grid = (VerticalGridView) this.binding.grid;
        // Alignment offsets are zeroed before the adapter is attached in loadChannels.
        grid.setWindowAlignment(0);
        grid.setWindowAlignmentOffsetPercent(-1.0F);
        grid.setWindowAlignmentOffset(0);
        grid.setItemAlignmentOffsetPercent(-1.0F);
        grid.setItemAlignmentOffset(0);

        this.loadChannels();

        // Registered after the grid is loaded and paired with the unregister in onDestroyView.
        IntentFilter intentFilter = new IntentFilter("lormelor.Broadcast.HideAdultChanged");
        androidx.fragment.app.FragmentActivity activity = this.requireActivity();
        activity.getClass();
        AppUtils.registerReceiverCompat(activity, this.hideAdultReceiver, intentFilter);
    }

    @Override
    public final void onDestroyView() {
        androidx.fragment.app.FragmentActivity activity = this.requireActivity();
        activity.getClass();
        // Unregistered before super and before the binding is cleared, mirroring onViewCreated.
        AppUtils.unregisterReceiverSafely(activity, this.hideAdultReceiver);
        super.onDestroyView();
        // Dropping the binding stops the fragment holding the destroyed view hierarchy.
        this.binding = null;
    }

    @Override
    public final void onAttach(Context context) {
        // Same one-time injection as the Activity overload, but without the reattach check.
        super.onAttach(context);
        this.ensureComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((HiltComponentImpl) this.generatedComponent()).getClass();
        }
    }
}
