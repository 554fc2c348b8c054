package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.leanback.widget.VerticalGridView;

import com.google.android.gms.tasks.OnFailureListener;

import ua.lormelor.androidtv.MainActivity;
import ua.lormelor.androidtv.cards.CardTabs;

/**
 * One object serves several MainActivity callbacks: purchase acknowledge and consume, task
 * failure, activity results and player event logging.
 */
public final class MainActivityResultHandler implements AcknowledgeListener, OnFailureListener, ConsumeListener, Callback2 {
    public final MainActivity activity;

    public MainActivityResultHandler(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onAcknowledge(Result3 result) {
        // Code 0 counts as success. Any other code shows a long toast and leaves the view model
        // untouched.
        if (result.code == 0) {
            this.activity.userViewModel.deactivate();
        } else {
            Toast.makeText(this.activity, "Can't acknowledge purchase", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onActivityResult(Object obj) {
        ActivityResult activityResult = (ActivityResult) obj;
        int i = activityResult.a;
        Intent intent = activityResult.b;
        // Only RESULT_OK (-1) with a non-null intent is handled. When both extras are set,
        // "open_plans" wins over "open_profile".
        if (i == -1 && intent != null) {
            byte[] bArr = MainActivity.RAW_BYTES;
            if (intent.getBooleanExtra("open_plans", false)) {
                this.activity.openSubscriptions(19);
            } else if (intent.getBooleanExtra("open_profile", false)) {
                BrowseFragment browseFragment = this.activity.mainBrowseFragment;
                if (browseFragment != null) {
                    MainTabFragment mainTabFragment = browseFragment.mTabsFragment;
                    // Reaching here always ends in an exception: if checkNotInitialized returns,
                    // throw null raises a NullPointerException.
                    if (mainTabFragment == null) {
                        Checks.checkNotInitialized("mTabsFragment");
                        throw null;
                    }
                    TabSelectionListener tabSelectionListener = mainTabFragment.tabListener;
                    // The current tab selection is replayed to the listener, if one is set, before
                    // focus moves to the tabs.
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
                        LazyViewModel lazyViewModel = profileFragment.binding;
                        lazyViewModel.getClass();
                        ((VerticalGridView) lazyViewModel.view).setSelectedPosition(0);
                        new Handler(Looper.getMainLooper()).postDelayed(new DispatchRunnable2(profileFragment, (byte) 14), 200L);
                        AppUtils mainUtils = AppUtils2.getMainActivity(browseFragment);
                        mainUtils.resetBackground();
                        return;
                    }
                    Checks.checkNotInitialized("mProfileFragment");
                    throw null;
                }
            }
        }
    }

    @Override
    public void onConsumed(Result3 result) {
        // Purchases are queried again only after a successful consume (code 0); other codes are
        // ignored.
        if (result.code == 0) {
            byte[] bArr = MainActivity.RAW_BYTES;
            this.activity.queryPurchases();
        }
    }

    @Override
    public void onDismissed() {
    }

    /**
     * The event code goes with a fixed prefix to the startup controller log and to the debug
     * logger.
     */
    public void logPlayerEvent(int i) {
        ContentViewModel viewModel = this.activity.userViewModel;
        String message = CollectionRepositoryHelper.buildMessage(i, "li e ");
        StartupController controller = (StartupController) viewModel.state;
        controller.log(message);
        Object[] objArr = {i};
        Logger3 logger = ListenerRegistry.EMPTY_INSTANCE;
        logger.getClass();
        Logger3.debug(objArr);
    }

    public void logSkippedEvent(int i) {
        StartupController controller = (StartupController) this.activity.userViewModel.state;
        controller.log("li dA");
        Object[] objArr = {i};
        Logger3 logger = ListenerRegistry.EMPTY_INSTANCE;
        logger.getClass();
        Logger3.debug(objArr);
    }

    /**
     * Any task failure falls back to the app version check.
     */
    @Override
    public void onFailure(Exception exc) {
        byte[] bArr = MainActivity.RAW_BYTES;
        this.activity.checkAppVersion();
    }
}
