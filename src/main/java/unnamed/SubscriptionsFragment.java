/*
 * Hosts the profile subscriptions screen: a row of three tabs in a HorizontalGridView above a
 * container holding one child fragment for the chosen tab. onCreateView inflates the layout and
 * builds the binding; onViewCreated sets the title from a channel when the activity intent carries
 * a positive channel_id, styles the back arrow, installs the tab adapter and restores the tab
 * saved on the subscriptions activity, falling back to the first tab. selectTab moves the grid
 * selection while showTab swaps the child fragment, and resetTabs does both for tab 0 and saves it
 * as the last tab. Back presses go first to the current child, which must implement
 * BackPressHandler.
 */
package unnamed;

import androidx.lifecycle.ViewModelLazy;
import androidx.viewbinding.ViewBindings;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableContainer;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.view.FocusFinder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.leanback.widget.HorizontalGridView;

import java.util.Iterator;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;

import ua.lormelor.androidtv.R;

import ua.lormelor.androidtv.cards.CardTabs;
import ua.lormelor.androidtv.widget.BrowseConstraingLayout;
import ua.lormelor.androidtv.widget.WidgetBack;
import ua.lormelor.androidtv.widget.WidgetSupport;
import ua.lormelor.common.models.Channel;

public final class SubscriptionsFragment extends Fragment implements BackPressHandler {
    /**
     * Set in onCreateView and cleared in onDestroyView; every other method assumes it is non-null
     * and throws NullPointerException otherwise.
     */
    public FragmentProfileSubscriptionsBinding binding;
    /**
     * Child shown in fragment_container, set only by showFragment and cast to BackPressHandler in
     * onBackPressed.
     */
    public Fragment currentFragment;
    /**
     * When non-null, selectTab clears this view's selected state before moving the grid selection.
     */
    public CardTabs selectedTab;
    /**
     * SubscriptionPaymentViewModel created lazily on first access, from the three
     * ActivityViewModelSupplier instances given.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(SubscriptionPaymentViewModel.class), new ActivityViewModelSupplier(this, (byte) 0), new ActivityViewModelSupplier(this, (byte) 2), new ActivityViewModelSupplier(this, (byte) 1));

    @Override // unnamed.BackPressHandler
    public final boolean onBackPressed() {
        // Throws NullPointerException if no child has been shown yet.
        Fragment fragment = this.currentFragment;
        fragment.getClass();
        boolean onBackPressed = ((BackPressHandler) fragment).onBackPressed();
        // Child false gives false; child true while tab 0 is selected gives true; child true on
        // another tab resets to tab 0 and gives false.
        if (onBackPressed) {
            FragmentProfileSubscriptionsBinding sourceHolder = this.binding;
            sourceHolder.getClass();
            if (sourceHolder.tabs.getSelectedPosition() == 0) {
                return true;
            }
        }
        if (onBackPressed) {
            resetTabs();
            return false;
        }
        return onBackPressed;
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        layoutInflater.getClass();
        // Inflated with no parent; the fragment framework attaches the returned root.
        View inflate = layoutInflater.inflate(R.layout.fragment_profile_subscriptions, null, false);
        // i holds the id being checked so the error below can name the first missing child.
        int i = R.id.arrow_back;
        WidgetBack widgetBack = (WidgetBack) ViewBindings.findChildViewById(inflate, R.id.arrow_back);
        if (widgetBack != null) {
            BrowseConstraingLayout browseConstraingLayout = (BrowseConstraingLayout) inflate;
            i = R.id.fragment_container;
            // fragment_container and support are checked only for presence; the binding keeps the
            // root, arrow, tabs and title.
            if (((FrameLayout) ViewBindings.findChildViewById(inflate, R.id.fragment_container)) != null) {
                i = R.id.support;
                if (((WidgetSupport) ViewBindings.findChildViewById(inflate, R.id.support)) != null) {
                    i = R.id.tabs;
                    HorizontalGridView horizontalGridView = (HorizontalGridView) ViewBindings.findChildViewById(inflate, R.id.tabs);
                    if (horizontalGridView != null) {
                        i = R.id.title;
                        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.title);
                        if (textView != null) {
                            this.binding = new FragmentProfileSubscriptionsBinding(browseConstraingLayout, widgetBack, horizontalGridView, textView);
                            browseConstraingLayout.getClass();
                            return browseConstraingLayout;
                        }
                    }
                }
            }
        }
        // A missing child logs its resource name and returns null rather than throwing, leaving
        // binding unset.
        Logger3.error("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        return null;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDestroyView() {
        FragmentProfileSubscriptionsBinding sourceHolder = this.binding;
        sourceHolder.getClass();
        // The adapter is cleared while the binding is still valid; the binding is dropped only
        // after the framework teardown.
        sourceHolder.tabs.setAdapter(null);
        super.onDestroyView();
        this.binding = null;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle bundle) {
        view.getClass();
        super.onViewCreated(view, bundle);
        Intent intent = requireActivity().getIntent();
        Channel channel = null;
        // A missing intent or missing extra both give 0, which skips the lookup; for example
        // channel_id 42 scans the repository's channels for id 42 and stops at the first match.
        Integer valueOf = intent != null ? Integer.valueOf(intent.getIntExtra("channel_id", 0)) : null;
        int intValue = valueOf != null ? valueOf.intValue() : 0;
        if (intValue > 0) {
            Iterator it = ((ChannelRepository) AppComponent.of(requireActivity().getApplication()).apiClientProvider.get()).getChannels().iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Object next = it.next();
                if (((Channel) next).getId() == intValue) {
                    channel = (Channel) next;
                    break;
                }
            }
            Channel channel2 = channel;
            // With no match the title keeps its layout text.
            if (channel2 != null) {
                FragmentProfileSubscriptionsBinding sourceHolder = this.binding;
                sourceHolder.getClass();
                TextView textView = sourceHolder.title;
                String string = getString(R.string.profile_subscriptions_all_channel);
                string.getClass();
                // The resource string is a format whose one slot takes the channel name.
                textView.setText(String.format(string, channel2.getName()));
            }
        }
        FragmentProfileSubscriptionsBinding sourceHolder2 = this.binding;
        sourceHolder2.getClass();
        sourceHolder2.arrowBack.setOnClickListener(new ClickListener4(this, (byte) 27));
        FragmentProfileSubscriptionsBinding sourceHolder3 = this.binding;
        sourceHolder3.getClass();
        sourceHolder3.arrowBack.setOnFocusChangeListener(new FocusChangeListener(this, (byte) 25));
        FragmentProfileSubscriptionsBinding sourceHolder4 = this.binding;
        sourceHolder4.getClass();
        View view2 = sourceHolder4.arrowBack;
        int i = ColorPalette.accentColor;
        Context requireContext = requireContext();
        requireContext.getClass();
        // Requires bg_oval_selector to be a StateListDrawable whose first two children are
        // LayerDrawables; any other shape fails the casts below.
        Drawable loadDrawable = AppUtils2.loadDrawable(requireContext, R.drawable.bg_oval_selector);
        loadDrawable.getClass();
        StateListDrawable stateListDrawable = (StateListDrawable) loadDrawable;
        Drawable.ConstantState constantState = stateListDrawable.getConstantState();
        constantState.getClass();
        DrawableContainer.DrawableContainerState drawableContainerState = (DrawableContainer.DrawableContainerState) constantState;
        Drawable drawable = drawableContainerState.getChildren()[0];
        drawable.getClass();
        LayerDrawable layerDrawable = (LayerDrawable) drawable;
        Drawable drawable2 = drawableContainerState.getChildren()[1];
        drawable2.getClass();
        LayerDrawable layerDrawable2 = (LayerDrawable) drawable2;
        Drawable drawable3 = layerDrawable.getDrawable(0);
        drawable3.getClass();
        ((GradientDrawable) DrawableTinter.tint((GradientDrawable) drawable3, i, layerDrawable2, 0)).setColor(i);
        view2.setBackground(stateListDrawable);
        // Ids 0, 1 and 2 are both the list positions and the ids that showTab understands.
        List tabs = CollectionsKt.listOf(new TabItem[]{new TabItem(0, getString(R.string.profile_subscriptions_all), 4), new TabItem(1, getString(R.string.profile_subscriptions_my), 4), new TabItem(2, getString(R.string.profile_subscriptions_cards), 4)});
        TabFocusListener tabFocusListener = new TabFocusListener(this);
        FragmentProfileSubscriptionsBinding sourceHolder5 = this.binding;
        sourceHolder5.getClass();
        sourceHolder5.tabs.setAdapter(new TabAdapter(tabs, tabFocusListener, "stroke", false));
        // Finding the saved tab relies on TabItem equality; a saved tab not in the list, or no
        // saved tab, resets to tab 0.
        TabItem tabItem = AppUtils2.getSubscriptionsActivity(this).lastTab;
        if (tabItem != null) {
            int indexOf = tabs.indexOf(tabItem);
            if (indexOf >= 0) {
                selectTab(indexOf);
                showTab(tabItem.id);
            } else {
                resetTabs();
            }
        } else {
            resetTabs();
        }
        FragmentProfileSubscriptionsBinding sourceHolder6 = this.binding;
        sourceHolder6.getClass();
        // Focus starts on the tab row; the root listeners installed next handle later focus
        // searches and child focus changes.
        sourceHolder6.tabs.requestFocus();
        FocusFinder instance = FocusFinder.getInstance();
        FragmentProfileSubscriptionsBinding sourceHolder7 = this.binding;
        sourceHolder7.getClass();
        sourceHolder7.root.setOnFocusSearchListener(new DispatchingCallback(instance, this, (byte) 1));
        FragmentProfileSubscriptionsBinding sourceHolder8 = this.binding;
        sourceHolder8.getClass();
        sourceHolder8.root.setOnChildFocusListener(new TabFocusListener(this));
    }

    public final void showFragment(Fragment fragment) {
        // Recorded before the commit, so onBackPressed reaches the new child even while the
        // asynchronous transaction is still pending.
        this.currentFragment = fragment;
        FragmentManager childFragmentManager = getChildFragmentManager();
        childFragmentManager.getClass();
        androidx.fragment.app.FragmentTransaction transaction = childFragmentManager.beginTransaction();
        transaction.replace(R.id.fragment_container, fragment);
        transaction.commit();
    }

    public final void resetTabs() {
        selectTab(0);
        showTab(0);
        // Saves a tab-0 marker on the activity for a later onViewCreated to restore.
        AppUtils2.getSubscriptionsActivity(this).lastTab = new TabItem(0, (String) null, 6);
    }

    public final void showTab(int i) {
        // 0 shows SubscriptionFragment, 1 MySubscriptionsFragment, 2 SubscriptionsFragment2; any
        // other id leaves the current child in place.
        if (i == 0) {
            showFragment(new SubscriptionFragment());
        } else if (i != 1) {
            if (i != 2) {
                return;
            }
            showFragment(new SubscriptionsFragment2());
        } else {
            showFragment(new MySubscriptionsFragment());
        }
    }

    public final void selectTab(int i) {
        View view = this.selectedTab;
        if (view != null) {
            view.setSelected(false);
        }
        FragmentProfileSubscriptionsBinding sourceHolder = this.binding;
        sourceHolder.getClass();
        // The position is set at once; the IndexedRunnable is posted to the grid and runs after
        // this call returns.
        sourceHolder.tabs.setSelectedPosition(i);
        FragmentProfileSubscriptionsBinding sourceHolder2 = this.binding;
        sourceHolder2.getClass();
        sourceHolder2.tabs.post(new IndexedRunnable(this, i, (byte) 7));
    }
}
