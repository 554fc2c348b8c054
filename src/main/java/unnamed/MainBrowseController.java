/*
 * Routes focus requests, tab selections and category choices from a TV browse screen to the
 * BrowseFragment it wraps, and keeps only one piece of its own state: the tab selected before the
 * profile tab opened. On a focus request it tries the drawer, then the profile list, then the
 * tabs, in that order. Selecting a tab builds the matching content fragment, swaps it into the
 * dock container, and finally records the tab and hides the drawer. Choosing a category moves
 * focus into the profile list, the tabs or the current content, then collapses the menu. The
 * drawer, profile and tabs fragments must be initialised first, or the Kotlin
 * uninitialised-property exception is thrown.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.leanback.widget.BrowseFrameLayout;
import androidx.leanback.widget.VerticalGridView;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

import ua.lormelor.androidtv.MainActivity;
import ua.lormelor.androidtv.R;
import ua.lormelor.androidtv.cards.CardTabs;
import ua.lormelor.androidtv.widget.BrowseConstraingLayout;
import ua.lormelor.androidtv.widget.MainVerticalGrid;
import ua.lormelor.androidtv.widget.WidgetGraphicBackground;
import ua.lormelor.common.models.ApiError;
import ua.lormelor.common.models.ChannelCategory;

public final class MainBrowseController implements ChannelCategoryListener, BrowseFrameLayout.OnChildFocusListener, TabSelectionListener {
    public final BrowseFragment browseController;
    /**
     * Set when the profile tab (id 0) opens from another tab, and never overwritten with 0. On
     * leaving the profile, picking this same tab reselects it instead of rebuilding its content.
     */
    private int tabBeforeProfile;

    public MainBrowseController(BrowseFragment browseFragment) {
        this.browseController = browseFragment;
    }

    @Override
    public void onTabFocusChanged(CardTabs tabs, TabItem tabItem, boolean tabModified) {}

    @Override
    public boolean onRequestFocusInDescendants(int direction, Rect previouslyFocusedRect) {
        Timber.Forest logger = Timber.Forest;
        Object[] infos = new Object[0];
        logger.getClass();
        Logger3.d(infos);
        BrowseFragment browseFragment = this.browseController;
        if (browseFragment.binding != null) {
            if (browseFragment.isDrawerFocused()) {
                Logger3.d();
                DrawerFragment drawerFragment = browseFragment.mDrawerFragment;
                if (drawerFragment != null) {
                    DrawerBinding drawerBinding = drawerFragment.binding;
                    drawerBinding.getClass();
                    drawerBinding.getContainer().requestFocus();
                    return true;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mDrawerFragment");
                throw null;
            }
            if (browseFragment.isProfileVisible()) {
                Logger3.d();
                ProfileFragment profileFragment = browseFragment.mProfileFragment;
                if (profileFragment != null) {
                    FragmentModuleProfileBinding lazyViewModel = profileFragment.binding;
                    lazyViewModel.getClass();
                    ((VerticalGridView) lazyViewModel.grid).requestFocus();
                    return true;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mProfileFragment");
                throw null;
            }
            if (browseFragment.isTabsVisible()) {
                Logger3.d();
                MainTabFragment mainTabFragment = browseFragment.mTabsFragment;
                if (mainTabFragment != null) {
                    mainTabFragment.getCurrentFocus();
                    return true;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mTabsFragment");
                throw null;
            }
        }
        return false;
    }

    @Override
    public void onRequestChildFocus(View child, View view) {}

    @Override
    public void onTabSelected(CardTabs tabs, TabItem tabItem) {
        Fragment fragment;
        tabs.getClass();
        Timber.Forest logger = Timber.Forest;
        tabItem.toString();
        Object[] infos = new Object[0];
        logger.getClass();
        Logger3.d(infos);
        BrowseFragment browseFragment = this.browseController;
        Lazy viewModel = browseFragment.collectionViewModelLazy;
        browseFragment.collapseMenu();
        int id = tabItem.id;
        if (id == 0) {
            ProfileFragment profileFragment = browseFragment.mProfileFragment;
            if (profileFragment == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mProfileFragment");
                throw null;
            }
            // Remembering only non-zero tabs means that opening the profile twice in a row still
            // keeps the real previous tab.
            if (browseFragment.selectedTab != 0) {
                this.tabBeforeProfile = browseFragment.selectedTab;
            }
            browseFragment.selectedTab = id; // restoreMenuState selects tab 0 again through MainActivity
            profileFragment.restoreMenuState();
            browseFragment.setContentVisible(false);
        } else if (browseFragment.isProfileVisible()) {
            ProfileFragment profileFragment2 = browseFragment.mProfileFragment;
            if (profileFragment2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mProfileFragment");
                throw null;
            }
            if (profileFragment2.getView() != null) {
                FragmentModuleProfileBinding binding = profileFragment2.binding;
                binding.getClass();
                BrowseConstraingLayout root = (BrowseConstraingLayout) binding.root;
                root.getClass();
                if (AppUtils2.isVisible(root)) {
                    FragmentModuleProfileBinding binding2 = profileFragment2.binding;
                    binding2.getClass();
                    BrowseConstraingLayout root2 = (BrowseConstraingLayout) binding2.root;
                    root2.getClass();
                    AppUtils2.fadeOutDefault(root2, null, 3);
                    FragmentModuleProfileBinding binding3 = profileFragment2.binding;
                    binding3.getClass();
                    ((VerticalGridView) binding3.grid).setSelectedPosition(0);
                    Fragment childFragment = profileFragment2.subSettingsFragment;
                    if (childFragment instanceof ExpandableContent) {
                        ((ExpandableContent) childFragment).setExpanded(false);
                    }
                }
            }
            browseFragment.setContentVisible(true);
            Logger3.d();
            int currentTabId = this.tabBeforeProfile;
            // For example, tab 7 opens the profile (tabBeforeProfile = 7), and choosing 7 again
            // only calls reselectTab(7). This early return also skips setting selectedTab and
            // hiding the drawer.
            if (id == currentTabId) {
                browseFragment.reselectTab(currentTabId);
                return;
            }
        }
        // Id mapping: -5 retries the configuration, -4 opens MyVideoFragment, -3 opens a TV module
        // for category 90001 and -2 opens history or TV category 90003. -1 opens search, 0 opens
        // nothing, and every other id opens a VOD module with moduleId set to that id.
        if (id != -5) {
            if (id != -4) {
                if (id != -3) {
                    if (id != -2) {
                        if (id != -1) {
                            if (id != 0) {
                                ModuleVodFragment moduleVodFragment = new ModuleVodFragment();
                                fragment = moduleVodFragment;
                                Logger3.d();
                                moduleVodFragment.moduleId = id;
                            } else {
                                fragment = null;
                            }
                        } else {
                            fragment = new SearchFragment();
                        }
                    } else if (AppInfo.createTabBackground) {
                        fragment = new HistoryViewRef();
                    } else {
                        ModuleTvFragment moduleTvFragment = new ModuleTvFragment();
                        fragment = moduleTvFragment;
                        moduleTvFragment.categoryId = 90003L;
                    }
                } else {
                    ModuleTvFragment moduleTvFragment = new ModuleTvFragment();
                    moduleTvFragment.categoryId = 90001L;
                    // Detaches the key listener from any earlier tabs view before attaching this
                    // fragment's listener to the current tabs.
                    View previousTabs = moduleTvFragment.tabsView;
                    if (previousTabs != null) {
                        previousTabs.setOnKeyListener(null);
                    }
                    moduleTvFragment.tabsView = tabs;
                    tabs.setOnKeyListener(moduleTvFragment.keyListener);
                    moduleTvFragment.tabCallback = new BrowseCallback(browseFragment, (byte) 1);
                    fragment = moduleTvFragment;
                }
            } else {
                fragment = new MyVideoFragment();
            }
        } else {
            // Only a failed configuration result triggers anything here. Status -2 refreshes at
            // once; other statuses show a dialog such as "Timeout (504)" with a refresh button. No
            // fragment is opened either way.
            CategoryViewModel value = (CategoryViewModel) viewModel.getValue();
            ApiResult apiResult = ((StartupController) value.repository).getConfigurationResult();
            if (apiResult instanceof ApiFailure) {
                ApiError apiError = ((ApiFailure) apiResult).getError();
                if (apiError.getStatus() == -2) {
                    ((CategoryViewModel) viewModel.getValue()).refresh();
                } else {
                    AlertDialogBuilder3 alertDialogBuilder3 = new AlertDialogBuilder3(Objects.requireNonNull(browseFragment.requireContext()));
                    String message = apiError.getMessage() + " (" + apiError.getStatus() + ")";
                    alertDialogBuilder3.messageView.setText(message);
                    alertDialogBuilder3.setButton(R.string.button_refresh, new ClickListener4(browseFragment, (byte) 13));
                    alertDialogBuilder3.show();
                }
            }
            fragment = null;
        }
        if (fragment != null) {
            Timber.Forest logger2 = Timber.Forest;
            fragment.toString();
            Object[] infos2 = new Object[0];
            logger2.getClass();
            Logger3.d(infos2);
            // Pending callbacks on the browse handler are dropped before the content changes.
            browseFragment.handler.removeCallbacksAndMessages(null);
            if (!fragment.equals(browseFragment.currentFragment)) {
                // Any content other than the TV and VOD modules clears the background image, makes
                // it transparent and releases it.
                if (!(fragment instanceof ModuleTvFragment) && !(fragment instanceof ModuleVodFragment)) {
                    MainActivity mainActivity = AppUtils2.getMainActivity(browseFragment);
                    WidgetGraphicBackground widgetGraphicBackground = mainActivity.graphicBackground;
                    widgetGraphicBackground.getClass();
                    Logger3.d();
                    widgetGraphicBackground.bgImage = "";
                    ((ImageView) widgetGraphicBackground.views.backgroundImage).setAlpha(0.0f);
                    mainActivity.graphicBackground.release();
                }
                browseFragment.currentFragment = fragment;
                FragmentManager childFragmentManager = browseFragment.getChildFragmentManager();
                childFragmentManager.getClass();
                FragmentTransaction fragmentTransaction = childFragmentManager.beginTransaction();
                int i = R.id.browse_container_dock;
                Fragment fragment2 = browseFragment.currentFragment;
                fragment2.getClass();
                fragmentTransaction.replace(i, fragment2);
                // commitAllowingStateLoss lets the swap go through even after the activity has
                // saved its state. The content visibility is then applied again to the new
                // fragment.
                fragmentTransaction.commitAllowingStateLoss();
                browseFragment.setContentVisible(browseFragment.contentVisible);
            }
        }
        // Only reached when the early reselect return above did not happen. This runs even when no
        // fragment was built, as for ids 0 and -5.
        browseFragment.selectedTab = id;
        DrawerFragment drawerFragment = browseFragment.mDrawerFragment;
        if (drawerFragment != null) {
            drawerFragment.hideDrawer();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mDrawerFragment");
            throw null;
        }
    }

    @Override
    public void onCategoryChosen(ChannelCategory category) {
        category.getClass();
        Timber.Forest logger = Timber.Forest;
        category.getId();
        Object[] infos = new Object[0];
        logger.getClass();
        Logger3.d(infos);
        BrowseFragment browseFragment = this.browseController;
        if (browseFragment.isProfileVisible()) {
            ProfileFragment profileFragment = browseFragment.mProfileFragment;
            if (profileFragment != null) {
                FragmentModuleProfileBinding lazyViewModel = profileFragment.binding;
                lazyViewModel.getClass();
                ((VerticalGridView) lazyViewModel.grid).requestFocus();
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mProfileFragment");
                throw null;
            }
        }
        MainTabFragment mainTabFragment = browseFragment.mTabsFragment;
        if (mainTabFragment != null) {
            // With the tabs' content visible, focus goes to their default target. Otherwise it
            // goes into the current fragment, which must exist because requireCurrentFragment is
            // used.
            if (mainTabFragment.isContentVisible()) {
                MainTabFragment mainTabFragment2 = browseFragment.mTabsFragment;
                if (mainTabFragment2 != null) {
                    mainTabFragment2.getDefaultFocus();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mTabsFragment");
                    throw null;
                }
            } else {
                Fragment current = browseFragment.requireCurrentFragment();
                if (current instanceof ModuleTvFragment) {
                    ModuleTvFragment moduleTvFragment = (ModuleTvFragment) current;
                    category.getId();
                    category.getName();
                    ArrayList arrayList = moduleTvFragment.collectionIds;
                    Objects.toString(arrayList);
                    Logger3.d();
                    // In a TV module, the row whose position in collectionIds matches the category
                    // id is selected. If no row matches, the grid keeps its current row and only
                    // takes focus.
                    int indexOf = arrayList.indexOf(category.getId());
                    if (indexOf >= 0) {
                        FragmentModuleTvBinding layoutViews = moduleTvFragment.binding;
                        layoutViews.getClass();
                        ((MainVerticalGrid) layoutViews.mainGrid).setSelectedPosition(indexOf);
                    }
                    FragmentModuleTvBinding layoutViews2 = moduleTvFragment.binding;
                    layoutViews2.getClass();
                    ((MainVerticalGrid) layoutViews2.mainGrid).requestFocus();
                } else {
                    View view = current.getView();
                    if (view != null) {
                        view.requestFocus();
                    }
                }
            }
            browseFragment.collapseMenu();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mTabsFragment");
        throw null;
    }
}
