/*
 * Fragment that inflates a message, a grid and a progress bar, then launches a coroutine task from
 * onViewCreated while the spinner is shown. Its context is wrapped once on attach, its component
 * is built lazily under a lock, and the AuthViewModel comes through a ViewModelLazy fed by three
 * suppliers. loadDevice starts a per-device task only while no load is showing, and hideProgress
 * fades the spinner out. The binding exists only between onCreateView and onDestroyView.
 */
package unnamed;

import android.content.ContextWrapper;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import androidx.viewbinding.ViewBindings;
import ua.lormelor.androidtv.R;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.util.Preconditions;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelLazy;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import androidx.leanback.widget.VerticalGridView;

import java.util.ArrayList;

import ua.lormelor.common.models.Device;

public final class ProfileDevicesFragment extends Fragment implements GeneratedComponentManager {
    public ContextWrapper contextWrapper;
    public FragmentProfileDevicesBinding binding;
    public volatile ActivityComponentHolder componentManager;
    public final Object lock;
    public boolean injected;
    public boolean injectedFlag;
    public final ViewModelLazy viewModelDelegate;
    public ArrayList devices;

    public ProfileDevicesFragment() {
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(AuthViewModel.class);
        // The three suppliers differ only in their mode byte. ViewModelLazy takes them in the
        // order store, factory, extras, so the argument order below matters.
        FragmentStoreSupplier storeProducer = new FragmentStoreSupplier(this, (byte) 0);
        FragmentStoreSupplier extrasProducer = new FragmentStoreSupplier(this, (byte) 1);
        FragmentStoreSupplier factoryProducer = new FragmentStoreSupplier(this, (byte) 2);
        this.viewModelDelegate = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
        this.injected = false;
        this.lock = new Object();
        this.injectedFlag = false;
        this.devices = new ArrayList();
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation: the volatile field together with the lock yield a single
        // holder, even when several threads call this at the same time.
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
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A second attach to a different activity fails this check, while a first attach or a
        // re-attach to the same activity passes.
        Preconditions.checkState(contextWrapper == null || contextWrapper.getBaseContext() == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initComponentContext();
        // Injection is marked done only once, so later attaches skip the component lookup.
        if (!this.injectedFlag) {
            this.injectedFlag = true;
            ((HiltComponentImpl) this.generatedComponent()).getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initComponentContext();
        if (!this.injectedFlag) {
            this.injectedFlag = true;
            ((HiltComponentImpl) this.generatedComponent()).getClass();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The spinner fades in over 250 ms and takes focus while the load task started below runs.
        AppUtils2.fadeIn((ProgressBar) this.binding.progress, 250L);
        ((ProgressBar) this.binding.progress).requestFocus();
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FragmentTask(this, null, (byte) 4));
        TextView messageView = (TextView) this.binding.message;
        String message = getString(R.string.profile_add_device_message);
        // The template is filled with the fixed strings 10 and 5, so it may use at most two
        // placeholders; a third would make String.format throw.
        messageView.setText(String.format(message, "10", "5"));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflater.getClass();
        View rootView = inflater.inflate(R.layout.fragment_profile_devices, container, false);
        // id tracks the view currently being looked up, so the error below names the first one
        // missing; for example, a missing grid reports R.id.grid.
        int id = R.id.devices_message;
        TextView messageView = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (messageView != null) {
            id = R.id.grid;
            VerticalGridView gridView = (VerticalGridView) ViewBindings.findChildViewById(rootView, id);
            if (gridView != null) {
                id = R.id.loading;
                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                if (progressBar != null) {
                    LinearLayout root = (LinearLayout) rootView;
                    this.binding = new FragmentProfileDevicesBinding(root, messageView, gridView, progressBar);
                    return root;
                }
            }
        }
        // When a view is missing, the error is logged and null is returned, and binding stays
        // unset.
        Logger3.error("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }

    @Override
    public final void onDestroyView() {
        // Dropping the binding releases the view references. loadDevice and hideProgress read it,
        // so they must not run after this point.
        this.binding = null;
        super.onDestroyView();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned with a wrapping context, so the views inflated for this fragment
        // receive that wrapper.
        return inflater.cloneInContext(new ContextWrapper(inflater.getContext()));
    }

    @Override
    public final Context getContext() {
        // With no base context and injected still false, null is returned instead of building a
        // wrapper.
        if (super.getContext() == null && !this.injected) {
            return null;
        }
        this.initComponentContext();
        return this.contextWrapper;
    }

    public final void initComponentContext() {
        // The wrapper is built once, and it is the value the onAttach check compares against.
        // injected comes from AppInfo.checkFragmentFix at the same moment.
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = new ContextWrapper(context);
            this.injected = AppInfo.checkFragmentFix(super.getContext());
        }
    }

    @Override
    public final ViewModelFactory getDefaultViewModelProviderFactory() {
        // The superclass's default factory is wrapped by one that is derived from the host
        // activity.
        return ViewModelFactoryProvider.createFactory(requireActivity(), super.getDefaultViewModelProviderFactory());
    }

    public final void loadDevice(Device device) {
        // A visible spinner means a load is already running, so repeated requests are dropped
        // until hideProgress fades it out.
        if (AppUtils2.isVisible((ProgressBar) this.binding.progress)) {
            return;
        }
        AppUtils2.fadeIn((ProgressBar) this.binding.progress, 250L);
        ((ProgressBar) this.binding.progress).requestFocus();
        // The task runs in the fragment's lifecycle scope, so it ends when that lifecycle is
        // destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadDeviceTask(device, this, null));
    }

    public final void hideProgress() {
        AppUtils2.fadeOutDefault((ProgressBar) this.binding.progress, null, 3);
    }
}
