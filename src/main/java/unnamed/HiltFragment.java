package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;

public abstract class HiltFragment extends DialogFragment implements GeneratedComponentManager {
    public boolean contextReady = false;
    public ComponentContextWrapper componentContext;
    public volatile ComponentHolder componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // This is double-checked locking. The volatile field makes the lazily built holder visible
        // across threads, and the lock ensures only one holder is ever created.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentHolder(this);
                }
            }
        }
        return this.componentManager.getComponent();
    }

    @Override
    public final Context getContext() {
        // Before attachment this returns null, unless the context was already marked ready.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        initContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelFactory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.createFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContext() {
        // The wrapper is built only once, on first use. contextReady is set from the base context
        // at that moment.
        if (this.componentContext == null) {
            this.componentContext = new ComponentContextWrapper(super.getContext(), this);
            this.contextReady = AppInfo.checkFragmentFix(super.getContext());
        }
    }

    public final void injectIfNeeded() {
        // Both onAttach overloads call this method, so the flag keeps injection to a single run.
        if (!this.injected) {
            this.injected = true;
            ComponentGraph graph = (ComponentGraph) generatedComponent();
            // This cast requires the concrete subclass to be PlanDialogFragment. Any other
            // subclass throws ClassCastException here.
            PlanDialogFragment fragment = (PlanDialogFragment) this;
            AppComponent appComponent = ((ApplicationComponent) graph).appComponent;
            fragment.userRepository = (UserRepository) appComponent.userRepositoryProvider.get();
            fragment.launcher = (VodRepository2) appComponent.vodRepository2Provider.get();
            fragment.analytics = (ApiClient) appComponent.apiClientProvider.get();
            fragment.prefs = (Analytics2) appComponent.analyticsProvider.get();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ComponentContextWrapper componentContextWrapper = this.componentContext;
        // The wrapper is kept after the first attach, so attaching again to a different activity
        // fails this check.
        Checks.checkState(componentContextWrapper == null || ComponentHolder.activityOf(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        injectIfNeeded();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        injectIfNeeded();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned with the component wrapper so that inflated views get the
        // component context.
        return onGetLayoutInflater.cloneInContext(new ComponentContextWrapper(onGetLayoutInflater, this));
    }
}
