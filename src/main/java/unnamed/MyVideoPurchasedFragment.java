package unnamed;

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

import androidx.leanback.widget.BrowseFrameLayout;

import java.util.List;

import ua.lormelor.androidtv.R;
import ua.lormelor.androidtv.widget.CollectionGrid;
import ua.lormelor.androidtv.widget.WidgetButton;
import ua.lormelor.common.models.vod.Video;

public final class MyVideoPurchasedFragment extends androidx.fragment.app.p implements GeneratedComponentManager {
    public CodecConfig binding;
    public TypedDelegate viewModelComponent;
    public ComponentContextWrapper componentContext;
    public boolean injected = false;
    public final Object lock = new Object();
    public volatile ComponentHolder generatedComponentManager;
    public boolean injectedOnAttach = false;
    public final LazyViewModel viewModelLazy;
    public final CallbackAdapter onScrollListener;

    /**
     * The three producers differ only by their byte tag. The scroll listener is built once and
     * reused by every showVideos call.
     */
    public MyVideoPurchasedFragment() {
        my viewModelClass = m03.a(HistoryViewModel.class);
        ViewModelProducer storeProducer = new ViewModelProducer(this, (byte) 0);
        ViewModelProducer factoryProducer = new ViewModelProducer(this, (byte) 1);
        ViewModelProducer extrasProducer = new ViewModelProducer(this, 
        (byte) 2);
        viewModelLazy = new LazyViewModel(viewModelClass, storeProducer, 
        extrasProducer, factoryProducer);
        onScrollListener = new CallbackAdapter(this, (byte) 14);
    }

    /**
     * Double-checked locking ensures that only one ComponentHolder is ever created per fragment.
     */
    @Override
    public final Object generatedComponent() {
        if (generatedComponentManager == null) {
            synchronized (lock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new ComponentHolder(this);
                }
            }
        }
        return generatedComponentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null only when there is neither a base context nor an injection flag set;
        // otherwise it always returns the wrapper.
        if (super.getContext() == null && !injected) {
            return null;
        } else {
            initComponentContext();
            return componentContext;
        }
    }

    @Override
    public final ViewModelFactory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.forFragment(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initComponentContext() {
        // The wrapper is built only once, and the injected flag is set only at that moment.
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = new ComponentContextWrapper(context, this);
            injected = AppInfo.checkFragmentFix(super.getContext());
        }
    }

    /**
     * Must run between onCreateView and onDestroyView, since getClass() on a null binding throws.
     */
    public final void loadVideos() {
        boolean isLoading = ColorPalette.e;
        CodecConfig binding = this.binding;
        // When the flag is off, it shows the empty-state container with no items and clears the
        // view model's loading flag instead of fetching.
        if (!isLoading) {
            binding.getClass();
            ((LinearLayout) binding.back).setVisibility(0);
            showVideos(EmptyList.INSTANCE);
            ((HistoryViewModel) viewModelLazy.getValue()).isLoading = false;
            return;
        }
        binding.getClass();
        ((ProgressBar) binding.joinedTitle).setVisibility(0);
        // The load is launched in this fragment's coroutine scope while the progress bar is shown.
        CoroutineLauncher.launch(vh1.s(this), null, new TvodPurchasedLoader(this, null, (byte) 1), 3);
    }

    /**
     * Builds a new adapter on each call, keeping the list order. An empty list yields an empty
     * grid.
     */
    public final void showVideos(List<Video> list) {
        ItemAdapter itemAdapter = new ItemAdapter(new ListRowConfig(true, true, true, true));
        for (Video video : list) {
            itemAdapter.add(video);
        }
        CodecConfig binding = this.binding;
        binding.getClass();
        CollectionGrid grid = (CollectionGrid) binding.invitedList;
        CallbackAdapter listener = onScrollListener;
        listener.getClass();
        grid.adapter = new ni1();
        grid.adapter.q(itemAdapter);
        ni1 bridgeAdapter = grid.adapter;
        bridgeAdapter.getClass();
        bridgeAdapter.f = new ViewActionBinder(listener, (byte) 0);
        // Passes 1 when ResultWrapper.isEnabled is true, otherwise 0.
        PresenterHelper.configure(grid.adapter, ResultWrapper.isEnabled ? 1 : 0);
        grid.setAdapter(grid.adapter);
        CodecConfig binding1 = this.binding;
        binding1.getClass();
        ((CollectionGrid) binding1.invitedList).setNumColumns(6);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ComponentContextWrapper componentContext = this.componentContext;
        // The fragment must not be retained and re-attached to a different activity.
        m90.g(componentContext == null || ComponentHolder.contextOf(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        // Both onAttach overloads share this guard, so injection happens at most once per
        // instance.
        if (!injectedOnAttach) {
            injectedOnAttach = true;
            PurchasedFragmentInjector injector = (PurchasedFragmentInjector) generatedComponent();
            viewModelComponent = ((FragmentComponentImpl) injector).componentBuilder.create();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        inflater.getClass();
        // Inflated with no parent and not attached; the fragment manager attaches the returned
        // root.
        View view = inflater.inflate(R.layout.fragment_module_my_video_content_new, null, false);
        BrowseFrameLayout rootView = (BrowseFrameLayout) view;
        // viewId always holds the last id looked up, so the error names the first missing view.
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
                                binding = new CodecConfig(rootView, emptyButton,
                                        emptyContainer, emptyMessage, emptyTitle, grid, progressBar);
                                rootView.getClass();
                                return rootView;
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(viewId);
        Logger2.error("Missing required view with ID: ".concat(resourceName));
        // Returns null when any required view is missing, and binding stays unset.
        return null;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        Analytics.logScreen("MyVideoPurchasedFragment_tv");
        // Cleared so the views can be released; any later binding access throws.
        binding = null;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Cloned with the component wrapper so that inflated views receive it as their context.
        return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        view.getClass();
        super.onViewCreated(view, bundle);
        CodecConfig binding = this.binding;
        binding.getClass();
        ((TextView) binding.invitedGradient).setText(R.string.tvod_purchased_empty);
        CodecConfig binding1 = this.binding;
        binding1.getClass();
        ((TextView) binding1.gladIcon).setVisibility(8);
        CodecConfig binding2 = this.binding;
        binding2.getClass();
        ((WidgetButton) binding2.root).setVisibility(8);
        loadVideos();
        HasLifecycle viewLifecycleOwner = getViewLifecycleOwner();
        viewLifecycleOwner.getClass();
        // Observation is tied to the view lifecycle and ends when the view is destroyed.
        Analytics.observeResult("MyVideoPurchasedFragment_tv", viewLifecycleOwner, new CallbackDispatcher2(this, 
        (byte) 14));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        if (!injectedOnAttach) {
            injectedOnAttach = true;
            PurchasedFragmentInjector injector = (PurchasedFragmentInjector) generatedComponent();
            viewModelComponent = ((FragmentComponentImpl) injector).componentBuilder.create();
        }
    }
}
