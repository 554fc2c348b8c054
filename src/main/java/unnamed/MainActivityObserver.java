package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;

import androidx.lifecycle.Observer;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.install.InstallException;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import ua.lormelor.androidtv.MainActivity;
import ua.lormelor.androidtv.R;
import ua.lormelor.common.models.ApiError;
import ua.lormelor.common.models.Device;
import ua.lormelor.common.models.DevicesResult;
import ua.lormelor.common.models.vod.Collection;
import ua.lormelor.common.models.vod.Configuration;
import ua.lormelor.common.models.vod.Consent;

/**
 * Dispatches on kindOf. Kind 0 takes a UserState. Every other kind takes a ResultEvent whose value
 * is a DevicesResult.
 */
public final class MainActivityObserver implements Observer {
    public final byte kindOf;
    public final MainActivity activity;

    public MainActivityObserver(MainActivity activity, byte kindOf) {
        this.kindOf = kindOf;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        MainActivity activity = this.activity;
        switch (this.kindOf) {
            case 0: {
                UserState state = (UserState) o;
                Logger3.d(new Object[]{state});
                if (state instanceof UserStateSuccess) {
                    // Ask Play Core for available app updates.
                    UpdateComponent component;
                    // The shared UpdateComponent is built lazily under the class lock, so events
                    // arriving together still create only one.
                    synchronized (UpdateManagerHolder.class) {
                        component = UpdateManagerHolder.component;
                        if (component == null) {
                            Context applicationContext = activity.getApplicationContext();
                            // Falls back to the activity itself when it has no application
                            // context.
                            ContextProvider provider = new ContextProvider(
                                    applicationContext == null ? activity : applicationContext, (byte) 15);
                            component = UpdateManagerHolder.component = new UpdateComponent(provider);
                        }
                    }
                    UpdateManager updateManager = (UpdateManager) component.managerProvider.get();
                    UpdateService service = updateManager.service;
                    String packageName = updateManager.context.getPackageName();
                    PlayLogger logger = UpdateService.LOGGER;
                    UpdateServiceConnection connection = service.connection;
                    Task task;
                    // With no service connection the task fails at once with InstallException(-9).
                    // The listeners below are still attached, so the failure listener runs.
                    if (connection == null) {
                        Object[] args = {-9};
                        // Priority 6 is Log.ERROR.
                        if (Log.isLoggable("PlayCore", 6)) {
                            Log.e("PlayCore", PlayLogger.format(logger.tag, "onError(%d)", args));
                        }
                        task = Tasks.forException(new InstallException(-9));
                    } else {
                        logger.info("requestUpdateInfo(%s)", packageName);
                        TaskCompletionSource source = new TaskCompletionSource<>();
                        UpdateRequestTask request = new UpdateRequestTask(service, source, packageName, source);
                        UpdateRequestTask wrapper = new UpdateRequestTask(connection, source, source, request);
                        // The request runs on the connection's handler thread, and its outcome
                        // reaches the listeners through source.
                        connection.getHandler().post(wrapper);
                        task = source.getTask();
                    }
                    // Listeners added to a Play Services Task that has already completed are still
                    // called.
                    task.addOnSuccessListener(new UpdateInfoListener(activity, updateManager));
                    task.addOnFailureListener(new UpdateFailureListener(activity));
                    activity.progressController.setActive(false);
                    ((MainData) activity.mainViewModel.data).updates.refresh();
                    FirebaseCrashlytics.getInstance().setUserId(Session.userId);
                    // Looks for the collection with id 327. If no collection has that id,
                    // selectCollection receives null.
                    if (!Session.skipDefaultCollection) {
                        Collection defaultCollection = null;
                        Iterator iterator = ((MainData) activity.mainViewModel.data).collections.iterator();
                        while (iterator.hasNext()) {
                            Collection collection = (Collection) iterator.next();
                            if (collection.getId() == 327) {
                                defaultCollection = collection;
                                break;
                            }
                        }
                        activity.mainViewModel.selectCollection(activity, defaultCollection);
                    }
                    // The age-consent check runs only when no collection is current.
                    if (activity.mainViewModel.getCurrentCollection() != null) {
                        activity.proceedAfterConsent();
                    } else {
                        Configuration configuration = null;
                        ValueHolder holder = ((MainData) activity.mainViewModel.data).configuration;
                        if (holder != null) {
                            configuration = (Configuration) holder.getValue();
                        }
                        if (configuration == null) {
                            activity.proceedAfterConsent();
                        } else {
                            activity.contentFilter.setAges(configuration.getAges());
                            // Age required by the main consent, 0 when none applies.
                            int age = 0;
                            // There is no break, so if several main consents qualify, the last one
                            // sets the age.
                            for (Consent consent : configuration.getConsents()) {
                                if (consent.isMain() && consent.getShowConsent()
                                        && consent.getAgeRestriction() != null) {
                                    age = consent.getAgeRestriction();
                                }
                            }
                            if (age == 0) {
                                activity.proceedAfterConsent();
                            } else if (activity.preferences.getInt("lormelor.mob.consented_age", 0) >= age) {
                                activity.proceedAfterConsent();
                            } else {
                                String ageText = activity.getResources()
                                        .getQuantityString(R.plurals.age_plurals, age, Integer.valueOf(age));
                                String message = String.format(activity.getString(R.string.consent_message_for_main),
                                        ageText);
                                AlertDialogBuilder3 dialog = new AlertDialogBuilder3(activity);
                                dialog.setTitle(R.string.consent_title);
                                dialog.setMessage(message);
                                dialog.setButton(R.string.button_confirm, new ConsentConfirmListener(activity, age, (byte) 0));
                                dialog.show();
                                // Dismissing the dialog by cancel goes to the activity's cancel
                                // handler rather than proceeding.
                                dialog.setOnCancelListener(new DialogCancelListener(activity, (byte) 0));
                            }
                        }
                    }
                    // Runs in every branch above, even while the consent dialog is still open.
                    activity.afterUserLoaded();
                    String license = Session.license;
                    // The license is persisted only when present. A null leaves the previously
                    // stored value in place.
                    if (license != null) {
                        activity.preferences.edit().putString("ua.lormelor.android.license", license).apply();
                    }
                } else if (state instanceof UserStatePending) {
                    Dialog progressDialog = activity.progressDialog;
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    activity.progressDialog = null;
                    // Progress UI and the error view are cleared only once the pending state is
                    // finished. The progress dialog is dropped in every case.
                    if (((UserStatePending) state).finished) {
                        activity.hideProgress();
                        activity.errorView.hide();
                    }
                } else if (state instanceof UserStateError) {
                    UserStateError errorState = (UserStateError) state;
                    ApiError error = errorState.error;
                    if (StatusCodes.isAuthError(error.getStatus())) {
                        activity.onUnauthorized();
                    } else if (error.getStatus() == 515) {
                        Dialog dialog = activity.accountDialog;
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        AlertDialogBuilder3 accountDialog = new AlertDialogBuilder3(activity);
                        accountDialog.setTitle(R.string.google_account_dlg_title);
                        accountDialog.setMessage(R.string.google_account_dlg_message);
                        accountDialog.setButton(R.string.login_button, new LoginDialogListener(activity, (byte) 1));
                        accountDialog.setButton(R.string.button_cancel, new LoginDialogListener(activity, (byte) 2));
                        accountDialog.show();
                        activity.accountDialog = accountDialog;
                        // The dialog is not cancelable, so the user must pick login or cancel.
                        accountDialog.setCancelable(false);
                    } else {
                        activity.errorView.setError(errorState.error);
                    }
                    // Progress is hidden for every kind of error.
                    activity.hideProgress();
                }
                return;
            }
            default: {
                OnceValue event = (OnceValue) o;
                activity.hideLoadingView();
                DevicesResult result = (DevicesResult) event.take();
                Logger3.d(new Object[]{result});
                if (result instanceof DevicesResult.Success) {
                    activity.hideSplash();
                    String token = ((DevicesResult.Success) result).getToken();
                    // An empty token is treated the same as no token.
                    if (token != null && token.length() > 0) {
                        activity.subscriptionViewModel.setToken(token);
                    } else {
                        // The subprofile picker appears only on the first start, only without a
                        // preview extra, and only while the preference allows it. The preference
                        // defaults to true.
                        if (activity.firstStart && !MainActivity.hasPreviewExtra(activity.getIntent())) {
                            if (activity.preferences.getBoolean("ua.lormelor.androidtv.settings.show_subprofile_selection", true)) {
                                SubprofileSelectDialogFragment dialog = new SubprofileSelectDialogFragment();
                                dialog.selectionListener = new MainActivityAction(activity, (byte) 6);
                                dialog.show(activity.getSupportFragmentManager(), null);
                                dialog.dismissListener = new MainActivityHandler(activity, (byte) 2);
                                // Browse focus stays off while the picker is open.
                                activity.mainBrowseFragment.setFocusEnabled(false);
                            } else {
                                Logger3.d(new Object[0]);
                                activity.showContent();
                                activity.loadContent();
                            }
                        } else {
                            Logger3.d(new Object[0]);
                            activity.showContent();
                            activity.loadContent();
                        }
                        // Cleared only on token-less success, so later results go straight to
                        // content.
                        activity.firstStart = false;
                    }
                } else if (result instanceof DevicesResult.Limit) {
                    activity.hideSplash();
                    List<Device> devices = ((DevicesResult.Limit) result).getDevices();
                    DeviceDialog deviceDialog = new DeviceDialog(activity, devices, new MainActivityCallback(activity, (byte) 0));
                    deviceDialog.show();
                    deviceDialog.setOnCancelListener(new DialogCancelListener(activity, (byte) 1));
                } else if (result instanceof DevicesResult.Error) {
                    // Drops the stored user profile before telling the user the session expired.
                    activity.subscriptionViewModel.repository.getPrefs().getPreferences().edit().remove("lormelor.user.profile").apply();
                    BrowseFragment browseFragment = activity.mainBrowseFragment;
                    if (browseFragment.hasProfileFragment()) {
                        ProfileFragment profileFragment = browseFragment.mProfileFragment;
                        if (profileFragment == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mProfileFragment");
                            throw null;
                        }
                        QrCallback update = new QrCallback();
                        update.visible = true;
                        profileFragment.update(update);
                    }
                    AlertDialogBuilder3 dialog = new AlertDialogBuilder3(activity);
                    dialog.setTitle(R.string.an_error_occured);
                    dialog.setMessage(R.string.session_expired_message);
                    dialog.setButton(R.string.button_ok, null);
                    dialog.show();
                }
                return;
            }
        }
    }
}
