/*
 * TV fragment that shows a list of videos in a six-column grid, or an empty-state layout when the
 * user is not authorized. Injection is wired by hand: each onAttach overload builds a component
 * context, and on the first attach it fetches the component from a single lazily made
 * ActivityComponentHolder, while the HistoryViewModel comes lazily through ViewModelLazy.
 * onCreateView builds the binding. onViewCreated sets up the empty state, starts loading and
 * registers an analytics listener. onDestroyView unregisters that listener and drops the binding.
 * Loading runs as a coroutine in the lifecycle scope, and showVideos rebuilds the grid adapter
 * from a list.
 */
package unnamed;

import android.content.ContextWrapper;
import androidx.viewbinding.ViewBindings;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.BrowseFrameLayout;
import androidx.leanback.widget.FocusHighlightHelper;
import androidx.leanback.widget.ItemBridgeAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;

import java.util.List;

import com.google.common.base.Preconditions;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import ua.lormelor.androidtv.viewmodels.HistoryViewModel;

import ua.lormelor.androidtv.R;
import ua.lormelor.androidtv.widget.CollectionGrid;
import ua.lormelor.androidtv.widget.WidgetButton;
import ua.lormelor.common.models.vod.Video;

public final class MyVideoPurchasedFragment extends Fragment implements GeneratedComponentManager {
    /**
     * Non-null only from a successful onCreateView until onDestroyView, so every method that reads
     * it must run while the view exists.
     */
    public FragmentModuleMyVideoContentNewBinding binding;
    public HiltComponentImpl viewModelComponent;
    /**
     * Created once by initComponentContext and then reused.
     */
    public ContextWrapper componentContext;
    /**
     * Holds the result of AppInfo.checkFragmentFix for the host context. When true, getContext
     * returns the wrapper even if the superclass context is null.
     */
    public boolean injected = false;
    public final Object lock = new Object();
    /**
     * Volatile so that the unlocked first read in generatedComponent sees a fully constructed
     * holder.
     */
    public volatile ActivityComponentHolder generatedComponentManager;
    /**
     * Set on the first attach and never cleared, so the component is fetched once per fragment
     * instance.
     */
    public boolean injectedOnAttach = false;
    public final ViewModelLazy viewModelLazy;
    /**
     * Callback adapter with tag 14 bound to this fragment. showVideos hands it to each new grid
     * adapter's listener.
     */
    public final CallbackAdapter onScrollListener;

    public MyVideoPurchasedFragment() {
        // The producers are created with tags 0, 1 and 2 for store, factory and extras, but
        // ViewModelLazy takes them in the order store, extras, factory.
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(HistoryViewModel.class);
        FragmentStoreSupplier storeProducer = new FragmentStoreSupplier(this, (byte) 0);
        FragmentStoreSupplier factoryProducer = new FragmentStoreSupplier(this, (byte) 1);
        FragmentStoreSupplier extrasProducer = new FragmentStoreSupplier(this, 
        (byte) 2);
        viewModelLazy = new ViewModelLazy(viewModelClass, storeProducer, 
        extrasProducer, factoryProducer);
        onScrollListener = new CallbackAdapter(this, (byte) 14);
    }

    /**
     * Double-checked locking ensures that only one ActivityComponentHolder is ever created per fragment.
     */
    @Override
    public final Object generatedComponent() {
        if (generatedComponentManager == null) {
            synchronized (lock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new ActivityComponentHolder(this);
                }
            }
        }
        // onAttach casts the object this returns to HiltComponentImpl.
        return generatedComponentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null only when there is no host context and injected is false. Otherwise it
        // returns the wrapper, building it on first use.
        if (super.getContext() == null && !injected) {
            return null;
        } else {
            initComponentContext();
            return componentContext;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactoryProvider.createFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initComponentContext() {
        // Runs only once, so later calls keep the first wrapper even if the host context changes.
        // onAttach(Activity) guards this with a precondition.
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = new ContextWrapper(context);
            injected = AppInfo.checkFragmentFix(super.getContext());
        }
    }

    public final void loadVideos() {
        // AppInfo.isAuthorized chooses the path. When it is false, the empty layout is made
        // visible, the grid gets an empty list and the view model is marked as not loading.
        boolean isLoading = AppInfo.isAuthorized;
        FragmentModuleMyVideoContentNewBinding binding = this.binding;
        if (!isLoading) {
            // getClass() acts as a null check here and throws NullPointerException if called after
            // onDestroyView. Setting visibility 0 means View.VISIBLE.
            binding.getClass();
            ((LinearLayout) binding.emptyLayout).setVisibility(0);
            showVideos(CollectionsKt.emptyList());
            ((HistoryViewModel) viewModelLazy.getValue()).isLoading = false;
            return;
        }
        binding.getClass();
        ((ProgressBar) binding.progress).setVisibility(0);
        // The authorized path shows the progress bar and launches TvodPurchasedLoader (tag 1) in
        // the fragment's lifecycle scope, so the work is cancelled along with that lifecycle.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TvodPurchasedLoader(this, null, (byte) 1));
    }

    public final void showVideos(List<Video> list) {
        // A fresh object adapter is built on each call and the list is copied in order. An empty
        // list yields an empty grid.
        ArrayObjectAdapter itemAdapter = new ArrayObjectAdapter(new ListRowConfig(true, true, true, true));
        for (Video video : list) {
            itemAdapter.add(video);
        }
        FragmentModuleMyVideoContentNewBinding binding = this.binding;
        binding.getClass();
        CollectionGrid grid = (CollectionGrid) binding.grid;
        CallbackAdapter listener = onScrollListener;
        listener.getClass();
        // A new bridge adapter replaces the previous one, so repeated calls do not pile items up.
        grid.adapter = new ItemBridgeAdapter();
        grid.adapter.setAdapter(itemAdapter);
        ItemBridgeAdapter bridgeAdapter = grid.adapter;
        bridgeAdapter.getClass();
        // The scroll callback adapter reaches the bridge adapter's listener through a
        // ViewActionBinder with tag 0.
        bridgeAdapter.setAdapterListener(new ViewActionBinder(listener, (byte) 0));
        // Zoom 1 when focus animations are on, otherwise none.
        FocusHighlightHelper.setupBrowseItemFocusHighlight(grid.adapter, AppInfo.systemAnimations ? 1 : 0, false);
        grid.setAdapter(grid.adapter);
        FragmentModuleMyVideoContentNewBinding binding1 = this.binding;
        // The column count is fixed at six and is set after the adapter is attached.
        binding1.getClass();
        ((CollectionGrid) binding1.grid).setNumColumns(6);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // Fails if the fragment is attached to an activity other than the one its context wrapper
        // was first built on.
        Preconditions.checkState(componentContext == null || componentContext.getBaseContext() == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        // Both onAttach overloads can run for one attach, and the flag ensures the component is
        // fetched only once.
        if (!injectedOnAttach) {
            injectedOnAttach = true;
            HiltComponentImpl injector = (HiltComponentImpl) generatedComponent();
            viewModelComponent = injector;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        inflater.getClass();
        // Inflates with no parent and without attaching. The fragment manager attaches the
        // returned root.
        View view = inflater.inflate(R.layout.fragment_module_my_video_content_new, null, false);
        BrowseFrameLayout rootView = (BrowseFrameLayout) view;
        // viewId is advanced before each lookup, so on failure it names the first missing child.
        // For example, if empty_title is absent, the logged name is that of R.id.empty_title.
        int viewId = R.id.empty_button;
        WidgetButton emptyButton = (WidgetButton) ViewBindings.findChildViewById(view, viewId);
        if (emptyButton != null) {
            viewId = R.id.empty_container;
            LinearLayout emptyContainer = (LinearLayout) ViewBindings.findChildViewById(view, viewId);
            if (emptyContainer != null) {
                viewId = R.id.empty_message;
                TextView emptyMessage = (TextView) ViewBindings.findChildViewById(view, viewId);
                if (emptyMessage != null) {
                    viewId = R.id.empty_title;
                    TextView emptyTitle = (TextView) ViewBindings.findChildViewById(view, viewId);
                    if (emptyTitle != null) {
                        viewId = R.id.grid;
                        CollectionGrid grid = (CollectionGrid) ViewBindings.findChildViewById(view, viewId);
                        if (grid != null) {
                            viewId = R.id.progress_bar;
                            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, viewId);
                            if (progressBar != null) {
                                // The binding is created only when all six children are found.
                                binding = new FragmentModuleMyVideoContentNewBinding(rootView, emptyButton,
                                        emptyContainer, emptyMessage, emptyTitle, grid, progressBar);
                                rootView.getClass();
                                return rootView;
                            }
                        }
                    }
                }
            }
        }
        // When any child is missing, the error is logged and null is returned with binding left
        // unset, so any later read of binding fails.
        String resourceName = view.getResources().getResourceName(viewId);
        Logger3.error("Missing required view with ID: ".concat(resourceName));
        return null;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Unregisters under the same key that onViewCreated registered, then drops the binding so
        // no views are held after the view is destroyed.
        Analytics.unregister("MyVideoPurchasedFragment_tv");
        binding = null;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this fragment's inflater get a fresh ContextWrapper around the
        // inflater's own context.
        return inflater.cloneInContext(new ContextWrapper(inflater.getContext()));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        view.getClass();
        super.onViewCreated(view, bundle);
        FragmentModuleMyVideoContentNewBinding binding = this.binding;
        // The empty state keeps only the title text. Message and button are set to 8, which is
        // View.GONE.
        binding.getClass();
        ((TextView) binding.emptyText).setText(R.string.tvod_purchased_empty);
        FragmentModuleMyVideoContentNewBinding binding1 = this.binding;
        binding1.getClass();
        ((TextView) binding1.emptyMessage).setVisibility(8);
        FragmentModuleMyVideoContentNewBinding binding2 = this.binding;
        binding2.getClass();
        ((WidgetButton) binding2.emptyButton).setVisibility(8);
        // Loading starts after the empty-state views are configured, because the unauthorized
        // branch shows the empty layout at once.
        loadVideos();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        viewLifecycleOwner.getClass();
        // Registration is tied to the view lifecycle owner and keyed by the fixed name that
        // onDestroyView unregisters.
        Analytics.register("MyVideoPurchasedFragment_tv", viewLifecycleOwner, new CallbackDispatcher2(this, 
        (byte) 14));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        // Performs the same one-time injection as onAttach(Activity), but without the check that
        // the context matches.
        if (!injectedOnAttach) {
            injectedOnAttach = true;
            HiltComponentImpl injector = (HiltComponentImpl) generatedComponent();
            viewModelComponent = injector;
        }
    }
}
