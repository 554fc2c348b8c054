/*
 * Shows the favourite channels in a six-column leanback grid, or a message panel when there is
 * nothing to show. Each onResume calls refreshFavorites, which first checks for a JWT through the
 * HistoryViewModel's startup controller: without one it shows an empty grid and a sign-in prompt,
 * otherwise it filters the repository's favourite channels and passes them to showChannels. A
 * broadcast receiver for the favourite added and removed actions is registered in onViewCreated
 * and unregistered in onDestroyView, which also drops the binding, so binding is usable only
 * between onCreateView and onDestroyView.
 */
package unnamed;

import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.OnBackPressedDispatcherKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.BrowseFrameLayout;
import androidx.leanback.widget.FocusHighlightHelper;
import androidx.leanback.widget.ItemBridgeAdapter;
import androidx.leanback.widget.VerticalGridView;
import androidx.lifecycle.ViewModelLazy;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import ua.lormelor.androidtv.R;
import ua.lormelor.androidtv.viewmodels.HistoryViewModel;
import ua.lormelor.androidtv.widget.WidgetButton;
import ua.lormelor.common.models.Channel;
import ua.lormelor.common.models.ChannelCategory;

public final class FavoriteChannelsFragment extends Fragment {

    /**
     * Receiver registered on the activity in onViewCreated and unregistered in onDestroyView.
     */
    public final BroadcastDispatcher channelAddedReceiver = new BroadcastDispatcher(this, (byte) 4);
    /**
     * Bound to this fragment's lifecycle in onCreate and left disabled, so back presses pass
     * through until it is enabled.
     */
    public OnBackPressedCallback backCallback;
    /**
     * Non-null only between onCreateView and onDestroyView; every method that reads it must run
     * while the view exists.
     */
    public FragmentFavoriteChannelsBinding binding;
    public final ViewModelLazy viewModel;

    /**
     * The view model is created lazily on the first getValue, using three FragmentStoreSupplier
     * instances tied to this fragment.
     */
    public FavoriteChannelsFragment() {
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(HistoryViewModel.class);
        FragmentStoreSupplier ownerExpr = new FragmentStoreSupplier(this, (byte) 0);
        FragmentStoreSupplier factoryExpr = new FragmentStoreSupplier(this, (byte) 1);
        FragmentStoreSupplier extrasExpr = new FragmentStoreSupplier(this, (byte) 2);
        this.viewModel = new ViewModelLazy(viewModelClass, ownerExpr, extrasExpr, factoryExpr);
    }

    public final void refreshFavorites() {
        HistoryViewModel viewModelRef = (HistoryViewModel) this.viewModel.getValue();
        // Signed-out case: the user repository holds no JWT.
        if (((StartupController) viewModelRef.getStartup()).getUserRepository().getJwt() == null) {
            showChannels(CollectionsKt.emptyList());
            // authRequired is set after showChannels, because showChannels resets it to false for
            // an empty list.
            viewModelRef = (HistoryViewModel) this.viewModel.getValue();
            viewModelRef.authRequired = true;
            FragmentFavoriteChannelsBinding binding = this.binding;
            ((TextView) binding.message).setText(R.string.fav_channels_not_auth);

            binding = this.binding;
            ((WidgetButton) binding.button).setVisibility(0);

            binding = this.binding;
            ((WidgetButton) binding.button).setOnClickListener(new LoginClickListener(requireActivity(), (byte) 0));

            binding = this.binding;
            ((ImageView) binding.icon).setVisibility(8);

            binding = this.binding;
            // The content panel fades in over 250 ms while the progress bar fades out.
            AppUtils2.fadeIn((LinearLayout) binding.contentLayout, 250L);

            binding = this.binding;
            AppUtils2.fadeOutDefault((ProgressBar) binding.progressBar, null, 3);
            return;
        }

        Iterable favChannels = ((ChannelRepository) ((HistoryViewModel) this.viewModel.getValue()).
                getRepository()).favoriteChannels;
        List<Channel> stopBehavior = new ArrayList<>();
        for (Object channelObj : favChannels) {
            Channel channel = (Channel) channelObj;
            // In kids mode only channels of category 15 are kept
            if (AppInfo.createTabBackground) {
                ArrayList<ChannelCategory> categories = channel.getCategories();
                List<Long> categoryIds = new ArrayList<>(
                        CollectionsKt.collectionSizeOrDefault(categories, 10));
                for (ChannelCategory category : categories) {
                    categoryIds.add(category.getId());
                }
                if (!categoryIds.contains(15L)) {
                    continue;
                }
            }
            stopBehavior.add(channel);
        }

        // No channel passed the filter: show the empty-favourites message and icon and hide the
        // button; showChannels below still runs and clears the grid.
        if (stopBehavior.isEmpty()) {
            viewModelRef = (HistoryViewModel) this.viewModel.getValue();
            viewModelRef.authRequired = false;

            FragmentFavoriteChannelsBinding binding = this.binding;
            ((TextView) binding.message).setText(R.string.empty_fav_message);

            binding = this.binding;
            ((TextView) binding.message).setVisibility(0);

            binding = this.binding;
            ((ImageView) binding.icon).setVisibility(0);

            binding = this.binding;
            ((WidgetButton) binding.button).setVisibility(8);

            binding = this.binding;
            AppUtils2.fadeIn((LinearLayout) binding.contentLayout, 250L);

            binding = this.binding;
            AppUtils2.fadeOutDefault((ProgressBar) binding.progressBar, null, 3);
        }
        // Runs for empty and non-empty lists alike, replacing the grid's adapter each time.
        this.showChannels(stopBehavior);
    }

    public final void showChannels(List itemList) {
        ((HistoryViewModel) this.viewModel.getValue()).authRequired = !itemList.isEmpty();
        // A new adapter is built on every call, so the grid shows exactly itemList in its order.
        ArrayObjectAdapter adapter = new ArrayObjectAdapter(new PromoPresenter((byte) 1));
        Iterator channelObj = itemList.iterator();
        while (channelObj.hasNext()) {
            Object next = channelObj.next();
            adapter.add((Channel) next);
        }

        // Passed as the focus-highlight zoom index: 2 when system animations are on, 0 otherwise.
        int spanCount = AppInfo.systemAnimations ? 2 : 0;
        ItemBridgeAdapter bridgeAdapter = new ItemBridgeAdapter();
        FocusHighlightHelper.setupBrowseItemFocusHighlight(bridgeAdapter, spanCount, false);
        bridgeAdapter.setAdapter(adapter);
        bridgeAdapter.setAdapterListener(new ViewActionBinder(this, (byte) 2));
        FragmentFavoriteChannelsBinding emptyHistoryBinding = this.binding;
        ((VerticalGridView) emptyHistoryBinding.gridView).setAdapter(bridgeAdapter);

        emptyHistoryBinding = this.binding;
        ((VerticalGridView) emptyHistoryBinding.gridView).setNumColumns(6);

        emptyHistoryBinding = this.binding;
        ((VerticalGridView) emptyHistoryBinding.gridView).
                setVerticalSpacing(AppUtils2.dpToPx(16));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        OnBackPressedDispatcher dispatcher = requireActivity().getOnBackPressedDispatcher();
        // Tying the callback to this fragment's lifecycle removes it once the fragment is
        // destroyed.
        this.backCallback = OnBackPressedDispatcherKt.addCallback(dispatcher, this, true,
                new CallbackDispatcher2(this, (byte) 12));
        backCallback.setEnabled(false);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; its root becomes the fragment's view.
        this.binding = FragmentFavoriteChannelsBinding.inflate(inflater);
        BrowseFrameLayout binding = (BrowseFrameLayout) (this.binding.rootView);
        return (View) binding;
    }

    @Override
    public final void onDestroyView() {
        FragmentActivity fragActivity = requireActivity();
        // Unregistering here pairs with the registration in each onViewCreated, so recreating the
        // view does not leave extra receivers on the activity.
        AppUtils.unregisterReceiverSafely(fragActivity, this.channelAddedReceiver);
        super.onDestroyView();
        // Dropping the binding releases the old views; onCreateView builds a new one.
        this.binding = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Refreshing on every resume picks up sign-in and favourites changes made while the
        // fragment was paused.
        this.refreshFavorites();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        boolean isKids;

        super.onViewCreated(view, savedInstanceState);

        isKids = AppInfo.createTabBackground;

        FragmentFavoriteChannelsBinding binding = this.binding;
        // The button takes the shared accent colour.
        int resColor = ColorPalette.accentColor;
        ((WidgetButton) binding.button).setBrandColor(resColor);

        binding = this.binding;
        BrowseFrameLayout browseLayout = (BrowseFrameLayout) binding.browseLayout;
        browseLayout.setOnChildFocusListener(new ScreenSizeCalculator(this, (byte) 19));

        // Kids mode swaps in the kids version of the empty-state icon.
        if (isKids) {
            binding = this.binding;
            ImageView icon = (ImageView) binding.icon;
            icon.setImageResource(R.drawable.image_favorite_channels_kids);
        }

        FragmentActivity fragActivity = requireActivity();
        // One filter carries both the added and removed favourite actions, so a single receiver
        // hears both.
        IntentFilter addChanFilter = new IntentFilter();
        addChanFilter.addAction("lormelor.Broadcast.ChannelAddedToFavorites");
        addChanFilter.addAction("lormelor.Broadcast.ChannelRemovedFromFavorites");
        AppUtils.registerReceiverCompat(fragActivity, this.channelAddedReceiver,
                addChanFilter);

    }
}
