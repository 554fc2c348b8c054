/*
 * Shows a dialog where the user types a promo code and submits it. The fragment wraps its context
 * and injects its API and controller fields once on attach, using the double-checked generated
 * component. onCreateView binds the layout and fails fast on any missing child. onViewCreated then
 * seeds the input with the code passed in and wires the back, editor and OK listeners.
 * submitPromoCode checks the input, shows the loading widget, and sends the code either to a
 * coroutine for friend codes or to the remote promo endpoint. closeParentScreen reloads whichever
 * supported host activity opened the dialog.
 */
package unnamed;

import android.content.ContextWrapper;
import androidx.core.util.Preconditions;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.viewbinding.ViewBindings;
import ua.lormelor.androidtv.R;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import ua.lormelor.androidtv.MainActivity;
import ua.lormelor.androidtv.modules.profile.promotions.PromotionsActivity;
import ua.lormelor.androidtv.widget.WidgetBack;
import ua.lormelor.androidtv.widget.WidgetDialogButton;
import ua.lormelor.androidtv.widget.WidgetLoading;
import ua.lormelor.common.network.LormeLorApi;
import ua.lormelor.common.remote.Api;

public final class PromoCodeDialog extends DialogFragment implements GeneratedComponentManager {
    /**
     * Prefills the input field in onViewCreated; it may be null, in which case EditText shows
     * empty text.
     */
    public final String initialCode;

    public PromoCodeDialog(String initialCode) {
        this.initialCode = initialCode;
    }

    public ContextWrapper componentManager;

    public boolean injected = false;

    public final Object lock = new Object();

    public boolean injectionDone = false;
    public Api api;
    public StartupController appRepo;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: generatedComponent is volatile and creation happens under lock,
        // so concurrent callers share a single ActivityComponentHolder.
        if (generatedComponent == null) {
            synchronized (lock) {
                if (generatedComponent == null) {
                    generatedComponent = new ActivityComponentHolder(this);
                }
            }
        }
        return generatedComponent.generatedComponent();
    }
    public volatile ActivityComponentHolder generatedComponent;

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((WidgetBack) binding.first).setOnClickListener(new DialogDismissListener(this, (byte) 0));
        ((EditText) binding.second).setText(initialCode);
        ((EditText) binding.second).post(new DispatchRunnable2(this, (byte) 25));
        ((View) binding.fifth).setBackgroundColor(ColorPalette.accentColor);
        ((EditText) binding.second).setOnFocusChangeListener(new FocusChangeListener((byte) 1));
        ((EditText) binding.second).setOnEditorActionListener(new EditorActionHandler(this, (byte) 8));
        ((WidgetDialogButton) binding.fourth).setOnClickListener(new DialogDismissListener(this, (byte) 1));
    }

    public final void ensureComponentManager() {
        if (componentManager == null) {
            // Built once, wrapping the host context, and reused afterwards. The injected flag
            // comes from AppInfo.checkFragmentFix on that same context.
            componentManager =
                    new ContextWrapper(super.getContext());
            injected = AppInfo.checkFragmentFix(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only when there is no host context and the flag is false. In every other
        // case callers get the wrapper instead of the raw host context.
        if (super.getContext() == null && !injected) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    @Override
    public final ViewModelFactory getDefaultViewModelProviderFactory() {
        return ViewModelFactoryProvider.createFactory(requireActivity(), super.getDefaultViewModelProviderFactory());
    }

    public final void inject() {
        // Both onAttach overloads call this. The flag makes the provider lookups for api and
        // appRepo happen only the first time.
        if (!injectionDone) {
            injectionDone = true;
            AppComponent component =
                    ((HiltComponentImpl) generatedComponent()).singletonComponent;
            api = (Api) component.apiProvider.get();
            appRepo = (StartupController) component.appControllerProvider.get();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        inject();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper wrapper = componentManager;
        // Preconditions.checkState throws IllegalStateException if a wrapper already exists around
        // a different activity, that is, when the fragment is reattached to a new host.
        Preconditions.checkState(wrapper == null || wrapper.getBaseContext() == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment get a context wrapped around the inflater's own context,
        // not the bare one.
        return original.cloneInContext(new ContextWrapper(original.getContext()));
    }

    public DialogPromocodeBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.dialog_promocode, null, false);
        // id always holds the last identifier looked up, so the exception below names the first
        // required child that was not found.
        int id = R.id.back;
        WidgetBack back = (WidgetBack) ViewBindings.findChildViewById(view, id);
        if (back != null) {
            id = R.id.input_layout;
            // input_layout and title are checked for presence only; the binding does not keep
            // them.
            if ((LinearLayout) ViewBindings.findChildViewById(view, id) != null) {
                id = R.id.input_promo;
                EditText inputPromo = (EditText) ViewBindings.findChildViewById(view, id);
                if (inputPromo != null) {
                    id = R.id.loading;
                    WidgetLoading loading = (WidgetLoading) ViewBindings.findChildViewById(view, id);
                    if (loading != null) {
                        id = R.id.ok_button;
                        WidgetDialogButton okButton = (WidgetDialogButton) ViewBindings.findChildViewById(view, id);
                        if (okButton != null) {
                            id = R.id.title;
                            if ((TextView) ViewBindings.findChildViewById(view, id) != null) {
                                id = R.id.underline;
                                View underline = ViewBindings.findChildViewById(view, id);
                                if (underline != null) {
                                    FrameLayout root = (FrameLayout) view;
                                    binding = new DialogPromocodeBinding(root, back, inputPromo, loading, okButton, underline);
                                    return root;
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public final void submitPromoCode() {
        // The field text is used as typed, with no trimming. A code made only of spaces counts as
        // non-empty and is submitted.
        String pin = ((EditText) binding.second).getText().toString();
        if (pin.length() == 0) {
            ((EditText) binding.second).setError(getString(R.string.field_cant_empty));
            return;
        }
        ((EditText) binding.second).setError(null);

        ((WidgetLoading) binding.third).show();

        // The prefix test is case-sensitive. For example, FR+ABC goes to the coroutine when
        // appRepo.friendCodeState is null. fr+abc, or any code while friendCodeState is already
        // set, falls through to the promo endpoint.
        if (StringsKt.startsWith(pin, "FR+", false)
                && appRepo.friendCodeState == null) {
            // The coroutine is tied to the fragment's lifecycle scope, so it is cancelled when the
            // fragment is destroyed.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FriendCodeLogin(this, pin, null, (byte) 1));
            return;
        }
        ChildFocusListener callback = new ChildFocusListener(this, (byte) 10);
        // The request runs asynchronously through a new Retrofit service instance, and its outcome
        // reaches the ChildFocusListener callback.
        ApiHolder.retrofit.create(LormeLorApi.class).postPromoCode(pin).enqueue(callback);
    }

    public final void showToast(String message) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show();
    }

    public final void closeParentScreen() {
        // update UI
        if (isAdded() && getActivity() != null) {
            FragmentActivity activity = requireActivity();
            // Only these two host types are refreshed; any other activity is left untouched.
            if (activity instanceof MainActivity) {
                ((MainActivity) activity).refreshData();
            } else if (activity instanceof PromotionsActivity) {
                ((PromotionsActivity) activity).reloadPromotions();
            }
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog is a MultiModeDialog bound to this fragment and themed with MyDialogTheme.
        return new MultiModeDialog(this, requireContext(), R.style.MyDialogTheme, (byte) 11);
    }
}
