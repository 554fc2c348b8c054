/*
 * Shows the details of one video on a TV screen and sends play requests to the player, a purchase
 * screen or a subscription screen. onCreate must run first: it inflates and binds the layout, sets
 * up focus handling, reads the video id and type from the launching intent, and starts a suspend
 * lambda in the activity's lifecycle scope. It then observes the view model's video state and
 * registers an analytics listener under a key built from logTag and videoId. onDestroy unregisters
 * that same key. playEpisode reads mVideo and the view model to pick the next screen, and
 * onBackPressed uses the play action to handle back in two steps.
 */
package ua.lormelor.androidtv.modules.vod;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.FocusFinder;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.contract.ActivityResultContracts;

import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.BrowseFrameLayout;
import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.VerticalGridView;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.jvm.internal.Reflection;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import ua.lormelor.androidtv.R;
import ua.lormelor.androidtv.databinding.ActivityVideoDetailBinding;
import ua.lormelor.androidtv.modules.vod.tvod.BuyTvodActivity;
import ua.lormelor.androidtv.plans.SubscriptionsActivity;
import ua.lormelor.androidtv.widget.ContentCardDescriptionRow;
import ua.lormelor.androidtv.widget.ContentCardMainRow;
import ua.lormelor.androidtv.widget.WidgetLoading;
import ua.lormelor.androidtv.widget.WidgetVideoDescription;
import ua.lormelor.common.models.vod.Download;
import ua.lormelor.common.models.vod.Episode;
import ua.lormelor.common.models.vod.Video;
import ua.lormelor.common.models.vod.VideoBadges;

import unnamed.AlertDialogBuilder3;
import unnamed.Analytics;
import unnamed.AppInfo;
import unnamed.AppUtils;
import unnamed.ContextHelper;
import unnamed.ContentLauncherFragment;
import unnamed.DelegatingFunctionAdapter;
import unnamed.FocusSearchCallback;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.LiveData;
import unnamed.Logger3;
import unnamed.LoginClickListener;
import unnamed.MultiActionSuspendLambda;
import androidx.activity.result.ActivityResultLauncher;
import unnamed.VideoDetailCallbacks;
import unnamed.VideoDetailFocusHandler;
import unnamed.VideoDetailHandler;
import unnamed.VideoDetailRowListener;
import unnamed.VideoEventListener;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewHelpers;
import unnamed.ViewModelProviderSource;
import unnamed.VodPlaybackViewModel;

public final class VideoDetailActivity extends ContentLauncherFragment {
    public static final int DEFAULT_VALUE;
    public ActivityVideoDetailBinding binding;
    /**
     * playEpisode dereferences this with no null check, so it has to hold a video before any play
     * request arrives.
     */
    public Video mVideo;
    public ArrayObjectAdapter adapter;
    public boolean loaded;
    public ValueAnimator focusAnimator;
    /**
     * Comes from the "video_id" intent extra, which defaults to -1, and also forms the analytics
     * key used in both onCreate and onDestroy.
     */
    public long videoId;
    /**
     * Resolved on the first getViewModel call from the Kotlin class of VodPlaybackViewModel plus
     * three ViewModelProviderSource instances that differ only by their byte tag.
     */
    public final ViewModelLazy viewModelLazy;
    /**
     * Prefix of the analytics key: with videoId 42 the key is "VideoDetailActivity_42".
     */
    public final String logTag;
    public final VideoDetailHandler detailHandler;
    public final VideoDetailCallbacks itemClickListener;
    public final VideoDetailFocusHandler focusHandler;
    public final VideoDetailRowListener childFocusListener = new VideoDetailRowListener(this);
    /**
     * playEpisode starts VideoPlayerActivity through this launcher, and onCreate also stores it in
     * the inherited launcher field.
     */
    public final ActivityResultLauncher<Intent> playerLauncher;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * The view model is not created here; ViewModelLazy only defers it until getViewModel is first
     * called.
     */
    public VideoDetailActivity() {
        ViewModelProviderSource factorySource = new ViewModelProviderSource(this, (byte) 0);
        viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(VodPlaybackViewModel.class),
                new ViewModelProviderSource(this, (byte) 1), factorySource,
                new ViewModelProviderSource(this, (byte) 2));
        logTag = "VideoDetailActivity_";
        detailHandler = new VideoDetailHandler(this, (byte) 0);
        itemClickListener = new VideoDetailCallbacks(this);
        focusHandler = new VideoDetailFocusHandler(this);
        // Registered while the object is being constructed, because AndroidX only accepts result
        // launchers registered before the activity reaches STARTED. Results come back to a
        // VideoDetailCallbacks.
        playerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), itemClickListener);
    }

    @Override
    public final void attachBaseContext(Context context) {
        // attachBaseContext runs before onCreate, so every later resource and service lookup goes
        // through the context that ContextHelper returns.
        super.attachBaseContext(ContextHelper.INSTANCE.wrap(context, true));
    }

    public final VodPlaybackViewModel getViewModel() {
        // The cast is needed because ViewModelLazy hands back its value without a specific type.
        return (VodPlaybackViewModel) viewModelLazy.getValue();
    }

    @Override
    public final void onBackPressed() {
        // The play view in the main row's view holder serves as the home position for back
        // navigation.
        View actions = (LinearLayout) ((ContentCardMainRow) binding.mainRow).viewHolder.play;
        // Back works in two steps: if focus is elsewhere, the first press moves it to play and
        // smoothly scrolls the grid to row 0, and only a press while play already has focus closes
        // the activity.
        if (actions.hasFocus()) {
            finish();
            return;
        }
        actions.requestFocus();
        ((VerticalGridView) binding.grid).setSelectedPositionSmooth(0);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Must run first: it calls super.onCreate before any view is inflated.
        onCreateInjected(bundle);
        // Inflated with no parent and attachToRoot false, because the root is passed to
        // setContentView later, only after every child view has been found.
        View view = getLayoutInflater().inflate(R.layout.activity_video_detail, null, false);
        // id always holds the most recent lookup, so when a lookup returns null the exception at
        // the end names the missing view.
        int id = R.id.background;
        ImageView backgroundView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (backgroundView != null) {
            id = R.id.content_logo;
            ImageView contentLogo = (ImageView) ViewBindings.findChildViewById(view, id);
            if (contentLogo != null) {
                id = R.id.description_conteiner;
                LinearLayout descriptionContainer = (LinearLayout) ViewBindings.findChildViewById(view, id);
                if (descriptionContainer != null) {
                    id = R.id.description_row;
                    ContentCardDescriptionRow descriptionRow = (ContentCardDescriptionRow) ViewBindings.findChildViewById(view, id);
                    if (descriptionRow != null) {
                        // The root is passed twice to the binding, once as its root and once as
                        // its frame, so binding.frame below is this same BrowseFrameLayout.
                        BrowseFrameLayout root = (BrowseFrameLayout) view;
                        id = R.id.episodes;
                        HorizontalGridView episodes = (HorizontalGridView) ViewBindings.findChildViewById(view, id);
                        if (episodes != null) {
                            id = R.id.grid;
                            VerticalGridView grid = (VerticalGridView) ViewBindings.findChildViewById(view, id);
                            if (grid != null) {
                                id = R.id.head_text;
                                TextView headText = (TextView) ViewBindings.findChildViewById(view, id);
                                if (headText != null) {
                                    id = R.id.loading;
                                    WidgetLoading loading = (WidgetLoading) ViewBindings.findChildViewById(view, id);
                                    if (loading != null) {
                                        id = R.id.main_row;
                                        ContentCardMainRow mainRow = (ContentCardMainRow) ViewBindings.findChildViewById(view, id);
                                        if (mainRow != null) {
                                            id = R.id.seasons;
                                            HorizontalGridView seasons = (HorizontalGridView) ViewBindings.findChildViewById(view, id);
                                            if (seasons != null) {
                                                id = R.id.selected_episode_duration;
                                                TextView selectedEpisodeDuration = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (selectedEpisodeDuration != null) {
                                                    id = R.id.selected_name;
                                                    TextView selectedName = (TextView) ViewBindings.findChildViewById(view, id);
                                                    if (selectedName != null) {
                                                        id = R.id.selected_name_container;
                                                        LinearLayout selectedNameContainer = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                        if (selectedNameContainer != null) {
                                                            id = R.id.top_logo;
                                                            ImageView topLogo = (ImageView) ViewBindings.findChildViewById(view, id);
                                                            if (topLogo != null) {
                                                                id = R.id.video_description;
                                                                WidgetVideoDescription videoDescription = (WidgetVideoDescription) ViewBindings.findChildViewById(view,
                                                                        id);
                                                                if (videoDescription != null) {
                                                                    // Built only after all fifteen child lookups
                                                                    // succeeded; any null skips straight to the
                                                                    // exception.
                                                                    this.binding = new ActivityVideoDetailBinding(root, backgroundView, contentLogo,
                                                                            descriptionContainer, descriptionRow,
                                                                            root, episodes, grid, headText, loading, mainRow,
                                                                            seasons, selectedEpisodeDuration, selectedName,
                                                                            selectedNameContainer, topLogo,
                                                                            videoDescription);
                                                                    // setContentView has to come before the focus
                                                                    // listeners are attached to binding.frame, which is
                                                                    // the root being installed here.
                                                                    setContentView(root);
                                                                    ((BrowseFrameLayout) binding.frame)
                                                                            .setOnChildFocusListener(new VideoDetailFocusHandler(this));
                                                                    // FocusFinder is the platform singleton; the focus
                                                                    // search callback receives it along with the
                                                                    // activity and its byte tag.
                                                                    FocusFinder instance = FocusFinder.getInstance();
                                                                    ((BrowseFrameLayout) binding.frame)
                                                                            .setOnFocusSearchListener(new FocusSearchCallback(this,
                                                                            instance, (byte) 28));
                                                                    // Mode 0 is the no-edge window alignment, so the
                                                                    // grid does not stop aligning at its first or last
                                                                    // row.
                                                                    VerticalGridView gridView = (VerticalGridView) binding.grid;
                                                                    gridView.setWindowAlignment(0);
                                                                    // -1 disables the percentage offsets, so window and
                                                                    // item alignment both fall back to pixel offsets of
                                                                    // 0 and a selected row lines up at the top edge.
                                                                    gridView.setWindowAlignmentOffsetPercent(-1.0F);
                                                                    gridView.setWindowAlignmentOffset(0);
                                                                    gridView.setItemAlignmentOffsetPercent(-1.0F);
                                                                    gridView.setItemAlignmentOffset(0);
                                                                    ViewHelpers.prepare(binding.headText);
                                                                    // A missing extra gives -1, which fails the
                                                                    // positive-id check below.
                                                                    videoId = getIntent().getLongExtra("video_id", -1L);
                                                                    String type = getIntent()
                                                                            .getStringExtra("type");
                                                                    // A launch without a "type" extra is treated as
                                                                    // "vod"; this value reaches both the suspend lambda
                                                                    // and the analytics listener.
                                                                    if (type == null) {
                                                                        type = "vod";
                                                                    }
                                                                    Object[] objArr = new Object[0];
                                                                    Logger3.log(objArr);
                                                                    // Only positive ids start the lambda and install the
                                                                    // player launcher, while 0 or below calls finish.
                                                                    // finish only schedules the close, so the observer
                                                                    // and analytics registration below still run in both
                                                                    // cases.
                                                                    if (videoId > 0L) {
                                                                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                                                                new MultiActionSuspendLambda(this, type, null,
                                                                                (byte) 15));
                                                                        // Gives the inherited launcher field the same
                                                                        // launcher playEpisode uses, so results come back to
                                                                        // itemClickListener.
                                                                        this.launcher = playerLauncher;
                                                                    } else {
                                                                        finish();
                                                                    }
                                                                    // The state's current value is itself a LiveData,
                                                                    // and that inner object is what gets observed.
                                                                    LiveData videoData = (LiveData) getViewModel().getVideoState().getValue();
                                                                    VideoDetailHandler observer = new VideoDetailHandler(this, (byte) 0);

                                                                    // Observing with the activity as lifecycle owner
                                                                    // means updates only arrive while it is at least
                                                                    // started, and the observer is dropped when it is
                                                                    // destroyed.
                                                                    videoData.observe(this, new DelegatingFunctionAdapter(observer, (byte) 26));
                                                                    long currentId = videoId;
                                                                    // The key built here has to match the one built in
                                                                    // onDestroy, or the listener stays registered.
                                                                    Analytics.register(logTag + currentId, this,
                                                                            new VideoEventListener(this, type, (byte) 20));
                                                                    return;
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
        // Reached whenever any lookup returned null; getResourceName gives the full
        // package:type/name form of the last id tried.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void onDestroy() {
        long currentId = videoId;
        // Builds the same key as the registration in onCreate.
        Analytics.unregister(logTag + currentId);
        // Forwarding to super.onDestroy comes after the unregister, so the listener is removed
        // first.
        onDestroyInjected();
    }

    /**
     * onCreate must call this before inflating views, because it is the only place super.onCreate
     * is called.
     */
    public final void onCreateInjected(Bundle bundle) {
        super.onCreate(bundle);
    }

    public final void onDestroyInjected() {
        super.onDestroy();
    }

    /**
     * Branches are checked in order: available plays at once; no media shows a dialog; an explicit
     * false on a "tvod" video leads to purchase; everything else leads to subscription. A null
     * episode plays the video without an episode id.
     */
    public final void playEpisode(Episode episode) {
        // Only an explicit TRUE counts as playable; null or FALSE falls through to the checks
        // below.
        if (Boolean.TRUE.equals(mVideo.getAvailable())) {
            mVideo.getId();
            if (episode != null) {
                episode.getId();
            }
            if (episode != null) {
                episode.getTitle();
            }
            Object[] objArr = new Object[0];
            Logger3.log(objArr);
            Intent intent = new Intent(this, VideoPlayerActivity.class);
            // The extras are the video id, trailer set to false, the type and an optional
            // episode_id; launching through playerLauncher sends the result to itemClickListener.
            Intent intentPutExtra = intent.putExtra("video_id", mVideo.getId()).putExtra("trailer", false);
            Intent intent2 = intentPutExtra.putExtra("type", mVideo.getMType());
            if (episode != null) {
                intent2.putExtra("episode_id", episode.getId());
            }
            this.playerLauncher.launch(intent2);
        } else if (!getViewModel().hasMedia()) {
            if (AppInfo.createTabBackground) {
                AlertDialogBuilder3 builder = new AlertDialogBuilder3(this);
                builder.setMessage(R.string.subscribe_to_play);
                builder.setButton(R.string.button_ok, null);
                builder.show();
            } else {
                AlertDialogBuilder3 builder2 = new AlertDialogBuilder3(this);
                builder2.setMessage(R.string.auth_to_subscribe_dialog_message);
                // The login button carries a LoginClickListener bound to this activity, and cancel
                // simply closes the dialog.
                builder2.setButton(R.string.menu_item_login, new LoginClickListener(this, (byte) 22));
                builder2.setButton(R.string.button_cancel, null);
                builder2.show();
            }
        } else if (Boolean.FALSE.equals(mVideo.getAvailable()) && "tvod".equals(mVideo.getVod())) {
            // As in the other branches, when the flag is set a message dialog replaces navigation.
            if (AppInfo.createTabBackground) {
                AlertDialogBuilder3 builder3 = new AlertDialogBuilder3(this);
                builder3.setMessage(R.string.buy_to_play);
                builder3.setButton(R.string.button_ok, null);
                builder3.show();
            } else {
                Video video = this.mVideo;
                // With no purchase data nothing happens, with no dialog and no new screen.
                if (video.getPurcahse() != null) {
                    Intent intent3 = new Intent(this, BuyTvodActivity.class);
                    intent3.putExtra("video_id", video.getId());
                    intent3.putExtra("video_title", video.getTitle());
                    intent3.putExtra("video_type", video.getMType());
                    // The purchase object is sent as a JSON string, because AppUtils.toJson turns
                    // it into text that fits in an intent extra.
                    intent3.putExtra("purchase", AppUtils.toJson(video.getPurcahse()));
                    Download download = video.getDownload();
                    // Falls back to false when the video has no download object, so
                    // BuyTvodActivity always receives a value.
                    intent3.putExtra("downloadable", download != null && download.getCan());
                    startActivity(intent3);
                }
            }
        } else {
            // Covers a null availability on a video with media, and a false availability on any
            // vod value other than "tvod".
            if (AppInfo.createTabBackground) {
                AlertDialogBuilder3 builder4 = new AlertDialogBuilder3(this);
                builder4.setMessage(R.string.subscribe_to_play);
                builder4.setButton(R.string.button_ok, null);
                builder4.show();
                return;
            }
            Intent intent4 = new Intent(this, SubscriptionsActivity.class);
            intent4.putExtra("video_title", mVideo.getTitle());
            VideoBadges badges = mVideo.getBadges();
            String require;
            // The fallback is "maximum" when either badges or its require value is null; for
            // example, badges present with a null require still gives "maximum".
            if (badges == null || (require = badges.getRequire()) == null) {
                require = "maximum";
            }
            // The extra key is spelled "bange_require", and the receiving screen has to read it
            // under exactly that name.
            intent4.putExtra("bange_require", require);
            startActivity(intent4);
        }
    }

    /**
     * Needs binding, so it must only be called after onCreate has bound the views; the loading
     * flag goes straight to the loading widget.
     */
    public final void setLoading(int id, boolean loading) {
        Object[] objArr = new Object[0];
        Logger3.log(objArr);

        ((WidgetLoading) binding.loading).setLoading(loading);
    }
}
