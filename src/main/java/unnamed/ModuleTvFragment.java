package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.BaseGridView;
import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.ListRowPresenter;
import androidx.leanback.widget.RowPresenter;
import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;
import java.util.List;

import ua.lormelor.androidtv.R;
import ua.lormelor.androidtv.widget.BrowseConstraingLayout;
import ua.lormelor.androidtv.widget.MainVerticalGrid;
import ua.lormelor.androidtv.widget.WidgetContentInfo;
import ua.lormelor.common.models.ChannelCategory;
import ua.lormelor.common.models.TopBanner;
import ua.lormelor.common.models.vod.Collection;

/**
 * The live-TV tab: one row of channels per channel category of the tab (categoryId 90001 all
 * categories, else that one category), the content info panel above the rows showing the top
 * banners, which advance every 7 s. Written from its callers
 * (MainBrowseController, BrowseFragment, MainActivity.onBackPressed, the listener groups).
 */
public final class ModuleTvFragment extends BrowseFragment2 {
    public FragmentModuleTvBinding binding;
    public ContentType focusArea = ContentType.NONE;
    public BaseGridView rowsGrid;
    public HorizontalGridView gridView;
    public boolean rowsExpanded;
    public int filterIndex;
    public long categoryId;
    // The category id of each row, in row order (the drawer selects a row by it).
    public final ArrayList<Long> collectionIds = new ArrayList<>();
    public View tabsView;
    public View.OnKeyListener keyListener;
    // Set by MainBrowseController (a BrowseCallback, kind 1); nothing in the tree reads it.
    public Object tabCallback;
    public boolean needsRefresh;
    public int marginOffset;
    public int bannerIndex;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final ArrayObjectAdapter rowsAdapter;
    // The info panel follows the focus of the whole window: a channel card of the rows, or anything else.
    public final ViewTreeObserver.OnGlobalFocusChangeListener focusWatcher = (oldFocus, newFocus) -> onItemFocused(newFocus);

    public ModuleTvFragment() {
        ListRowPresenter rowPresenter = new ListRowPresenter() {
            // OK on a channel card opens it in the tab's category (ViewActionBinder: 5 is 90003, 6 is 90001).
            @Override
            protected void initializeRowViewHolder(RowPresenter.ViewHolder holder) {
                super.initializeRowViewHolder(holder);
                ListRowPresenter.ViewHolder row = (ListRowPresenter.ViewHolder) holder;
                row.getGridView().setHorizontalSpacing(row.view.getResources().getDimensionPixelSize(R.dimen.channel_card_spacing));
                row.getBridgeAdapter().setAdapterListener(new ViewActionBinder(ModuleTvFragment.this, (byte) (categoryId == 90003L ? 5 : 6)));
            }
        };
        rowPresenter.setHeaderPresenter(new HeaderPresenter(R.layout.category_row_header, (byte) 0));
        rowsAdapter = new ArrayObjectAdapter(rowPresenter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_module_tv, container, false);
        int id = R.id.content_info;
        WidgetContentInfo contentInfo = (WidgetContentInfo) ViewBindings.findChildViewById(rootView, id);
        if (contentInfo != null) {
            id = R.id.main_grid;
            MainVerticalGrid mainGrid = (MainVerticalGrid) ViewBindings.findChildViewById(rootView, id);
            if (mainGrid != null) {
                binding = new FragmentModuleTvBinding((BrowseConstraingLayout) rootView, contentInfo, mainGrid);
                return rootView;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rowsGrid = binding.mainGrid;
        binding.mainGrid.setRowAdapter(rowsAdapter);
        binding.contentInfo.setOnFocusChangeListener(new FocusChangeListener(this, (byte) 16));
        // The banner's Watch button: Up from the first row takes it (focusable only then, so Down from the tab bar
        // still enters the rows), Down goes back to the rows, OK opens the banner.
        binding.contentInfo.setOnClickListener(v -> openBanner());
        binding.contentInfo.setFocusable(false);
        binding.root.setOnFocusSearchListener((focused, direction) -> {
            if (direction == View.FOCUS_UP && binding.mainGrid.hasFocus() && binding.mainGrid.getSelectedPosition() == 0 && currentBanner() != null) {
                binding.contentInfo.setFocusable(true);
                return binding.contentInfo;
            }
            return direction == View.FOCUS_DOWN && binding.contentInfo.hasFocus() ? binding.mainGrid : null;
        });
        requireActivity().getWindow().getDecorView().getViewTreeObserver().addOnGlobalFocusChangeListener(focusWatcher);
        loadContent();
        showHeader();
    }

    @Override
    public void onResume() {
        super.onResume();
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new DispatchRunnable2(this, (byte) 15), 7000L);
    }

    @Override
    public void onPause() {
        super.onPause();
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onDestroyView() {
        handler.removeCallbacksAndMessages(null);
        requireActivity().getWindow().getDecorView().getViewTreeObserver().removeOnGlobalFocusChangeListener(focusWatcher);
        super.onDestroyView();
        binding = null;
        rowsGrid = null;
        gridView = null;
    }

    // Builds a row for each category of the tab that has channels (BrowseFragment2.toCollectionRow).
    public final void loadContent() {
        needsRefresh = false;
        ChannelRepository repository = getViewModel().channelStore;
        List<ChannelCategory> categories = new ArrayList<>();
        if (categoryId == 90001L) {
            categories.addAll(repository.getCategories());
        } else if (repository.findCategoryById(categoryId) != null) {
            categories.add(repository.findCategoryById(categoryId));
        }
        rowsAdapter.clear();
        collectionIds.clear();
        for (ChannelCategory category : categories) {
            if (category.getChannels().isEmpty()) continue;
            Collection collection = Collection.Companion.createCollection(Collection.CHANNELS_TYPE, (int) category.getId(), category.getName());
            collection.setChannels(category.getChannels());
            collectionIds.add(category.getId());
            rowsAdapter.add(toCollectionRow(collection, getCollectionViewModel()));
        }
    }

    public final void applyFilter() {
        loadContent();
    }

    public final TopBanner currentBanner() {
        List<TopBanner> banners = getViewModel().channelStore.getTopBanners();
        return banners.isEmpty() ? null : banners.get(bannerIndex % banners.size());
    }

    // The info panel shows the current top banner.
    public final void showHeader() {
        if (binding == null) return;
        TopBanner banner = currentBanner();
        binding.contentInfo.bindContent(banner, false);
        binding.contentInfo.updateBannerButton(banner);
    }

    // A channel card of the rows in focus shows its channel (the programme on air) and holds the banner rotation;
    // the banner in focus shows its Watch button focused (FocusChangeListener kind 16 unfocuses it);
    // focus elsewhere (the tab bar, the drawer, none) shows the banner again.
    public final void onItemFocused(View view) {
        if (binding == null) return;
        binding.contentInfo.setFocusable(view == binding.contentInfo);
        if (view instanceof ChannelCardView && binding.mainGrid.hasFocus()) {
            focusArea = ContentType.CHANNEL;
            binding.contentInfo.bindContent(((ChannelCardView) view).getChannel(), false);
        } else if (view == binding.contentInfo) {
            focusArea = ContentType.BANNER;
            showHeader();
            binding.contentInfo.setFocused(true);
        } else if (focusArea != ContentType.NONE) {
            focusArea = ContentType.NONE;
            showHeader();
        }
    }

    // OK on the banner does what the Movies tab's does (ActionClickListener2 kind 0): type 0 shows the action in
    // an info dialog, type 1 opens it as a link, type 2 opens the banner's channel in the player.
    public final void openBanner() {
        TopBanner banner = currentBanner();
        if (banner == null) return;
        if (banner.getType() == 0) {
            new InfoDialog(requireContext(), banner.getAction()).show();
        } else if (banner.getType() == 1) {
            handleDeepLink(new Intent(Intent.ACTION_VIEW, Uri.parse(banner.getAction())), banner.getAdult());
        } else if (banner.getType() == 2) {
            AppUtils2.getMainActivity(this).openPlayer(getViewModel().findChannelById(banner.getChannelId()), 90001L, 0L);
        }
    }

    // Open rows cover the header; closed rows shrink the grid back below it.
    public final void updateState() {
        if (binding != null && !rowsExpanded) {
            binding.mainGrid.animateToClosed();
        }
    }

    public final void resetFocus() {
        View focused = binding.mainGrid.findFocus();
        if (focused != null) {
            focused.clearFocus();
        }
    }

    public final void resetRows() {
        if (gridView != null) {
            gridView.setSelectedPosition(0);
        }
    }

    // Moves to the next banner while no channel is in focus, and schedules the next move.
    public final void advanceBanner() {
        bannerIndex++;
        if (focusArea != ContentType.CHANNEL) {
            showHeader();
        }
        handler.postDelayed(new DispatchRunnable2(this, (byte) 15), 7000L);
    }
}
