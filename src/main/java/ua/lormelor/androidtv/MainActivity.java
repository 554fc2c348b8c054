/*
 * Runs the main TV screen. onCreate gets six view models, applies stored settings and adds a
 * BrowseFragment. It then either reuses a license value held in memory or preferences and goes on
 * to checkDeviceType, or starts a Play licensing check with a 5,000 ms runnable posted alongside
 * it. checkDeviceType may warn about the screen shape, then builds a device hash from the Android
 * ID, the install timestamp and a stored or Firebase installation ID before running a startup
 * runnable. Startup later goes through resumeStartup or continueStartup to intent handling, a
 * profile popup or openStartScreen. The flags ready, startScreenPending and intentHandled with
 * intentRetryCount gate those steps, and onBackPressed walks focus back level by level until it
 * offers an exit dialog.
 */
package ua.lormelor.androidtv;

import android.app.Dialog;
import android.app.UiModeManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.leanback.widget.BaseGridView;
import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.VerticalGridView;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.QueryPurchasesParams;
import com.google.android.vending.licensing.AESObfuscator;
import com.google.android.vending.licensing.LicenseChecker;
import com.google.android.vending.licensing.LicenseValidator;
import com.google.android.vending.licensing.NullDeviceLimiter;
import com.google.android.vending.licensing.Policy;
import com.google.android.vending.licensing.PreferenceObfuscator;
import com.google.android.vending.licensing.ServerManagedPolicy;
import com.google.android.vending.licensing.util.Base64;
import com.google.android.vending.licensing.util.Base64DecoderException;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.installations.FirebaseInstallations;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;

import ua.lormelor.androidtv.cards.CardTabs;
import ua.lormelor.androidtv.plans.SubscriptionsActivity;
import ua.lormelor.androidtv.widget.MainVerticalGrid;
import ua.lormelor.androidtv.widget.SplashScreenNew;
import ua.lormelor.androidtv.widget.WidgetContentInfo;
import ua.lormelor.androidtv.widget.WidgetDialogButton;
import ua.lormelor.androidtv.widget.WidgetGraphicBackground;
import ua.lormelor.common.models.Channel;
import ua.lormelor.common.models.ChannelCategory;
import ua.lormelor.common.models.User;
import ua.lormelor.common.models.UserInterface;
import ua.lormelor.common.viewmodels.DeviceLimitViewModel;

import unnamed.AlertDialogBuilder3;
import unnamed.Analytics;
import unnamed.AppInfo;
import unnamed.AppUtils2;
import unnamed.ArraysUtil;
import unnamed.AuthManager;
import unnamed.AuthViewModel;
import unnamed.BrowseFragment;
import unnamed.CancelListener;
import unnamed.CategoryViewModel;
import unnamed.ChannelRepository;
import unnamed.ChannelViewModel;
import unnamed.ClickListener;
import unnamed.ClickListener4;
import unnamed.CodecCallback;
import unnamed.CodecHelper;
import unnamed.ColorPalette;
import unnamed.ContentLauncherFragment;
import unnamed.ContextHelper;
import unnamed.ContentType;
import unnamed.DismissListener;
import unnamed.DispatchRunnable2;
import unnamed.DrawerFragment;
import unnamed.FailureListener;
import unnamed.IdCompleteListener;
import unnamed.InfoDialog;
import unnamed.Logger3;
import unnamed.LoginClickListener;
import unnamed.MainActivityCallback;
import unnamed.MainActivityObserver;
import unnamed.MainActivityResultHandler;
import unnamed.MainActivityRunnable;
import unnamed.MainTabFragment;
import unnamed.ModuleTvFragment;
import unnamed.ModuleVodFragment;
import unnamed.MultiModeDialog;
import unnamed.MyVideoFragment;
import unnamed.ObserverCallback;
import unnamed.PlaylistViewModel;
import unnamed.PreferenceUtils;
import unnamed.ProfileFragment;
import unnamed.ProfileSettingsFragment;
import unnamed.PurchasesConsumer;
import unnamed.SessionTimeoutRunnable;
import unnamed.StartupController;
import unnamed.StartupPopupDialog;
import unnamed.StateObserver;
import unnamed.StatusCallback;
import unnamed.SubscriptionDialog;
import unnamed.SwitchedSuspendLambda;
import unnamed.SyncContinuation;
import unnamed.SyncViewModel;
import unnamed.UserRepository;

/**
 * Uses activity calls such as setContentView, getIntent and onNewIntent, so it runs as an
 * activity. Its fields are the shared state between the startup callbacks and the lifecycle
 * methods below.
 */
public class MainActivity extends ContentLauncherFragment {
    /**
     * Intent extra keys. hasPreviewExtra checks only the channel and video keys.
     * handlePreviewIntent reads the type and adult keys only when the video key is present.
     */
    public static final String PREVIEW_CHANNEL_EXTRA = "preview_channel_extra";
    public static final String PREVIEW_VIDEO_EXTRA = "preview_video_extra";
    public static final String PREVIEW_VIDEO_TYPE_EXTRA = "preview_video_type_extra";
    public static final String PREVIEW_VIDEO_ADULT_EXTRA = "preview_video_adult_extra";

    // Salt for the key of the license response obfuscator.
    public static final byte[] SALT = new byte[]{
            0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
            0, 0, 0, 0, 0, 0, 0
    };

    /**
     * Main-thread handler for the runnable that onStart posts after 1,320,000 ms (22 minutes).
     * onStop removes it, so it fires only if the activity stays started that long without a stop
     * in between.
     */
    public final Handler hideHandler = new Handler(Looper.getMainLooper());
    /**
     * splashScreen, loadingView and graphicBackground are looked up in onCreate after
     * setContentView. Any method that touches them before then hits a null field.
     */
    public SplashScreenNew splashScreen;
    public FrameLayout loadingView;
    public WidgetGraphicBackground graphicBackground;
    /**
     * The dialog that dismissDialog closes and clears. applyUi and onDestroy both go through
     * dismissDialog, so a new dialog stored here is closed by the next applyUi call.
     */
    public SubscriptionDialog activeDialog;
    /**
     * Assigned from PreferenceUtils in onCreate right before applySettings. openStartScreen,
     * checkDeviceType and applySettings all read it and need onCreate to have run.
     */
    public SharedPreferences preferences;
    /**
     * showProfileDialog checks both this field and profileDialogShown. Nothing in this class
     * resets either of them, so the popup shows at most once per activity instance.
     */
    public StartupPopupDialog profileDialog;
    /**
     * Created and committed in onCreate. onBackPressed, showProfileDialog, animateTabsOut and
     * selectBrowseTab dereference it without a null check. handleIntent is the only method here
     * that checks it for null.
     */
    public BrowseFragment mainBrowseFragment;

    /**
     * Set in onCreate to true only when there is no saved state. It is only logged here.
     */
    public Boolean firstLaunch = Boolean.TRUE;
    public boolean profileDialogShown = false;
    /**
     * handleIntent sets intentHandled once an intent is consumed and counts retries in
     * intentRetryCount. onNewIntent resets both while ready, otherwise the next handleIntent call
     * would return at once.
     */
    public boolean intentHandled = false;
    public int intentRetryCount = 0;
    /**
     * With 20 retries spaced 150 ms apart, handleIntent waits about 20 × 150 = 3,000 ms in total
     * for the browse fragment before giving up.
     */
    private static final int MAX_INTENT_RETRIES = 20;
    private static final long INTENT_RETRY_DELAY_MS = 150;
    /**
     * Holds the pending intent retries. onDestroy empties it so no retry runs after destruction.
     */
    public final Handler retryHandler = new Handler(Looper.getMainLooper());
    /**
     * Starts true. onCreate resets it to whether there was no saved state, and resumeStartup
     * clears it on its no-user, no-intent path.
     */
    public boolean firstStart = true;
    /**
     * Gate for openStartScreen. It is true only after a fresh onCreate or when onResume re-arms
     * it, and openStartScreen clears it on entry.
     */
    public boolean startScreenPending = true;
    /**
     * Holds the 5,000 ms runnable posted in onCreate when no license is known. onCreate clears it
     * before posting, and onDestroy clears it again.
     */
    public final Handler licenseHandler = new Handler(Looper.getMainLooper());

    public AlertDialogBuilder3 alertDialog;
    public Dialog progressDialog;
    public Dialog accountDialog;
    public InfoDialog exitDialog;
    public MultiModeDialog warningDialog;
    /**
     * Built lazily by queryPurchases. onDestroy ends its connection and sets it to null, so a
     * later queryPurchases builds a fresh client.
     */
    public BillingClient billingClient;
    /**
     * hideSplash sets this and showSplash clears it. While it is false, onNewIntent only stores
     * the intent and leaves it for the startup path to handle.
     */
    public boolean ready = false;

    public CategoryViewModel userViewModel;
    public ChannelViewModel channelViewModel;
    public PlaylistViewModel contentViewModel;
    public DeviceLimitViewModel dataViewModel;
    public AuthViewModel subscriptionViewModel;
    public SyncViewModel syncViewModel;

    /**
     * Registered in a field initializer, so registration happens before the activity is started,
     * as the Activity Result API requires. onCreate hands it to the inherited launcher field.
     */
    public final ActivityResultLauncher permissionLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    new MainActivityResultHandler(this));

    public MainActivity() {
        super();
    }

    /**
     * True when either the preview channel or preview video extra is present. continueStartup and
     * resumeStartup use it, together with intent data, to route startup into handleIntent.
     */
    public static boolean hasPreviewExtra(Intent intent) {
        return intent.hasExtra(PREVIEW_CHANNEL_EXTRA) || intent.hasExtra(PREVIEW_VIDEO_EXTRA);
    }

    /**
     * Reads only the video extras and ignores a channel-only intent. A missing id reads as 0, a
     * missing type becomes "vod" and a missing adult flag is false. For example, an intent with
     * video id 42 and no other extras calls openVideoChecked(42, false, "vod").
     */
    public final void handlePreviewIntent(Intent intent) {
        if (intent.hasExtra(PREVIEW_VIDEO_EXTRA)) {
            long videoId = intent.getLongExtra(PREVIEW_VIDEO_EXTRA, 0L);
            String videoType = intent.getStringExtra(PREVIEW_VIDEO_TYPE_EXTRA);
            if (videoType == null) {
                videoType = "vod";
            }
            boolean adult = intent.getBooleanExtra(PREVIEW_VIDEO_ADULT_EXTRA, false);
            Logger3.d(videoId, videoType, adult);
            openVideoChecked(videoId, adult, videoType);
        }
    }

    /**
     * Clears the startup log flow, then refreshes playlists, sync and user data. launch returns
     * without waiting for the coroutine, so setSyncing(false) runs as soon as the sync job has
     * been started, not when it finishes.
     */
    public final void refreshData() {
        MutableStateFlow profilesState = (MutableStateFlow) ((StartupController) userViewModel.repository).getLogEntries().getValue();
        profilesState.setValue(CollectionsKt.emptyList());
        PlaylistViewModel content = contentViewModel;
        content.refreshPlaylists();
        SyncViewModel sync = syncViewModel;
        BuildersKt.launch(ViewModelKt.getViewModelScope(sync), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SyncContinuation(sync, null, (byte) 0));
        userViewModel.refresh();
        syncViewModel.setSyncing(false);
    }

    public final void applySettings() {
        // The adult-hiding setting defaults to false. It is copied into AppInfo.hideAdult before
        // the channel list is touched.
        boolean hideAdult = preferences.getBoolean("ua.lormelor.androidtv.settings.hide_adult", false);
        AppInfo.hideAdult = hideAdult;
        ChannelViewModel channels = channelViewModel;
        // When hiding, the repository's current list is filtered to the channels that are not
        // adult and written back. For example, four channels with one adult leave three.
        if (hideAdult) {
            ChannelRepository repository = (ChannelRepository) channels.channelStore;
            repository.setHideAdult(true);
            Iterable current = repository.getChannels();
            ArrayList filtered = new ArrayList<>();
            for (Object channel : current) {
                if (!((Channel) channel).isAdult()) {
                    filtered.add(channel);
                }
            }
            repository.setChannels(filtered);
        } else {
            // When not hiding, the flag is cleared first and the repository's own list is then
            // passed back unchanged.
            ChannelRepository repository = (ChannelRepository) channels.channelStore;
            repository.setHideAdult(false);
            repository.setChannels(repository.getChannels());
        }
        AppInfo.systemAnimations = preferences.getBoolean("ua.lormelor.androidtv.settings.system_animations",
                ProfileSettingsFragment.DEFAULT_SYSTEM_ANIMATIONS);
        // Defaults to 0. Any positive stored age selects level 2 or 3 below.
        int consentedAge = preferences.getInt("lormelor.mob.consented_age", 0);
        boolean isMobile = ArraysUtil.isMobile(this);
        String parentalCode = getAdultPin();
        boolean restricted;
        // restricted is false only on a non-mobile device with adult hiding off and no parental
        // code, null or empty. For example, a TV with hideAdult false but PIN "1234" set is
        // restricted.
        if (!isMobile && !hideAdult && (parentalCode == null || parentalCode.isEmpty())) {
            restricted = false;
        } else {
            restricted = true;
        }
        Logger3.d(consentedAge, restricted, isMobile, hideAdult, parentalCode != null);
        // Level 2 means a positive age with restrictions, 3 a positive age without them, and 1 no
        // consented age whatever restricted is. For example, age 18 on a mobile device gives 2,
        // and age 0 gives 1.
        if (consentedAge > 0 && restricted) {
            AppInfo.restrictionLevel = 2;
        } else if (consentedAge > 0) {
            AppInfo.restrictionLevel = 3;
        } else {
            AppInfo.restrictionLevel = 1;
        }
        // The frequency setting, default 0, is copied into App.instance.launchCount on every
        // applySettings call.
        App.instance.launchCount = preferences.getInt("ua.lormelor.androidtv.settings.frequency", 0);
    }

    /**
     * Shows the login/cancel dialog first, then signs out locally. It clears the in-memory user,
     * removes the stored profile and the stored user id in two separate applied edits, resets
     * ColorPalette.userLoaded and nulls both users held by the repository.
     */
    public final void showSessionExpired() {
        AlertDialogBuilder3 dialog = new AlertDialogBuilder3(this);
        dialog.setTitle(R.string.an_error_occured);
        dialog.setMessage(R.string.session_expired_message);
        dialog.setButton(R.string.button_log_in, new LoginClickListener(this, (byte) 3));
        dialog.setButton(R.string.button_cancel, new LoginClickListener(this, (byte) 4));
        dialog.setOnCancelListener(new CancelListener(this, (byte) 3));
        dialog.show();
        StartupController startup = (StartupController) userViewModel.repository;
        AppInfo.setUser(null);
        UserRepository users = startup.getUserRepository();
        SharedPreferences userPreferences = users.getPrefs().getPreferences();
        userPreferences.edit().remove("lormelor.user.profile").apply();
        ColorPalette.userLoaded = false;
        userPreferences.edit().remove("lormelor.user_id").apply();
        users.setUser(null);
        users.setTriolanUser(null);
    }

    /**
     * Ignores the call once the lifecycle is DESTROYED, so late callbacks cannot load an image
     * into a destroyed background view.
     */
    public final void setBackground(String url) {
        if (getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
            graphicBackground.setBgImage(url);
        }
    }

    /**
     * The one-element selected array is shared by the AuthManager callback and the dismiss
     * listener, so both see the same mutable flag. After showing the popup it calls
     * reportScreen(false) on the browse fragment.
     */
    public final void showProfileDialog(ArrayList profiles) {
        if (profileDialog == null && !profileDialogShown) {
            Logger3.d();
            boolean[] selected = new boolean[]{false};
            AuthManager callback = new AuthManager(this, profiles, selected);
            profileDialog = new StartupPopupDialog(this, profiles, callback);
            profileDialog.setOnDismissListener(new DismissListener(this, selected, (byte) 0));
            profileDialog.show();
            profileDialogShown = true;
            mainBrowseFragment.reportScreen(false);
        }
    }

    /**
     * Order of precedence: intent data or a preview extra goes to handleIntent. When
     * AppInfo.createTabBackground is set, popups are skipped and the start screen opens. Otherwise
     * pending startup popups are taken, and an empty list opens the start screen. When popups
     * exist the start screen is not opened here.
     */
    public final void continueStartup() {
        Logger3.d();
        if (getIntent() != null && (getIntent().getData() != null || hasPreviewExtra(getIntent()))) {
            handleIntent();
            return;
        }
        if (AppInfo.createTabBackground) {
            openStartScreen();
            return;
        }
        ArrayList profiles = ((StartupController) userViewModel.repository).takeStartupPopups();
        if (profiles.isEmpty()) {
            openStartScreen();
            return;
        }
        showProfileDialog(profiles);
    }

    /**
     * ready is cleared even when the splash is already visible. The 250 ms fade-in runs only when
     * the splash is not visible yet.
     */
    public final void showSplash() {
        Logger3.d(splashScreen.getVisibility() == View.VISIBLE);
        ready = false;
        if (splashScreen.getVisibility() == View.VISIBLE) {
            return;
        }
        splashScreen.setAlpha(1.0f);
        Animation anim = new AlphaAnimation(0.0f, 1.0f);
        anim.setDuration(250);
        splashScreen.startAnimation(anim);
        splashScreen.setVisibility(View.VISIBLE);
    }

    /**
     * Works only while RESUMED. profileMode becomes 2 when AppInfo.createTabBackground is set and
     * 1 otherwise, and the toast shows only when the mode actually changes. The mode is updated
     * even when there is no user, so a later call in the same mode shows nothing.
     */
    public final void showProfileToast() {
        if (getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
            boolean kids = AppInfo.createTabBackground;
            if ((!kids || userViewModel.profileMode != 2) && (kids || userViewModel.profileMode != 1)) {
                CategoryViewModel viewModel = userViewModel;
                if (kids) {
                    viewModel.profileMode = 2;
                } else {
                    viewModel.profileMode = 1;
                }
                User user = viewModel.getUser();
                if (user != null) {
                    String name = user.name;
                    if (name == null) {
                        name = "";
                    }
                    // The masked phone wins over email. With neither present only the name is
                    // used, and a null name becomes "", so the text is the prefix string plus a
                    // trailing space.
                    String contact = user.getPhoneWithMask();
                    if (contact == null) {
                        contact = user.email;
                    }
                    if (contact != null) {
                        name = name + " " + contact;
                    }
                    Toast.makeText(this,
                            !AppInfo.createTabBackground ? getString(R.string.subprofile_main_toast) + " " + name
                                    : getString(R.string.subprofile_kids_toast) + " " + name,
                            Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * When AppInfo.createTabBackground is set, the keys with the ".kids" suffix are read instead.
     */
    public final void openStartScreen() {
        Logger3.d(startScreenPending);
        // Runs at most once per pending flag. onResume sets the flag again when
        // AppInfo.reopenStartScreen is true.
        if (!startScreenPending) {
            return;
        }
        startScreenPending = false;
        SharedPreferences prefs = preferences;
        // Only a stored value of 5002 goes on to reopen a channel. The default 5001 and any other
        // value return here with the gate already cleared.
        int screen = prefs.getInt(AppInfo.createTabBackground
                        ? "ua.lormelor.androidtv.settings.start_screen_pref_key.kids"
                        : "ua.lormelor.androidtv.settings.start_screen_pref_key",
                5001);
        Logger3.d(screen);
        if (screen != 5002) {
            return;
        }
        // 0 means no last channel was stored, and nothing opens.
        int id = preferences.getInt(AppInfo.createTabBackground
                        ? "ua.lormelor.androidtv.last_channel_id.kids"
                        : "ua.lormelor.androidtv.last_channel_id",
                0);
        if (id == 0) {
            return;
        }
        // Defaults to category 90001. The fallback below also looks up 90001.
        long catId = preferences.getLong(AppInfo.createTabBackground
                        ? "ua.lormelor.androidtv.last_channel_category_id.kids"
                        : "ua.lormelor.androidtv.last_channel_category_id",
                90001L);
        Logger3.d(id, catId);
        // The stored channel reopens only if it still exists and is not adult, and it opens with
        // the stored category id.
        Channel channel = channelViewModel.findChannelById(id);
        if (channel != null && !channel.isAdult()) {
            Logger3.d(channel.getName());
            openPlayer(channel, catId, 0L);
            return;
        }
        // Falls back to the first non-adult channel of the default category.
        ChannelCategory category = channelViewModel.getCategoryById(90001L);
        if (category != null) {
            List channels = ChannelViewModel.channelsOf(category);
            if (!channels.isEmpty()) {
                for (int index = 0; index < channels.size(); index++) {
                    channel = (Channel) channels.get(index);
                    if (!channel.isAdult()) {
                        break;
                    }
                }
                if (!channel.isAdult()) {
                    openPlayer(channel, category.getId(), 0L);
                }
            }
        }
    }

    /**
     * Idempotent: a view that is already visible is left alone. Otherwise it fades in over 250 ms.
     */
    public final void showLoadingView() {
        if (loadingView.getVisibility() == View.VISIBLE) {
            return;
        }
        Animation anim = new AlphaAnimation(0.0f, 1.0f);
        anim.setDuration(250);
        loadingView.startAnimation(anim);
        loadingView.setVisibility(View.VISIBLE);
    }

    /**
     * Does nothing unless the view is visible. It fades out over 250 ms and ends GONE, not
     * INVISIBLE.
     */
    public final void hideLoadingView() {
        if (loadingView.getVisibility() != View.VISIBLE) {
            return;
        }
        Animation anim = new AlphaAnimation(1.0f, 0.0f);
        anim.setDuration(250);
        loadingView.startAnimation(anim);
        loadingView.setVisibility(View.GONE);
    }

    public final void resetBackground() {
        graphicBackground.release();
    }

    /**
     * The splash gets the UI and any active dialog is dismissed even when ui is null. Only a
     * non-null ui replaces the window background.
     */
    public final void applyUi(UserInterface ui) {
        Logger3.d(ui);
        splashScreen.setUi(ui);
        dismissDialog();
        if (ui != null) {
            // Radial gradient (type 1 is GradientDrawable.RADIAL_GRADIENT) from the accent color
            // to transparent. Its radius is 2000 dp converted to pixels, and its center sits at
            // relative (0, -0.5), above the top-left corner.
            GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                    new int[]{ColorPalette.accentColor, 0, 0});
            drawable.setGradientType(1);
            drawable.setGradientRadius(AppUtils2.dpToPx(2000));
            drawable.setGradientCenter(0.0f, -0.5f);
            getWindow().setBackgroundDrawable(drawable);
        }
    }

    /**
     * Runs before onCreate. The base context is wrapped by ContextHelper before the activity
     * attaches it, so later lookups through this activity use the wrapped context.
     */
    @Override
    public final void attachBaseContext(Context base) {
        ArraysUtil.isMobile(base);
        super.attachBaseContext(ContextHelper.INSTANCE.wrap(base, true));
    }

    // Steps back through the focused UI levels; asks to exit once nothing is left.
    @Override
    public final void onBackPressed() {
        Logger3.d();
        // With a back callback on and no module open, default back handling runs and none of the
        // steps below apply.
        if (getOnBackPressedDispatcher().hasEnabledCallbacks() && !mainBrowseFragment.isInModule()) {
            Logger3.d();
            super.onBackPressed();
            return;
        }
        BrowseFragment browse = mainBrowseFragment;
        boolean exit = false;
        // Profile visible with focus inside it. With the grid focused at row 0, tabs and menu show
        // again. With the grid focused further down, it scrolls smoothly to row 0. Without focus
        // on the grid, the grid takes focus.
        if (browse.isProfileVisible() && !browse.isMenuFocused()) {
            Logger3.d();
            ProfileFragment profile = browse.mProfileFragment;
            if (profile == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mProfileFragment");
                throw null;
            }
            if (((VerticalGridView) profile.binding.grid).hasFocus()
                    && ((VerticalGridView) profile.binding.grid).getSelectedPosition() == 0) {
                Logger3.d();
                MainTabFragment tabs = browse.mTabsFragment;
                if (tabs == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mTabsFragment");
                    throw null;
                }
                tabs.showTabs();
                browse.showMenu();
            } else if (((VerticalGridView) profile.binding.grid).hasFocus()
                    && ((VerticalGridView) profile.binding.grid).getSelectedPosition() > 0) {
                ((VerticalGridView) profile.binding.grid).setSelectedPositionSmooth(0);
            } else {
                ((VerticalGridView) profile.binding.grid).requestFocus();
            }
        } else if (browse.isProfileVisible() && browse.isMenuFocused()) {
            // Profile visible and the menu focused: back moves focus to the tabs without exiting.
            MainTabFragment tabs2 = browse.mTabsFragment;
            if (tabs2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mTabsFragment");
                throw null;
            }
            tabs2.focusTabs();
        } else if (browse.selectedTab == -3 && browse.isDetailsOpen() && !browse.isMenuFocused()) {
            // Tab -3 with details open and the menu not focused: details close, and the menu, tabs
            // and drawer all show again.
            Logger3.d();
            browse.closeDetails();
            browse.showMenu();
            MainTabFragment tabs3 = browse.mTabsFragment;
            if (tabs3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mTabsFragment");
                throw null;
            }
            tabs3.showTabs();
            DrawerFragment drawer = browse.mDrawerFragment;
            if (drawer == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mDrawerFragment");
                throw null;
            }
            drawer.showDrawer();
        } else if (!browse.isMenuFocused()) {
            // Content has focus. Each module type decides whether back leaves the module for the
            // menu, with leaveModule defaulting to true for other fragment types.
            Logger3.d();
            Fragment fragment = browse.currentFragment;
            boolean leaveModule = true;
            if (fragment instanceof ModuleTvFragment) {
                ModuleTvFragment tvFragment = (ModuleTvFragment) fragment;
                ContentType focusArea = tvFragment.focusArea;
                BaseGridView rows = tvFragment.rowsGrid;
                if (rows != null) {
                    rows.getSelectedPosition();
                }
                Objects.toString(focusArea);
                Logger3.d();
                // On the CHANNEL area with a row selected past 0, it only scrolls back to 0 and
                // stays. Otherwise the TV module is reset to its initial state (no focus area,
                // cleared info, first grid row, header shown, rows collapsed) before leaving.
                if (tvFragment.focusArea == ContentType.CHANNEL
                        && (tvFragment.rowsGrid != null ? tvFragment.rowsGrid.getSelectedPosition() : 0) > 0) {
                    if (tvFragment.rowsGrid != null) {
                        tvFragment.rowsGrid.setSelectedPositionSmooth(0);
                    }
                    leaveModule = false;
                } else {
                    tvFragment.focusArea = ContentType.NONE;
                    tvFragment.resetFocus();
                    ((WidgetContentInfo) tvFragment.binding.contentInfo).setFocused(false);
                    ((WidgetContentInfo) tvFragment.binding.contentInfo).bindContent(null, false);
                    tvFragment.resetRows();
                    ((MainVerticalGrid) tvFragment.binding.mainGrid).setSelectedPosition(0);
                    tvFragment.showHeader();
                    tvFragment.rowsExpanded = false;
                    tvFragment.updateState();
                }
            } else if (fragment instanceof ModuleVodFragment) {
                // The VOD fragment handles back itself, and a true result means leave to the menu.
                leaveModule = ((ModuleVodFragment) fragment).handleBackPressed();
            } else if (fragment instanceof MyVideoFragment) {
                MyVideoFragment myVideo = (MyVideoFragment) fragment;
                // If the grid has items but no focus, focus moves into it and the module stays. An
                // empty or already focused grid leaves to the menu.
                if (!((HorizontalGridView) myVideo.binding.grid).hasFocus()
                        && AppUtils2.hasItems((HorizontalGridView) myVideo.binding.grid)) {
                    ((HorizontalGridView) myVideo.binding.grid).requestFocus();
                    leaveModule = false;
                }
            }
            if (leaveModule) {
                browse.showMenu();
                MainTabFragment tabs4 = browse.mTabsFragment;
                if (tabs4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mTabsFragment");
                    throw null;
                }
                tabs4.showTabs();
            }
        } else if (browse.isInModule()) {
            // Menu focused inside a module. The casts need currentFragment to be a
            // ModuleVodFragment when AppInfo.createTabBackground is set and a ModuleTvFragment
            // otherwise. On the TV side a non-zero filter is reset to 0 first, and only with
            // filter 0 does back ask to exit.
            if (AppInfo.createTabBackground) {
                exit = ((ModuleVodFragment) browse.currentFragment).handleBackPressed();
            } else {
                ModuleTvFragment tvFragment = (ModuleTvFragment) browse.currentFragment;
                if (tvFragment.filterIndex == 0) {
                    exit = true;
                } else {
                    tvFragment.filterIndex = 0;
                    tvFragment.applyFilter();
                }
            }
        } else if (browse.isInModule()) {
            Logger3.d();
            exit = true;
        } else {
            // Menu focused outside a module: the menu shows and the tabs take focus.
            Logger3.d();
            browse.showMenu();
            MainTabFragment tabs5 = browse.mTabsFragment;
            if (tabs5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mTabsFragment");
                throw null;
            }
            tabs5.focusTabs();
        }

        // A second back while the exit dialog is showing does nothing. Otherwise a fresh dialog is
        // inflated each time. The yes button gets the result handler, and a runnable is posted on
        // the no button.
        if (exit) {
            Logger3.d();
            Dialog dialog = exitDialog;
            if (dialog != null && dialog.isShowing()) {
                return;
            }
            MainActivityResultHandler listener = new MainActivityResultHandler(this);
            InfoDialog infoDialog = new InfoDialog(this, R.style.MyDialogTheme);
            View root = LayoutInflater.from(this).inflate(R.layout.dialog_exit_confirm, null, false);
            infoDialog.setContentView(root);
            ((WidgetDialogButton) root.findViewById(R.id.btn_yes))
                    .setOnClickListener(new ClickListener(infoDialog, listener, (byte) 5));
            View noBtn = (WidgetDialogButton) root.findViewById(R.id.btn_no);
            noBtn.setOnClickListener(new ClickListener4(infoDialog, (byte) 9));
            noBtn.post(new DispatchRunnable2(noBtn, (byte) 0));
            exitDialog = infoDialog;
            infoDialog.show();
            return;
        }
        Logger3.d();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs its steps in order: views, then view models, then preferences and
        // settings, then the fragment, then observers, then the license. Later steps read fields
        // set by earlier ones.
        firstLaunch = savedInstanceState == null;
        setContentView(R.layout.activity_main);
        splashScreen = (SplashScreenNew) findViewById(R.id.splash);
        loadingView = (FrameLayout) findViewById(R.id.loading);
        graphicBackground = (WidgetGraphicBackground) findViewById(R.id.graphic_background);

        // Each of the six models is fetched with the key "DefaultKey:" plus its qualified name,
        // the same key ViewModelProvider.get(Class) uses. The instances therefore survive
        // recreation and are shared with anything fetching the same class from this store.
        ViewModelStore store = getViewModelStore();
        ViewModelProvider.Factory factory = getDefaultViewModelProviderFactory();
        CreationExtras extras = getDefaultViewModelCreationExtras();
        ViewModelProvider provider = new ViewModelProvider(store, factory, extras);
        KClass modelClass = Reflection.getOrCreateKotlinClass(CategoryViewModel.class);
        String className = modelClass.getQualifiedName();
        // If any model class has no qualified name, onCreate throws before the remaining models,
        // preferences and fragment are set up.
        if (className == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        userViewModel = (CategoryViewModel) provider.get(
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className), CategoryViewModel.class);

        store = getViewModelStore();
        factory = getDefaultViewModelProviderFactory();
        extras = getDefaultViewModelCreationExtras();
        provider = new ViewModelProvider(store, factory, extras);
        modelClass = Reflection.getOrCreateKotlinClass(ChannelViewModel.class);
        className = modelClass.getQualifiedName();
        if (className == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        channelViewModel = (ChannelViewModel) provider.get(
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className), ChannelViewModel.class);

        store = getViewModelStore();
        factory = getDefaultViewModelProviderFactory();
        extras = getDefaultViewModelCreationExtras();
        provider = new ViewModelProvider(store, factory, extras);
        modelClass = Reflection.getOrCreateKotlinClass(PlaylistViewModel.class);
        className = modelClass.getQualifiedName();
        if (className == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        contentViewModel = (PlaylistViewModel) provider.get(
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className), PlaylistViewModel.class);

        store = getViewModelStore();
        factory = getDefaultViewModelProviderFactory();
        extras = getDefaultViewModelCreationExtras();
        provider = new ViewModelProvider(store, factory, extras);
        modelClass = Reflection.getOrCreateKotlinClass(AuthViewModel.class);
        className = modelClass.getQualifiedName();
        if (className == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        subscriptionViewModel = (AuthViewModel) provider.get(
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className), AuthViewModel.class);

        store = getViewModelStore();
        factory = getDefaultViewModelProviderFactory();
        extras = getDefaultViewModelCreationExtras();
        provider = new ViewModelProvider(store, factory, extras);
        modelClass = Reflection.getOrCreateKotlinClass(SyncViewModel.class);
        className = modelClass.getQualifiedName();
        if (className == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        syncViewModel = (SyncViewModel) provider.get(
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className), SyncViewModel.class);

        store = getViewModelStore();
        factory = getDefaultViewModelProviderFactory();
        extras = getDefaultViewModelCreationExtras();
        provider = new ViewModelProvider(store, factory, extras);
        modelClass = Reflection.getOrCreateKotlinClass(DeviceLimitViewModel.class);
        className = modelClass.getQualifiedName();
        if (className == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        dataViewModel = (DeviceLimitViewModel) provider.get(
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className), DeviceLimitViewModel.class);

        // Must come before applySettings, which reads this field at once.
        preferences = PreferenceUtils.getPreferences(this);
        applySettings();
        App app = App.instance;
        app.initialized = true;
        app.active = true;
        // commit() is asynchronous, so the fragment is not yet added when onCreate returns.
        // handleIntent checks isAdded and retries for that reason.
        mainBrowseFragment = new BrowseFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        int container = R.id.main_browse_container;
        transaction.add(container, mainBrowseFragment);
        transaction.commit();
        // Both flags are true only on a fresh start, so a recreated activity does not reopen the
        // start screen on its own.
        firstStart = savedInstanceState == null;
        startScreenPending = savedInstanceState == null;

        launcher = permissionLauncher;
        Uri uri = getIntent().getData();
        // A deep link whose host matches and whose last path segment is an integer opens that
        // video detail as "vod". For example, a segment of "123" opens id 123, and a non-numeric
        // segment is only printed.
        if (uri != null && uri.getHost() != null
                && uri.getHost().equals("ua.lormelor.androidtv.new.search")
                && uri.getLastPathSegment() != null) {
            try {
                openVideoDetail(Integer.parseInt(uri.getLastPathSegment()), "vod");
            } catch (NumberFormatException ex) {
                ex.printStackTrace();
            }
        }
        Logger3.d(firstLaunch);

        if (savedInstanceState == null) {
            CategoryViewModel viewModel = userViewModel;
            // Throttled to once per 36,000,000 ms (10 hours) per process. A nextCheckTime of 0 or
            // one already passed is pushed 10 hours ahead before the coroutine launches, so rapid
            // recreation does not launch it twice.
            if (AppInfo.nextCheckTime <= 0L || System.currentTimeMillis() >= AppInfo.nextCheckTime) {
                AppInfo.nextCheckTime = System.currentTimeMillis() + 36000000L;
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (kotlin.jvm.functions.Function2) new SwitchedSuspendLambda(this, null, (byte) 3));
            }
        }
        Logger3.d();
        // Each observer is bound to this activity's lifecycle, so deliveries stop once it is
        // destroyed.
        userViewModel.getStartupState().observe(this, new MainActivityObserver(this, (byte) 0));
        ((MutableLiveData) userViewModel.errorState.getValue()).observe(this, new ObserverCallback(this, (byte) 1));
        userViewModel.getInterfaceState().observe(this, new StateObserver(this, (byte) 0));
        ((MutableLiveData) dataViewModel.getResultLiveData()).observe(this, new MainActivityObserver(this, (byte) 1));
        ((MutableLiveData) userViewModel.messageState.getValue()).observe(this, new ObserverCallback(this, (byte) 2));
        Analytics.register("MainActivity", this, new MainActivityCallback(this, (byte) 1));
        MutableStateFlow profilesState = (MutableStateFlow) ((StartupController) userViewModel.repository).getLogEntries().getValue();
        // The startup log is emptied before startup, so it only shows the steps logged
        // afterwards.
        profilesState.setValue(CollectionsKt.emptyList());
        // Order of license sources: the value in AppInfo.license, then the stored preference
        // copied into AppInfo. Either one skips the Play check and goes straight to
        // checkDeviceType.
        if (AppInfo.license != null) {
            ((StartupController) userViewModel.repository).log("li n n");
            checkDeviceType();
            return;
        }
        String license = preferences.getString("ua.lormelor.android.license", null);
        if (license != null) {
            AppInfo.license = license;
            ((StartupController) userViewModel.repository).log("li l");
            checkDeviceType();
            return;
        }
        ((StartupController) userViewModel.repository).log("li n");
        // With no license, any earlier pending runnable is removed before the 5,000 ms runnable is
        // posted. That runnable runs unless onDestroy clears it first.
        licenseHandler.removeCallbacksAndMessages(null);
        licenseHandler.postDelayed(new MainActivityRunnable(this, (byte) 1), 5000L);
        // Receives the license results. It also gets applicationError(6) when binding throws a
        // SecurityException.
        MainActivityResultHandler listener = new MainActivityResultHandler(this);
        Logger3.d();

        // License verification through the Play licensing service.
        String deviceId = Settings.Secure.getString(getContentResolver(), "android_id");
        Object generator = LicenseChecker.RANDOM;
        Object initVector = AESObfuscator.IV;
        byte[] salt = SALT;
        String pkgname = getPackageName();
        AESObfuscator obfuscator = new AESObfuscator();
        try {
            // Key: password-based AES derivation from the package name plus Android ID, with SALT,
            // 1024 iterations and a 256-bit length. The same package and device always give the
            // same key, so stored policy values can be read back on the next launch.
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("PBEWITHSHAAND256BITAES-CBC-BC");
            char[] password = (pkgname + deviceId).toCharArray();
            byte[] key = keyFactory.generateSecret(new PBEKeySpec(password, salt, 1024, 256)).getEncoded();
            SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES");
            Cipher encryptor = Cipher.getInstance("AES/CBC/PKCS5Padding");
            obfuscator.encryptor = encryptor;
            byte[] iv = AESObfuscator.IV;
            encryptor.init(1, secretKeySpec, new IvParameterSpec(iv));
            Cipher decryptor = Cipher.getInstance("AES/CBC/PKCS5Padding");
            obfuscator.decryptor = decryptor;
            decryptor.init(2, secretKeySpec, new IvParameterSpec(iv));
        } catch (GeneralSecurityException ex) {
            // On this path onCreate throws before any license check starts. The 5,000 ms runnable
            // posted above is still pending.
            throw new RuntimeException("Invalid environment", ex);
        }
        ServerManagedPolicy policy = new ServerManagedPolicy();
        policy.lastResponseTime = 0L;
        SharedPreferences prefs = getSharedPreferences("com.google.android.vending.licensing.ServerManagedPolicy", 0);
        PreferenceObfuscator policyPreferences = new PreferenceObfuscator(prefs, obfuscator);
        policy.preferences = policyPreferences;
        policy.lastResponse = Integer.parseInt(policyPreferences.getString("lastResponse", Integer.toString(291)));
        policy.validityTimestamp = Long.parseLong(policyPreferences.getString("validityTimestamp", "0"));
        policy.retryUntil = Long.parseLong(policyPreferences.getString("retryUntil", "0"));
        policy.maxRetries = Long.parseLong(policyPreferences.getString("maxRetries", "0"));
        policy.retryCount = Long.parseLong(policyPreferences.getString("retryCount", "0"));
        policyPreferences.getString("licensingUrl", null);
        LicenseChecker checker = new LicenseChecker(this, policy);
        // The validator is built and queued while holding the checker's monitor. The random nonce
        // goes into the validator along with the package and version code.
        synchronized (checker) {
            checker.policy.allowAccess();
            Policy checkerPolicy = checker.policy;
            NullDeviceLimiter limiter = new NullDeviceLimiter();
            int nonce = LicenseChecker.RANDOM.nextInt();
            String checkerPackage = checker.packageName;
            String versionCode = checker.versionCode;
            LicenseValidator validator = new LicenseValidator(checkerPolicy, limiter, listener, nonce,
                    checkerPackage, versionCode);
            // Not bound yet: a successful bind queues the validator to run once connected, and a
            // failed bind is passed to handleServiceConnectionError. Already bound: the validator
            // is queued and checks run immediately.
            if (checker.service == null) {
                Log.i("LicenseChecker", "Binding to licensing service.");
                try {
                    Context context = checker.context;
                    String action = new String(Base64.decode("Y29tLmFuZHJvaWQudmVuZGluZy5saWNlbnNpbmcuSUxpY2Vuc2luZ1NlcnZpY2U="));
                    Intent serviceIntent = new Intent(action);
                    String servicePackage = new String(Base64.decode("Y29tLmFuZHJvaWQudmVuZGluZw=="));
                    if (context.bindService(serviceIntent.setPackage(servicePackage), checker, 1)) {
                        checker.pendingChecks.offer(validator);
                    } else {
                        Log.e("LicenseChecker", "Could not bind to service.");
                        checker.handleServiceConnectionError(validator);
                    }
                } catch (SecurityException ex) {
                    listener.applicationError(6);
                } catch (Base64DecoderException ex) {
                    ex.printStackTrace();
                }
            } else {
                checker.pendingChecks.offer(validator);
                checker.runChecks();
            }
        }
    }

    @Override
    public final void onDestroy() {
        Logger3.d();
        // Removing both handlers' callbacks keeps the license runnable and intent retries from
        // running after destruction. The session runnable was already removed in onStop.
        licenseHandler.removeCallbacksAndMessages(null);
        retryHandler.removeCallbacksAndMessages(null);
        Dialog dialog = activeDialog;
        if (dialog != null && dialog.isShowing()) {
            dismissDialog();
        }
        // Clears every entry in Analytics.listeners, not only the one this activity registered.
        Analytics.listeners.clear();
        App.instance.initialized = true;
        // Ending and nulling the client means a later queryPurchases builds a new one.
        BillingClient client = billingClient;
        if (client != null) {
            client.endConnection();
        }
        billingClient = null;
        super.onDestroy();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the new intent. When not ready, it is left for
        // continueStartup or resumeStartup, which check getIntent later.
        setIntent(intent);
        if (ready) {
            intentHandled = false;
            intentRetryCount = 0;
            handleIntent();
        }
    }

    @Override
    public final void onPause() {
        // Background playback stops and resets on pause. onResume allows it again only after it
        // has replayed or reopened the start screen.
        graphicBackground.setCanPlay(false);
        graphicBackground.resetPlayback();
        super.onPause();
    }

    @Override
    public final void onResume() {
        Logger3.d();
        super.onResume();
        // Re-arming startScreenPending lets openStartScreen run again on each resume while
        // AppInfo.reopenStartScreen is set. Otherwise the current background replays.
        if (AppInfo.reopenStartScreen) {
            Logger3.d();
            startScreenPending = true;
            openStartScreen();
        } else {
            Logger3.d();
            graphicBackground.replayCurrent();
        }
        graphicBackground.setCanPlay(true);
    }

    @Override
    public final void onStart() {
        Handler handler = hideHandler;
        // Removing earlier callbacks first restarts the 22-minute timer on every start instead of
        // stacking runnables.
        handler.removeCallbacksAndMessages(null);
        Logger3.d(1320000L);
        handler.postDelayed(new SessionTimeoutRunnable(this, (byte) 19), 1320000L);
        super.onStart();
    }

    @Override
    public final void onStop() {
        Logger3.d();
        hideHandler.removeCallbacksAndMessages(null);
        super.onStop();
    }

    /**
     * Reads the whole "last_app_version" collection once. The completion callback gets this
     * activity and the package name for comparison.
     */
    public final void checkAppVersion() {
        String packageName = getApplicationContext().getPackageName();
        Logger3.d(packageName);
        FirebaseFirestore.getInstance().collection("last_app_version").get()
                .addOnCompleteListener(new CodecCallback(this, packageName, (byte) 26, false));
    }

    /**
     * Needs a signed-in user. The client is built once, with pending purchases enabled for
     * one-time products. When not ready, this call only starts connecting and makes no query.
     */
    public final void queryPurchases() {
        if (userViewModel.getUser() == null) {
            return;
        }
        BillingClient client = billingClient;
        if (client == null) {
            BillingClient.Builder builder = BillingClient.newBuilder(this);
            builder.enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build());
            builder.setListener(new CodecHelper((byte) 9));
            client = builder.build();
            billingClient = client;
        }
        if (!client.isReady()) {
            billingClient.startConnection(new MainActivityResultHandler(this));
            return;
        }
        BillingClient client2 = billingClient;
        PurchasesResponseListener response = new PurchasesConsumer(this);
        // Queries only "subs" purchases asynchronously, and results go to PurchasesConsumer.
        client2.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType("subs").build(), response);
    }

    public final void resumeStartup() {
        UserRepository users = ((StartupController) userViewModel.repository).getUserRepository();
        // With neither a user nor a JWT, the splash hides and startup goes to the intent or the
        // popups. Unlike continueStartup, an empty popup list here opens no start screen. With
        // either one present, device checks run instead.
        if (users.getUser() == null && users.getJwt() == null) {
            if (getIntent() != null && (getIntent().getData() != null || hasPreviewExtra(getIntent()))) {
                hideSplash();
                handleIntent();
                return;
            }
            hideSplash();
            ArrayList profiles = ((StartupController) userViewModel.repository).takeStartupPopups();
            if (profiles.size() > 0) {
                showProfileDialog(profiles);
            }
            firstStart = false;
            return;
        }
        dataViewModel.checkDevices();
    }

    public final void checkDeviceType() {
        UiModeManager manager = (UiModeManager) getSystemService("uimode");
        // Mode type 4 is Configuration.UI_MODE_TYPE_TELEVISION, so TVs skip the check. Setting
        // "check_is_mobile" to false skips it too.
        if (manager != null && manager.getCurrentModeType() != 4
                && preferences.getBoolean("ua.lormelor.androidtv.check_is_mobile", true)) {
            // Warn on small screens that are not 16:9 when not running in TV mode.
            DisplayMetrics metrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metrics);
            int widthPixels = metrics.widthPixels;
            int heightPixels = metrics.heightPixels;
            // Sizes are in inches using xdpi and ydpi separately. A 1080×2400 screen at 400 dpi
            // gives 2.7 by 6.0, a 6.58 diagonal and ratio "0.45", so it warns. A 1920×1080 screen
            // at 160 dpi gives a 13.77 diagonal and ratio "1.78", so it does not.
            double width = (double) widthPixels / metrics.xdpi;
            double height = (double) heightPixels / metrics.ydpi;
            double pow = Math.pow(width, 2.0);
            double diagonal = Math.sqrt(Math.pow(height, 2.0) + pow);
            String ratio = String.format(Locale.US, "%.2f", Double.valueOf(width / height));
            // Formatting to two decimals lets 16:9 (1.777…) match "1.78". While the dialog is
            // shown, the rest of startup waits on its callbacks.
            if (diagonal <= 13.0 && !ratio.equals("1.78")) {
                MultiModeDialog dialog = new MultiModeDialog(this, new StatusCallback(this, (byte) 2));
                dialog.setOnCancelListener(new CancelListener(this, (byte) 2));
                dialog.show();
                return;
            }
        }
        ((StartupController) userViewModel.repository).log("doS");
        MainActivityRunnable runnable = new MainActivityRunnable(this, (byte) 0);
        // The stored installation id defaults to "". The device key is the Android ID with the
        // install timestamp appended.
        String alreadySet = preferences.getString("lormelor_tv_fbid", "");
        String deviceKey = Settings.Secure.getString(getApplicationContext().getContentResolver(), "android_id")
                + App.getInstallTimestamp(this);
        // No stored id: the startup runnable is posted for 5,000 ms, and the Firebase ID request's
        // completion, failure and cancel listeners all get the same handler and runnable.
        if (alreadySet.isEmpty()) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(runnable, 5000L);
            FirebaseInstallations.getInstance().getId()
                    .addOnCompleteListener(new IdCompleteListener(this, handler, deviceKey, runnable))
                    .addOnFailureListener(new FailureListener(this, handler, runnable))
                    .addOnCanceledListener(new FailureListener(this, handler, runnable));
            return;
        }
        // Stored id present: the hash input is the device key followed by that id, and startup
        // continues synchronously.
        AppInfo.setMd5Hash(deviceKey.concat(alreadySet));
        runnable.run();
    }

    public final void handleIntent() {
        Logger3.d(intentRetryCount);
        // Once an intent is marked handled, later calls return until onNewIntent resets the flag.
        if (intentHandled) {
            return;
        }
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        Fragment browse = mainBrowseFragment;
        // openFromIntent is tried only once the browse fragment is added. Success marks the intent
        // handled and then processes any preview extras.
        if (browse != null && browse.isAdded() && mainBrowseFragment.openFromIntent(intent)) {
            intentHandled = true;
            intentRetryCount = 0;
            handlePreviewIntent(intent);
            return;
        }
        // The browse fragment may not be ready yet; retry a limited number of times.
        if (!isFinishing() && !isDestroyed()) {
            int count = intentRetryCount;
            if (count < MAX_INTENT_RETRIES) {
                intentRetryCount = count + 1;
                MainActivityRunnable retry = new MainActivityRunnable(this, (byte) 2);
                retryHandler.postDelayed(retry, INTENT_RETRY_DELAY_MS);
                return;
            }
        }
        Logger3.d();
        // When retries run out, the intent is still marked handled and its preview extras are
        // still processed, even though the browse fragment never accepted it.
        intentHandled = true;
        intentRetryCount = 0;
        handlePreviewIntent(intent);
    }

    public final void dismissDialog() {
        Logger3.d();
        Dialog dialog = activeDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        // Cleared even when no dialog was stored, so the field never points at a dismissed dialog.
        activeDialog = null;
    }

    public final void hideSplash() {
        Logger3.d();
        // ready is set before the visibility check, so a hidden splash still marks startup ready.
        // The splash is released right after its 250 ms fade-out starts.
        ready = true;
        if (splashScreen.getVisibility() == View.GONE) {
            return;
        }
        Animation anim = new AlphaAnimation(1.0f, 0.0f);
        anim.setDuration(250);
        splashScreen.startAnimation(anim);
        splashScreen.setVisibility(View.GONE);
        splashScreen.release();
    }

    public final void animateTabsOut() {
        MainTabFragment tabsFragment = mainBrowseFragment.mTabsFragment;
        if (tabsFragment == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTabsFragment");
            throw null;
        }
        // A grid alpha of exactly 0 marks the tabs as already hidden. Any other alpha, including a
        // fade still in progress, runs the fade again.
        if (((HorizontalGridView) tabsFragment.binding.getGrid()).getAlpha() == 0.0f) {
            return;
        }
        AppUtils2.fadeOut((CardTabs) tabsFragment.binding.getSingleTab(), 250L);
        ((CardTabs) tabsFragment.binding.getSearch()).animate().cancel();
        ((CardTabs) tabsFragment.binding.getSearch()).animate().alpha(0.0f).setDuration(250).start();
        ((CardTabs) tabsFragment.binding.getMyVideo()).animate().cancel();
        ((CardTabs) tabsFragment.binding.getMyVideo()).animate().alpha(0.0f).setDuration(250).start();
        ((CardTabs) tabsFragment.binding.getProfile()).animate().cancel();
        ((CardTabs) tabsFragment.binding.getProfile()).animate().alpha(0.0f).setDuration(250).start();
        ((CardTabs) tabsFragment.binding.getMyLormelor()).animate().cancel();
        ((CardTabs) tabsFragment.binding.getMyLormelor()).animate().alpha(0.0f).setDuration(250).start();
        ((HorizontalGridView) tabsFragment.binding.getGrid()).animate().cancel();
        ((HorizontalGridView) tabsFragment.binding.getGrid()).animate().alpha(0.0f).setDuration(250).start();
    }

    public final void selectBrowseTab(int index) {
        mainBrowseFragment.selectTab(index);
    }

    /**
     * Opens the subscriptions screen with the plan id passed as the "plan_id" extra.
     */
    public final void openSubscriptions(int planId) {
        Logger3.d(planId);
        Intent intent = new Intent(this, SubscriptionsActivity.class);
        intent.putExtra("plan_id", planId);
        startActivity(intent);
    }
}
