/*
 * Android fragment for a profile screen: a vertical grid of menu entries, built from login state
 * and user view-model data, beside a container holding one child settings fragment at a time.
 * onCreateView inflates the layout, checks and binds it, and starts it hidden. restoreMenuState
 * fades it in and marks the menu open. onViewCreated observes two LiveData streams from the user
 * view model. showSubSettings is the one route for swapping the child, and it records the child so
 * that restoreMenuState and onResume can toggle its polling or replace it. Both view models are
 * resolved lazily on first use.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;
import androidx.viewbinding.ViewBindings;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.leanback.widget.VerticalGridView;

import java.util.ArrayList;

import ua.lormelor.androidtv.R;
import ua.lormelor.androidtv.widget.BrowseConstraingLayout;
import ua.lormelor.androidtv.widget.TriolanCopyrightTextView;
import ua.lormelor.common.models.User;
import ua.lormelor.common.models.UserInterface;
import ua.lormelor.common.models.UserSettings;

/**
 * Profile screen: a vertical menu of entries plus a container that shows a sub-settings fragment.
 */
public final class ProfileFragment extends Fragment {
    /**
     * Assigned in onCreateView. Every view access in this class reads through it.
     */
    public FragmentModuleProfileBinding binding;
    /**
     * Set true by restoreMenuState. It is handed to each SubMenuFragment shown through
     * showSubSettings as its polling flag.
     */
    public boolean subSettingsOpen;
    /**
     * The child last passed to showSubSettings. onResume and restoreMenuState decide what to do
     * from its type.
     */
    public Fragment subSettingsFragment;
    public ProfileMenuItem selectedItem;
    public final ViewModelLazy userViewModel;
    public final ViewModelLazy promoViewModel;
    public final Handler mainHandler;
    public boolean initialFocus;
    /**
     * Cleared and refilled by populateMenu, then handed to each new adapter.
     */
    public final ArrayList menuItems;
    /**
     * onDestroyView removes everything still pending on this handler.
     */
    public final Handler delayHandler;
    /**
     * One listener shared by every menu adapter that populateMenu builds.
     */
    public final SessionExpiryHandler menuListener;

    public ProfileFragment() {
        // ViewModelLazy takes the class, then the store, factory and extras producers. Getter
        // codes 0, 2 and 1 fill those roles here, and nothing is created until the first getValue
        // call, after which the instance is cached.
        KClass userClass = Reflection.getOrCreateKotlinClass(CategoryViewModel.class);
        ActivityViewModelGetter factory0 = new ActivityViewModelGetter(this, (byte) 0);
        ActivityViewModelGetter factory1 = new ActivityViewModelGetter(this, (byte) 1);
        ActivityViewModelGetter factory2 = new ActivityViewModelGetter(this, (byte) 2);
        this.userViewModel = new ViewModelLazy(userClass, factory0, factory2, factory1);

        KClass promoClass = Reflection.getOrCreateKotlinClass(PromoViewModel.class);
        // The promo view model follows the same pattern: code 3 supplies the store, 5 the factory
        // and 4 the extras.
        final ActivityViewModelGetter factory4 = new ActivityViewModelGetter(this, (byte) 3);
        final ActivityViewModelGetter factory5 = new ActivityViewModelGetter(this, (byte) 4);
        final ActivityViewModelGetter factory3 = new ActivityViewModelGetter(this, (byte) 5);
        this.promoViewModel = new ViewModelLazy(promoClass, factory4, factory3, factory5);

        this.mainHandler = new Handler(Looper.getMainLooper());
        this.initialFocus = true;
        this.menuItems = new ArrayList();
        this.delayHandler = new Handler(Looper.getMainLooper());
        this.menuListener = new SessionExpiryHandler(this);
    }

    public final CategoryViewModel getUserViewModel() {
        return (CategoryViewModel) this.userViewModel.getValue();
    }

    public final void showSubSettings(Fragment fragment) {
        // Ignored when the fragment is detached, because getChildFragmentManager throws in that
        // state.
        if (isAdded()) {
            this.subSettingsFragment = fragment;
            FragmentManager fragmentManager = getChildFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // replace drops any child already in the container. commit only schedules the
            // transaction, so the child is not attached yet when the lines below run.
            transaction.replace(R.id.sub_settings_container, fragment);
            transaction.commit();
            ((FrameLayout) this.binding.container).setVisibility(0);

            // A SubMenuFragment polls only while the menu is marked open.
            Fragment current = this.subSettingsFragment;
            if (current instanceof SubMenuFragment) {
                ((SubMenuFragment) current).setPollingEnabled(this.subSettingsOpen);
            }
        }
    }

    public final void openSettingsScreen() {
        SettingsFragment fragment;
        // With no promo, the child is a SubMenuFragment. With a promo, it is a SettingsFragment
        // given its own new SessionExpiryHandler rather than the shared menuListener.
        if (((PromoViewModel) this.promoViewModel.getValue()).getPromo() == null) {
            showSubSettings(new SubMenuFragment());
            return;
        }

        fragment = new SettingsFragment();
        fragment.callbacks = new SessionExpiryHandler(this);
        showSubSettings(fragment);
    }

    public final void populateMenu() {
        Logger3.d(new Object[0]);
        ArrayList menuItems = this.menuItems;
        // Cleared first, so each call rebuilds the whole list in order.
        menuItems.clear();
        boolean loggedIn = AppInfo.isAuthorized;
        String avatar;
        User user;
        // The avatar is used only outside createTabBackground mode and only when a user is loaded.
        // Otherwise it stays null.
        if (!AppInfo.createTabBackground && (user = getUserViewModel().getUser()) != null) {
            avatar = user.avatar;
        } else {
            avatar = null;
        }
        getUserViewModel().getUser();
        // Signed in adds entry 2 with the avatar and a mode-dependent icon. Signed out adds entry
        // 1, the login entry, without an avatar.
        if (loggedIn) {
            Integer icon = !AppInfo.createTabBackground ? R.drawable.ic_person : R.drawable.ic_child;
            menuItems.add(new ProfileMenuItem(2L, icon, R.string.profile, avatar));
        } else {
            Integer icon = R.drawable.ic_profile;
            menuItems.add(new ProfileMenuItem(1L, icon, R.string.menu_item_login, null));
        }

        // Entry 3, and entry 17 when the view model reports a promo, appear only outside
        // createTabBackground mode.
        if (!AppInfo.createTabBackground) {
            Integer icon = R.drawable.outline_subscriptions_white;
            menuItems.add(new ProfileMenuItem(3L, icon, R.string.menu_item_subscriptions, null));
            if (getUserViewModel().isPromoAvailable()) {
                Integer promoIcon = R.drawable.baseline_card_giftcard_white;
                menuItems.add(new ProfileMenuItem(17L, promoIcon, R.string.promo_title, null));
            }
        }
        if (!AppInfo.createTabBackground) {
            Integer icon = R.drawable.ic_child_care;
            menuItems.add(new ProfileMenuItem(7L, icon, R.string.profile_parent_control, null));
        }
        // Entries 15 and 6 need both login and normal mode.
        if (loggedIn && !AppInfo.createTabBackground) {
            Integer devicesIcon = R.drawable.ic_devices;
            menuItems.add(new ProfileMenuItem(15L, devicesIcon, R.string.profile_devices_title, null));
            Integer promocodeIcon = R.drawable.baseline_card_giftcard_white;
            menuItems.add(new ProfileMenuItem(6L, promocodeIcon, R.string.profile_promocode, null));
        }
        // Entries 10, 12, 13 and 18 are always added. For example, signed out in
        // createTabBackground mode yields 1, 10, 12, 13, 18, while signed in, normal mode, with a
        // promo yields twelve entries: 2, 3, 17, 7, 15, 6, 10, 12, 8, 9, 13, 18.
        Integer settingsIcon = R.drawable.ic_settings;
        menuItems.add(new ProfileMenuItem(10L, settingsIcon, R.string.menu_item_settings, null));
        Integer supportIcon = R.drawable.ic_support_agent;
        menuItems.add(new ProfileMenuItem(12L, supportIcon, R.string.profile_support_menu_title, null));
        if (!AppInfo.createTabBackground) {
            Integer icon = R.drawable.ic_info;
            menuItems.add(new ProfileMenuItem(8L, icon, R.string.menu_item_about, null));
        }
        if (!AppInfo.createTabBackground) {
            Integer icon = R.drawable.ic_star_rate;
            menuItems.add(new ProfileMenuItem(9L, icon, R.string.profile_rate_app, null));
        }
        Integer termsIcon = R.drawable.ic_article;
        menuItems.add(new ProfileMenuItem(13L, termsIcon, R.string.terms_title, null));
        Integer privacyIcon = R.drawable.ic_article;
        menuItems.add(new ProfileMenuItem(18L, privacyIcon, R.string.privacy_title, null));

        UserSettings userSettings = getUserViewModel().getSettings();
        // Missing settings give the adapter a null UI value.
        UserInterface userInterface = userSettings != null ? userSettings.getUi() : null;
        // A new adapter is built on every call, and selection resets to the first entry.
        ProfileItemAdapter menuAdapter = new ProfileItemAdapter(menuItems, this.menuListener, userInterface);
        ((VerticalGridView) this.binding.grid).setAdapter(menuAdapter);
        ((VerticalGridView) this.binding.grid).setSelectedPosition(0);
    }

    public final void restoreMenuState() {
        // Skipped whenever getView() returns null, that is, before the view exists or after it is
        // gone.
        if (getView() != null) {
            BrowseConstraingLayout layout = (BrowseConstraingLayout) this.binding.layout;
            // Acts only when the layout is not already visible, so repeated calls do not repeat
            // the tab switch or the fade.
            if (!AppUtils2.isVisible(layout)) {
                AppUtils2.getMainActivity(this).selectBrowseTab(0);
                Logger3.d(new Object[0]);
                // Marking the menu open here is what later makes showSubSettings enable polling on
                // a new SubMenuFragment.
                this.subSettingsOpen = true;
                AppUtils2.fadeIn((BrowseConstraingLayout) this.binding.layout, 250L);
                Fragment v = this.subSettingsFragment;
                if (v instanceof SubMenuFragment) {
                    ((SubMenuFragment) v).setPollingEnabled(true);
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        int widthPixels = getResources().getDisplayMetrics().widthPixels;
        int heightPixels = getResources().getDisplayMetrics().heightPixels;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated without attaching to the parent. The root must be a BrowseConstraingLayout, or
        // the cast throws.
        View inflate = layoutInflater.inflate(R.layout.fragment_module_profile, viewGroup, false);
        BrowseConstraingLayout browseConstraingLayout = (BrowseConstraingLayout) inflate;
        // Each required child is looked up in turn while i holds the id being checked, so the
        // exception below names the first missing view.
        int i = R.id.grid;
        VerticalGridView verticalGridView = (VerticalGridView) ViewBindings.findChildViewById(inflate, i);
        if (verticalGridView != null) {
            i = R.id.guidline_top;
            if ((Guideline) ViewBindings.findChildViewById(inflate, i) != null) {
                i = R.id.logo;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, i);
                if (imageView != null) {
                    i = R.id.sub_settings_container;
                    FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, i);
                    if (frameLayout != null) {
                        i = R.id.triolan_copyright;
                        TriolanCopyrightTextView copyrightView = (TriolanCopyrightTextView) ViewBindings.findChildViewById(inflate, i);
                        if (copyrightView != null) {
                            this.binding = new FragmentModuleProfileBinding(browseConstraingLayout, browseConstraingLayout, verticalGridView, imageView, frameLayout, copyrightView);
                            // 8 is View.GONE, so the screen starts hidden.
                            browseConstraingLayout.setVisibility(8);
                            this.restoreMenuState();
                            return (BrowseConstraingLayout) this.binding.root;
                        }
                    }
                }
            }
        }
        // Reached only when a lookup fails. getResourceName turns the id into a readable name for
        // the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onDestroyView() {
        // Drops queued work so nothing posted earlier runs against the destroyed view.
        this.delayHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    @Override
    public final void onResume() {
        Fragment promoFragment;
        // Acts only when a SettingsFragment is showing. With neither a current nor a pending
        // promo, it falls back to a SubMenuFragment. With a pending promo, it switches to
        // PromoFragment. With only a current promo, it keeps the settings screen.
        if (this.subSettingsFragment instanceof SettingsFragment) {
            ViewModelLazy promoViewModel = this.promoViewModel;
            if (((PromoViewModel) promoViewModel.getValue()).getPromo() == null && ((PromoViewModel) promoViewModel.getValue()).state.pendingPromo == null) {
                showSubSettings(new SubMenuFragment());
            } else if (((PromoViewModel) promoViewModel.getValue()).state.pendingPromo != null) {
                promoFragment = new PromoFragment();
                showSubSettings(promoFragment);
            }
        }
        super.onResume();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        LiveData status;
        LiveData promoStatus;
        LifecycleOwner lifecycleOwner;
        MenuObserver observer;

        super.onViewCreated(view, bundle);
        ((BrowseConstraingLayout) this.binding.layout).setOnFocusSearchListener(new CallbackAdapter(this, (byte) 12));

        // Both observers are bound to the view lifecycle owner, so LiveData drops them when the
        // view is destroyed. Status uses MenuObserver code 0 and promo status uses code 1, each
        // wrapped in adapter code 7.
        status = getUserViewModel().getStatus();
        lifecycleOwner = getViewLifecycleOwner();
        observer = new MenuObserver(this, (byte) 0);
        status.observe(lifecycleOwner, new DelegatingFunctionAdapter(observer, (byte) 7));

        promoStatus = getUserViewModel().getPromoStatus();
        lifecycleOwner = getViewLifecycleOwner();
        observer = new MenuObserver(this, (byte) 1);
        promoStatus.observe(lifecycleOwner, new DelegatingFunctionAdapter(observer, (byte) 7));
    }

}
