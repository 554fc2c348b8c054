package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.leanback.widget.BrowseFrameLayout;

import ua.lormelor.androidtv.R;

/**
 * The main screen that MainActivity adds to main_browse_container: the tab bar, the channel-category drawer and the
 * profile around the current tab's fragment (browse_container_dock). MainBrowseController routes the tab, focus and
 * category callbacks; CallbackAdapter kind 8 is the frame's focus search.
 */
public final class BrowseFragment extends BrowseFragment2 {
    public MainTabFragment mTabsFragment;
    public DrawerFragment mDrawerFragment;
    public ProfileFragment mProfileFragment;
    public Fragment currentFragment;
    // Id of the tab whose content is shown (MainTabFragment's ids: 0 profile, -1 search, -2 home, -3 TV, -4 my video).
    public int selectedTab;
    // False while the profile covers the content.
    public boolean contentVisible = true;
    // Down was pressed while a tab change was under way: the content takes focus once it is shown.
    public boolean focusPending;
    public BrowseFrameLayout binding;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final MainBrowseController controller = new MainBrowseController(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (BrowseFrameLayout) inflater.inflate(R.layout.fragment_main_browse, container, false);
        return binding;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTabsFragment = new MainTabFragment();
        mTabsFragment.tabListener = controller;
        mDrawerFragment = new DrawerFragment();
        mDrawerFragment.setViewState(controller);
        mProfileFragment = new ProfileFragment();
        getChildFragmentManager().beginTransaction()
                .replace(R.id.main_tabs_container, mTabsFragment)
                .replace(R.id.main_drawer_container, mDrawerFragment)
                .replace(R.id.main_profile_container, mProfileFragment)
                .commit();
        binding.setOnChildFocusListener(controller);
        binding.setOnFocusSearchListener(new CallbackAdapter(this, (byte) 8));
    }

    @Override
    public void onDestroyView() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
        binding = null;
    }

    /**
     * Opens what MainActivity's intent names: the bookmarks action the "my video" tab, a data link through
     * handleDeepLink. False until the view is there, so MainActivity tries again.
     */
    public final boolean openFromIntent(Intent intent) {
        if (binding == null) {
            return false;
        }
        if ("ua.lormelor.androidtv.BOOKMARKS".equals(intent.getAction())) {
            selectTab(-4);
        } else if (intent.getData() != null) {
            handleDeepLink(intent, false);
        }
        return true;
    }

    // Shows the tab with this id unless it is shown already; the tab bar's single tab mirrors the selected tab.
    public final void selectTab(int id) {
        if (id != selectedTab) {
            controller.onTabSelected(mTabsFragment.binding.getSingleTab(), new TabItem(id, null, null));
        }
    }

    // The tab's fragment is kept as it is, not built again.
    public final void reselectTab(int id) {
        selectedTab = id;
    }

    public final Fragment requireCurrentFragment() {
        if (currentFragment == null) {
            throw new IllegalStateException("No tab fragment");
        }
        return currentFragment;
    }

    public final void setContentVisible(boolean visible) {
        contentVisible = visible;
        binding.findViewById(R.id.browse_container_dock).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    // The tab being opened; MainBrowseController opens a tab at once, so it is the selected one.
    public final int getTargetPosition() {
        return selectedTab;
    }

    // Left from the TV tab: false while the channel drawer is closed (CallbackAdapter kind 8 then opens it).
    public final boolean tryMoveLeft() {
        return mDrawerFragment.drawerVisible;
    }

    public final boolean isProfileVisible() {
        return !contentVisible;
    }

    public final boolean hasProfileFragment() {
        return mProfileFragment != null;
    }

    public final boolean isTabsVisible() {
        return mTabsFragment.isContentVisible();
    }

    public final void showTabs() {
        mTabsFragment.requireView().setVisibility(View.VISIBLE);
    }

    // Down into the content hides the tab bar; up shows it again (CallbackAdapter kind 8).
    public final void hideTabs() {
        mTabsFragment.requireView().setVisibility(View.GONE);
    }

    public final boolean isDrawerFocused() {
        return mDrawerFragment.getView() != null && mDrawerFragment.getView().hasFocus();
    }

    // The menu is the tab bar and the drawer.
    public final boolean isMenuFocused() {
        return isDrawerFocused() || (mTabsFragment.getView() != null && mTabsFragment.getView().hasFocus());
    }

    public final void showMenu() {
        mTabsFragment.requireView().setVisibility(View.VISIBLE);
        mDrawerFragment.requireView().setVisibility(View.VISIBLE);
    }

    public final void collapseMenu() {
        mDrawerFragment.collapsePane();
    }

    // The home module of the mode: the VOD module in kids mode, else the TV module (MainActivity.onBackPressed).
    public final boolean isInModule() {
        return AppInfo.createTabBackground ? currentFragment instanceof ModuleVodFragment : currentFragment instanceof ModuleTvFragment;
    }

    // The TV tab's rows open over its header.
    public final boolean isDetailsOpen() {
        return currentFragment instanceof ModuleTvFragment && ((ModuleTvFragment) currentFragment).rowsExpanded;
    }

    public final void closeDetails() {
        ModuleTvFragment tvFragment = (ModuleTvFragment) currentFragment;
        tvFragment.rowsExpanded = false;
        tvFragment.showHeader();
        tvFragment.updateState();
    }

    // Off while a dialog over the main screen is open: the browse views then take no focus.
    public final void setFocusEnabled(boolean enabled) {
        binding.setDescendantFocusability(enabled ? ViewGroup.FOCUS_AFTER_DESCENDANTS : ViewGroup.FOCUS_BLOCK_DESCENDANTS);
    }
}
