/*
 * Screen fragment that hosts one child fragment per tab in a container. It wires focus handling on
 * its root layout and feeds category and tab data from a CategoryViewModel to observers. showTab
 * maps a tab position to a new child fragment, and putFragment installs it with a replace
 * transaction. binding exists only between onCreateView and onDestroyView, and onViewCreated
 * relies on it.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import ua.lormelor.androidtv.R;

import android.os.Bundle;
import android.view.FocusFinder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentTransaction;

import kotlin.jvm.internal.Reflection;
import androidx.lifecycle.ViewModelLazy;
import ua.lormelor.androidtv.viewmodels.HistoryViewModel;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.leanback.widget.HorizontalGridView;

import ua.lormelor.androidtv.cards.CardTabs;
import ua.lormelor.androidtv.widget.BrowseConstraingLayout;

public final class MyVideoFragment extends Fragment implements FocusAware {

    public FragmentModuleMyVideoBinding binding;

    public CardTabs tabsCard;
    public CardTabs categoryTabs;

    public Fragment currentFragment;
    public HistoryController navigationState;

    /**
     * Each ViewModelLazy resolves its ViewModel on the first getValue call from the store, factory
     * and extras suppliers, in that order.
     */
    public final ViewModelLazy videosViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(HistoryViewModel.class), new FragmentStoreSupplier(this, (byte) 0), new FragmentStoreSupplier(this, (byte) 2), new FragmentStoreSupplier(this, (byte) 1));
    public final ViewModelLazy contentViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(CategoryViewModel.class), new FragmentStoreSupplier(this, (byte) 3), new FragmentStoreSupplier(this, (byte) 5), new FragmentStoreSupplier(this, (byte) 4));
    /**
     * Uses the same class and supplier types as videosViewModel. When those suppliers yield the
     * same store, both fields fetch one shared HistoryViewModel.
     */
    public final ViewModelLazy favoritesViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(HistoryViewModel.class), new FragmentStoreSupplier(this, (byte) 0), new FragmentStoreSupplier(this, (byte) 2), new FragmentStoreSupplier(this, (byte) 1));
    public final boolean topLevel = true;

    @Override
    public final boolean isTopLevel() {
        return topLevel;
    }

    public final void putFragment(Fragment fragment) {
        // The message is built but not handed to the logger.
        String message = "putFragment ".concat(fragment.getClass().getSimpleName());
        Logger3.d(new Object[0]);
        // Recorded before the transaction runs, so it names the requested fragment even while the
        // replace is still pending.
        this.currentFragment = fragment;
        HistoryViewRef firstTabFragment;
        if (fragment instanceof HistoryViewRef) {
            firstTabFragment = (HistoryViewRef) fragment;
        } else {
            firstTabFragment = null;
        }
        // Only HistoryViewRef receives navigationState, and it gets the value as it stands,
        // which may still be null. Other tabs get nothing. It is assigned before the transaction
        // is issued, so the fragment has it from the start.
        if (firstTabFragment != null) {
            firstTabFragment.historyController = navigationState;
        }
        FragmentManager childFragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = childFragmentManager.beginTransaction();
        transaction.replace(R.id.fragment_container, fragment);
        // commit schedules the replace instead of running it at once. It throws if called after
        // the fragment manager has saved its state.
        transaction.commit();
    }

    /**
     * Each call builds a new fragment, so a tab's previous state is not kept. Positions 4 and 5
     * both show purchased videos, and any other position changes nothing.
     */
    public final void showTab(int position) {
        switch (position) {
            case 0:
                putFragment(new HistoryViewRef());
                return;
            case 1:
                putFragment(new FavoriteChannelsFragment());
                return;
            case 2:
                putFragment(new ChannelsFragment());
                return;
            case 3:
                putFragment(new ChannelGridFragment());
                return;
            case 4:
                putFragment(new MyVideoPurchasedFragment());
                return;
            case 5:
                putFragment(new MyVideoPurchasedFragment());
                return;
            default:
                return;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent, the root's XML layout params are not applied.
        View view = inflater.inflate(R.layout.fragment_module_my_video, null, false);
        BrowseConstraingLayout root = (BrowseConstraingLayout) view;
        int id = R.id.fragment_container;
        // id always holds the last child looked up, so if one is missing the exception names it.
        // For example, a missing grid reports R.id.grid.
        if ((FrameLayout) ViewBindings.findChildViewById(view, id) != null) {
            id = R.id.grid;
            HorizontalGridView grid = (HorizontalGridView) ViewBindings.findChildViewById(view, id);
            if (grid != null) {
                id = R.id.guideline_center;
                if ((Guideline) ViewBindings.findChildViewById(view, id) != null) {
                    id = R.id.guideline_right;
                    if ((Guideline) ViewBindings.findChildViewById(view, id) != null) {
                        id = R.id.guideline_top;
                        if ((Guideline) ViewBindings.findChildViewById(view, id) != null) {
                            // Only the root and grid are kept. The container and the three
                            // guidelines are just checked for presence.
                            this.binding = new FragmentModuleMyVideoBinding(root, root, grid);
                            return root;
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropped with the view so the fragment does not hold onto it. Code that reads binding
        // must run only while the view exists.
        this.binding = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, including returns from other screens.
        AppUtils2.getMainActivity(this).selectBrowseTab(-4);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FocusFinder instance = FocusFinder.getInstance();
        BrowseConstraingLayout root = (BrowseConstraingLayout) this.binding.layout;
        // FocusFinder's shared instance is passed to the focus-search handler, which uses it to
        // find the next focus target.
        root.setOnFocusSearchListener(new FocusSearchHandler(this, instance, (byte) 21));
        ((BrowseConstraingLayout) this.binding.layout)
                .setOnChildFocusListener(new ChildFocusHandler(this));
        ((BrowseConstraingLayout) this.binding.layout)
                .setOnFocusChangeListener(new FocusChangeListener((byte) 0));
        ((CategoryViewModel) this.contentViewModel.getValue())
                .getCategories()
                .observe(
                        getViewLifecycleOwner(),
                        new DelegatingFunctionAdapter(
                                new ObserverLambda(this, (byte) 0), (byte) 6));
        ((CategoryViewModel) this.contentViewModel.getValue())
                .getTabs()
                .observe(
                        getViewLifecycleOwner(),
                        new DelegatingFunctionAdapter(
                                new ObserverLambda(this, (byte) 1), (byte) 6));
    }
}
