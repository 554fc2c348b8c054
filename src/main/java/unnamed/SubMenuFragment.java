/*
 * Shows the sign-in screen with Google, password, SMS and email-registration buttons plus a QR
 * login panel, and runs Google sign-in through Firebase. onCreateView binds the required child
 * views into an EmptyHistoryViews holder, onViewCreated wires click and focus listeners and may
 * start polling, and onDestroyView cancels polling and drops the binding. A Google result arriving
 * in onActivityResult yields an ID token, which signInWithIdToken exchanges for a Firebase
 * credential while loading is shown. Polling runs as at most one lifecycle-scoped coroutine held
 * in pollingJob, gated by isReady or a ProfileLoginActivity host.
 */
package unnamed;

import androidx.lifecycle.ViewModelLazy;
import kotlin.jvm.internal.Reflection;
import androidx.viewbinding.ViewBindings;
import android.content.Intent;
import android.os.Bundle;
import android.view.FocusFinder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;

import java.util.Objects;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import ua.lormelor.androidtv.MainActivity;
import ua.lormelor.androidtv.R;
import ua.lormelor.androidtv.modules.profile.ProfileLoginActivity;
import ua.lormelor.androidtv.widget.BrowseConstraingLayout;
import ua.lormelor.androidtv.widget.WidgetLoading;
import ua.lormelor.androidtv.widget.WidgetProfileButton;
import ua.lormelor.common.viewmodels.DeviceLimitViewModel;

public final class SubMenuFragment extends Fragment
{

    /**
     * Holds the child views found in onCreateView; it is null before that and after onDestroyView,
     * so code that dereferences it must run while the view exists.
     */
    public EmptyHistoryViews binding;

    /**
     * Lazy holder for DeviceLimitViewModel; nothing is created until its value is first read.
     */
    public final ViewModelLazy loginViewModel;
    /**
     * Lazy holder for QrLoginViewModel, built the same way as loginViewModel.
     */
    public final ViewModelLazy qrViewModel;


    /**
     * Reset to false when a Google sign-in attempt ends in an error, both in showLoginError and in
     * the ApiException path.
     */
    public boolean signingIn;


    public FirebaseAuth firebaseAuth;
    /**
     * Set by setPollingEnabled; it decides, along with a ProfileLoginActivity host, whether
     * startPolling and onViewCreated may launch polling.
     */
    public boolean isReady;
    /**
     * When true, onViewCreated moves focus to the SMS button once and then resets the flag.
     */
    public boolean pendingFocus;
    public GoogleSignInClient googleSignInClient;
    /**
     * The running polling coroutine, or null; startPolling replaces it, and
     * setPollingEnabled(false) and onDestroyView cancel it.
     */
    public Job pollingJob;

    public SubMenuFragment()
    {
        // ViewModelLazy takes its producers in the order store, factory, extras, so each lazy gets
        // three FragmentStoreSupplier variants, 0, 2, 1 for one and 3, 5, 4 for the other.
        loginViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(DeviceLimitViewModel.class), new FragmentStoreSupplier(this, (byte) 0), new FragmentStoreSupplier(this, (byte) 2), new FragmentStoreSupplier(this, (byte) 1));
        qrViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(QrLoginViewModel.class), new FragmentStoreSupplier(this, (byte) 3),
                new FragmentStoreSupplier(this, (byte) 5), new FragmentStoreSupplier(this, (byte) 4));

    }

    public final void signInWithIdToken(String idToken)
    {
        // Loading is shown on the host MainActivity when there is one and otherwise on the
        // fragment's own loading widget, matching hideLoading.
        if (getActivity() instanceof MainActivity) {
            FragmentActivity activity = getActivity();
            ((MainActivity) activity).showLoadingView();
        } else {
            ((WidgetLoading)binding.loadingView).show();
        }

        // The second argument is the access token, which is not supplied; only the ID token goes
        // into the credential.
        AuthCredential authCredential = GoogleAuthProvider.getCredential(idToken, null);

        // With no FirebaseAuth instance or no task, nothing is sent and no listener is attached.
        if (firebaseAuth != null) {
            final Task task = (Task)firebaseAuth.signInWithCredential(authCredential);
            if (task != null) {
                // Registering with the activity ties the listener to that activity's lifecycle, so
                // it is removed when the activity stops; the outcome goes to
                // SignInCompleteListener variant 0.
                task.addOnCompleteListener(requireActivity(), new SignInCompleteListener(this, (byte) 0));
            }
        }
    }

    public final void startPolling()
    {
        // Polling goes ahead only after setPollingEnabled(true) or when the host is
        // ProfileLoginActivity, which needs no enabling.
        if (!isReady && !(requireActivity() instanceof ProfileLoginActivity)) {
            return;
        }
        // Cancelling the old job first keeps at most one polling coroutine alive when this method
        // is called again.
        if (pollingJob != null) {
            pollingJob.cancel(null);
        }
        // The job runs in the fragment's lifecycle scope, so it is also cancelled when the
        // fragment is destroyed; its body is BackgroundTaskLambda variant 3.
        pollingJob = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BackgroundTaskLambda(this, (byte) 3));
    }

    public final void showLoginError(String message)
    {
        // The loading view and the signingIn flag are cleared before the error is reported, so a
        // new attempt can start.
        hideLoading();
        signingIn = false;
        Bundle bundle = new Bundle();
        bundle.putString("method", "google");
        bundle.putBoolean("success", false);

        // The dialog appears only while the fragment has both a view and an activity; otherwise
        // only the loading state is reset.
        if (getView() != null && getActivity() != null) {
            AlertDialogBuilder3 description = new AlertDialogBuilder3(Objects.requireNonNull(requireContext()));
            int id = R.string.login_failed_title;

            description.titleView.setText(id);
            description.setMessage(message);
            description.show();
        }
    }

    public final void setPollingEnabled(boolean enabled)
    {
        // The flag is stored even when no view exists, so onViewCreated can start polling later.
        isReady = enabled;
        Job coroutineScope = pollingJob;

        if (enabled)
        {
            // Enabling starts polling only when no job exists and the binding is present; with an
            // existing job nothing changes.
            if(coroutineScope == null)
            {
                EmptyHistoryViews binding = this.binding;

                if(binding != null)
                {
                    startPolling();
                }
            }
            return;
        }

        // Disabling cancels any running job and clears the reference, so a later enable can launch
        // a fresh one.
        if(coroutineScope != null)
        {
            pollingJob.cancel(null);
        }

        pollingJob = null;
    }

    public final void hideLoading()
    {
        // Mirrors the show step in signInWithIdToken; the fragment-widget branch needs binding to
        // be non-null.
        if (getActivity() instanceof MainActivity) {


            FragmentActivity activity = getActivity();
            ((MainActivity) activity).hideLoadingView();
        } else {
            ((WidgetLoading)binding.loadingView).hide();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        String facebookId;
        GoogleSignInAccount account;
        Object szArgs[];

        // Both codes are logged before any filtering, so every result reaching this fragment is
        // recorded.
        super.onActivityResult(requestCode, resultCode, data);
        szArgs = new Object[2];
        szArgs[0] = requestCode;
        szArgs[1] = resultCode;
        Logger3.d(szArgs);

        // Only results for request code 9001 are handled; all others stop after logging.
        if(requestCode == 9001)
        {
            try
            {
                Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
                // getResult throws ApiException when the Google sign-in failed, which sends
                // control to the catch block.
                account = (GoogleSignInAccount)task.getResult(com.google.android.gms.common.api.ApiException.class);
                Logger3.d(account.getId());
                facebookId = account.getIdToken();
                // A missing ID token ends the flow with no Firebase call and no error dialog.
                if(facebookId != null)
                {
                    signInWithIdToken(facebookId);
                }
            }catch(ApiException callback)
            {

                Object szArgs1[] = new Object[1];
                szArgs1[0] = callback.getStatusCode();
                Logger3.d(szArgs1);
                Logger3.log();
                // Clearing signingIn lets another sign-in attempt start after this error.
                signingIn = false;

                // 12501: the user cancelled the sign-in
                if(callback.getStatusCode() != 12501)
                {
                    // The message is the prefix followed by the status code; for example, status 7
                    // gives G.AE.7.
                    StringBuilder sb = new StringBuilder("G.AE.");
                    sb.append(callback.getStatusCode());

                    showLoginError(sb.toString());
                }
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {

        int id;

        // Inflated with no parent and without attaching; the fragment framework attaches the
        // returned root.
        View view = inflater.inflate(R.layout.fragment_profile_auth, null, false);

        // Each required child is looked up in turn, and nesting stops at the first missing one; id
        // always holds the last ID tried, so the exception below names the view that was missing.
        id = R.id.btn_login_with_google;
        WidgetProfileButton button = (WidgetProfileButton)ViewBindings.findChildViewById(view, id);
        if(button != null)
        {
            id = R.id.btn_login_with_pass;
            WidgetProfileButton wbutton = (WidgetProfileButton)ViewBindings.findChildViewById(view, id);
            if(wbutton != null)
            {
                id = R.id.btn_login_with_sms;
                WidgetProfileButton wbutton2 = (WidgetProfileButton)ViewBindings.findChildViewById(view, id);
                if(wbutton2 != null)
                {
                    id = R.id.btn_reg_with_email;
                    WidgetProfileButton wbutton3 = (WidgetProfileButton)ViewBindings.findChildViewById(view, id);
                    if(wbutton3 != null)
                    {
                        id = R.id.card_with_qr;
                        CardView cview = (CardView)ViewBindings.findChildViewById(view, id);
                        if(cview != null)
                        {
                            id = R.id.code;
                            TextView tview5 = (TextView)ViewBindings.findChildViewById(view, id);
                            if(tview5 != null)
                            {
                                // The root itself must be a BrowseConstraingLayout; it is what
                                // this method returns and what onViewCreated gives the
                                // focus-search listener.
                                BrowseConstraingLayout cview2 = (BrowseConstraingLayout)view;
                                id = R.id.head;
                                // The head, layout_buttons, card_with_qr and or_divider views are
                                // checked for presence only and are not kept in the holder.
                                TextView tview6 = (TextView)ViewBindings.findChildViewById(view, id);
                                if(tview6 != null)
                                {
                                    id = R.id.layout_buttons;
                                    LinearLayout lview = (LinearLayout)ViewBindings.findChildViewById(view, id);
                                    if(lview != null)
                                    {
                                        id = R.id.layout_qr;
                                        LinearLayout lview2 = (LinearLayout)ViewBindings.findChildViewById(view, id);
                                        if(lview2 != null)
                                        {
                                            id = R.id.loading;
                                            WidgetLoading wloading = (WidgetLoading)ViewBindings.findChildViewById(view, id);
                                            if(wloading != null)
                                            {
                                                id = R.id.or_divider;
                                                TextView tdivider = (TextView)ViewBindings.findChildViewById(view, id);
                                                if(tdivider != null)
                                                {
                                                    id = R.id.qr_code;
                                                    ImageView iqrcode = (ImageView)ViewBindings.findChildViewById(view, id);
                                                    if(iqrcode != null)
                                                    {
                                                        // The holder keeps the four buttons, the code text,
                                                        // the root, the QR layout, the loading widget and
                                                        // the QR image.
                                                        EmptyHistoryViews views = new EmptyHistoryViews();
                                                        views.loginWithGoogleButton = button;
                                                        views.loginWithPassButton = wbutton;
                                                        views.loginWithSmsButton = wbutton2;
                                                        views.regWithEmailButton = wbutton3;
                                                        views.codeText = tview5;
                                                        views.root = cview2;
                                                        views.qrLayout = lview2;
                                                        views.loadingView = wloading;
                                                        views.qrCodeImage = iqrcode;
                                                        binding = views;
                                                        return cview2;

                                                    }
                                                }
                                            }
                                        }
                                    }

                                }
                            }
                        }
                    }
                }
            }
        }


        // Reached only when a lookup returned null; getResourceName turns the ID into its resource
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));



    }

    @Override
    public final void onDestroyView()
    {
        // Polling is cancelled before the view is torn down, and binding is then set to null, so
        // no reference to the destroyed views remains.
        Job coroutineScope = pollingJob;
        if(coroutineScope != null)
        {
            pollingJob.cancel(null);
        }
        super.onDestroyView();
        binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState)
    {
        // Each auth button gets AuthMethodClickListener with its own variant byte: 0 for SMS, 1
        // for Google, 2 for email registration and 3 for password.
        super.onViewCreated(view, savedInstanceState);
        ((WidgetProfileButton)binding.loginWithSmsButton).setOnClickListener(new AuthMethodClickListener(this, (byte) 0));

        ((WidgetProfileButton)binding.loginWithGoogleButton).setOnClickListener(new AuthMethodClickListener(this, (byte) 1));

        ((WidgetProfileButton)binding.regWithEmailButton).setOnClickListener(new AuthMethodClickListener(this, (byte) 2));

        ((WidgetProfileButton)binding.loginWithPassButton).setOnClickListener(new AuthMethodClickListener(this, (byte) 3));

        // The root layout routes focus searches through FocusListener, which receives the shared
        // FocusFinder and this fragment.
        FocusFinder finder = FocusFinder.getInstance();

        ((BrowseConstraingLayout)binding.root).setOnFocusSearchListener(new FocusListener(finder, this, (byte)26));


        // Starts polling here when it was enabled before the view existed, since setPollingEnabled
        // skips starting while binding is null.
        if(isReady || (requireActivity() instanceof ProfileLoginActivity))
        {
            startPolling();
        }
        // A pending focus request is consumed once and lands on the SMS button.
        if(pendingFocus)
        {
            pendingFocus = false;
            ((WidgetProfileButton)binding.loginWithSmsButton).requestFocus();

        }
    }
}
