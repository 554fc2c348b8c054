/*
 * Answers billing, licence, task-failure and activity-result callbacks for one MainActivity by
 * calling back into it. A successful acknowledgement refreshes the user view model, a finished
 * billing setup queries purchases, and a task failure starts an app version check. An OK activity
 * result either opens subscriptions, or selects and focuses the profile tab and resets the profile
 * grid. Licence errors and refusals go to the startup controller log.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.leanback.widget.VerticalGridView;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.vending.licensing.LicenseCheckerCallback;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

import ua.lormelor.androidtv.MainActivity;
import ua.lormelor.androidtv.cards.CardTabs;

/**
 * One object serves several MainActivity callbacks: purchase acknowledge, billing connection, task
 * failure, activity results and the licence check's answer.
 */
public final class MainActivityResultHandler implements AcknowledgePurchaseResponseListener, OnFailureListener,
        BillingClientStateListener, ActivityResultCallback, LicenseCheckerCallback, ConsumeResponseListener {
    public final MainActivity activity;

    public MainActivityResultHandler(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult result) {
        // Response code 0 is billing OK. Any other code only shows a long toast, so the view model
        // is not refreshed.
        if (result.getResponseCode() == 0) {
            this.activity.userViewModel.refresh();
        } else {
            Toast.makeText(this.activity, "Can't acknowledge purchase", Toast.LENGTH_LONG).show();
        }
    }

    /** The answer to consuming a purchase that failed validation (ActionDispatcher2 kind 4); the tree holds no handling of it. */
    @Override
    public void onConsumeResponse(BillingResult result, String purchaseToken) {
    }

    @Override
    public void onActivityResult(Object obj) {
        ActivityResult activityResult = (ActivityResult) obj;
        int i = activityResult.getResultCode();
        Intent intent = activityResult.getData();
        // -1 is Activity.RESULT_OK. A cancelled result, or one without data, does nothing.
        if (i == -1 && intent != null) {
            byte[] bArr = MainActivity.SALT;
            // open_plans is checked first, so when both extras are true only the subscriptions
            // screen opens.
            if (intent.getBooleanExtra("open_plans", false)) {
                this.activity.openSubscriptions(19);
            } else if (intent.getBooleanExtra("open_profile", false)) {
                BrowseFragment browseFragment = this.activity.mainBrowseFragment;
                // Without a browse fragment the profile request is dropped silently.
                if (browseFragment != null) {
                    MainTabFragment mainTabFragment = browseFragment.mTabsFragment;
                    // An unset tabs fragment throws, unlike a missing browse fragment, which is
                    // skipped.
                    if (mainTabFragment == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mTabsFragment");
                        throw null;
                    }
                    TabSelectionListener tabSelectionListener = mainTabFragment.tabListener;
                    // The selection callback is optional. Focus still moves to the profile tab
                    // without it.
                    if (tabSelectionListener != null) {
                        FragmentMainTabBinding binding = mainTabFragment.binding;
                        binding.getClass();
                        CardTabs cardTabs = (CardTabs) binding.getProfile();
                        FragmentMainTabBinding binding2 = mainTabFragment.binding;
                        binding2.getClass();

                        TabItem item = ((CardTabs) binding2.getProfile()).getItem();
                        item.getClass();
                        tabSelectionListener.onTabSelected(cardTabs, item);
                    }
                    FragmentMainTabBinding binding3 = mainTabFragment.binding;
                    binding3.getClass();
                    ((CardTabs) binding3.getProfile()).requestFocus();
                    ProfileFragment profileFragment = browseFragment.mProfileFragment;
                    if (profileFragment != null) {
                        FragmentModuleProfileBinding lazyViewModel = profileFragment.binding;
                        lazyViewModel.getClass();
                        ((VerticalGridView) lazyViewModel.grid).setSelectedPosition(0);
                        // The grid jumps to row 0 now. A DispatchRunnable2 with mode 14 is posted
                        // on the main looper to run 200 ms later.
                        new Handler(Looper.getMainLooper()).postDelayed(new DispatchRunnable2(profileFragment, (byte) 14), 200L);
                        MainActivity mainUtils = AppUtils2.getMainActivity(browseFragment);
                        mainUtils.resetBackground();
                        return;
                    }
                    // Reached only when the profile fragment is unset. By this point focus has
                    // already moved to the profile tab.
                    Intrinsics.throwUninitializedPropertyAccessException("mProfileFragment");
                    throw null;
                }
            }
        }
    }

    @Override
    public void onBillingSetupFinished(BillingResult result) {
        // Purchases are queried only once the billing connection is set up (code 0); other codes
        // are ignored.
        if (result.getResponseCode() == 0) {
            byte[] bArr = MainActivity.SALT;
            this.activity.queryPurchases();
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
    }

    /**
     * The licence check's error code goes with a fixed prefix to the startup controller log and to
     * the debug logger.
     */
    @Override
    public void applicationError(int i) {
        CategoryViewModel viewModel = this.activity.userViewModel;
        // For example, error code 6 gives the message "li e 6".
        String message = "li e " + i;
        StartupController controller = (StartupController) viewModel.repository;
        controller.log(message);
        // The same code is boxed into the argument array for Logger3.d. The read of Timber.Forest
        // is only a getClass null check.
        Object[] objArr = {i};
        Timber.Forest logger = Timber.Forest;
        logger.getClass();
        Logger3.d(objArr);
    }

    /**
     * A refused licence is only logged; the 5 s timeout goes on with startup.
     */
    @Override
    public void dontAllow(int i) {
        StartupController controller = (StartupController) this.activity.userViewModel.repository;
        controller.log("li dA");
        Object[] objArr = {i};
        Timber.Forest logger = Timber.Forest;
        logger.getClass();
        Logger3.d(objArr);
    }

    /**
     * An allowed licence changes nothing here either: the 5 s timeout goes on with startup.
     */
    @Override
    public void allow(int i) {
    }

    /**
     * Any failure of the task this listener is attached to leads to the version check. The
     * exception itself is not inspected.
     */
    @Override
    public void onFailure(Exception exc) {
        byte[] bArr = MainActivity.SALT;
        this.activity.checkAppVersion();
    }
}
