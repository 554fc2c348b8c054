/*
 * Gives a DialogFragment a lazily created component, a wrapped context and one-time field
 * injection. generatedComponent() creates the ActivityComponentHolder once under componentLock and
 * delegates to it. Both onAttach overloads set up componentContext and then inject, so injection
 * runs only on the first attach. Injection reads four singletons from the AppComponent reached
 * through HiltComponentImpl and writes them into the fragment.
 */
package unnamed;

import com.google.common.base.Preconditions;
import android.content.ContextWrapper;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;

public abstract class HiltFragment extends DialogFragment implements GeneratedComponentManager {
    public boolean contextReady = false;
    public ContextWrapper componentContext;
    /**
     * volatile, so a thread that reads it as non-null without taking the lock also sees a fully
     * constructed holder.
     */
    public volatile ActivityComponentHolder componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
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
    public final Context getContext() {
        // Returns null only when the superclass has no context and contextReady is false.
        // Otherwise it returns the wrapper, creating it first if needed.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        initContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelFactory getDefaultViewModelProviderFactory() {
        return ViewModelFactoryProvider.createFactory(requireActivity(), super.getDefaultViewModelProviderFactory());
    }

    public final void initContext() {
        // The wrapper is created once, and later calls keep it even if the fragment's context
        // changes; onAttach(Activity) checks its base context for this reason.
        if (this.componentContext == null) {
            this.componentContext = new ContextWrapper(super.getContext());
            this.contextReady = AppInfo.checkFragmentFix(super.getContext());
        }
    }

    public final void injectIfNeeded() {
        // The flag is set before injecting, so any later attach skips injection.
        if (!this.injected) {
            this.injected = true;
            HiltComponentImpl graph = (HiltComponentImpl) generatedComponent();
            // This cast requires the concrete subclass to be TriolanPlanDialogFragment. Any other
            // subclass throws ClassCastException here.
            TriolanPlanDialogFragment fragment = (TriolanPlanDialogFragment) this;
            AppComponent appComponent = graph.singletonComponent;
            // Each field is filled from the provider shown, and the result is cast to the field's
            // type. A provider that yields a different type throws ClassCastException.
            fragment.userRepository = (UserRepository) appComponent.userRepositoryProvider.get();
            fragment.launcher = (VodRepository2) appComponent.vodRepository2Provider.get();
            fragment.analytics = (ChannelRepository) appComponent.apiClientProvider.get();
            fragment.prefs = (PlanCache) appComponent.analyticsProvider.get();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContextWrapper = this.componentContext;
        // Throws IllegalStateException if an earlier attach wrapped a different activity.
        Preconditions.checkState(componentContextWrapper == null || componentContextWrapper.getBaseContext() == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
        // The inflater is cloned onto a new ContextWrapper of its own context, so views inflated
        // through it get that wrapper as their context.
        return onGetLayoutInflater.cloneInContext(new ContextWrapper(onGetLayoutInflater.getContext()));
    }
}
