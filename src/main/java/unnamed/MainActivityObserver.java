/*
 * Observer for the main activity's LiveData streams, with kindOf choosing which stream it serves.
 * For kind 0, a loaded plan triggers the update check, the launcher setup with the default
 * collection, an age-consent gate, the purchase query and saving the licence; loading and error
 * states manage the progress and error dialogs. Other kinds receive device-registration results.
 * These either pass a token on, run the sub-profile chooser or continue start-up, show the
 * device-limit dialog, or clear the stored profile and report an expired session.
 */
package unnamed;

import ua.lormelor.common.models.vod.Collection;

import java.util.Iterator;

import android.app.Dialog;

import androidx.lifecycle.Observer;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import ua.lormelor.androidtv.MainActivity;
import ua.lormelor.androidtv.R;
import ua.lormelor.common.models.ApiError;
import ua.lormelor.common.models.Device;
import ua.lormelor.common.models.DevicesResult;
import ua.lormelor.common.models.User;
import ua.lormelor.common.models.vod.Configuration;
import ua.lormelor.common.models.vod.Consent;

/**
 * Dispatches on kindOf. Kind 0 takes the start-up state (LoadingState, PlanLoadedState or
 * ErrorState). Every other kind takes a ResultEvent whose value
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
                Object state = o;
                // Each start-up state is logged before it is handled.
                Logger3.d(new Object[]{state});
                if (state instanceof PlanLoadedState) {
                    // Ask Play Core for available app updates.
                    // A failed request falls back to the app version check.
                    AppUpdateManager updateManager = AppUpdateManagerFactory.create(activity);
                    Task task = updateManager.getAppUpdateInfo();
                    task.addOnSuccessListener(new UpdateInfoListener(activity, updateManager));
                    task.addOnFailureListener(new MainActivityResultHandler(activity));
                    activity.hideLoadingView();
                    User user = activity.userViewModel.getUser();
                    // Crash reports carry the user's id, or an empty id when getUser returns null.
                    FirebaseCrashlytics.getInstance().setUserId(user != null ? String.valueOf(user.id) : "");
                    // Looks for the collection with id 327. If no collection has that id,
                    // setupTvLauncher receives null.
                    if (!AppInfo.skipDefaultCollection) {
                        Collection defaultCollection = null;
                        // The first collection with a matching id wins, and the loop stops there.
                        Iterator iterator = activity.userViewModel.repository.getMainList().iterator();
                        while (iterator.hasNext()) {
                            Collection collection = (Collection) iterator.next();
                            if (collection.getId() == 327) {
                                defaultCollection = collection;
                                break;
                            }
                        }
                        TvLauncherSetupKt.setupTvLauncher(activity.userViewModel, activity, defaultCollection);
                    }
                    // The age-consent check needs the start-up configuration.
                    Configuration configuration = null;
                    // getOrNull turns a failed configuration result into null, so a failed fetch
                    // and a missing holder both take the no-configuration path.
                    ApiResult holder = ((StartupController) activity.userViewModel.repository).getConfigurationResult();
                    if (holder != null) {
                        configuration = (Configuration) holder.getOrNull();
                    }
                        // Without a configuration there is no consent to check, so start-up
                        // resumes straight away.
                        if (configuration == null) {
                            activity.resumeStartup();
                        } else {
                            activity.graphicBackground.setAges(configuration.getAges());
                            // Age required by the main consent, 0 when none applies.
                            int age = 0;
                            // Each qualifying consent overwrites age, so the last one in the list
                            // wins: consents [main 16, main 18] give 18. A consent that is not
                            // main, not shown or has no restriction is skipped.
                            for (Consent consent : configuration.getConsents()) {
                                if (consent.isMain() && consent.getShowConsent()
                                        && consent.getAgeRestriction() != null) {
                                    age = consent.getAgeRestriction();
                                }
                            }
                            // Start-up resumes at once when no age applies or when the stored
                            // consented age already covers it. A stored 18 against a required 16
                            // resumes, while the default 0 against 16 shows the dialog.
                            if (age == 0) {
                                activity.resumeStartup();
                            } else if (activity.preferences.getInt("lormelor.mob.consented_age", 0) >= age) {
                                activity.resumeStartup();
                            } else {
                                // The age chooses the plural form and is also the format argument.
                                String ageText = activity.getResources()
                                        .getQuantityString(R.plurals.age_plurals, age, Integer.valueOf(age));
                                String message = String.format(activity.getString(R.string.consent_message_for_main),
                                        ageText);
                                AlertDialogBuilder3 dialog = new AlertDialogBuilder3(activity);
                                dialog.setTitle(R.string.consent_title);
                                dialog.setMessage(message);
                                // The confirm listener receives the required age.
                                dialog.setButton(R.string.button_confirm, new ConsentRateClickListener(activity, age, (byte) 0));
                                dialog.show();
                                // Cancelling goes to CancelListener kind 2, the same cancel
                                // handling the device-limit dialog uses.
                                dialog.setOnCancelListener(new CancelListener(activity, (byte) 2));
                            }
                        }
                    // Purchases are queried whether or not the consent dialog was shown, because
                    // showing a dialog does not block this method.
                    activity.queryPurchases();
                    String license = AppInfo.license;
                    // The licence is stored only when AppInfo has one; otherwise any stored value
                    // is left alone.
                    if (license != null) {
                        activity.preferences.edit().putString("ua.lormelor.android.license", license).apply();
                    }
                } else if (state instanceof LoadingState) {
                    Dialog progressDialog = activity.progressDialog;
                    // Because the field is cleared after dismissal, a later LoadingState finds
                    // nothing to dismiss.
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    activity.progressDialog = null;
                    // Progress UI is cleared only once the pending state is
                    // finished. The progress dialog is dropped in every case.
                    if (!((LoadingState) state).loading) {
                        activity.hideLoadingView();
                    }
                } else if (state instanceof ErrorState) {
                    ErrorState errorState = (ErrorState) state;
                    // Auth errors take priority over the 515 case and over the generic error.
                    if (ApiErrorUtils.isAuthError(errorState.code)) {
                        activity.showSessionExpired();
                    } else if (errorState.code == 515) {
                        Dialog dialog = activity.accountDialog;
                        // An account dialog still open from an earlier error is dismissed first.
                        // The new one is stored so the next such error can do the same.
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        AlertDialogBuilder3 accountDialog = new AlertDialogBuilder3(activity);
                        accountDialog.setTitle(R.string.google_account_dlg_title);
                        accountDialog.setMessage(R.string.google_account_dlg_message);
                        accountDialog.setButton(R.string.login_button, new LoginClickListener(activity, (byte) 1));
                        accountDialog.setButton(R.string.button_cancel, new LoginClickListener(activity, (byte) 4));
                        accountDialog.show();
                        activity.accountDialog = accountDialog;
                        // Not cancelable, so closing it is left to the two button listeners.
                        accountDialog.setCancelable(false);
                    } else {
                        // Any other code is shown on the splash screen together with the state's
                        // message.
                        activity.splashScreen.setError(new ApiError(errorState.code, errorState.message));
                    }
                    // The loading view is hidden for every error code.
                    activity.hideLoadingView();
                }
                return;
            }
            default: {
                OnceValue event = (OnceValue) o;
                // Hidden before the result is inspected, whatever its type.
                activity.hideLoadingView();
                // The DevicesResult is taken out of the event; a result of none of the three
                // handled types is only logged.
                DevicesResult result = (DevicesResult) event.take();
                Logger3.d(new Object[]{result});
                if (result instanceof DevicesResult.Success) {
                    activity.hideSplash();
                    String token = ((DevicesResult.Success) result).getToken();
                    // A non-empty token goes to the subscription view model, and firstStart is
                    // left as it was.
                    if (token != null && token.length() > 0) {
                        activity.subscriptionViewModel.setToken(token);
                    } else {
                        // The sub-profile chooser is considered only on the first start and only
                        // when the intent lacks the preview extra; otherwise start-up continues
                        // directly.
                        if (activity.firstStart && !MainActivity.hasPreviewExtra(activity.getIntent())) {
                            // Defaults to true. CheckedChangeHandler kind 2 stores the inverse of
                            // its checkbox here, so ticking that box skips this dialog next time.
                            if (activity.preferences.getBoolean("ua.lormelor.androidtv.settings.show_subprofile_selection", true)) {
                                SubprofileSelectDialogFragment dialog = new SubprofileSelectDialogFragment();
                                dialog.selectionListener = new MainActivityAction(activity, (byte) 6);
                                dialog.show(activity.getSupportFragmentManager(), null);
                                dialog.dismissListener = new DismissListener(activity, null, (byte) 2);
                                // Browse-fragment focus is switched off while the chooser is open.
                                activity.mainBrowseFragment.setFocusEnabled(false);
                            } else {
                                Logger3.d(new Object[0]);
                                activity.continueStartup();
                            }
                        } else {
                            Logger3.d(new Object[0]);
                            activity.continueStartup();
                        }
                        // Cleared on every empty-token success, so a second such result skips the
                        // chooser and continues start-up.
                        activity.firstStart = false;
                    }
                } else if (result instanceof DevicesResult.Limit) {
                    activity.hideSplash();
                    List<Device> devices = ((DevicesResult.Limit) result).getDevices();
                    // The devices from the limit result fill the dialog, with MainActivityCallback
                    // kind 0 as its callback.
                    DeviceDialog deviceDialog = new DeviceDialog(activity, devices, new MainActivityCallback(activity, (byte) 0));
                    deviceDialog.show();
                    deviceDialog.setOnCancelListener(new CancelListener(activity, (byte) 2));
                } else if (result instanceof DevicesResult.Error) {
                    // The stored profile entry is removed before the UI reacts.
                    activity.subscriptionViewModel.repository.getPrefs().getPreferences().edit().remove("lormelor.user.profile").apply();
                    BrowseFragment browseFragment = activity.mainBrowseFragment;
                    // When a profile screen is attached, it is moved to a fresh SubMenuFragment
                    // with pendingFocus set.
                    if (browseFragment.hasProfileFragment()) {
                        ProfileFragment profileFragment = browseFragment.mProfileFragment;
                        // A null mProfileFragment here is a late-init failure, and the helper
                        // throws.
                        if (profileFragment == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mProfileFragment");
                            throw null;
                        }
                        SubMenuFragment update = new SubMenuFragment();
                        update.pendingFocus = true;
                        profileFragment.showSubSettings(update);
                    }
                    AlertDialogBuilder3 dialog = new AlertDialogBuilder3(activity);
                    dialog.setTitle(R.string.an_error_occured);
                    dialog.setMessage(R.string.session_expired_message);
                    // The OK button gets no listener of its own.
                    dialog.setButton(R.string.button_ok, null);
                    dialog.show();
                }
                return;
            }
        }
    }
}
