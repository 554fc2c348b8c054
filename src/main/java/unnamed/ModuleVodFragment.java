/*
 * A TV browse screen for one content module, showing a rotating top banner above a vertical grid
 * of card rows. The view is bound by hand in onCreateView; onViewCreated wires click and focus
 * listeners, observes the collection view model and starts loading the module page. A main-thread
 * handler drives banner rotation: each showCurrentItem call restarts a 7-second timer. The timer
 * is stopped on pause, on hide and when the view is destroyed, and restarted on resume and when
 * shown again. Focus changes dispatch on contentType: the banner mode redraws the current banner,
 * while card rows update the info panel, the activity background and background playback.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentActivity;
import androidx.leanback.widget.HorizontalGridView;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;

import ua.lormelor.androidtv.App;
import ua.lormelor.androidtv.MainActivity;
import ua.lormelor.androidtv.R;
import ua.lormelor.androidtv.widget.BrowseConstraingLayout;
import ua.lormelor.androidtv.widget.MainVerticalGrid;
import ua.lormelor.androidtv.widget.WidgetBannersDots;
import ua.lormelor.androidtv.widget.WidgetContentInfo;
import ua.lormelor.common.models.Channel;
import ua.lormelor.common.models.TopBanner;
import ua.lormelor.common.models.vod.Collection;
import ua.lormelor.common.models.vod.CollectionCollection;
import ua.lormelor.common.models.vod.CollectionPoster;
import ua.lormelor.common.models.vod.Image;
import ua.lormelor.common.models.vod.Video;

public final class ModuleVodFragment extends BrowseFragment2 {
    /**
     * Set in onCreateView and cleared in onDestroyView. Most methods dereference it unchecked, so
     * they may run only while the view exists.
     */
    public FragmentBaseVodBinding binding;
    public final ViewModelLazy viewModel;
    public HistoryController moduleLoader;
    /**
     * Used to select the browse tab on resume and to build the analytics key in onViewCreated.
     */
    public int moduleId;
    /**
     * Index into banners of the item on screen. nextBanner keeps it wrapped into range.
     */
    public int currentIndex;
    /**
     * When true, showCurrentItem still refreshes the arrows and the rotation timer but stops
     * before drawing the banner item.
     */
    public boolean isPaused;
    public boolean pending;
    /**
     * Cleared by handleBackPressed together with isPaused.
     */
    public boolean isSelectionLocked;
    /**
     * Holds the items shown in the banner area. showCurrentItem draws Video and TopBanner entries
     * and skips drawing others, though it still moves the dots.
     */
    public final ArrayList banners;
    /**
     * Runs the banner rotation on the main thread. Every remove call clears all its pending work,
     * so it carries no other tasks.
     */
    public final Handler handler;
    public int lastPosition;
    /**
     * Gates nextBanner. It is updated by reportScreen.
     */
    public boolean isVisible;
    /**
     * These view tags are overwritten from string resources in onCreate. Only channelCardTag has a
     * non-empty default before then.
     */
    public String bannerTag;
    public String videoCardTag;
    public String collectionCardTag;
    public String channelCardTag;
    public String categoryCardTag;
    public HorizontalGridView horizontalGrid;
    /**
     * Chooses the branch in onItemFocused and whether updateBannerDots shows the arrows.
     */
    public PromoType contentType;
    public LoadState loadState;
    public List entries;
    public List moduleItems;
    public ua.lormelor.common.models.vod.Module module;
    /**
     * The analytics registration key. It is replaced with a module-specific key in onViewCreated
     * and used to unregister in onDestroyView.
     */
    public String moduleKey;
    public final GridViewBindingListener focusListener;
    public final MainGridFocusSearch focusSearchListener;

    public ModuleVodFragment() {
        super();
        // Bound to the main looper so posted rotation steps can touch views.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        this.handler = mainHandler;
        new Handler(Looper.getMainLooper());
        FragmentStoreGetter storeProducer = new FragmentStoreGetter(this, (byte) 0);
        FragmentStoreGetter extrasProducer = new FragmentStoreGetter(this, (byte) 1);
        FragmentStoreGetter factoryProducer = new FragmentStoreGetter(this, (byte) 2);
        // The view model is created lazily through the three producers, passed in ViewModelLazy's
        // order: store, factory, extras.
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(PlaylistViewModel.class), storeProducer, factoryProducer, extrasProducer);
        this.banners = new ArrayList();
        this.lastPosition = -1;
        // The fragment starts visible, so rotation can run before reportScreen is first called.
        this.isVisible = true;
        this.bannerTag = "";
        this.videoCardTag = "";
        this.collectionCardTag = "";
        this.channelCardTag = "tag_channel_card";
        this.categoryCardTag = "";
        this.contentType = PromoType.NONE;
        this.loadState = LoadState.NONE;
        this.entries = CollectionsKt.emptyList();
        this.moduleKey = "ModuleVodFragment";
        this.focusListener = new GridViewBindingListener(this, (byte) 1);
        this.focusSearchListener = new MainGridFocusSearch(this);
    }

    /**
     * Called with the focused card view, or with null from handleBackPressed. The activity
     * background is reset first, then redrawn by whichever branch below matches.
     */
    public final void onItemFocused(View view) {
        MainActivity activity = getMainActivity();
        if (activity != null) {
            activity.resetBackground();
        }
        PromoType type = contentType;
        if (view != null) {
            AppUtils2.getViewTag(view);
        }
        Objects.toString(type);
        Object[] args = new Object[0];
        Logger3.d(args);
        // Dispatch on the type of the focused row
        int ordinal = contentType.ordinal();
        // Ordinal 0 falls through to redraw the current banner and mark the info panel focused.
        // Ordinal 1 binds the focused card. Any other ordinal only unfocuses the info panel.
        if (ordinal != 0) {
            if (ordinal != 1) {
                ((WidgetContentInfo) binding.contentInfo).setFocused(false);
                return;
            }
            // Used when no image URL is found, so setBackgroundImage always receives a non-null
            // string in these branches.
            String background = "";
            if (view instanceof VideoCardView) {
                Video video = ((VideoCardView) view).getVideo();
                if (video != null) {
                    ((WidgetContentInfo) binding.contentInfo).bindContent(video, false);
                    Image image = video.getImage();
                    if (image != null) {
                        String fullscreen = image.getFullscreen();
                        if (fullscreen != null) {
                            background = fullscreen;
                        }
                    }
                    setBackgroundImage(background);
                    MainActivity mainActivity = getMainActivity();
                    if (mainActivity != null) {
                        // Background playback starts only when the activity is attached. A null
                        // video leaves the panel and background unchanged.
                        mainActivity.graphicBackground.playVideo(video);
                        return;
                    }
                }
            } else if (view instanceof ChannelCardView) {
                Channel channel = ((ChannelCardView) view).getChannel();
                if (channel != null) {
                    ((WidgetContentInfo) binding.contentInfo).bindContent(channel, false);
                    String splash = channel.getSplash();
                    setBackgroundImage(splash);
                    MainActivity mainActivity = getMainActivity();
                    // Non-adult channels always play. An adult channel plays only when no adult
                    // PIN is set and App.instance.active is false.
                    if (mainActivity != null && (!channel.isAdult() || mainActivity.getAdultPin().length() <= 0 && !App.instance.active)) {
                        mainActivity.graphicBackground.playChannel(channel);
                        return;
                    }
                }
            } else {
                // A null view, or any view that is not one of the four card types, ends in the
                // unfocus path below.
                if (!(view instanceof EventCardView)) {
                    if (view instanceof CategoryCardView) {
                        Collection category = ((CategoryCardView) view).getCategory();
                        String wide = null;
                        ((WidgetContentInfo) binding.contentInfo).bindContent(null, false);
                        String backdrop;
                        // Background priority is the backdrop, then the wide poster, then an empty
                        // string. A category with no backdrop but a wide poster uses the poster.
                        if (category != null && (backdrop = category.getBackdrop()) != null) {
                            background = backdrop;
                        } else {
                            if (category != null) {
                                CollectionPoster poster = category.getPoster();
                                if (poster != null) {
                                    wide = poster.getWide();
                                }
                            }
                            if (wide != null) {
                                background = wide;
                            }
                        }
                        setBackgroundImage(background);
                        return;
                    }
                    ((WidgetContentInfo) binding.contentInfo).setFocused(false);
                    return;
                }
                CollectionCollection collection = ((EventCardView) view).getCollection();
                if (collection != null) {
                    String backdrop = collection.getBackdrop();
                    setBackgroundImage(backdrop != null ? backdrop : background);
                    ((WidgetContentInfo) binding.contentInfo).bindContent(collection, false);
                    return;
                }
            }
            return;
        }
        // Reached only for ordinal 0.
        showCurrentItem();
        ((WidgetContentInfo) binding.contentInfo).setFocused(true);
    }

    /**
     * Logs the request and hands the video to the activity. Nothing happens when the fragment is
     * detached.
     */
    public final void openVideo(Video video) {
        video.toString();
        Object[] args = new Object[0];
        Logger3.d(args);
        ContentLauncherFragment launcher = getMainActivity();
        if (launcher != null) {
            launcher.openVideo(video);
        }
    }

    /**
     * Back handling is done in two steps for a video row. If the row's selection is past the
     * start, for example at position 3, it smooth-scrolls to 0 and returns false. A later press
     * with selection 0, or any press in another mode, resets the screen and returns true.
     */
    public final boolean handleBackPressed() {
        if (this.contentType == PromoType.VIDEO) {
            HorizontalGridView grid = this.horizontalGrid;
            // A missing grid counts as position 0, so it goes straight to the reset path.
            if ((grid != null ? grid.getSelectedPosition() : 0) > 0) {
                HorizontalGridView selectedGrid = this.horizontalGrid;
                if (selectedGrid != null) {
                    selectedGrid.setSelectedPositionSmooth(0);
                }
                return false;
            }
        }

        // The mode is set to NONE before onItemFocused(null) so the focus dispatch and the arrow
        // update see the new mode. The grid is then collapsed and selection unlocked.
        this.contentType = PromoType.NONE;
        this.onItemFocused(null);
        this.updateBannerDots();
        ((MainVerticalGrid) binding.gridContent).setSelectedPosition(0);
        ((MainVerticalGrid) binding.gridContent).animateToClosed();
        this.isSelectionLocked = false;
        this.isPaused = false;
        this.showCurrentItem();
        return true;
    }

    /**
     * A hidden screen drops all pending rotation work. A visible one restarts the 7-second timer.
     */
    @Override
    public final void reportScreen(boolean visible) {
        Object[] args = new Object[0];
        Logger3.d(args);
        this.isVisible = visible;
        if (visible) {
            this.scheduleBannerRotation();
            return;
        }
        this.handler.removeCallbacksAndMessages(null);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int heightPixels = getResources().getDisplayMetrics().heightPixels;
        // The tag strings come from resources, so they match the tags set on card views in
        // layouts.
        this.bannerTag = getString(R.string.tag_banner);
        getString(R.string.tag_cat);
        this.videoCardTag = getString(R.string.tag_video_card);
        this.channelCardTag = getString(R.string.tag_channel_card);
        this.collectionCardTag = getString(R.string.tag_collection_card);
        this.categoryCardTag = getString(R.string.tag_category_card);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Each required child is looked up in a fixed order. The first one missing leaves its id
        // in id for the exception below.
        View rootView = inflater.inflate(R.layout.fragment_base_vod, container, false);
        int id = R.id.arrow_left;
        ImageView arrowLeft = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (arrowLeft != null) {
            id = R.id.arrow_rigth;
            ImageView arrowRight = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (arrowRight != null) {
                id = R.id.banner_click_handler;
                View bannerClickHandler = ViewBindings.findChildViewById(rootView, id);
                if (bannerClickHandler != null) {
                    id = R.id.banners;
                    View bannersView = ViewBindings.findChildViewById(rootView, id);
                    if (bannersView != null) {
                        id = R.id.content_info;
                        WidgetContentInfo contentInfo = (WidgetContentInfo) ViewBindings.findChildViewById(rootView, id);
                        if (contentInfo != null) {
                            BrowseConstraingLayout rootLayout = (BrowseConstraingLayout) rootView;
                            id = R.id.dots;
                            WidgetBannersDots dots = (WidgetBannersDots) ViewBindings.findChildViewById(rootView, id);
                            if (dots != null) {
                                id = R.id.error;
                                FrameLayout error = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                if (error != null) {
                                    id = R.id.error_text;
                                    TextView errorText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (errorText != null) {
                                        id = R.id.grid_content;
                                        MainVerticalGrid grid = (MainVerticalGrid) ViewBindings.findChildViewById(rootView, id);
                                        if (grid != null) {
                                            id = R.id.guideline;
                                            if ((Guideline) ViewBindings.findChildViewById(rootView, id) != null) {
                                                id = R.id.guideline2;
                                                if ((Guideline) ViewBindings.findChildViewById(rootView, id) != null) {
                                                    id = R.id.guideline4;
                                                    if ((Guideline) ViewBindings.findChildViewById(rootView, id) != null) {
                                                        id = R.id.header_text;
                                                        TextView headerText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (headerText != null) {
                                                            id = R.id.loading;
                                                            FrameLayout loading = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                                            if (loading != null) {
                                                                id = R.id.message;
                                                                FrameLayout message = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                                                if (message != null) {
                                                                    id = R.id.message_text;
                                                                    if ((TextView) ViewBindings.findChildViewById(rootView, id) != null) {
                                                                        // The root layout is passed both as the binding root
                                                                        // and as the rootLayout field.
                                                                        this.binding = new FragmentBaseVodBinding(rootLayout, arrowLeft, arrowRight, bannerClickHandler, bannersView,
                                                                                contentInfo, rootLayout, dots, error, errorText, grid, headerText, loading, message);
                                                                        return rootLayout;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Example: if the dots view is absent, the message names the dots resource id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    public final void onDestroyView() {
        // Pending rotation callbacks are cleared before binding is nulled, because
        // updateBannerDots and showCurrentItem use binding without a null check.
        this.handler.removeCallbacksAndMessages(null);
        MainActivity activity = this.getMainActivity();
        if (activity != null) {
            activity.resetBackground();
        }
        // Uses the module-specific key set in onViewCreated, so it matches the earlier
        // registration.
        Analytics.unregister(this.moduleKey);
        super.onDestroyView();
        // Nulled after super.onDestroyView. Any later use of binding before the next onCreateView
        // would fail.
        this.binding = null;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Stops rotation while paused. onResume restarts it.
        this.handler.removeCallbacksAndMessages(null);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Highlights this module's tab in the activity before the rotation timer restarts.
        AppUtils2.getMainActivity(this).selectBrowseTab(this.moduleId);
        this.scheduleBannerRotation();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Updates are tied to the view lifecycle, so they stop when the view is destroyed.
        LiveData data = this.getCollectionViewModel().getData();
        LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();
        ModuleVodCallback callback = new ModuleVodCallback(this, (byte) 1);
        data.observe(viewLifecycleOwner, new DelegatingFunctionAdapter(callback, (byte) 7));
        ((BrowseConstraingLayout) binding.rootLayout).setOnFocusSearchListener(new MainGridFocusSearch(this));
        ((BrowseConstraingLayout) binding.rootLayout).setOnChildFocusListener(new ScreenSizeCalculator(this, (byte) 18));
        binding.bannerClickHandler.setOnClickListener(new ActionClickListener2(this, (byte) 1));
        // Keeps D-pad focus off the banner click area while it still accepts clicks.
        binding.bannerClickHandler.setFocusable(false);
        ((WidgetContentInfo) binding.contentInfo).setOnClick(new ActionClickListener2(this, (byte) 2));
        binding.arrowLeft.setOnClickListener(new ActionClickListener2(this, (byte) 3));
        binding.arrowRight.setOnClickListener(new ActionClickListener2(this, (byte) 4));
        binding.bannersView.setOnClickListener(new ActionClickListener2(this, (byte) 0));
        // The view fades in from fully transparent over 500 ms.
        view.setAlpha(0.0F);
        view.animate().alpha(1.0F).setDuration(500L).start();
        // Example: moduleId 5 gives the key "ModuleVodFragment_5", so each module registers
        // separately.
        String key = this.moduleKey = "ModuleVodFragment_" + this.moduleId;
        LifecycleOwner owner = this.getViewLifecycleOwner();
        Analytics.register(key, owner, new ModuleVodCallback(this, (byte) 2));
        // Page loading starts only after every listener and observer is in place.
        ModuleVodPageKt.loadModulePage(this);
    }

    /**
     * Restarts the rotation countdown. Removing all callbacks first keeps at most one rotation
     * step pending, so repeated calls delay the next step and never stack.
     */
    public final void scheduleBannerRotation() {
        Handler handler = this.handler;
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new DispatchRunnable2(this, (byte) 16), 7000L);
    }

    /**
     * Returns null while the fragment is detached. Callers check this before use.
     */
    public final MainActivity getMainActivity() {
        if (this.getActivity() != null) {
            FragmentActivity activity = this.getActivity();
            return (MainActivity) activity;
        }
        return null;
    }

    /**
     * Advances one banner while the screen is visible. When hidden, the index stays put.
     */
    public final void nextBanner() {
        if (this.isVisible) {
            this.currentIndex++;
            // Example: with 3 banners, index 2 becomes 3, which exceeds 2, so it wraps to 0. With
            // an empty list, any index wraps to 0.
            if (this.currentIndex > this.banners.size() - 1) {
                this.currentIndex = 0;
            }

            this.showCurrentItem();
        }
    }

    /**
     * A null or empty text keeps the previously shown error text. Only the visibility changes.
     */
    public final void showMessage(String text, boolean visible) {
        if (visible) {
            if (text != null && text.length() != 0) {
                binding.errorText.setText(text);
            }
            AppUtils2.fadeIn((FrameLayout) binding.error, 250L);
        } else {
            AppUtils2.fadeOutDefault((FrameLayout) binding.error, null, 3);
        }
    }

    /**
     * Showing is immediate (VISIBLE). Hiding uses the shared fade-out.
     */
    public final void setLoaderVisible(boolean visible) {
        if (visible) {
            ((FrameLayout) binding.loading).setVisibility(0);
        } else {
            AppUtils2.fadeOutDefault((FrameLayout) binding.loading, null, 3);
        }
    }

    public final void setBackgroundImage(String url) {
        MainActivity activity = this.getMainActivity();
        if (activity != null) {
            activity.setBackground(url);
        }
    }

    /**
     * Arrows and dots appear only in banner mode with at least one banner. The left arrow hides at
     * the first item and the right arrow hides at the last.
     */
    public final void updateBannerDots() {
        if (this.contentType == PromoType.BANNER && !this.banners.isEmpty()) {
            // The first-index check comes first, so a single banner shows only the right arrow.
            if (this.currentIndex == 0) {
                binding.arrowLeft.setVisibility(8);
                binding.arrowRight.setVisibility(0);
            } else if (this.currentIndex == this.banners.size() - 1) {
                binding.arrowLeft.setVisibility(0);
                binding.arrowRight.setVisibility(8);
            } else {
                binding.arrowLeft.setVisibility(0);
                binding.arrowRight.setVisibility(0);
            }

            AppUtils2.fadeIn((WidgetBannersDots) binding.dots, 250L);
        } else {
            // Outside banner mode both arrows are GONE and the dots fade out.
            binding.arrowLeft.setVisibility(8);
            binding.arrowRight.setVisibility(8);
            AppUtils2.fadeOutDefault((WidgetBannersDots) binding.dots, null, 3);
        }
    }

    /**
     * Redraws the banner at currentIndex, which must be within banners. nextBanner maintains this.
     */
    public final void showCurrentItem() {
        this.banners.isEmpty();
        Object[] args = new Object[0];
        Logger3.d(args);

        // The arrow update and timer restart run before the isPaused check, so rotation keeps
        // ticking even while drawing is paused.
        this.updateBannerDots();
        this.scheduleBannerRotation();
        if (this.isPaused) return;
        if (!this.banners.isEmpty()) {
            Object item = this.banners.get(this.currentIndex);
            String background = "";
            if (item instanceof Video) {
                Video video = (Video) item;
                video.getTitle();
                Logger3.d();

                Image image = video.getImage();
                if (image != null) {
                    String fullscreen = image.getFullscreen();
                    if (fullscreen != null) {
                        background = fullscreen;
                    }
                }

                this.setBackgroundImage(background);
                ((WidgetContentInfo) binding.contentInfo).bindContent(video, true);
            } else if (item instanceof TopBanner) {
                TopBanner banner = (TopBanner) item;
                // Type 2 banners use their banner image as the background. Other types use their
                // image field. A null value gives an empty string.
                if (banner.getType() == 2) {
                    String bannerImage = banner.getBanner();
                    if (bannerImage != null) {
                        background = bannerImage;
                    }
                } else {
                    String image = banner.getImage();
                    if (image != null) {
                        background = image;
                    }
                }

                this.setBackgroundImage(background);
                ((WidgetContentInfo) binding.contentInfo).bindContent(banner, false);
            }

            ((WidgetBannersDots) binding.dots).setBannerIdx(this.currentIndex);
        }
    }
}
