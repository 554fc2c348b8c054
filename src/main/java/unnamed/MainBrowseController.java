package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.leanback.widget.VerticalGridView;

import java.util.ArrayList;
import java.util.Objects;

import ua.lormelor.androidtv.MainActivity;
import ua.lormelor.androidtv.R$id;
import ua.lormelor.androidtv.R$string;
import ua.lormelor.androidtv.cards.CardTabs;
import ua.lormelor.androidtv.widget.BrowseConstraingLayout;
import ua.lormelor.androidtv.widget.MainVerticalGrid;
import ua.lormelor.androidtv.widget.WidgetGraphicBackground;
import ua.lormelor.common.models.ApiError;
import ua.lormelor.common.models.ChannelCategory;

/**
 * Routes browse-screen focus, tab and category callbacks to the BrowseFragment it wraps.
 */
public final class MainBrowseController implements ChannelCategoryListener, CallbackWrapper, TabSelectionListener {
    public final BrowseFragment browseController;

    public MainBrowseController(BrowseFragment browseFragment) {
        this.browseController = browseFragment;
    }

    @Override
    public void onCardTabsChanged(CardTabs tabs, TabItem tabItem, boolean tabModified) {}

    /**
     * Gives focus to the first visible panel, in this order: drawer, profile, tabs. Returns false,
     * leaving the default search, when there is no binding or no panel is visible. A visible panel
     * whose fragment is unset throws.
     */
    @Override
    public boolean onFocusSearch(int direction, Rect previouslyFocusedRect) {
        Logger3 logger = ListenerRegistry.INSTANCE;
        Object[] infos = new Object[0];
        logger.getClass();
        Logger3.d(infos);
        BrowseFragment browseFragment = this.browseController;
        if (browseFragment.binding != null) {
            if (browseFragment.isDrawerFocused()) {
                Logger3.d();
                DrawerFragment drawerFragment = browseFragment.drawerFragment;
                if (drawerFragment != null) {
                    DrawerBinding drawerBinding = drawerFragment.binding;
                    drawerBinding.getClass();
                    drawerBinding.content.requestFocus();
                    return true;
                }
                PropertyChecks.throwUninitialized("mDrawerFragment");
                throw null;
            }
            if (browseFragment.isProfileVisible()) {
                Logger3.d();
                ProfileFragment profileFragment = browseFragment.profileFragment;
                if (profileFragment != null) {
                    LazyViewModel lazyViewModel = profileFragment.binding;
                    lazyViewModel.getClass();
                    ((VerticalGridView) lazyViewModel.grid).requestFocus();
                    return true;
                }
                PropertyChecks.throwUninitialized("mProfileFragment");
                throw null;
            }
            if (browseFragment.isTabsVisible()) {
                Logger3.d();
                MainTabFragment mainTabFragment = browseFragment.tabsFragment;
                if (mainTabFragment != null) {
                    mainTabFragment.getCurrentFocus();
                    return true;
                }
                PropertyChecks.throwUninitialized("mTabsFragment");
                throw null;
            }
        }
        return false;
    }

    @Override
    public void onViewAttached(View view) {}

    /**
     * Id 0 shows the profile and hides content. Id -5 retries or reports the configuration load.
     * Ids -4 to -1 and any other id each load a tab fragment. The drawer is always hidden at the
     * end.
     */
    @Override
    public void onTabSelected(CardTabs tabs, TabItem tabItem) {
        Fragment fragment;
        tabs.getClass();
        Logger3 logger = ListenerRegistry.INSTANCE;
        tabItem.toString();
        Object[] infos = new Object[0];
        logger.getClass();
        Logger3.d(infos);
        BrowseFragment browseFragment = this.browseController;
        LazyViewModel viewModel = browseFragment.viewModel;
        browseFragment.collapseMenu();
        int id = tabItem.id;
        if (id == 0) {
            ProfileFragment profileFragment = browseFragment.profileFragment;
            if (profileFragment == null) {
                PropertyChecks.throwUninitialized("mProfileFragment");
                throw null;
            }
            profileFragment.onShown();
            browseFragment.setContentVisible(false);
        } else if (browseFragment.isProfileVisible()) {
            ProfileFragment profileFragment2 = browseFragment.profileFragment;
            if (profileFragment2 == null) {
                PropertyChecks.throwUninitialized("mProfileFragment");
                throw null;
            }
            if (profileFragment2.getView() != null) {
                LazyViewModel binding = profileFragment2.binding;
                binding.getClass();
                BrowseConstraingLayout root = (BrowseConstraingLayout) binding.root;
                root.getClass();
                if (AppUtils2.isVisible(root)) {
                    LazyViewModel binding2 = profileFragment2.binding;
                    binding2.getClass();
                    BrowseConstraingLayout root2 = (BrowseConstraingLayout) binding2.root;
                    root2.getClass();
                    AppUtils2.hide(root2, null, 3);
                    LazyViewModel binding3 = profileFragment2.binding;
                    binding3.getClass();
                    ((VerticalGridView) binding3.grid).setSelectedPosition(0);
                    Fragment childFragment = profileFragment2.childFragment;
                    if (childFragment instanceof ExpandableContent) {
                        ((ExpandableContent) childFragment).setExpanded(false);
                    }
                }
            }
            browseFragment.setContentVisible(true);
            Logger3.d();
            int currentTabId = browseFragment.currentTabId;
            // Reselecting the tab that was current before the profile opened refreshes it instead
            // of rebuilding it. This return also skips hiding the drawer.
            if (id == currentTabId) {
                browseFragment.reselectTab(currentTabId);
                return;
            }
        }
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
                            fragment = new AuxiliaryTabFragment();
                        }
                    } else if (AppInfo.useHistoryTab) {
                        fragment = new HistoryViewRef();
                    } else {
                        ModuleTvFragment moduleTvFragment = new ModuleTvFragment();
                        fragment = moduleTvFragment;
                        moduleTvFragment.categoryId = 90003L;
                    }
                } else {
                    ModuleTvFragment moduleTvFragment = new ModuleTvFragment();
                    moduleTvFragment.categoryId = 90001L;
                    View previousTabs = moduleTvFragment.tabsView;
                    if (previousTabs != null) {
                        previousTabs.setOnKeyListener(null);
                    }
                    // Key handling moves from any earlier tabs view to the one being shown.
                    moduleTvFragment.tabsView = tabs;
                    tabs.setOnKeyListener(moduleTvFragment.keyListener);
                    moduleTvFragment.tabCallback = new BrowseCallback(browseFragment, (byte) 1);
                    fragment = moduleTvFragment;
                }
            } else {
                fragment = new MyVideoFragment();
            }
        } else {
            // Status -2 reloads quietly. Any other failure shows "message (status)", for example
            // "Timeout (500)", with a refresh button. No fragment is loaded either way.
            CategoryViewModel value = (CategoryViewModel) viewModel.getValue();
            ApiResult apiResult = ((StartupController) value.source).configurationResult;
            if (apiResult instanceof ApiFailure) {
                ApiError apiError = ((ApiFailure) apiResult).error;
                if (apiError.getStatus() == -2) {
                    ((CategoryViewModel) viewModel.getValue()).reload();
                } else {
                    AlertDialogBuilder3 alertDialogBuilder3 = new AlertDialogBuilder3(Objects.requireNonNull(browseFragment.requireContext()));
                    String message = apiError.getMessage() + " (" + apiError.getStatus() + ")";
                    alertDialogBuilder3.messageView.setText(message);
                    alertDialogBuilder3.setButton(R$string.button_refresh, new ClickListener4(browseFragment, (byte) 13));
                    alertDialogBuilder3.show();
                }
            }
            fragment = null;
        }
        if (fragment != null) {
            Logger3 logger2 = ListenerRegistry.INSTANCE;
            fragment.toString();
            Object[] infos2 = new Object[0];
            logger2.getClass();
            Logger3.d(infos2);
            // Pending posted work from the previous tab must not run against the new one.
            browseFragment.handler.removeCallbacksAndMessages(null);
            if (!fragment.equals(browseFragment.currentFragment)) {
                // Only module fragments keep the shared graphic background. Every other fragment
                // clears its image and stops its playback.
                if (!(fragment instanceof ModuleTvFragment) && !(fragment instanceof ModuleVodFragment)) {
                    MainActivity mainActivity = AppUtils2.getMainActivity(browseFragment);
                    WidgetGraphicBackground widgetGraphicBackground = mainActivity.graphicBackground;
                    widgetGraphicBackground.getClass();
                    Logger3.d();
                    widgetGraphicBackground.bgImage = "";
                    ((ImageView) widgetGraphicBackground.binding.image).setAlpha(0.0f);
                    mainActivity.graphicBackground.stopPlayback();
                }
                browseFragment.currentFragment = fragment;
                FragmentManager childFragmentManager = browseFragment.getChildFragmentManager();
                childFragmentManager.getClass();
                androidx.fragment.app.a fragmentTransaction = new androidx.fragment.app.a(childFragmentManager);
                int i = R$id.browse_container_dock;
                Fragment fragment2 = browseFragment.currentFragment;
                fragment2.getClass();
                fragmentTransaction.d(fragment2, i);
                fragmentTransaction.h(true, true);
                // Reapplies the current visibility so the new fragment matches it.
                browseFragment.setContentVisible(browseFragment.contentVisible);
            }
        }
        browseFragment.currentTabId = id;
        DrawerFragment drawerFragment = browseFragment.drawerFragment;
        if (drawerFragment != null) {
            drawerFragment.hideDrawer();
        } else {
            PropertyChecks.throwUninitialized("mDrawerFragment");
            throw null;
        }
    }

    /**
     * When the profile is visible, only its grid takes focus. Otherwise focus goes to the tab
     * content or the current fragment, and the menu collapses. Throws if the tabs fragment is
     * unset.
     */
    @Override
    public void onCategoryChosen(ChannelCategory category) {
        category.getClass();
        Logger3 logger = ListenerRegistry.INSTANCE;
        category.getId();
        Object[] infos = new Object[0];
        logger.getClass();
        Logger3.d(infos);
        BrowseFragment browseFragment = this.browseController;
        if (browseFragment.isProfileVisible()) {
            ProfileFragment profileFragment = browseFragment.profileFragment;
            if (profileFragment != null) {
                LazyViewModel lazyViewModel = profileFragment.binding;
                lazyViewModel.getClass();
                ((VerticalGridView) lazyViewModel.grid).requestFocus();
                return;
            } else {
                PropertyChecks.throwUninitialized("mProfileFragment");
                throw null;
            }
        }
        MainTabFragment mainTabFragment = browseFragment.tabsFragment;
        if (mainTabFragment != null) {
            if (mainTabFragment.isContentVisible()) {
                MainTabFragment mainTabFragment2 = browseFragment.tabsFragment;
                if (mainTabFragment2 != null) {
                    mainTabFragment2.getDefaultFocus();
                } else {
                    PropertyChecks.throwUninitialized("mTabsFragment");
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
                    // The row is selected only when the category is one of the fragment's
                    // collections. The grid takes focus either way.
                    int indexOf = arrayList.indexOf(category.getId());
                    if (indexOf >= 0) {
                        LayoutViews layoutViews = moduleTvFragment.binding;
                        layoutViews.getClass();
                        ((MainVerticalGrid) layoutViews.pointB).setSelectedPosition(indexOf);
                    }
                    LayoutViews layoutViews2 = moduleTvFragment.binding;
                    layoutViews2.getClass();
                    ((MainVerticalGrid) layoutViews2.pointB).requestFocus();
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
        PropertyChecks.throwUninitialized("mTabsFragment");
        throw null;
    }
}
