/*
 * Fragment for entering a promo code. It builds its dependency component lazily, wraps its context
 * and layout inflater, and injects the API once on attach. It gets a CategoryViewModel lazily
 * through three provider objects. The view is inflated and bound by hand, listeners are wired in
 * onViewCreated, and errors appear in a dialog.
 */
package unnamed;

import android.content.ContextWrapper;
import androidx.core.util.Preconditions;
import androidx.lifecycle.ViewModelLazy;
import kotlin.jvm.internal.Reflection;
import androidx.viewbinding.ViewBindings;
import ua.lormelor.androidtv.R;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.leanback.widget.BrowseFrameLayout;

import java.util.Objects;

import ua.lormelor.androidtv.widget.WidgetLoading;
import ua.lormelor.androidtv.widget.WidgetProfileButton;
import ua.lormelor.common.remote.Api;

public final class PromocodeFragment extends androidx.fragment.app.Fragment implements GeneratedComponentManager {
    /**
     * Wrapper around the host context. initComponent creates it once, and getContext returns it.
     */
    public ContextWrapper componentContext;
    public volatile ActivityComponentHolder componentManager;
    public FragmentProfilePromocodeBinding binding;
    public Api api;
    public final ViewModelLazy viewModel;
    /**
     * Holds the result of AppInfo.checkFragmentFix. When it is true, getContext goes on to return
     * the wrapper even if the superclass context is null.
     */
    public boolean injected = false;
    /**
     * Guards the lazy creation of componentManager.
     */
    public final Object lock = new Object();
    /**
     * Lets inject run its body at most once, even though both onAttach overloads call it.
     */
    public boolean apiInjected = false;

    public PromocodeFragment() {
        final ActivityViewModelProvider owner1 = new ActivityViewModelProvider(this, (byte)0);
        final ActivityViewModelProvider owner2 = new ActivityViewModelProvider(this, (byte)1);
        final ActivityViewModelProvider owner3 = new ActivityViewModelProvider(this, (byte)2);

        // Following ViewModelLazy's argument order, provider 0 supplies the store, provider 2 the
        // factory and provider 1 the extras. The view model itself is created on first access, not
        // here.
        viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(CategoryViewModel.class), owner1, owner3, owner2);
    }

    //region Injection
    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The volatile field lets the unsynchronized first check see a
        // fully built holder, and the second check inside the lock stops two threads from each
        // creating one.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentHolder(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelFactory getDefaultViewModelProviderFactory() {
        // Passes the host activity and the superclass default factory to
        // ViewModelFactoryProvider.createFactory. requireActivity throws if the fragment is not
        // attached.
        return ViewModelFactoryProvider.createFactory(requireActivity(), super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Before attach, the superclass context is null, and null is returned unless the fix flag
        // was set earlier by initComponent. In that case the existing wrapper is returned.
        if (super.getContext() == null && !this.injected) {
            return null;
        }
        this.initComponent();
        return this.componentContext;
    }

    @Override
    public final void onAttach(Context context) {
        // Context is initialized before injection, because inject needs generatedComponent, which
        // builds the holder from this fragment.
        super.onAttach(context);
        this.initComponent();
        this.inject();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Rejects a second attach to a different activity, because the wrapper built on the first
        // attach keeps its original base context.
        Preconditions.checkState(contextWrapper == null || contextWrapper.getBaseContext() == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        initComponent();
        inject();
    }

    public final void initComponent() {
        // Runs its body only once. Later calls keep the first wrapper and the first flag value.
        if (this.componentContext == null) {
            this.componentContext = new ContextWrapper(super.getContext());
            this.injected = AppInfo.checkFragmentFix(super.getContext());
        }
    }

    @Override
    public final android.view.LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater around a new ContextWrapper, so views inflated for this fragment get
        // that wrapper as their context.
        return inflater.cloneInContext(new ContextWrapper(inflater.getContext()));
    }

    public final void inject() {
        if (!this.apiInjected) {
            this.apiInjected = true;
            // Casts the generated component to HiltComponentImpl to reach the singleton
            // component's API provider.
            AppComponent applicationComponent = ((HiltComponentImpl) this.generatedComponent()).singletonComponent;
            this.api = (Api) applicationComponent.apiProvider.get();
        }
    }
    //endregion

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Drops the binding so views are not held after destruction. Code that uses binding must
        // not run after this point.
        this.binding = null;
    }

    @Override
    public final View onCreateView(
            final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState
    ) {
        // Inflated without a parent, so the container's layout params are not applied to the root.
        View rootView = inflater.inflate(R.layout.fragment_profile_promocode, (ViewGroup)null, false);
        BrowseFrameLayout root = (BrowseFrameLayout) rootView;
        // id always holds the view currently being looked up, so when a lookup fails the error
        // names that missing view.
        int id = R.id.input_promo;
        EditText inputPromo = (EditText) ViewBindings.findChildViewById(rootView, id);
        if (inputPromo != null) {
            id = R.id.loading;
            WidgetLoading loading = (WidgetLoading) ViewBindings.findChildViewById(rootView, id);
            if (loading != null) {
                id = R.id.ok_button;
                WidgetProfileButton okButton = (WidgetProfileButton) ViewBindings.findChildViewById(rootView, id);
                if (okButton != null) {
                    id = R.id.promocode_error;
                    TextView promocodeError = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (promocodeError != null) {
                        id = R.id.promocode_line;
                        View promocodeLine = ViewBindings.findChildViewById(rootView, id);
                        if (promocodeLine != null) {
                            id = R.id.title;
                            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (title != null) {
                                // All six lookups succeeded. root fills the first two binding
                                // slots.
                                FragmentProfilePromocodeBinding binding = new FragmentProfilePromocodeBinding(root, root, inputPromo, loading, okButton, promocodeError, promocodeLine);
                                this.binding = binding;
                                return root;
                            }
                        }
                    }
                }
            }
        }

        // Reached when any lookup returns null. It logs the missing resource name and returns no
        // view.
        String name = rootView.getResources().getResourceName(id);
        Logger3.error("Missing required view with ID: ".concat(name));
        return null;
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        // Relies on binding having been set by onCreateView. Each listener below is built with its
        // own mode byte and, in most cases, this fragment.
        super.onViewCreated(view, savedInstanceState);
        ((BrowseFrameLayout)this.binding.root).setOnFocusChangeListener(new FocusChangeListener(this, (byte)22));
        ((EditText)this.binding.input).setOnEditorActionListener(new PinEditorActionListener(this, (byte)7));
        ((EditText)this.binding.input).setOnFocusChangeListener(new FocusChangeListener((byte)1));
        ((WidgetProfileButton)this.binding.button).setOnClickListener(new ClickListener4(this, (byte)22));
        ((BrowseFrameLayout)this.binding.root).setOnChildFocusListener(new PromoCodeCallback(this));
        ((BrowseFrameLayout)this.binding.root).setOnFocusSearchListener(new CallbackAdapter(this, (byte)18));
    }

    public final void showError(String message) {
        // Shows a one-button dialog with the message as its title. The dismiss listener is set
        // after show, so it covers any dismissal from then on.
        MultiModeDialog dialog = new MultiModeDialog(Objects.requireNonNull(this.requireContext()), (byte)8);
        dialog.setTitleText(message);
        dialog.setPrimaryButton(R.string.button_ok, null);
        dialog.show();
        dialog.setOnDismissListener(new DismissListener(this, (byte)5));
    }
}
