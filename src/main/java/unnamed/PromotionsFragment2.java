/*
 * A fragment screen that shows a promotions grid with loading and error views. Construction
 * prepares a lazily resolved PlansHolder view model and registers a result launcher. Attaching
 * wraps the context and runs the component lookup once, and onCreateView binds five required views
 * into a CodecConfig. onViewCreated relies on that binding to wire focus search and a click
 * listener, start a load and launch a coroutine, and onDestroyView clears the binding.
 */
package unnamed;

import android.content.ContextWrapper;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.FocusFinder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;
import androidx.leanback.widget.BrowseFrameLayout;

import ua.lormelor.androidtv.R$id;
import ua.lormelor.androidtv.R$layout;
import ua.lormelor.androidtv.widget.MyVerticalbGridView;
import ua.lormelor.androidtv.widget.WidgetProfileButton;

public final class PromotionsFragment2 extends Fragment implements FocusAware, ComponentHost {
    public ContextWrapper componentContext;
    /**
     * Volatile so that the holder built under componentLock in generatedComponent is seen fully by
     * other threads.
     */
    public volatile ActivityComponentHolder componentManager;
    public CodecConfig binding;
    public boolean injectorReady;
    /**
     * Set from ComponentContexts.isReady when the wrapper is built; getContext consults it when
     * the base context is gone.
     */
    public boolean componentContextReady = false;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public final LazyViewModel viewModel;
    public final ResultHandler resultLauncher;

    public PromotionsFragment2() {
        // Holder 4 wraps holder 3, which wraps this fragment. The lazy value over them is shared
        // by the store, factory and owner suppliers, so all three resolve one instance on first
        // use.
        SupplierHolder holder = new SupplierHolder(this, (byte) 3);
        SupplierHolder holder2 = new SupplierHolder(holder, (byte) 4);
        LazyValue lazy = CollectionUtils2.lazy(LazyMode.NONE, holder2);
        
        PrimitiveKotlinType lifecycleModule = ClassRef.newReflection(PlansHolder.class);
        ViewModelStoreSupplier storeSupplier = new ViewModelStoreSupplier(lazy, (byte) 4);
        ViewModelStoreSupplier factorySupplier = new ViewModelStoreSupplier(lazy, (byte) 5);
        OwnerSupplier ownerSupplier = new OwnerSupplier(this, lazy, (byte) 2);

        this.viewModel = new LazyViewModel(lifecycleModule, storeSupplier, ownerSupplier, factorySupplier);
        
        // Registering in the constructor keeps this call before the fragment is created, as the
        // result API requires; results go to a FocusSearchListener2 of type 19.
        ResultHandler registeredTracker = registerForActivityResult(new p4((byte) 1), new FocusSearchListener2(this, (byte) 19));
        registeredTracker.getClass();
        this.resultLauncher = registeredTracker;
    }

    @Override
    public final Object generatedComponent() {
        // The unlocked check skips locking once the holder exists, and the second check inside the
        // lock keeps two threads from both creating one.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentHolder(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final boolean isInjectorReady() {
        return this.injectorReady;
    }

    @Override
    public final Context getContext() {
        // With no base context this returns null, unless a wrapper was already built and marked
        // ready, in which case that wrapper is returned.
        if (super.getContext() == null && !this.componentContextReady) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelFactory getDefaultViewModelProviderFactory() {
        return ViewModelFactoryProvider.createFactory(requireActivity(), super.getDefaultViewModelProviderFactory());
    }

    public final void ensureComponentContext() {
        // The wrapper is built once; later calls keep the first wrapper and its readiness flag,
        // even after the base context changes.
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = new ContextWrapper(context);
            this.componentContextReady = ComponentContexts.isReady(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper current = this.componentContext;
        // An existing wrapper must unwrap to this same activity, so reattaching to a different
        // activity fails here.
        Checks.checkArgument(current == null || ComponentManager.unwrap(current) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        // The injected flag is shared with the Context overload and limits the component lookup to
        // its first run.
        if (!this.injected) {
            this.injected = true;
            ((HiltComponentImpl) generatedComponent()).getClass();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        layoutInflater.getClass();
        // i tracks the id being looked up, so when any required view is absent the log names that
        // id.
        View inflate = layoutInflater.inflate(R$layout.fragment_profile_promotions, null, false);
        int i = R$id.all_button;
        WidgetProfileButton snapshotDoc = (WidgetProfileButton) ViewFinder.find(inflate, i);
        if (snapshotDoc != null) {
            BrowseFrameLayout confirmDialog = (BrowseFrameLayout) inflate;
            i = R$id.error;
            TextView textView = (TextView) ViewFinder.find(inflate, i);
            if (textView != null) {
                i = R$id.grid_promo;
                MyVerticalbGridView myVerticalbGridView = (MyVerticalbGridView)ViewFinder.find(inflate, i);
                if (myVerticalbGridView != null) {
                    i = R$id.group_ui;
                    Group group = (Group)ViewFinder.find(inflate, i);
                    if (group != null) {
                        i = R$id.loading;
                        ProgressBar progressBar = (ProgressBar)ViewFinder.find(inflate, i);
                        if (progressBar != null) {
                            this.binding = new CodecConfig(confirmDialog, snapshotDoc, confirmDialog, textView, myVerticalbGridView, group, progressBar);
                            confirmDialog.getClass();
                            return confirmDialog;
                        }
                    }
                }
            }
        }
        // An absent view is logged rather than thrown, and null is returned without this call
        // setting the binding.
        Logger2.error("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        return null;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Later reads of binding hit the getClass() null checks and throw.
        this.binding = null;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated for this fragment get a wrapped copy of the inflater's context.
        return layoutInflater.cloneInContext(new ContextWrapper(layoutInflater.getContext()));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        view.getClass();
        super.onViewCreated(view, bundle);
        FocusFinder instance = FocusFinder.getInstance();
        CodecConfig currentBinding = binding;
        // Focus search on the root BrowseFrameLayout goes through a listener that is given the
        // shared FocusFinder. The next line resolves the view model on first access and starts its
        // repository's load.
        currentBinding.getClass();
        ((BrowseFrameLayout) currentBinding.back).setOnFocusSearchListener(new FocusSearchListener(instance, this, (byte) 28));
        ((BonusViewModel) ((PlansHolder) viewModel.getValue()).repository).load();
        Logger3 logger = LoggerHolder.EMPTY_INSTANCE;
        Object[] args = new Object[0];
        logger.getClass();
        Logger3.log(args);
        CoroutineLauncher.launch(vh1.s(this), null, new SwitchedSuspendLambda(this, null, (byte) 12), 3);
        CodecConfig currentBinding2 = this.binding;
        currentBinding2.getClass();
        ((WidgetProfileButton) currentBinding2.root).setOnClickListener(new ClickListener(this, (byte) 23));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((HiltComponentImpl) generatedComponent()).getClass();
        }
    }
}
