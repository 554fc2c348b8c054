/*
 * Hosts the promotions screen: a tab strip over a container that swaps child fragments, plus a
 * back button. The view model is obtained lazily and shared through activity-scoped suppliers.
 * onViewCreated loads coupons, observes the coupon flow, builds the tabs and shows the initial
 * list. Tab identifiers built in setupTabs are the same numbers showTab switches on, with referrer
 * programs encoded as their id plus 100. showFragment and onBackPressed both work from
 * currentFragment, and back presses move focus step by step from the child, to the tabs, to the
 * back button before the press is finally consumed.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;
import ua.lormelor.androidtv.R;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelLazy;
import androidx.leanback.widget.HorizontalGridView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;

import ua.lormelor.androidtv.cards.CardTabs;
import ua.lormelor.androidtv.widget.WidgetBack;
import ua.lormelor.androidtv.widget.WidgetLoading;
import ua.lormelor.common.models.promotions.PromoUserReferrerProgram;

public final class PromotionsFragment extends Fragment implements BackPressHandler {
    public final ViewModelLazy viewModel;

    public PromotionsFragment() {
        super();
        // ViewModelLazy creates the SubscriptionViewModel on the first getValue and returns the
        // same instance afterwards. The three suppliers differ only in their kind byte.
        viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(SubscriptionViewModel.class),
                new ActivityViewModelSupplier(this, (byte) 0),
                new ActivityViewModelSupplier(this, (byte) 2),
                new ActivityViewModelSupplier(this, (byte) 1));
    }

    public final SubscriptionViewModel getViewModel() {
        return (SubscriptionViewModel) viewModel.getValue();
    }

    public FragmentPromotionsBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_promotions, null, false);
        // id tracks the last identifier looked up, so the exception names the first missing child.
        // fragment_container and title are checked for presence but not stored in the binding.
        int id = R.id.bonuses_count;
        TextView bonusesCount = (TextView) ViewBindings.findChildViewById(view, id);
        if (bonusesCount != null) {
            id = R.id.bonuses_title;
            TextView bonusesTitle = (TextView) ViewBindings.findChildViewById(view, id);
            if (bonusesTitle != null) {
                id = R.id.button_back;
                WidgetBack back = (WidgetBack) ViewBindings.findChildViewById(view, id);
                if (back != null) {
                    id = R.id.diamont_image;
                    ImageView diamondImage = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (diamondImage != null) {
                        id = R.id.fragment_container;
                        if ((FrameLayout) ViewBindings.findChildViewById(view, id) != null) {
                            id = R.id.loading;
                            WidgetLoading loading = (WidgetLoading) ViewBindings.findChildViewById(view, id);
                            if (loading != null) {
                                id = R.id.tabs;
                                HorizontalGridView tabsView = (HorizontalGridView) ViewBindings.findChildViewById(view, id);
                                if (tabsView != null) {
                                    id = R.id.title;
                                    if ((TextView) ViewBindings.findChildViewById(view, id) != null) {
                                        ConstraintLayout root = (ConstraintLayout) view;
                                        binding = new FragmentPromotionsBinding(root, bonusesCount, bonusesTitle, back, diamondImage,
                                                loading, tabsView);
                                        return root;
                                    }
                                }
                            }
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
        // Dropping the binding lets the destroyed view tree be released. Any code that reaches
        // binding after this point throws NullPointerException.
        binding = null;
    }

    public CardTabs tabs;

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getViewModel().loadCoupons();

        getViewModel().getCouponFlow().observe(getViewLifecycleOwner(),
                new ObserverAdapter(new CallbackDispatcher2(this, (byte) 24), (byte) 19));

        setupTabs();
        // The first child is stored in currentFragment as well, so back handling can delegate to
        // it before any tab is chosen.
        showFragment(currentFragment = new PromoListFragment(true));

        ((WidgetBack) binding.back).setOnClickListener(new BackClickListener(this, (byte) 4));
    }

    public final void showTab(int position) {
        Fragment fragment = null;
        // position is a tab identifier from setupTabs, not an adapter index. The default label
        // sits before cases 2 and 3, but Java matches labels by value, so 2 and 3 still reach
        // their own cases and default only handles referrer identifiers.
        switch (position) {
            case 0:
                fragment = new PromoListFragment(false);
                break;
            case 1:
                fragment = new BonusPromoFragment();
                break;
            default:
                // A program with id 5 gets tab identifier 105, and position 105 matches it here.
                // If several programs share an id, the last one wins. If none match, fragment
                // stays null.
                for (PromoUserReferrerProgram program
                        : (List<PromoUserReferrerProgram>) ((BonusViewModel) getViewModel().repository).referrerPrograms) {
                    if (program.getId() + 100 == position) {
                        fragment = new PromoReferrerFragment();
                        ((PromoReferrerFragment) fragment).program = program;
                    }
                }
                break;
            case 2:
                fragment = new DefaultTabFragment();
                break;
            case 3:
                fragment = new UserOrdersFragment((HorizontalGridView) binding.tabs);
                break;
        }
        // A null result still overwrites currentFragment, but nothing is shown and the previous
        // child stays in the container.
        currentFragment = fragment;
        if (currentFragment != null) {
            showFragment(currentFragment);
        }
    }

    @Override
    public final boolean onBackPressed() {
        // Only a press while the back button has focus returns true. Every other branch moves
        // focus and returns false, so the host keeps the screen open.
        if (((WidgetBack) binding.back).hasFocus()) {
            Logger3.log(new Object[0]);
            return true;
        } else if (((HorizontalGridView) binding.tabs).hasFocus()) {
            Logger3.log(new Object[0]);
            ((WidgetBack) binding.back).requestFocus();
        } else if (currentFragment instanceof BackPressHandler) {
            Logger3.log(new Object[0]);
            // When the child reports it consumed the press, focus climbs one level to the tab
            // strip.
            if (((BackPressHandler) currentFragment).onBackPressed()) {
                ((HorizontalGridView) binding.tabs).requestFocus();
            }
        } else {
            Logger3.log(new Object[0]);
            ((HorizontalGridView) binding.tabs).requestFocus();
        }
        return false;
    }

    public Fragment currentFragment;
    public Fragment shownFragment;

    public final void showFragment(Fragment fragment) {
        // Fragment.equals is identity-based, so only the very same instance is skipped; a new
        // fragment for the same tab is always committed.
        if (Objects.equals(shownFragment, fragment)) {
            return;
        }
        shownFragment = fragment;
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // replace removes whatever child is in the container. commit is asynchronous, so the swap
        // happens on a later main-thread pass.
        transaction.replace(R.id.fragment_container, fragment);
        transaction.commit();
    }

    public final void setupTabs() {
        Logger3.log(new Object[0]);
        List<TabItem> items = new ArrayList<>();
        // Tab order is 0, 1, then each referrer program as id plus 100, then 2, and 3 last.
        // Display order therefore does not follow the identifier numbers.
        items.add(new TabItem(0, getString(R.string.promo_actions_title), 4));
        items.add(new TabItem(1, getString(R.string.promo_bonuses_title), 4));
        if (!((BonusViewModel) getViewModel().repository).referrerPrograms.isEmpty()) {
            for (PromoUserReferrerProgram program
                    : (List<PromoUserReferrerProgram>) ((BonusViewModel) getViewModel().repository).referrerPrograms) {
                items.add(new TabItem(program.getId() + 100, program.getName(), 4));
            }
        }
        items.add(new TabItem(2, getString(R.string.promo_friend_title), 4));
        Collection purchases = ((BonusViewModel) getViewModel().repository).purchases;
        // A null purchases collection counts as empty, so the purchases tab is added only when at
        // least one purchase exists.
        if (!(purchases == null ? CollectionsKt.emptyList() : purchases).isEmpty()) {
            items.add(new TabItem(3, getString(R.string.promo_purchases_title), 4));
        }
        ChildFocusListener tabListener = new ChildFocusListener(this, (byte) 11);
        ((HorizontalGridView) binding.tabs).setAdapter(new TabAdapter(items, tabListener, "stroke", false));
        ((HorizontalGridView) binding.tabs).post(new DispatchRunnable2(this, (byte) 29));
    }
}
