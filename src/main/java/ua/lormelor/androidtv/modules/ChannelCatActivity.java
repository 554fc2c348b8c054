/*
 * Shows a grid of channel cards for either a channel category or a playlist collection, chosen by
 * the launching intent. onCreate inflates the layout and checks that each required child view
 * exists, then keeps the views in the binding holder. It finds the category by "cat_id" or the
 * collection by "collection_slug" through the lazily created ChannelViewModel and passes the
 * channels to populateChannels. That method fills a six-column grid and gives each card a
 * ChannelClickListener2 carrying the list's id. The graphic background may play only while the
 * activity is resumed, and it is released on destroy.
 */
package ua.lormelor.androidtv.modules;

import androidx.viewbinding.ViewBindings;

import ua.lormelor.androidtv.R;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import java.util.Iterator;
import java.util.List;

import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.FocusHighlightHelper;
import androidx.leanback.widget.ItemBridgeAdapter;
import androidx.lifecycle.ViewModelLazy;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import ua.lormelor.androidtv.widget.BrowseConstraingLayout;
import ua.lormelor.androidtv.widget.MyTopContentGrid;
import ua.lormelor.androidtv.widget.WidgetContentInfo;
import ua.lormelor.androidtv.widget.WidgetGraphicBackground;
import ua.lormelor.common.models.Channel;
import ua.lormelor.common.models.ChannelCategory;
import ua.lormelor.common.models.PlaylistCollection;

import unnamed.ViewModelProviderSource;
import unnamed.ContentLauncherFragment;
import unnamed.PromoPresenter;
import unnamed.AppUtils2;
import unnamed.ChannelClickListener2;
import unnamed.ChannelRepository;
import unnamed.ChannelViewModel;
import unnamed.ScreenSizeCalculator;
import ua.lormelor.androidtv.util.ViewUtils;
import unnamed.LazyHolder;
import unnamed.Logger3;

public final class ChannelCatActivity extends ContentLauncherFragment {
    /**
     * Holds the views found in onCreate and is null until onCreate reaches its assignment; the
     * lifecycle methods below read it without a null check.
     */
    public LazyHolder binding;
    public final ViewModelLazy viewModel;

    /**
     * The view model is created lazily on its first getValue, from three ViewModelProviderSource
     * producers that differ only in their byte tag; the byte-0 one is passed as the factory
     * producer.
     */
    public ChannelCatActivity() {
        ViewModelProviderSource factoryProducer = new ViewModelProviderSource(this, (byte) 0);
        viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ChannelViewModel.class),
                new ViewModelProviderSource(this, (byte) 1), factoryProducer, new ViewModelProviderSource(this, (byte) 2));
    }

    /**
     * Calls the superclass onCreate; onCreate invokes this before inflating any views.
     */
    public final void onCreateInternal(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Back presses are consumed while a later card is selected, e.g. with card 7 selected and the
     * grid focused, the first press jumps to card 0 and the next one goes to the superclass.
     */
    @Override
    public final void onBackPressed() {
        MyTopContentGrid grid = (MyTopContentGrid) binding.grid;
        // Back first returns the grid to its first item
        if (grid.hasFocus() && grid.getSelectedPosition() > 0) {
            grid.setSelectedPosition(0);
            return;
        }
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        onCreateInternal(savedInstanceState);
        // The layout is inflated without a parent, and its root becomes the content view once
        // every required child is found.
        View view = getLayoutInflater().inflate(R.layout.activity_channel_cat, null, false);
        // missingId is set before each lookup, so if a required view is absent the exception at
        // the end names the first one not found; all eight ids must be present for the screen to
        // load.
        int missingId = R.id.content_info;
        WidgetContentInfo contentInfo = (WidgetContentInfo) ViewBindings.findChildViewById(view, missingId);
        if (contentInfo != null) {
            // The root view itself must be a BrowseConstraingLayout, or this cast throws.
            BrowseConstraingLayout root = (BrowseConstraingLayout) view;
            missingId = R.id.graphic_background;
            WidgetGraphicBackground background = (WidgetGraphicBackground) ViewBindings.findChildViewById(view, missingId);
            if (background != null) {
                missingId = R.id.grid;
                MyTopContentGrid grid = (MyTopContentGrid) ViewBindings.findChildViewById(view, missingId);
                if (grid != null) {
                    // The four guidelines are only checked for presence; they are not kept in the
                    // binding.
                    missingId = R.id.guideline_bottom;
                    if (ViewBindings.findChildViewById(view, missingId) != null) {
                        missingId = R.id.guideline_left;
                        if (ViewBindings.findChildViewById(view, missingId) != null) {
                            missingId = R.id.guideline_right;
                            if (ViewBindings.findChildViewById(view, missingId) != null) {
                                missingId = R.id.guideline_top;
                                if (ViewBindings.findChildViewById(view, missingId) != null) {
                                    missingId = R.id.top_logo;
                                    ImageView topLogo = (ImageView) ViewBindings.findChildViewById(view, missingId);
                                    if (topLogo != null) {
                                        // binding is assigned before the intent is handled, so it
                                        // exists whichever extra the intent carries.
                                        this.binding = new LazyHolder(root, contentInfo, root, background, grid, topLogo);
                                        setContentView(root);
                                        Intent intent = getIntent();
                                        if (intent != null && intent.hasExtra("cat_id")) {
                                            Intent categoryIntent = getIntent();
                                            // getLongExtra falls back to 90001 when the "cat_id"
                                            // extra is present but not stored as a long.
                                            long categoryId = 90001L;
                                            if (categoryIntent != null) {
                                                categoryId = categoryIntent.getLongExtra("cat_id", 90001L);
                                            }
                                            ChannelCategory category = ((ChannelViewModel) viewModel.getValue()).getCategoryById(categoryId);
                                            // With an unknown category, the grid stays empty, but
                                            // the focus listener and logo are still set.
                                            if (category != null) {
                                                List<Channel> channels = category.getChannels();
                                                populateChannels(categoryId, channels);
                                            }
                                        } else {
                                            // Without a "cat_id" extra, the collection slug is
                                            // tried; when neither extra is present,
                                            // populateChannels is not called and the grid keeps no
                                            // adapter from this screen.
                                            Intent collectionIntent = getIntent();
                                            if (collectionIntent != null && collectionIntent.hasExtra("collection_slug")) {
                                                Intent slugIntent = getIntent();
                                                String slug;
                                                // A missing slug becomes an empty string, which then
                                                // matches only a collection whose slug is also
                                                // empty.
                                                if (slugIntent == null
                                                        || (slug = slugIntent.getStringExtra("collection_slug")) == null) {
                                                    slug = "";
                                                }
                                                "slug ".concat(slug);
                                                Logger3.d(new Object[0]);
                                                // Linear search over the repository's playlist
                                                // collections; the first collection whose slug
                                                // equals the requested one is used, and any later
                                                // duplicates are ignored.
                                                Iterator iterator = ((ChannelRepository) ((ChannelViewModel) viewModel.getValue()).channelStore).getPlaylistCollections().iterator();
                                                PlaylistCollection collection = null;
                                                while (iterator.hasNext()) {
                                                    PlaylistCollection candidate = (PlaylistCollection) iterator.next();
                                                    if (Intrinsics.areEqual(candidate.getSlug(), slug)) {
                                                        collection = candidate;
                                                        break;
                                                    }
                                                }
                                                if (collection != null) {
                                                    collection.getTitle();
                                                }
                                                Logger3.d(new Object[0]);
                                                if (collection != null) {
                                                    List<Channel> channels = collection.getChannls();
                                                    // The collection's internalId takes the place of a
                                                    // category id, so every card's click listener
                                                    // receives it.
                                                    populateChannels(collection.internalId(), channels);
                                                }
                                            }
                                        }
                                        ((BrowseConstraingLayout) binding.browseLayout).setOnChildFocusListener(new ScreenSizeCalculator(this, (byte) 25));
                                        ViewUtils.showLogo((ImageView) binding.topLogo);
                                        int widthPixels = getResources().getDisplayMetrics().widthPixels;
                                        float density = getResources().getDisplayMetrics().density;
                                        Logger3.d(new Object[0]);
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any required view lookup returned null; getResourceName turns missingId
        // into the resource name used in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * The background is released before the framework's onDestroy.
     */
    @Override
    public final void onDestroy() {
        ((WidgetGraphicBackground) binding.graphicBackground).release();
        // binding is read above without a null check, so this relies on onCreate having completed;
        // onDestroyInternal then reaches the superclass onDestroy.
        onDestroyInternal();
    }

    /**
     * Playback is switched off and reset before the superclass pause, and onResume is the only
     * place here that switches it back on, so the background plays only while the activity is
     * resumed.
     */
    @Override
    public final void onPause() {
        ((WidgetGraphicBackground) binding.graphicBackground).setCanPlay(false);
        ((WidgetGraphicBackground) binding.graphicBackground).resetPlayback();
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        ((WidgetGraphicBackground) binding.graphicBackground).setCanPlay(true);
    }

    public final void onDestroyInternal() {
        super.onDestroy();
    }

    /**
     * Builds a new adapter on each call and sets it on the grid, replacing the previous list
     * rather than adding to it; an empty list gives an empty grid.
     */
    public final void populateChannels(long id, java.util.List<? extends ua.lormelor.common.models.Channel> channels) {
        ArrayObjectAdapter itemAdapter = new ArrayObjectAdapter(new PromoPresenter((byte) 1));
        for (Channel channel : channels) {
            itemAdapter.add(channel);
        }
        ItemBridgeAdapter bridgeAdapter = new ItemBridgeAdapter();
        // Uses leanback's small zoom factor (1) for the focused card, with dimming turned off.
        FocusHighlightHelper.setupBrowseItemFocusHighlight(bridgeAdapter, 1, false);
        bridgeAdapter.setAdapter(itemAdapter);
        // A click on a channel card plays that channel.
        bridgeAdapter.setAdapterListener(new ItemBridgeAdapter.AdapterListener() {
            @Override
            public void onBind(ItemBridgeAdapter.ViewHolder holder) {
                // onBind runs whenever a holder is bound, so a recycled card view gets a new
                // listener carrying this list's id, not the id from an earlier list.
                holder.itemView.setOnClickListener(new ChannelClickListener2(ChannelCatActivity.this, id));
            }
        });
        MyTopContentGrid grid = (MyTopContentGrid) binding.grid;
        // The offset and vertical spacing are both 16 dp converted to pixels, so they scale with
        // screen density.
        grid.setOffset(AppUtils2.dpToPx(16));
        grid.setAdapter(bridgeAdapter);
        grid.setNumColumns(6);
        grid.setVerticalSpacing(AppUtils2.dpToPx(16));
    }
}
