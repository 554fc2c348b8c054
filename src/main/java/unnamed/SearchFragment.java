/*
 * Fragment for the search screen: it inflates a layout, binds its views, and shows results as a
 * single leanback row in a vertical grid. A SearchViewModel is taken lazily from this fragment's
 * own ViewModelStore, with its factory wrapped by ViewModelFactoryProvider. On attach, it creates
 * a wrapped context once and fetches a generated component once, guarded by a flag and a lock.
 * onViewCreated wires listeners, sets grid alignment, builds the result row and observes results,
 * so onCreateView must already have set binding.
 */
package unnamed;

import android.content.ContextWrapper;
import androidx.viewbinding.ViewBindings;
import ua.lormelor.androidtv.R;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.Fragment;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.ClassPresenterSelector;
import androidx.leanback.widget.HeaderItem;
import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.ListRow;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.google.common.base.Preconditions;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import ua.lormelor.androidtv.widget.BrowseConstraingLayout;
import ua.lormelor.androidtv.widget.MainVerticalGrid;

public final class SearchFragment
        extends Fragment implements GeneratedComponentManager {

    public FragmentSearchBinding binding;
    public HorizontalGridView gridView;

    public final ViewModelLazy viewModel;
    public final SearchFocusListener focusSearchListener;
    public final GridViewBindingListener eventHandler;

    /**
     * The store owner is this fragment, resolved lazily without synchronization. The store,
     * creation extras and factory are looked up on it only when viewModel is first read, which
     * goes through the overridden getDefaultViewModelProviderFactory.
     */
    public SearchFragment() {
        Function0 ownerProvider = () -> this;
        Function0 storeOwnerProvider = () -> (ViewModelStoreOwner) ownerProvider.invoke();
        Lazy storeOwner = LazyKt.lazy(LazyThreadSafetyMode.NONE, storeOwnerProvider);
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(SearchViewModel.class);
        Function0 storeProducer = () -> ((ViewModelStoreOwner) storeOwner.getValue()).getViewModelStore();
        Function0 extrasProducer = () -> ((HasDefaultViewModelProviderFactory) storeOwner.getValue()).getDefaultViewModelCreationExtras();
        Function0 factoryProducer = () -> ((HasDefaultViewModelProviderFactory) storeOwner.getValue()).getDefaultViewModelProviderFactory();
        viewModel = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
        // Created once per fragment; every VideoItemFactory that setupSearchRows builds shares
        // these two listeners.
        focusSearchListener = new SearchFocusListener(this);
        eventHandler = new GridViewBindingListener(this, (byte) 8);
    }

    @Override
    public Context getContext() {
        // isTvDevice becomes true only inside hiltInternalUseContext, right after componentContext
        // is assigned. So when the base context is gone but the flag is set, the existing wrapper
        // is returned instead of null.
        if (super.getContext() == null && !isTvDevice) {
            return null;
        }
        hiltInternalUseContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so this fragment's view models are created through
        // ViewModelFactoryProvider.
        return ViewModelFactoryProvider.createFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Reads binding, so it can run only after onCreateView produced one; onViewCreated calls it
     * once per view.
     */
    public final void setupSearchRows() {
        Object[] args = new Object[0];
        Logger3.d(args);

        // The empty-results label is faded out before the new row is built.
        AppUtils2.fadeOutDefault((TextView) binding.nothing, null, 3);

        ClassPresenterSelector adapterRegistry;
        adapterRegistry =
                new ClassPresenterSelector();
        // Every ListRow in the adapter is rendered by one VideoItemFactory that shares the
        // fragment's focus and binding listeners.
        adapterRegistry.addClassPresenter(ListRow.class,
                new VideoItemFactory(
                        (Context) requireActivity(),
                        Boolean.FALSE,
                        this.focusSearchListener,
                        this.eventHandler
                )
        );
        ArrayObjectAdapter itemAdapter;
        itemAdapter = new ArrayObjectAdapter(
                adapterRegistry
        );

        ListRowConfig listRowConfig;
        listRowConfig = new ListRowConfig(
                12,
                true,
                true
        );

        HistoryController controller;
        controller = new HistoryController(
                listRowConfig,
                new ItemDiffCallback((byte) 7)
        );

        // The listener is registered on the controller before the search task is launched, so it
        // is in place before the task can deliver items.
        controller.add(new SearchResultListener(this, (byte) 1));

        SearchViewModel viewModel;
        viewModel = (SearchViewModel) this.viewModel.getValue();

        // The task runs in the view model's scope, so it is cancelled when the view model is
        // cleared, not when the view is destroyed.
        BuildersKt.launch(
                ViewModelKt.getViewModelScope(viewModel),
                EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new SearchTask(viewModel, controller, null, (byte) 1)
        );

        // The row's header text comes from R.string.search_main. The grid is made visible only
        // after its adapter is set.
        itemAdapter.add(
                new ListRow(
                        new HeaderItem(getString(R.string.search_main)),
                        controller
                )
        );
        ((MainVerticalGrid) binding.gridView).setRowAdapter(
                itemAdapter
        );
        ((MainVerticalGrid) binding.gridView).setVisibility(View.VISIBLE);
    }

    public ContextWrapper componentContext;
    /**
     * Volatile so that the unlocked read in generatedComponent sees a fully built holder.
     */
    public volatile ActivityComponentHolder componentManager;
    /**
     * Set once by hiltInternalUseContext from AppInfo.checkFragmentFix, then read by getContext.
     */
    public boolean isTvDevice = false;
    public final Object componentLock = new Object();
    /**
     * Makes the component fetch happen only on the first attach, whichever onAttach overload runs.
     */
    public boolean injected = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        hiltInternalUseContext();
        if (!injected) {
            injected = true;
            ((HiltComponentImpl) generatedComponent()).getClass();
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the unlocked check skips the lock once the holder exists, and
        // the second check under componentLock stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentHolder(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * Wraps the current base context only on the first call. Later calls keep that first wrapper
     * and the first isTvDevice value, even across re-attachment.
     */
    public final void hiltInternalUseContext() {
        if (componentContext == null) {
            componentContext = new ContextWrapper(
                    super.getContext()
            );
            isTvDevice = AppInfo.checkFragmentFix(super.getContext());
        }
    }

    public final void setProgressVisible(boolean visible) {
        ((ProgressBar) binding.progressBar).setVisibility(
                visible ? View.VISIBLE : View.GONE
        );
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContextWrapper = componentContext;
        // If the fragment is attached again to a different activity, the wrapper's base context no
        // longer matches and checkState throws IllegalStateException.
        Preconditions.checkState(
                componentContextWrapper == null
                        || componentContextWrapper.getBaseContext() == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained."
        );
        hiltInternalUseContext();
        if (!injected) {
            injected = true;
            ((HiltComponentImpl) generatedComponent()).getClass();
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater;
        inflater = super.onGetLayoutInflater(bundle);
        // Returns a clone of the inflater bound to a fresh ContextWrapper around its context, so
        // views inflated for this fragment receive that wrapped context.
        return inflater.cloneInContext(
                new ContextWrapper(inflater.getContext())
        );
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // The view is not attached to parent here; the fragment manager adds the returned view
        // itself.
        View rootView = inflater.inflate(
                R.layout.fragment_search,
                parent,
                false
        );
        BrowseConstraingLayout layout = (BrowseConstraingLayout) rootView;

        // viewId is set before each lookup, so a failed lookup still names the missing view. For
        // example, a missing guideline_top leaves viewId at R.id.guideline_top, and the log names
        // that resource. Each lookup runs only if every earlier one found its view.
        int viewId = R.id.grid;
        MainVerticalGrid gridView = (MainVerticalGrid) ViewBindings.findChildViewById(rootView, viewId);
        if (gridView != null) {
            viewId = R.id.guideline_bottom;
            Guideline guidelineBottom = (Guideline) ViewBindings.findChildViewById(rootView, viewId);
            if (guidelineBottom != null) {
                viewId = R.id.guideline_top;
                Guideline guidelineTop = (Guideline) ViewBindings.findChildViewById(rootView, viewId);
                if (guidelineTop != null) {
                    viewId = R.id.nothing;
                    TextView textNothing = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                    if (textNothing != null) {
                        viewId = R.id.progress_bar;
                        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, viewId);
                        if (progressBar != null) {
                            viewId = R.id.search_input;
                            EditText searchInput = (EditText) ViewBindings.findChildViewById(rootView, viewId);
                            if (searchInput != null) {
                                viewId = R.id.tabs;
                                View tabs = ViewBindings.findChildViewById(rootView, viewId);
                                if (tabs != null) {
                                    this.binding = new FragmentSearchBinding(
                                            layout,
                                            layout,
                                            gridView,
                                            textNothing,
                                            progressBar,
                                            searchInput,
                                            tabs
                                    );
                                    return layout;
                                }
                            }
                        }
                    }
                }
            }
        }
        // On any missing view, the error is logged and null is returned, so binding stays unset
        // and the fragment has no view; onViewCreated is then not called.
        Logger3.error("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        BrowseConstraingLayout layout = (BrowseConstraingLayout) binding.root;
        // A separate SearchFocusListener is created for the root layout, apart from the
        // focusSearchListener shared by the row presenters.
        layout.setOnFocusSearchListener(new SearchFocusListener(this));
        layout.setOnChildFocusListener(
                new ChildFocusListener(
                        SearchFragment.this, (byte) 15
                )
        );
        ((EditText) binding.searchInput)
                .setOnEditorActionListener(
                        new PinEditorActionListener(
                                SearchFragment.this, (byte) 10
                        )
                );
        ((EditText) binding.searchInput).setOnFocusChangeListener(
                new FocusChangeListener(
                        (byte) 2
                )
        );
        MainVerticalGrid g = (MainVerticalGrid) binding.gridView;
        // Window alignment 0 is leanback's no-edge mode, and -1 disables the percent offsets, so
        // both window and item alignment use a fixed offset of 0 pixels.
        g.setWindowAlignment(0);
        g.setWindowAlignmentOffsetPercent(-1.0f);
        g.setWindowAlignmentOffset(
                0
        );
        g.setItemAlignmentOffsetPercent(-1.0f);
        g.setItemAlignmentOffset(0);
        setupSearchRows();
        // searchResults yields a LiveData that is observed with the view's lifecycle owner. The
        // observer is removed when the view is destroyed and added again on the next
        // onViewCreated.
        SearchViewModel viewModel = (SearchViewModel) this.viewModel.getValue();
        LiveData liveData = (LiveData) viewModel.searchResults.getValue();
        liveData.observe(
                getViewLifecycleOwner(),
                new DelegatingFunctionAdapter(
                        new SearchResultListener(
                                this, (byte) 0
                        ), (byte) 23
                )
        );
        // When AppInfo.createTabBackground is set, the child variant of the input hint is used;
        // otherwise the default hint is used.
        boolean forChild = AppInfo.createTabBackground;
        int hintResId;
        if (forChild) {
            hintResId = R.string.search_input_hint_child;
        } else {
            hintResId = R.string.search_input_hint;
        }
        ((EditText) binding.searchInput).setHint(hintResId);
    }

}
