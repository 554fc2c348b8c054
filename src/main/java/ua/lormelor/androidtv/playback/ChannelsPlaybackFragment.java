/*
 * Runs the live-TV playback screen as a fragment: it hosts a rows fragment with one controls row
 * (transport and channel actions) and one row of channel cards, and it sizes the video surface
 * from the player's reported video size. Remote keys go through handleInputEvent to switch
 * channels, build a channel number from digits, toggle zoom and start or stop seeking.
 * playbackMode (AIR, TIMESHIFT, ARCHIVE) and currentProgram together decide which actions are
 * enabled and how updatePlaybackPosition maps player times onto the seek bar. Animators fade the
 * info panel and rows in and out, and a delayed handler message hides them again after a period
 * without input. A broadcast receiver registered in Q0 and unregistered in L0 refreshes program
 * data, the clock and favorite state. v0 has to build the animators and presenters before z0 binds
 * the views, and U0 sets viewReady only when a channel and a channel list are already present.
 */
package ua.lormelor.androidtv.playback;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Spanned;
import android.view.InputEvent;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.a0;
import androidx.fragment.app.m;
import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.VerticalGridView;
import androidx.leanback.widget.h0;
import androidx.leanback.widget.i0;
import androidx.leanback.widget.i1;
import androidx.leanback.widget.l0;
import androidx.lifecycle.k_2;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.engine.j_2;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.f2;
import com.google.android.exoplayer2.h1;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.p1;
import com.google.android.exoplayer2.q1;
import com.google.android.exoplayer2.r1;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.video.x;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.lang.ref.WeakReference;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import ua.lormelor.androidtv.DescriptionPresenter;
import ua.lormelor.androidtv.MainActivity;
import ua.lormelor.androidtv.cards.presenters.ChannelCardPresenter;
import ua.lormelor.androidtv.dialogs.AdultConfirmDialog;
import ua.lormelor.androidtv.dialogs.CategoriesDialog;
import ua.lormelor.androidtv.dialogs.PinDialog;
import ua.lormelor.androidtv.dialogs.SearchDialog;
import ua.lormelor.androidtv.dialogs.VideoSettingsDialog;
import ua.lormelor.androidtv.modules.vod.PersonDetailActivity;
import ua.lormelor.androidtv.modules.vod.VideoDetailActivity;
import ua.lormelor.androidtv.playback.actions.ForwardAction;
import ua.lormelor.androidtv.playback.actions.LiveAction;
import ua.lormelor.androidtv.playback.actions.NextProgramAction;
import ua.lormelor.androidtv.playback.actions.PreviousProgramAction;
import ua.lormelor.androidtv.playback.actions.RewindAction;
import ua.lormelor.androidtv.playback.actions.SearchAction;
import ua.lormelor.androidtv.playback.actions.SubtitlesAction;
import ua.lormelor.androidtv.playback.actions.ToggleAction;
import ua.lormelor.androidtv.playback.actions.TrackSettingsAction;
import ua.lormelor.androidtv.playback.guide.GuideAction;
import ua.lormelor.androidtv.util.FavoritesHelper;
import ua.lormelor.androidtv.util.ThemeUtils;
import ua.lormelor.common.CommonConfig;
import ua.lormelor.common.DimensUtils;
import ua.lormelor.common.managers.ChannelsManager;
import ua.lormelor.common.managers.LiteProgramsManager;
import ua.lormelor.common.managers.ProgramsManager;
import ua.lormelor.common.managers.UserManager;
import ua.lormelor.common.models.Channel;
import ua.lormelor.common.models.ChannelCategory;
import ua.lormelor.common.models.Program;
import ua.lormelor.common.models.vod.People;
import ua.lormelor.common.models.vod.Video;

public class ChannelsPlaybackFragment extends Fragment {
    /**
     * Message code that scheduleAutoHide posts and cancelAutoHide removes. ControlsTimeoutHandler
     * hides the controls only for messages with this what value.
     */
    private static int CONTROLS_TIMEOUT_WHAT = 1;
    PlayerCallback playerCallback;
    PlaybackError playbackError;
    ActionPresenter overlayController;
    FavoriteAction favoriteAction;
    ZoomAction aspectAction;
    SubtitlesAction subtitlesAction;
    RewindAction rewindAction;
    ForwardAction forwardAction;
    NextProgramAction nextProgramAction;
    PreviousProgramAction currentProgramAction;
    LiveAction liveAction;
    ToggleAction toggleAction;
    TrackSettingsAction trackSettingsAction;
    DefaultTrackSelector trackSelector;
    VideoSettingsDialog videoSettingsDialog;
    /**
     * Channel whose stream is playing. setChannel is the only method here that assigns it, and it
     * returns early when given this same channel, so selecting the playing channel again changes
     * nothing.
     */
    private Channel playingChannel;
    /**
     * Program the seek bar and description refer to. It is set either by setCurrentProgram during
     * live playback or by playProgram for an archive program. While it is null,
     * updatePlaybackPosition takes the channel-only path.
     */
    private Program currentProgram;
    /**
     * Channels shown as cards. Positions in this list match positions in channelsGrid, which is
     * what selectNextChannel and selectPreviousChannel step through. setChannelList swaps in the
     * all-channels list whenever it is given null or an empty list.
     */
    private ArrayList<Channel> channelList;
    private ChannelCategory currentCategory;
    /**
     * Last focused item of type androidx.leanback.widget.a, or null for any other item.
     * handleFocusedAction checks it to tell rewind from forward.
     */
    private androidx.leanback.widget.a focusedItem;
    /**
     * Channel highlighted in the grid, which can differ from playingChannel while the user
     * browses. The description panel shows this channel's programs. Showing the controls resets it
     * to playingChannel.
     */
    private Channel selectedChannel;
    /**
     * Current and upcoming program of selectedChannel. Both are filled by updateSelectedProgram
     * and cleared when the channel has no EPG.
     */
    private Program selectedChannelProgram;
    private Program selectedChannelNextProgram;
    private DateFormat timeFormat;
    /**
     * Delay before the next auto-hide. v0 sets it to 4000, and scheduleAutoHide sets it to 10000
     * after posting, so the first hide comes after 4 s and every later one after 10 s.
     */
    int controlsTimeoutMs;
    /**
     * Last alpha pushed to the background drawable. It is stored even while the view is missing,
     * so restoreBackground can apply it later. z0 starts it at 255.
     */
    int backgroundAlpha;
    @BindView
    TextView actionName;
    /**
     * True while a request started by fullProgramRequest is pending. It is cleared on both the
     * result and the error path.
     */
    boolean fullProgramRequested;
    @BindView
    ImageView channelIcon;
    @BindView
    TextView channelNumber;
    @BindView
    ImageView currentProgramDot;
    @BindView
    TextView currentProgramTitle;
    /**
     * Pixel offset rows slide by while fading. Translation is slideDistance × (1 − alpha), so at
     * alpha 0.25 a row sits 0.75 × slideDistance below its rest position.
     */
    int slideDistance;
    /**
     * The show and hide info animators share one update listener that drives the background alpha
     * and the infoContainer alpha. The hide animator also carries recenterListener.
     */
    ValueAnimator showInfoAnimator;
    ValueAnimator hideInfoAnimator;
    /**
     * Pairs of show and hide animators for the first row and for the remaining grid rows.
     * playOrReverse and endAnimators always take them in matching pairs.
     */
    ValueAnimator showFirstRowAnimator;
    ValueAnimator hideFirstRowAnimator;
    ValueAnimator showGridAnimator;
    @BindView
    ImageView imageRadio;
    @BindView
    FrameLayout infoContainer;
    /**
     * Shows the digits typed so far together with the matching channel name. It is cleared and
     * hidden when the controls hide or when the jump fires.
     */
    @BindView
    TextView inputChannelNumber;
    ValueAnimator hideGridAnimator;
    @BindView
    View mBackgroundView;
    @BindView
    TextView mClock;
    @BindView
    ProgressBar mProgressView;
    /**
     * Covers the video while an error is set (showShutter) and is removed by hideShutter.
     */
    @BindView
    View mShutterView;
    /**
     * Its layout params are rewritten by updateVideoSurfaceSize for each zoom mode. playerCallback
     * is added to its holder in z0.
     */
    @BindView
    SurfaceView mVideoSurfaceView;
    @BindView
    View mainOverlay;
    @BindView
    LinearLayout nextChannelArrow;
    @BindView
    ImageView nextChannelIcon;
    @BindView
    ImageView nextProgramArrow;
    @BindView
    TextView nextProgramTitle;
    @BindView
    LinearLayout previousChannelArrow;
    @BindView
    ImageView previousChannelIcon;
    View rootView;
    HorizontalGridView channelsGrid;
    /**
     * Leanback rows fragment that holds both rows. z0 reuses an instance already in its container
     * or creates and adds a new one.
     */
    androidx.leanback.app.e_2 rowsFragment;
    private FirebaseAnalytics analytics;
    @BindView
    TextView toast;
    /**
     * Built once in prepareRows with channelRow first and the channel card row second. Later
     * prepareRows calls only refresh the favorite action.
     */
    androidx.leanback.widget.b rowsAdapter;
    androidx.leanback.widget.b cardsAdapter;
    /**
     * Controls row bound to playingChannel. p takes the transport actions and q the channel
     * actions. setPlaybackError swaps p to the error adapter and clears q, and swaps both back
     * when the error is cleared.
     */
    androidx.leanback.widget.v0 channelRow;
    ChannelDetailsPresenter channelDetailsPresenter;
    ControlsRowPresenter controlsPresenter;
    androidx.leanback.widget.g_2 presenterSelector;
    /**
     * True only after U0 found both playingChannel and channelList set, and false again from C0.
     * Most UI-touching methods return early while it is false.
     */
    boolean viewReady = false;
    /**
     * Starts true because the overlay is visible when the view is created.
     * updateControlsVisibility compares requests against it and skips any request that would not
     * change it.
     */
    boolean controlsVisible = true;
    /**
     * Mirrors the enabled state of toggleAction. updateActionName picks the toggle label from it.
     */
    boolean toggleOn = true;
    /**
     * Base time for TIMESHIFT. updatePlaybackPosition adds the player's position to it to get a
     * wall-clock time.
     */
    Date startedAt = new Date();
    /**
     * While true, updatePlaybackPosition keeps the player's position instead of the live clock,
     * skips the easing animation and does not advance to the next archive program.
     */
    public boolean userSeeking = false;
    long pendingSeekTime = 0L;
    /**
     * Starts in AIR. resetToLive sets AIR and switchToArchive sets ARCHIVE. isLivePlayback counts
     * both AIR and TIMESHIFT as live.
     */
    public PlaybackMode playbackMode = PlaybackMode.AIR;
    /**
     * Eases the seek bar when the position jumps by more than 2 s. Each new jump cancels it and
     * replaces it.
     */
    ValueAnimator seekAnimator = ValueAnimator.ofInt();
    /**
     * Set by switchToArchive for a fixed set of channel ids and cleared by resetToLive.
     */
    boolean archiveOnly = false;
    /**
     * Size reported by the player. Both stay 0 until the first report, and updateVideoSurfaceSize
     * does nothing while their sum is 0.
     */
    private int videoWidth = 0;
    private int videoHeight = 0;
    /**
     * Loaded per channel from preferences when the player reports state 3, and cycled by
     * toggleZoom.
     */
    private ZoomMode zoomMode = ZoomMode.FIT;
    /**
     * Channel number built from digit keys, where 0 means no digits yet. It is reset when the jump
     * fires or the controls hide.
     */
    private int channelNumberInput = 0;
    /**
     * Runs the delayed jump to a typed channel. findChannelByNumber clears it on every digit, so
     * only the timer from the last digit can fire.
     */
    private Handler uiHandler = new Handler(Looper.getMainLooper());
    /**
     * Whether the last selection was in a controls row. It is used to detect focus coming back to
     * that row.
     */
    private boolean rowFocused = true;
    private boolean subtitlesEnabled = true;
    /**
     * Read from preferences in v0. When false, showActionName never shows the label.
     */
    private boolean actionNameEnabled = true;
    /**
     * Id of the focused action, or −1 before any action has had focus. updateActionName maps it to
     * a label.
     */
    private long pendingActionId = -1L;
    /**
     * Screen bounds of the focused action. The label is centred above them.
     */
    private Rect actionNameBounds = new Rect();
    private Handler backgroundHandler = new Handler(Looper.getMainLooper());
    /**
     * Updates the browsed channel and its programs only once the view is ready. focusedItem is
     * always updated. overlayController is notified only when focus moves into a controls row from
     * a different kind of row.
     */
    private final androidx.leanback.widget.f_2 rowSelectedListener = (itemViewHolder, item, rowViewHolder, row) -> {
        if (viewReady && item instanceof Channel) {
            selectedChannel = (Channel) item;
            updateSelectedProgram();
        }
        if (item instanceof androidx.leanback.widget.a) {
            focusedItem = (androidx.leanback.widget.a) item;
        } else {
            focusedItem = null;
        }
        boolean isRow = row instanceof androidx.leanback.widget.v0;
        if (isRow && !rowFocused) {
            overlayController.onRowFocused(true);
        }
        rowFocused = isRow;
    };
    /**
     * Holds the fragment through a WeakReference, so a pending timeout message does not keep a
     * destroyed fragment reachable.
     */
    private final Handler controlsHandler = new ControlsTimeoutHandler(new WeakReference<>(this));
    /**
     * Cleared in C0 together with uiHandler and backgroundHandler.
     */
    private Handler delayHandler = new Handler(Looper.getMainLooper());
    /**
     * Attached to hideInfoAnimator. When the hide finishes, it calls a2(0, false) on rowsFragment
     * and moves the grid back to the playing channel, so the next show starts there. If
     * playingChannel is not in the list, indexOf gives −1.
     */
    Animator.AnimatorListener recenterListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationEnd(Animator animator) {
            l.a.a.a("onAnimationEnd");
            if (rowsFragment != null) {
                rowsFragment.a2(0, false);
            }
            if (channelsGrid != null) {
                channelsGrid.setSelectedPosition(channelList.indexOf(playingChannel));
            }
        }

        @Override
        public void onAnimationCancel(Animator animator) {
        }

        @Override
        public void onAnimationRepeat(Animator animator) {
        }

        @Override
        public void onAnimationStart(Animator animator) {
        }
    };
    /**
     * Attached to showInfoAnimator. It refreshes the action overlay once the fade-in has finished.
     */
    Animator.AnimatorListener showInfoListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationEnd(Animator animator) {
            overlayController.refresh();
        }

        @Override
        public void onAnimationCancel(Animator animator) {
        }

        @Override
        public void onAnimationRepeat(Animator animator) {
        }

        @Override
        public void onAnimationStart(Animator animator) {
        }
    };
    /**
     * Both interceptors pass every event to handleInputEvent. Q0 installs them on the vertical
     * grid, and returning true keeps the grid from handling the event.
     */
    private final androidx.leanback.widget.d_2.g_2 touchInterceptor;
    private final androidx.leanback.widget.d_2.d_3 keyInterceptor;
    /**
     * Shows the action label and the neighbour-channel arrows while an action has focus, and hides
     * both when none does.
     */
    private ActionPresenter.FocusListener actionListener;
    /**
     * Handler and runnable for full program loads. requestFullProgram posts the runnable with a
     * debounce, and setChannel also runs it directly.
     */
    private Handler fullProgramHandler;
    private Runnable fullProgramRequest;
    private BroadcastReceiver updateReceiver;
    private TimeInterpolator easeOutInterpolator;
    private TimeInterpolator easeInInterpolator;
    public androidx.activity.result.b<Intent> videoDetailLauncher;

    /**
     * Listeners, the receiver and the result launcher are created here because they capture
     * instance fields and have to exist before any lifecycle callback uses them.
     */
    public ChannelsPlaybackFragment() {
        touchInterceptor = event -> handleInputEvent(event);
        keyInterceptor = event -> handleInputEvent(event);
        actionListener = new ActionPresenter.FocusListener() {
            @Override
            public void onActionFocused(long actionId, Rect bounds) {
                showActionName(actionId, bounds);
                updateChannelArrows();
            }

            @Override
            public void onActionsUnfocused() {
                hideActionName();
                hideChannelArrows();
            }
        };
        fullProgramHandler = new Handler();
        fullProgramRequest = new Runnable() {
            @Override
            public void run() {
                // Starts a load only when o() and playingChannel are both present.
                if (o() != null && playingChannel != null) {
                    fullProgramRequested = true;
                    l.a.a.a("FULL PROGRAM WILL BE REQUESTED NOW!");
                    ProgramsManager.requestFullPrograms(o(), playingChannel, new ProgramsManager.Listener() {
                        @Override
                        public void onPrograms(ArrayList<Program> programs, Channel channel) {
                            l.a.a.a("onProgram");
                            // Compares by reference with the channel playing now, so a late result
                            // for a channel the user already left only clears the flag and does
                            // not overwrite the new channel's programs.
                            if (channel == playingChannel) {
                                updatePrograms();
                                updateSelectedProgram();
                            }
                            fullProgramRequested = false;
                        }

                        @Override
                        public void onError(Channel channel) {
                            fullProgramRequested = false;
                        }
                    }, true);
                }
            }
        };
        // Maps each action string to an index, then acts on that index. An action not listed keeps
        // −1 and matches no case.
        updateReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String str = intent.getAction();
                if (str == null)
                    return;
                int i = -1;
                switch (str) {
                    case "android.intent.action.TIME_TICK":
                        i = 0;
                        break;
                    case "lormelor.Broadcast.FullProgramsUpdated":
                        i = 1;
                        break;
                    case "lormelor.Broadcast.LiteProgramUpdated":
                        i = 2;
                        break;
                    case "lormelor.Broadcast.ChannelAddedToFavorites":
                        i = 3;
                        break;
                    case "lormelor.Broadcast.ChannelRemovedFromFavorites":
                        i = 4;
                        break;
                }
                switch (i) {
                    // TIME_TICK arrives once a minute. Each tick re-reads the current program,
                    // refreshes the browsed channel's programs and the clock, and schedules a
                    // debounced full program load.
                    case 0:
                        l.a.a.a("ACTION_TIME_TICK");
                        updatePrograms();
                        updateSelectedProgram();
                        updateClock();
                        requestFullProgram();
                        break;
                    // Full program updates are only logged here. The results are applied by the
                    // listener inside fullProgramRequest.
                    case 1:
                        l.a.a.a("FULL_PROGRAMS_UPDATED");
                        break;
                    case 2:
                        updateSelectedProgram();
                        break;
                    // Both favorite broadcasts go to prepareRows. Once the rows exist, it only
                    // resets the favorite action's state and rebinds it.
                    case 3:
                    case 4:
                        prepareRows();
                        break;
                }
            }
        };
        // Both curves use base 100 with no linear term. The ease-out gives about 0.909 at input
        // 0.5, that is (1 − 100^−0.5) / (1 − 100^−1) = 0.9 / 0.99.
        easeOutInterpolator = new ExpoEaseOutInterpolator(100, 0);
        easeInInterpolator = new ExpoEaseInInterpolator(100, 0);
        // Handles the result from VideoDetailActivity, started by openVideoDetail. When result.b()
        // is −1 (RESULT_OK) and result.a() is present, it copies EXTRA_FORWARD_RESULT, or failing
        // that EXTRA_FORWARD_RESULT_SECONDARY, into a new intent, sets it as the −1 result on o()
        // and finishes o(), so the flag travels one screen further back.
        videoDetailLauncher = v1(new androidx.activity.result.d.c(), new androidx.activity.result.a<ActivityResult>() {
            @Override
            public void a(ActivityResult result) {
                if (result.b() == -1 && result.a() != null && o() != null) {
                    Intent intent = new Intent();
                    if (result.a().getBooleanExtra(MainActivity.EXTRA_FORWARD_RESULT, false)) {
                        intent.putExtra(MainActivity.EXTRA_FORWARD_RESULT, true);
                    } else if (result.a().getBooleanExtra(MainActivity.EXTRA_FORWARD_RESULT_SECONDARY, false)) {
                        intent.putExtra(MainActivity.EXTRA_FORWARD_RESULT_SECONDARY, true);
                    }
                    o().setResult(-1, intent);
                    o().finish();
                }
            }
        });
    }

    /**
     * Reverses running when it has started, so the view returns from its current value instead of
     * jumping. Otherwise it starts other from the beginning. With animate false, end() jumps
     * straight to the final value. Example: showRows passes the hide animator as running, so a
     * hide halfway through turns back toward visible from its current alpha.
     */
    static void playOrReverse(ValueAnimator running, ValueAnimator other, boolean animate) {
        if (running.isStarted()) {
            running.reverse();
            if (!animate)
                running.end();
        } else {
            other.start();
            if (!animate)
                other.end();
        }
    }

    /**
     * Stores the zoom as an enum ordinal under a per-channel key, with FIT's ordinal as the
     * default. The order FIT, FILL, STRETCH must stay fixed, or saved values will map to other
     * modes.
     */
    private ZoomMode loadZoomMode(Channel channel) {
        SharedPreferences preferences = o().getSharedPreferences(X(2131953320), Context.MODE_PRIVATE);
        if (preferences != null)
            return ZoomMode.values()[preferences.getInt(channel.getZoomPreferencesKey(), ZoomMode.FIT.ordinal())];
        return ZoomMode.FIT;
    }

    /**
     * Writes with apply(), which returns before the value reaches storage.
     */
    private void saveZoomMode(Channel channel, ZoomMode mode) {
        SharedPreferences preferences = o().getSharedPreferences(X(2131953320), Context.MODE_PRIVATE);
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt(channel.getZoomPreferencesKey(), mode.ordinal());
            editor.apply();
        }
    }

    /**
     * Steps to grid position + 1. Past the last channel it wraps to 0 and jumps without smooth
     * scrolling. Example: with 5 channels and position 4 selected, i becomes 5, which equals the
     * size, so channel 0 is played and selected at once. tryPlayChannel runs before the grid moves
     * and may first ask for a PIN.
     */
    private void selectNextChannel(boolean smoothScroll, boolean explicit) {
        if (this.rowsFragment != null && this.channelsGrid != null && this.channelList.size() > 0) {
            l.a.a.a("selectNextChannel");
            this.rowsFragment.a2(1, this.controlsVisible);
            int i = 1 + this.channelsGrid.getSelectedPosition();
            if (i == this.channelList.size()) {
                smoothScroll = false;
                i = 0;
            }
            tryPlayChannel(this.channelList.get(i), null);
            if (smoothScroll) {
                this.channelsGrid.setSelectedPositionSmooth(i);
            } else {
                this.channelsGrid.setSelectedPosition(i);
            }
            this.rowsFragment.a2(0, false);
            this.overlayController.updateFocus();
        }
    }

    private void hideActionName() {
        l.a.a.a("hideActionName");
        if (!this.viewReady)
            return;
        this.actionName.setVisibility(View.GONE);
    }

    /**
     * Mirror of selectNextChannel. From position 0, i becomes −1 and wraps to size − 1 without
     * smooth scrolling. With 5 channels that is position 4.
     */
    private void selectPreviousChannel(boolean smoothScroll, boolean explicit) {
        if (this.rowsFragment != null && this.channelsGrid != null && this.channelList.size() > 0) {
            l.a.a.a("selectPrevChannel");
            this.rowsFragment.a2(1, this.controlsVisible);
            int i = -1 + this.channelsGrid.getSelectedPosition();
            if (i < 0) {
                i = this.channelList.size() - 1;
                smoothScroll = false;
            }
            tryPlayChannel(this.channelList.get(i), null);
            if (smoothScroll) {
                this.channelsGrid.setSelectedPositionSmooth(i);
            } else {
                this.channelsGrid.setSelectedPosition(i);
            }
            this.rowsFragment.a2(0, false);
            this.overlayController.updateFocus();
        }
    }

    /**
     * Needs the bound arrow views, so it must not run before z0 has bound the views.
     */
    private void hideChannelArrows() {
        this.previousChannelArrow.setVisibility(View.GONE);
        this.nextChannelArrow.setVisibility(View.GONE);
    }

    /**
     * Sets the adapter only when rowsFragment holds a different one, so the repeated calls from z0
     * and prepareRows are harmless. The focus update is posted 300 ms later on the handler of the
     * calling thread, and it is skipped if overlayController is null by then.
     */
    private void applyRowsAdapter() {
        if (this.rowsAdapter != null && this.rowsFragment != null) {
            l0 currentAdapter = this.rowsFragment.R1();
            if (currentAdapter != this.rowsAdapter) {
                this.rowsFragment.Y1(this.rowsAdapter);
                if (this.rowsFragment != null) {
                    l.a.a.a("setAdapter");
                    this.rowsFragment.a2(0, false);
                    new Handler().postDelayed(() -> {
                        ActionPresenter presenter = overlayController;
                        if (presenter != null)
                            presenter.updateFocus();
                    }, 300L);
                }
            }
        }
    }

    /**
     * Hides the first row and the grid. Show animators still running are reversed, and otherwise
     * the hide animators start.
     */
    private void toggleAnimators(boolean animate) {
        playOrReverse(showFirstRowAnimator, hideFirstRowAnimator, animate);
        playOrReverse(showGridAnimator, hideGridAnimator, animate);
    }

    private void setBackgroundAlpha(int alpha) {
        this.backgroundAlpha = alpha;
        if (this.mBackgroundView != null)
            this.mBackgroundView.getBackground().setAlpha(alpha);
    }

    /**
     * Ignores null and the program already set, so updateControls runs only when the program
     * actually changes.
     */
    private void setCurrentProgram(Program program) {
        if (this.currentProgram != program && program != null) {
            this.currentProgram = program;
            updateControls();
        }
    }

    /**
     * Suppressed when the preference is off, before the view is ready, or while an error is shown.
     * The 250 ms fade-in plays only when the label was not already visible, so moving between
     * actions does not restart it.
     */
    private void showActionName(long actionId, Rect bounds) {
        if (this.actionNameEnabled && this.viewReady && this.playbackError == null) {
            l.a.a.a("showActionName %s", bounds.top);
            this.pendingActionId = actionId;
            this.actionNameBounds = bounds;
            updateActionName();
            if (this.actionName.getVisibility() != View.VISIBLE) {
                AlphaAnimation animation = new AlphaAnimation(0.0f, 1.0f);
                animation.setDuration(250L);
                this.actionName.startAnimation(animation);
            }
            this.actionName.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the arrow and icon of each neighbour that exists. Example: with 5 channels and
     * position 2 selected, channels 3 and 1 are shown. At position 4 the next arrow is hidden, and
     * at 0 the previous one is. With no selection (−1), i is 0 and the next arrow keeps its
     * previous visibility.
     */
    private void updateChannelArrows() {
        if (this.channelsGrid == null)
            return;
        int selectedPosition = this.channelsGrid.getSelectedPosition();
        int i = 1 + selectedPosition;
        int j = -1 + selectedPosition;
        if (i >= this.channelList.size()) {
            this.nextChannelArrow.setVisibility(View.GONE);
        } else if (i > 0) {
            this.nextChannelArrow.setVisibility(View.VISIBLE);
            // The icon is loaded with Glide, and the same drawable resource serves as placeholder,
            // error and fallback.
            com.bumptech.glide.c.w(x1()).s(this.channelList.get(i).getImage()).i(j_2.a_4).c0(2131230893).m(2131230893).k(2131230893).E0(this.nextChannelIcon);
        }
        if (j < 0) {
            this.previousChannelArrow.setVisibility(View.GONE);
        } else if (j < this.channelList.size()) {
            this.previousChannelArrow.setVisibility(View.VISIBLE);
            com.bumptech.glide.c.w(x1()).s(this.channelList.get(j).getImage()).i(j_2.a_4).c0(2131230893).m(2131230893).k(2131230893).E0(this.previousChannelIcon);
        }
    }

    private void showRows(boolean animate) {
        playOrReverse(hideFirstRowAnimator, showFirstRowAnimator, animate);
        playOrReverse(hideGridAnimator, showGridAnimator, animate);
    }

    /**
     * Hides the controls and stops the auto-hide timer first, so no timeout fires behind the
     * dialog. Both callbacks replace the category and channel list only when the dialog's category
     * differs from the current one.
     */
    private void showCategoryDialog(boolean root) {
        hideControls(true);
        cancelAutoHide();
        CategoriesDialog dialog = new CategoriesDialog(y1());
        dialog.setSelection(currentCategory, playingChannel, currentProgram);
        dialog.setListener(new CategoriesDialog.Listener() {
            @Override
            public void onChannelSelected(ChannelCategory category, Channel channel) {
                if (category != currentCategory) {
                    setCategory(category);
                    setChannelList(ChannelsManager.getChannels(category, y1()));
                }
                tryPlayChannel(channel, null);
                updateSelectedProgram();
                hideControls(true);
            }

            @Override
            public void onProgramSelected(ChannelCategory category, Channel channel, Program program) {
                if (category != currentCategory) {
                    setCategory(category);
                    setChannelList(ChannelsManager.getChannels(category, y1()));
                }
                // A selected program goes through tryPlayChannel, so adult channels still need the
                // PIN, and playChannelOrProgram decides whether to switch channel first.
                tryPlayChannel(channel, program);
                updateSelectedProgram();
                hideControls(true);
            }
        });
        dialog.show();
    }

    /**
     * A channel found by search may lie outside the current category, so selecting it switches to
     * the all-channels category and list. Selecting the channel already playing does nothing.
     */
    private void showSearchDialog() {
        hideControls(true);
        cancelAutoHide();
        SearchDialog.Listener listener = new SearchDialog.Listener() {
            @Override
            public void onChannelSelected(Channel channel) {
                if (channel == playingChannel)
                    return;
                ChannelCategory category = ChannelsManager.getAllChannelsCategory(y1());
                setCategory(category);
                setChannelList(ChannelsManager.getChannels(category, y1()));
                tryPlayChannel(channel, null);
                updateSelectedProgram();
                hideControls(true);
            }

            @Override
            public void onPersonSelected(People people) {
                Intent intent = new Intent(x1(), PersonDetailActivity.class);
                intent.putExtra("people_id", people.getId());
                N1(intent);
            }

            @Override
            public void onVideoSelected(Video video) {
                // This cast requires the host to be a VideoPlaybackActivity, and getAdultPin must
                // return a non-null string for the length check.
                VideoPlaybackActivity activity = (VideoPlaybackActivity) o();
                if (activity == null)
                    return;
                String adultPin = activity.getAdultPin();
                boolean adultVideo = video.getAdult();
                // Checks in order: an adult video with a PIN set needs the PIN; otherwise an adult
                // video needs a confirmation when the host requires one; anything else opens
                // directly.
                if (adultVideo && adultPin.length() > 0) {
                    PinDialog dialog = new PinDialog(y1(), adultPin);
                    dialog.setOnSuccess(() -> {
                        openVideoDetail(video.getId());
                        return null;
                    });
                    dialog.show();
                } else if (adultVideo && activity.isAdultConfirmationRequired()) {
                    AdultConfirmDialog dialog = new AdultConfirmDialog(y1());
                    dialog.setOnResult((isOK) -> {
                        if (isOK) {
                            activity.confirmAdult();
                            openVideoDetail(video.getId());
                        }
                        return null;
                    });
                    dialog.show();
                } else {
                    openVideoDetail(video.getId());
                }
            }
        };
        new SearchDialog(y1(), listener).show();
    }

    /**
     * The cast requires each of the animator resources used here to inflate to a ValueAnimator.
     */
    private static ValueAnimator loadAnimator(Context context, int animResId) {
        ValueAnimator valueAnimator = (ValueAnimator) AnimatorInflater.loadAnimator(context, animResId);
        valueAnimator.setDuration(valueAnimator.getDuration());
        return valueAnimator;
    }

    private void initShowInfoAnimators() {
        // The animated Integer is applied as the background drawable alpha and, divided by 100, as
        // the infoContainer alpha. A value of 50 gives background alpha 50 and container alpha
        // 0.5. The container alpha is applied only once mClock is bound.
        ValueAnimator.AnimatorUpdateListener valueAnimator = new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setBackgroundAlpha((Integer) animation.getAnimatedValue());
                if (mClock != null)
                    infoContainer.setAlpha(((Integer) animation.getAnimatedValue()).intValue() / 100.0F);
            }
        };
        m activity = o();
        showInfoAnimator = loadAnimator(activity, 2130837526);
        showInfoAnimator.addUpdateListener(valueAnimator);
        showInfoAnimator.addListener(showInfoListener);

        hideInfoAnimator = loadAnimator(activity, 2130837527);
        hideInfoAnimator.addUpdateListener(valueAnimator);
        hideInfoAnimator.addListener(recenterListener);
    }

    private void initShowRowAnimators() {
        // Animates only the first row (transport controls)
        ValueAnimator.AnimatorUpdateListener valueAnimatorRow = animation -> {
            if (getVerticalGrid() == null)
                return;
            RecyclerView.d0 holder = getVerticalGrid().Z(0);
            if (holder == null)
                return;
            View view = holder.p;
            if (view != null) {
                float alpha = (Float) animation.getAnimatedValue();
                view.setAlpha(alpha);
                view.setTranslationY(slideDistance * (1.0F - alpha));
            }
        };
        // After the first row has hidden, focus is recomputed so it does not remain on an
        // invisible action.
        Animator.AnimatorListener hideRowListener = new Animator.AnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animator) {
                overlayController.updateFocus();
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }

            @Override
            public void onAnimationStart(Animator animator) {
            }
        };
        m activity = o();
        // Show uses the ease-out curve and hide the ease-in curve. The grid animators are inflated
        // from the same two resources.
        showFirstRowAnimator = loadAnimator(activity, 2130837528);
        showFirstRowAnimator.addUpdateListener(valueAnimatorRow);
        showFirstRowAnimator.setInterpolator(easeOutInterpolator);

        hideFirstRowAnimator = loadAnimator(activity, 2130837529);
        hideFirstRowAnimator.addUpdateListener(valueAnimatorRow);
        hideFirstRowAnimator.addListener(hideRowListener);
        hideFirstRowAnimator.setInterpolator(easeInInterpolator);
    }

    /**
     * Removes any pending timeout before posting, so each call restarts the countdown. Nothing is
     * scheduled while an error is shown, so error controls stay up.
     */
    private void scheduleAutoHide() {
        Handler handler = controlsHandler;
        if (handler != null && playbackError == null) {
            handler.removeMessages(CONTROLS_TIMEOUT_WHAT);
            controlsHandler.sendEmptyMessageDelayed(CONTROLS_TIMEOUT_WHAT, controlsTimeoutMs);
            controlsTimeoutMs = 10000;
        }
    }

    private void initGridAnimators() {
        // Animates every row below the first one
        ValueAnimator.AnimatorUpdateListener valueAnimatorGrid = new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (getVerticalGrid() == null)
                    return;
                float alpha = (Float) animation.getAnimatedValue();
                int childCount = getVerticalGrid().getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View view = getVerticalGrid().getChildAt(i);
                    if (getVerticalGrid().g0(view) > 0) {
                        view.setAlpha(alpha);
                        view.setTranslationY(slideDistance * (1.0F - alpha));
                    }
                }
            }
        };

        m activity = o();
        showGridAnimator = loadAnimator(activity, 2130837528);
        showGridAnimator.addUpdateListener(valueAnimatorGrid);
        showGridAnimator.setInterpolator(easeOutInterpolator);

        hideGridAnimator = loadAnimator(activity, 2130837529);
        hideGridAnimator.addUpdateListener(valueAnimatorGrid);
        // The grid hides with the platform AccelerateInterpolator instead of the custom ease-in
        // used for the first row.
        hideGridAnimator.setInterpolator(new AccelerateInterpolator());
    }

    private void cancelAutoHide() {
        Handler handler = controlsHandler;
        if (handler != null)
            handler.removeMessages(CONTROLS_TIMEOUT_WHAT);
    }

    /**
     * Callers use it after changing action state (enabled, toggle, subtitles, track availability).
     * It calls w(0, o()) on both action adapters of channelRow, refreshes the overlay and moves
     * the label. It is skipped during an error, when channelRow holds the error actions instead.
     */
    private void refreshRows() {
        if (channelRow != null && playbackError == null) {
            androidx.leanback.widget.b primaryActionsAdapter = (androidx.leanback.widget.b) channelRow.i();
            if (primaryActionsAdapter != null)
                primaryActionsAdapter.w(0, primaryActionsAdapter.o());
            androidx.leanback.widget.b secondaryActionsAdapter = (androidx.leanback.widget.b) channelRow.j();
            if (secondaryActionsAdapter != null)
                secondaryActionsAdapter.w(0, secondaryActionsAdapter.o());
            overlayController.refresh();
            updateActionName();
        }
    }

    /**
     * Returns true to keep the event from the grid. Non-key events get key code 0 and fall to the
     * default case, which returns false.
     */
    private boolean handleInputEvent(InputEvent event) {
        boolean controlsHidden = !controlsVisible;
        int keyCode;
        int action;
        if (event instanceof KeyEvent) {
            KeyEvent key = (KeyEvent) event;
            keyCode = key.getKeyCode();
            action = key.getAction();
        } else {
            action = 0;
            keyCode = 0;
        }
        l.a.a.a("onInterceptInputEvent0, %s", keyCode);
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
            case KeyEvent.KEYCODE_ESCAPE:
                // With controls shown and no error, both BACK down and up are consumed, and only
                // the up hides the controls and calls onBackPressed. With controls hidden, false
                // lets the host handle back.
                if (!controlsHidden && playbackError == null) {
                    if (((KeyEvent) event).getAction() == KeyEvent.ACTION_UP) {
                        hideControls(true);
                        onBackPressed();
                    }
                    return true;
                }
                return false;
            case KeyEvent.KEYCODE_TV_ZOOM_MODE:
                if (action == KeyEvent.ACTION_DOWN)
                    toggleZoom();
                return true;
            // Channel-step keys act on key down but return false, so the grid still receives the
            // event.
            case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
            case KeyEvent.KEYCODE_NAVIGATE_PREVIOUS:
                if (action == KeyEvent.ACTION_DOWN) {
                    selectPreviousChannel(controlsVisible, true);
                    if (!controlsHidden)
                        onUserActivity();
                }
                return false;
            case KeyEvent.KEYCODE_MEDIA_NEXT:
            case KeyEvent.KEYCODE_NAVIGATE_NEXT:
                if (action == KeyEvent.ACTION_DOWN) {
                    selectNextChannel(controlsVisible, true);
                    if (!controlsHidden)
                        onUserActivity();
                }
                return false;
            case KeyEvent.KEYCODE_DEL:
                if (action == KeyEvent.ACTION_DOWN) {
                    onDeleteKey();
                    if (!controlsHidden) {
                        onUserActivity();
                        return true;
                    }
                }
                return true;
            // Each digit's down event is appended by findChannelByNumber. The events are not
            // consumed.
            case KeyEvent.KEYCODE_0:
                if (action == KeyEvent.ACTION_DOWN)
                    findChannelByNumber(0);
                return false;
            case KeyEvent.KEYCODE_1:
                if (action == KeyEvent.ACTION_DOWN)
                    findChannelByNumber(1);
                return false;
            case KeyEvent.KEYCODE_2:
                if (action == KeyEvent.ACTION_DOWN)
                    findChannelByNumber(2);
                return false;
            case KeyEvent.KEYCODE_3:
                if (action == KeyEvent.ACTION_DOWN)
                    findChannelByNumber(3);
                return false;
            case KeyEvent.KEYCODE_4:
                if (action == KeyEvent.ACTION_DOWN)
                    findChannelByNumber(4);
                return false;
            case KeyEvent.KEYCODE_5:
                if (action == KeyEvent.ACTION_DOWN)
                    findChannelByNumber(5);
                return false;
            case KeyEvent.KEYCODE_6:
                if (action == KeyEvent.ACTION_DOWN)
                    findChannelByNumber(6);
                return false;
            case KeyEvent.KEYCODE_7:
                if (action == KeyEvent.ACTION_DOWN)
                    findChannelByNumber(7);
                return false;
            case KeyEvent.KEYCODE_8:
                if (action == KeyEvent.ACTION_DOWN)
                    findChannelByNumber(8);
                return false;
            case KeyEvent.KEYCODE_9:
                if (action == KeyEvent.ACTION_DOWN)
                    findChannelByNumber(9);
                return false;
            // Up and down keys always count as activity. They are consumed only while the controls
            // are hidden, so the first press just shows the overlay instead of moving focus.
            case KeyEvent.KEYCODE_DPAD_UP:
            case KeyEvent.KEYCODE_DPAD_DOWN:
                if (action == KeyEvent.ACTION_DOWN)
                    onUserActivity();
                return controlsHidden;
            case KeyEvent.KEYCODE_DPAD_LEFT:
                if (action == KeyEvent.ACTION_DOWN) {
                    // With the controls hidden, left is re-dispatched as MEDIA_PREVIOUS and
                    // changes channel directly.
                    if (controlsHidden) {
                        handleInputEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PREVIOUS));
                        return true;
                    }
                    boolean handled = true;
                    int i = channelsGrid.getSelectedPosition();
                    int j = rowsFragment.U1();
                    // At grid position 0 with U1() equal to 1, left wraps to the previous channel
                    // (the last one) instead of letting the grid stop at its edge. Any other left
                    // goes to the grid.
                    if (i == 0 && j == 1) {
                        selectPreviousChannel(false, false);
                    } else {
                        handled = false;
                    }
                    onUserActivity();
                    return handled;
                }
                return false;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                if (action == KeyEvent.ACTION_DOWN) {
                    if (controlsHidden) {
                        handleInputEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_NEXT));
                        return true;
                    }
                    boolean handled = true;
                    int i = channelsGrid.getSelectedPosition();
                    int j = rowsFragment.U1();
                    // Right mirrors left: at the last adapter position (h() − 1) with U1() equal
                    // to 1, it wraps to the next channel, which is position 0.
                    if (i == channelsGrid.getAdapter().h() - 1 && j == 1) {
                        selectNextChannel(false, false);
                    } else {
                        handled = false;
                    }
                    onUserActivity();
                    return handled;
                }
                return false;
            case KeyEvent.KEYCODE_BUTTON_SELECT:
            case KeyEvent.KEYCODE_ENTER:
            case KeyEvent.KEYCODE_DPAD_CENTER:
                if (action == KeyEvent.ACTION_DOWN) {
                    // With the controls hidden, a select press only shows them and is consumed.
                    if (controlsHidden) {
                        l.a.a.a("KEYCODE_BUTTON_SELECT control hidden");
                        onUserActivity();
                        return true;
                    }
                    l.a.a.a("KEYCODE_BUTTON_SELECT controlnot hidden");
                    channelsGrid.getSelectedPosition();
                    int j = rowsFragment.U1();
                    // With U1() equal to 1, select acts when the browsed channel differs from the
                    // playing one or playback is not AIR. It returns to live when the same channel
                    // is in a non-live mode, and otherwise plays the browsed channel.
                    if (j == 1 && (selectedChannel != playingChannel || playbackMode != PlaybackMode.AIR)) {
                        hideControls(true);
                        if (!isLivePlayback() && selectedChannel == playingChannel) {
                            playCurrentChannel();
                            return true;
                        }
                        tryPlayChannel(selectedChannel, null);
                        return true;
                    }
                    // With U1() equal to 0, pressing on a rewind or forward action starts seeking.
                    // The release, handled below, stops it.
                    if (j == 0) {
                        handleFocusedAction(true);
                        onUserActivity();
                    }
                    return false;
                }
                // Any non-down action of these keys, in practice the key release, stops a seek
                // started by the press.
                handleFocusedAction(false);
                return false;
            default:
                return false;
        }
    }

    /**
     * Logs nothing when the channel, its name or analytics is null. Otherwise it passes id, name
     * and content type "tvchannel" to analytics.a under "fav_added".
     */
    private void logFavoriteAdded(Channel channel) {
        if (channel != null && channel.getName() != null && analytics != null) {
            Bundle bundle = new Bundle();
            bundle.putString("item_id", String.valueOf(channel.getId()));
            bundle.putString("item_name", channel.getName());
            bundle.putString("content_type", "tvchannel");
            this.analytics.a("fav_added", bundle);
        }
    }

    /**
     * Same bundle as logFavoriteAdded, logged under "fav_removed".
     */
    private void logFavoriteRemoved(Channel channel) {
        if (channel != null && channel.getName() != null && analytics != null) {
            Bundle bundle = new Bundle();
            bundle.putString("item_id", String.valueOf(channel.getId()));
            bundle.putString("item_name", channel.getName());
            bundle.putString("content_type", "tvchannel");
            this.analytics.a("fav_removed", bundle);
        }
    }

    /**
     * Unlike the favorite events, this one does not require a channel name.
     */
    private void logFullEpgOpen(Channel channel) {
        if (channel != null && analytics != null) {
            Bundle bundle = new Bundle();
            bundle.putString("item_id", String.valueOf(channel.getId()));
            bundle.putString("item_name", channel.getName());
            bundle.putString("content_type", "tvchannel");
            this.analytics.a("full_epg_open", bundle);
        }
    }

    /**
     * The id is narrowed to int for the switch. Toggle, favorite, live and subtitles labels depend
     * on current state, and an id not listed gets the literal "name".
     */
    @SuppressLint("NonConstantResourceId")
    private void updateActionName() {
        if (!this.viewReady)
            return;
        String str;
        switch ((int) this.pendingActionId) {
            case 2131427396:
                str = this.toggleOn ? X(2131951648) : X(2131951647);
                break;
            case 2131427400:
                str = X(2131951652);
                break;
            case 2131427402:
                str = (this.playingChannel != null && this.playingChannel.isFavorite()) ? X(2131951650) : X(2131951649);
                break;
            case 2131427403:
                str = X(2131951651);
                break;
            case 2131427415:
                str = X(2131951653);
                break;
            case 2131427416:
                str = (this.playbackMode == PlaybackMode.AIR) ? X(2131951654) : X(2131951646);
                break;
            case 2131427417:
                str = this.subtitlesEnabled ? X(2131951655) : X(2131951656);
                break;
            case 2131427426:
                str = X(2131951659);
                break;
            case 2131427427:
                str = X(2131951660);
                break;
            case 2131427428:
                str = X(2131951657);
                break;
            case 2131427430:
                str = X(2131951662);
                break;
            case 2131427431:
                str = X(2131951661);
                break;
            default:
                str = "name";
                break;
        }
        this.actionName.setText(str);
        // measure(0, 0) passes UNSPECIFIED specs, which gives the label's natural size for the
        // text just set.
        this.actionName.measure(0, 0);
        int width = this.actionName.getMeasuredWidth();
        int height = this.actionName.getMeasuredHeight();
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.actionName.getLayoutParams();
        // Centres the label over the action and places it 4 dp above. Example: bounds left 100 and
        // width 60 with label width 80 give left = 100 + 30 − 40 = 90. A negative left is clamped
        // to 0, and the top is not clamped.
        int left = this.actionNameBounds.left + this.actionNameBounds.width() / 2 - width / 2;
        int top = this.actionNameBounds.top - height - DimensUtils.dpToPx(y1(), 4);
        layoutParams.leftMargin = left >= 0 ? left : 0;
        layoutParams.topMargin = top;
        this.actionName.setLayoutParams(layoutParams);
    }

    /**
     * Reports the playing channel's id on o() with result code 1 under the key
     * "VideoPlaybackActivity". setChannel calls it on every switch, so the last channel wins.
     */
    private void setResultChannel() {
        if (playingChannel != null) {
            Intent intent = new Intent();
            intent.putExtra("VideoPlaybackActivity", playingChannel.getId());
            o().setResult(1, intent);
        }
    }

    private void restoreBackground() {
        if (mBackgroundView != null)
            setBackgroundAlpha(backgroundAlpha);
    }

    /**
     * The PIN comes from default preferences. When none is stored, it falls back to "0000" if
     * CommonConfig.USE_DEFAULT_PIN is set, and to an empty string otherwise, which means no PIN.
     * An adult channel plays only from the success callback, so a failed or dismissed PIN leaves
     * the current channel playing.
     */
    private void tryPlayChannel(Channel channel, Program program) {
        String adultPin = androidx.preference.b.a(y1())
                .getString("ua.lormelor.androidtv.settings.adult_pin", CommonConfig.USE_DEFAULT_PIN ? "0000" : "");
        if (channel.isAdult() && adultPin != null && adultPin.length() > 0) {
            PinDialog dialog = new PinDialog(y1(), adultPin);
            dialog.setOnSuccess(() -> {
                playChannelOrProgram(channel, program);
                return null;
            });
            dialog.show();
        } else {
            playChannelOrProgram(channel, program);
        }
    }

    /**
     * Opens the dialog only when the selector, the dialog and an enabled track action all exist,
     * and stops auto-hide while it is open. Otherwise it shows a fixed message.
     */
    private void showVideoSettings() {
        if (trackSelector != null && videoSettingsDialog != null && trackSettingsAction.isEnabled()) {
            videoSettingsDialog.show();
            hideControls(true);
            cancelAutoHide();
            return;
        }
        showMessage("There is no video settengs!");
    }

    private void updateChannelNumber() {
        System.out.println("my_debug: updateChannelNumber");
        if (channelNumber != null) {
            if (selectedChannel != null)
                System.out.println("my_debug: channelNumber " + selectedChannel.getNumber() + " " + selectedChannel.getName());
            // Channel numbers of 0 or below are treated as absent, and the view is hidden.
            if (selectedChannel != null && selectedChannel.getNumber() > 0) {
                channelNumber.setVisibility(View.VISIBLE);
                channelNumber.setText(String.valueOf(selectedChannel.getNumber()));
            } else {
                channelNumber.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Without a program it only switches channel. For another channel's program it switches first
     * and plays the program 1000 ms later on the main looper. For the playing channel's program it
     * plays at once.
     */
    private void playChannelOrProgram(Channel channel, Program program) {
        if (program == null) {
            selectChannel(channel);
        } else if (channel != playingChannel) {
            selectChannel(channel);
            new Handler(Looper.getMainLooper()).postDelayed(() -> playProgram(program), 1000L);
        } else {
            playProgram(program);
        }
    }

    private void updateClock() {
        if (o() != null && mClock != null) {
            // Formats with the system time format for o(), so 12- or 24-hour display follows the
            // device setting.
            DateFormat clockFormat = android.text.format.DateFormat.getTimeFormat(o());
            mClock.setText(clockFormat.format(new Date()));
        }
    }

    /**
     * Other focused items, and no focus at all, are ignored.
     */
    private void handleFocusedAction(boolean pressed) {
        if (focusedItem != null && (focusedItem instanceof RewindAction || focusedItem instanceof ForwardAction)) {
            if (pressed) {
                if (focusedItem instanceof ForwardAction) {
                    onSeekStart(true);
                } else if (focusedItem instanceof RewindAction) {
                    onSeekStart(false);
                }
            } else {
                onSeekStop();
            }
        }
    }

    /**
     * When there is no next program, it returns to live without asking and shows a message.
     */
    private void playNextProgram() {
        l.a.a.a("playNextProgram");
        Program nextProgram = ProgramsManager.getNextProgram(this.currentProgram, this.playingChannel);
        if (nextProgram == null) {
            confirmReturnToLive(false);
            showMessageRes(2131953318);
        } else {
            playProgram(nextProgram);
        }
    }

    /**
     * Previous is enabled only when a previous program exists. Next is also enabled in ARCHIVE,
     * where playNextProgram falls back to live. The three branches are: live with archive (seek
     * bar on in accent colour, seeking allowed), live without archive (seek bar off, seeking and
     * subtitles unavailable) and archive (seek bar on with a fixed colour). Nothing runs during an
     * error, before a channel exists or before the view is ready.
     */
    private void updateControls() {
        if (this.playbackError == null && this.playingChannel != null && this.viewReady) {
            Program previousProgram = ProgramsManager.getPreviousProgram(this.currentProgram, this.playingChannel);
            Program nextProgram = ProgramsManager.getNextProgram(this.currentProgram, this.playingChannel);
            this.currentProgramAction.setEnabled(previousProgram != null);
            this.nextProgramAction.setEnabled(nextProgram != null || this.playbackMode == PlaybackMode.ARCHIVE);
            if (isLivePlayback() && this.playingChannel.isHasArchive()) {
                l.a.a.a("updateControls has archive");
                this.liveAction.setLiveWithArchive();
                this.controlsPresenter.setSeekBarState(Boolean.TRUE, ThemeUtils.getAccentColor(x1()));
                this.subtitlesAction.setAvailable();
                this.rewindAction.setEnabled(true);
                this.forwardAction.setEnabled(true);
            } else if (isLivePlayback() && !this.playingChannel.isHasArchive()) {
                l.a.a.a("updateControls no archive");
                this.controlsPresenter.setSeekBarState(Boolean.FALSE, -1);
                this.subtitlesAction.setUnavailable();
                this.liveAction.setLiveWithoutArchive();
                this.rewindAction.setEnabled(false);
                this.forwardAction.setEnabled(false);
            } else {
                l.a.a.a("updateControls program");
                this.controlsPresenter.setSeekBarState(Boolean.TRUE, -16711936);
                this.subtitlesAction.setAvailable();
                this.liveAction.setArchive();
                this.rewindAction.setEnabled(true);
                this.forwardAction.setEnabled(true);
            }
            refreshRows();
        }
    }

    private void refreshDescription() {
        ChannelDetailsPresenter presenter = channelDetailsPresenter;
        if (presenter != null)
            presenter.updateDescription();
    }

    /**
     * The result comes back to videoDetailLauncher's callback in the constructor.
     */
    private void openVideoDetail(long videoId) {
        Intent intent = new Intent(o(), VideoDetailActivity.class);
        intent.putExtra("video_id", videoId);
        videoDetailLauncher.a(intent);
    }

    /**
     * Acts only in live modes, so an archive program chosen by playProgram is never replaced by
     * the program airing now. When the manager has no current program, a full load is scheduled
     * instead.
     */
    private void updatePrograms() {
        l.a.a.a("updatePrograms");
        if (this.playingChannel != null && isLivePlayback()) {
            Program program = ProgramsManager.getCurrentProgram(this.playingChannel);
            if (program != null) {
                setCurrentProgram(program);
            } else {
                requestFullProgram();
            }
        }
    }

    /**
     * Must run before prepareRows, which needs presenterSelector, and before the action adapters
     * are created, which need overlayController. v0 calls it last among its setup steps.
     */
    private void preparePresenters() {
        channelDetailsPresenter = new ChannelDetailsPresenter();
        controlsPresenter = new ControlsRowPresenter();
        overlayController = new ActionPresenter(actionListener);

        controlsPresenter.setDescriptionPresenter(channelDetailsPresenter);
        // Clicks are dispatched by action type. PreviousProgramAction passes a possibly null
        // program, which playProgram ignores. ToggleAction only shows one of two messages
        // depending on whether it is enabled.
        controlsPresenter.setOnActionClickListener(action -> {
            if (action instanceof ZoomAction) {
                toggleZoom();
            } else if (action instanceof FavoriteAction) {
                toggleFavorite(playingChannel);
            } else if (action instanceof GuideAction) {
                showCategoryDialog(true);
                logFullEpgOpen(playingChannel);
            } else if (action instanceof ErrorAction) {
                PlaybackError error = playbackError;
                if (error != null && error.getClickListener() != null)
                    playbackError.getClickListener().onClick(null);
            } else if (action instanceof SubtitlesAction) {
                onSubtitlesAction();
            } else if (action instanceof PreviousProgramAction) {
                playProgram(ProgramsManager.getPreviousProgram(currentProgram, playingChannel));
            } else if (action instanceof NextProgramAction) {
                playNextProgram();
            } else if (action instanceof LiveAction) {
                confirmReturnToLive(true);
            } else if (action instanceof ToggleAction) {
                if (((ToggleAction) action).isEnabled()) {
                    showMessageRes(2131952783);
                } else {
                    showMessageRes(2131952870);
                }
            } else if (action instanceof TrackSettingsAction) {
                showVideoSettings();
            } else if (action instanceof SearchAction) {
                showSearchDialog();
            }
        });

        controlsPresenter.setCallback(new ControlsRowPresenter.Callback() {
            @Override
            public void onHeightChanged(int height) {
                ChannelsPlaybackFragment.this.onHeightChanged(height);
            }

            @Override
            public void onRewindStart() {
                onSeekStart(false);
            }

            @Override
            public void onSeekStop() {
                ChannelsPlaybackFragment.this.onSeekStop();
            }

            @Override
            public void onFastForwardStart() {
                onSeekStart(true);
            }
        });
        l.a.a.a("PreparePresenters");
        // Card rows (h0) get ChannelGridPresenter and controls rows (v0) get controlsPresenter.
        presenterSelector = new androidx.leanback.widget.g_2();
        presenterSelector.b(h0.class, new ChannelGridPresenter(1));
        presenterSelector.b(androidx.leanback.widget.v0.class, controlsPresenter);
    }

    /**
     * Does nothing until a channel is playing and the presenters exist. The first call builds both
     * rows. Later calls set the favorite state (0 favorite, 1 not) and rebind position 1 of the
     * channel actions, where createChannelActions puts favoriteAction.
     */
    private void prepareRows() {
        if (playingChannel != null && presenterSelector != null) {
            if (rowsAdapter == null) {
                l.a.a.a("prepareRows");
                rowsAdapter = new androidx.leanback.widget.b(presenterSelector);
                channelRow = new androidx.leanback.widget.v0(playingChannel);
                channelRow.p(createTransportActions());
                channelRow.q(createChannelActions());
                rowsAdapter.s(channelRow);
                ChannelCardPresenter presenter = new ChannelCardPresenter();
                cardsAdapter = new androidx.leanback.widget.b(presenter);
                h0 row = new h0(null, cardsAdapter);
                rowsAdapter.s(row);
            } else if (channelRow != null && favoriteAction != null) {
                if (playingChannel.isFavorite()) {
                    favoriteAction.setState(0);
                } else {
                    try {
                        favoriteAction.setState(1);
                    } catch (Exception e) {
                    }
                }
                if (channelRow.j() instanceof androidx.leanback.widget.b)
                    ((androidx.leanback.widget.b) channelRow.j()).w(1, 1);
            }
            // Both calls run on every path, so a rebuilt or refreshed row set is always attached.
            setChannelList(channelList);
            applyRowsAdapter();
        }
    }

    /**
     * Tries the lite manager first and falls back to ProgramsManager. A missing lite program also
     * triggers requestPrograms, whose LiteProgramUpdated broadcast calls this method again. A
     * channel without EPG clears both programs.
     */
    private void updateSelectedProgram() {
        l.a.a.a("updateSelectedChannelProgram");
        if (selectedChannel != null && selectedChannel.hasEpg()) {
            selectedChannelProgram = LiteProgramsManager.getCurrentProgram(selectedChannel);
            if (selectedChannelProgram == null) {
                LiteProgramsManager.requestPrograms(y1());
                selectedChannelProgram = ProgramsManager.getCurrentProgram(selectedChannel);
            }
            selectedChannelNextProgram = LiteProgramsManager.getUpcomingProgram(selectedChannel);
            if (selectedChannelNextProgram == null) {
                selectedChannelNextProgram = ProgramsManager.getUpcomingProgram(selectedChannel);
            }
        } else {
            selectedChannelProgram = null;
            selectedChannelNextProgram = null;
        }
        refreshDescription();
        updateChannelNumber();
    }

    /**
     * Ends whichever of the two animators is running, checking first before second.
     */
    static void endAnimators(ValueAnimator first, ValueAnimator second) {
        if (first.isStarted()) {
            first.end();
        } else if (second.isStarted()) {
            second.end();
        }
    }

    /**
     * Called from every Q0 and paired with the unregister in L0.
     */
    private void registerUpdateReceiver() {
        IntentFilter localIntentFilter = new IntentFilter();
        localIntentFilter.addAction("android.intent.action.TIME_TICK");
        localIntentFilter.addAction("lormelor.Broadcast.FullProgramsUpdated");
        localIntentFilter.addAction("lormelor.Broadcast.ChannelAddedToFavorites");
        localIntentFilter.addAction("lormelor.Broadcast.ChannelRemovedFromFavorites");
        localIntentFilter.addAction("lormelor.Broadcast.LiteProgramUpdated");
        o().registerReceiver(this.updateReceiver, localIntentFilter);
    }

    /**
     * The width and height of Z() give the view size. Aspects are compared by cross-multiplying
     * integers. Example: view 1920×1080 and video 720×576 give 1,105,920 > 777,600, so FIT uses
     * height 1080 and width 1350, while FILL uses width 1920 and height 1536, overflowing the
     * view. Integer division truncates the computed side.
     */
    private void updateVideoSurfaceSize() {
        l.a.a.a("updateVideoSurfaceSize %s %s", videoWidth, videoHeight);
        if (videoWidth + videoHeight == 0)
            return;
        int width = Z().getWidth();
        int height = Z().getHeight();
        ViewGroup.LayoutParams layoutParams = mVideoSurfaceView.getLayoutParams();
        if (zoomMode == ZoomMode.FIT) {
            l.a.a.a("Zoom FIT");
            if (width * videoHeight > videoWidth * height) {
                layoutParams.height = height;
                layoutParams.width = height * videoWidth / videoHeight;
            } else {
                layoutParams.width = width;
                layoutParams.height = width * videoHeight / videoWidth;
            }
        } else if (zoomMode == ZoomMode.FILL) {
            l.a.a.a("Zoom FILL");
            if (width * videoHeight > videoWidth * height) {
                layoutParams.width = width;
                layoutParams.height = width * videoHeight / videoWidth;
            } else {
                layoutParams.height = height;
                layoutParams.width = height * videoWidth / videoHeight;
            }
        } else {
            l.a.a.a("Zoom STRETCH");
            layoutParams.width = width;
            layoutParams.height = height;
        }
        mVideoSurfaceView.setLayoutParams(layoutParams);
    }

    /**
     * Does nothing until the view is ready. A leading 0 is ignored, and digits are appended only
     * while the number is below 1000. Example: 1, 2, 3 gives 123, and once the value reaches 1000
     * further digits are dropped.
     */
    private void findChannelByNumber(int digit) {
        if (!this.viewReady)
            return;
        l.a.a.a("---findChannelByNumber %s, %s", this.channelNumberInput, digit);
        // Cleared before the lookup, so a new digit cancels the previous pending jump even when
        // the new number matches no channel.
        this.uiHandler.removeCallbacksAndMessages(null);
        Channel foundChannel = null;
        if (this.channelNumberInput == 0) {
            if (digit == 0)
                return;
            this.channelNumberInput = digit;
        } else if (this.channelNumberInput < 1000) {
            this.channelNumberInput = Integer.parseInt(String.valueOf(this.channelNumberInput) + String.valueOf(digit));
        }
        final ArrayList<Channel> channels = ChannelsManager.getAllChannels();
        if (channels == null) {
            return;
        }
        for (Channel channel : channels) {
            if (channel.getNumber() == this.channelNumberInput) {
                foundChannel = channel;
                break;
            }
        }
        // With no match, the digits are kept, so the next digit extends the number. Nothing is
        // shown.
        if (foundChannel == null)
            return;
        this.inputChannelNumber.setText(String.format(X(2131953243), Integer.valueOf(this.channelNumberInput), foundChannel.getName()));
        this.inputChannelNumber.setVisibility(View.VISIBLE);
        onUserActivity();
        // The label is shown for the playing channel too, but no jump is scheduled for it.
        if (foundChannel == this.playingChannel)
            return;
        final Channel finalFoundChannel = foundChannel;
        // Jumps 2000 ms after the last digit. If the current category has no channel with that
        // number, it switches to the all-channels category and list first, then plays the channel,
        // resets the input and hides the controls.
        uiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                boolean channelOfCurrentCategory = false;
                Iterator<Channel> iterator = ChannelsManager.getChannels(currentCategory, y1()).iterator();
                while (iterator.hasNext()) {
                    if (iterator.next().getNumber() == channelNumberInput) {
                        channelOfCurrentCategory = true;
                        break;
                    }
                }
                if (!channelOfCurrentCategory) {
                    // no channel with this number in the current category
                    setCategory(ChannelsManager.getAllChannelsCategory(y1()));
                    setChannelList(channels);
                }
                tryPlayChannel(finalFoundChannel, null);
                updateSelectedProgram();
                channelNumberInput = 0;
                inputChannelNumber.setVisibility(View.GONE);
                hideControls(true);
                cancelAutoHide();
            }
        }, 2000L);
    }

    /**
     * Called when the player reports state 3, so each channel gets its own saved zoom.
     */
    private void applyZoomMode(Channel channel) {
        zoomMode = loadZoomMode(channel);
        updateVideoSurfaceSize();
    }

    /**
     * Removes any pending run before posting a new one, so a burst of calls within 2000 ms
     * produces one request.
     */
    private void requestFullProgram() {
        if (playingChannel == null)
            return;
        l.a.a.a("fullProgramRequest");
        if (fullProgramHandler == null)
            fullProgramHandler = new Handler();
        fullProgramHandler.removeCallbacks(fullProgramRequest);
        fullProgramHandler.postDelayed(fullProgramRequest, 2000L);
    }

    /**
     * Outside AIR, with ask set, it shows a dialog whose positive callback calls
     * playCurrentChannel and gives the POSITIVE button focus. Without ask it returns at once. In
     * AIR it only shows a message.
     */
    private void confirmReturnToLive(boolean ask) {
        if (playbackMode != PlaybackMode.AIR) {
            if (ask) {
                com.afollestad.materialdialogs.f_2.d_2 builder = new com.afollestad.materialdialogs.f_2.d_2(x1());
                builder.c(2131953312);
                builder.j(2131951702);
                builder.g(2131951691);
                builder.i((dialog, which) -> playCurrentChannel());
                builder.l().e(com.afollestad.materialdialogs.b.POSITIVE).requestFocus();
            } else {
                playCurrentChannel();
            }
        } else {
            showMessageRes(2131953318);
        }
    }

    public Program getCurrentProgram() {
        return currentProgram;
    }

    @Override
    public void C0() {
        // Drops pending delayed work on these three handlers and marks the view as not ready
        // before the view goes away.
        delayHandler.removeCallbacksAndMessages(null);
        uiHandler.removeCallbacksAndMessages(null);
        backgroundHandler.removeCallbacksAndMessages(null);
        viewReady = false;
        super.C0();
    }

    VerticalGridView getVerticalGrid() {
        if (rowsFragment == null)
            return null;
        return rowsFragment.V1();
    }

    public void hideControls(boolean animate) {
        updateControlsVisibility(false, animate);
    }

    /**
     * Always passes isNext as false.
     */
    protected void selectChannel(Channel channel) {
        setChannel(channel, false);
    }

    protected void hideProgress() {
        if (mProgressView != null && mProgressView.getVisibility() == View.VISIBLE) {
            l.a.a.a("hideProgress");
            mProgressView.setVisibility(View.GONE);
        }
    }

    /**
     * Cancels any pending full program load, even when the call then returns early for null or the
     * same channel. Order matters: playingChannel is set before resetToLive, prepareRows and
     * updatePrograms read it.
     */
    protected void setChannel(Channel channel, boolean isNext) {
        if (fullProgramHandler != null)
            fullProgramHandler.removeCallbacks(fullProgramRequest);

        if (channel == null || channel == playingChannel) return;

        l.a.a.a("setChannel %s", channel.getName());
        playingChannel = channel;
        updateRadioIcon();
        resetToLive();
        prepareRows();
        updatePrograms();
        setResultChannel();
        setPlaybackError(null);
        if (channelList != null && playingChannel != null && channelsGrid != null) {
            int i = channelList.indexOf(playingChannel);
            if (i > -1) {
                int j = channelsGrid.getSelectedPosition();
                if (j != i) {
                    // Scrolls smoothly for short distances and jumps otherwise. Example: from
                    // position 3 to 8 the distance is 5 < 7, so it scrolls; to 20 it jumps.
                    if (Math.abs(j - i) < 7) {
                        channelsGrid.setSelectedPositionSmooth(i);
                    } else {
                        channelsGrid.setSelectedPosition(i);
                    }
                }
            }
        }
        // Runs the load at once instead of after the 2 s debounce, then makes the browsed channel
        // match the new one.
        fullProgramRequest.run();
        selectedChannel = playingChannel;
    }

    void hideShutter() {
        if (mShutterView != null)
            mShutterView.setVisibility(View.GONE);
    }

    /**
     * Compares by reference, so passing the list already held does not repopulate the cards.
     */
    protected void setChannelList(ArrayList<Channel> channels) {
        if (channels == null || channels.size() == 0)
            channels = ChannelsManager.getChannels(ChannelsManager.getAllChannelsCategory(y1()), y1());
        if (this.channelList != channels) {
            this.channelList = channels;
            updateCardsRow();
        }
    }

    boolean isDestroyed() {
        return b().b() == k_2.c.DESTROYED;
    }

    protected void setCategory(ChannelCategory category) {
        currentCategory = category;
    }

    /**
     * TIMESHIFT counts as live, so live-only logic such as updatePrograms also runs while
     * time-shifted.
     */
    public boolean isLivePlayback() {
        return playbackMode == PlaybackMode.AIR || playbackMode == PlaybackMode.TIMESHIFT;
    }

    @Override
    public void L0() {
        super.L0();
        // Pairs with the register in Q0.
        o().unregisterReceiver(this.updateReceiver);
    }

    /**
     * True when any category of the playing channel has id 26. updateRadioIcon uses it to show
     * imageRadio.
     */
    Boolean isRadioChannel() {
        Channel localChannel = this.playingChannel;
        if (localChannel != null && localChannel.getCategories() != null) {
            Iterator<ChannelCategory> localIterator = this.playingChannel.getCategories().iterator();
            while (localIterator.hasNext()) {
                if (localIterator.next().getId() == 26L)
                    return true;
            }
        }
        return false;
    }

    /**
     * Acts only when the reference changes. Setting an error hides progress, shows the shutter,
     * stops auto-hide, shows the controls and replaces the transport actions with the error
     * actions. Clearing it restarts auto-hide and puts back freshly created actions, whose state
     * the next updateControls sets again.
     */
    public void setPlaybackError(PlaybackError error) {
        if (playbackError != error) {
            playbackError = error;
            if (error != null) {
                hideProgress();
                showShutter();
                cancelAutoHide();
                showControls(true);
                if (rowsAdapter != null && channelRow != null) {
                    channelRow.q(null);
                    channelRow.p(createErrorRow());
                    if (channelsGrid != null)
                        channelsGrid.post(() -> rowsAdapter.w(0, 1));
                }
            } else {
                scheduleAutoHide();
                if (rowsAdapter != null && channelRow != null) {
                    channelRow.p(createTransportActions());
                    channelRow.q(createChannelActions());
                    if (channelsGrid != null)
                        channelsGrid.post(() -> rowsAdapter.w(0, 1));
                }
            }
            refreshDescription();
        }
    }

    /**
     * Does nothing until the actions and channelRow exist.
     */
    protected void resetToLive() {
        if (liveAction != null && channelRow != null) {
            playbackMode = PlaybackMode.AIR;
            updateControls();
            archiveOnly = false;
        }
    }

    /**
     * Sets archiveOnly for the six channel ids listed, and leaves it unchanged for all other
     * channels.
     */
    protected void switchToArchive() {
        if (liveAction != null && channelRow != null) {
            subtitlesAction.setAvailable();
            playbackMode = PlaybackMode.ARCHIVE;
            updateControls();
            if (Arrays.asList(new Integer[]{596, 3306, 399, 3382, 1667, 3383}).contains(playingChannel.getId()))
                archiveOnly = true;
        }
    }

    public void updatePlaybackPosition(long duration, long position, long bufferedPosition) {
        // Without a program, an archive-capable channel shows the player's own values and retries
        // updatePrograms. Other channels get duration 1 and position 0, which keeps the bar empty.
        if (currentProgram == null) {
            if (playingChannel.isHasArchive()) {
                channelRow.n(duration);
                channelRow.m(position);
                channelRow.l(bufferedPosition);
                updatePrograms();
            } else {
                channelRow.n(1L);
                channelRow.m(0L);
                channelRow.l(0L);
            }
            return;
        }
        switch (playbackMode) {
            // In AIR the bar covers the program: position is now minus the start. Example: a
            // program that started 25 minutes ago gives 1,500,000 ms. While the user seeks, only
            // the buffered mark follows the clock.
            case AIR:
                duration = currentProgram.getDuration();
                if (!this.userSeeking) {
                    position = new Date().getTime() - currentProgram.getStart().getTime();
                }
                bufferedPosition = new Date().getTime() - currentProgram.getStart().getTime();
                break;
            case TIMESHIFT: {
                long programDuration = currentProgram.getDuration();
                // Example: startedAt 20 minutes after the program start plus a player position of
                // 60,000 ms gives 1,260,000 ms. The buffered mark uses the player's duration the
                // same way.
                position = startedAt.getTime() + position - currentProgram.getStart().getTime();
                bufferedPosition = startedAt.getTime() + duration - currentProgram.getStart().getTime();
                duration = programDuration;
                break;
            }
            case ARCHIVE:
                // Player values pass through unchanged. Reaching the end advances to the next
                // program, unless the user is seeking.
                if (!this.userSeeking && position >= duration)
                    playNextProgram();
                break;
            default:
                duration = 0L;
                position = 0L;
                bufferedPosition = 0L;
                break;
        }

        // A jump of more than 2000 ms is eased over 500 ms in whole seconds. Example: moving from
        // 10,000 to 70,000 ms animates 10 → 70 and writes each value × 1000. Smaller changes are
        // written directly.
        if (Math.abs(position - channelRow.e()) > 2000L && !userSeeking) {
            seekAnimator.cancel();
            seekAnimator = ValueAnimator.ofInt((int) (channelRow.e() / 1000L), (int) (position / 1000L));
            seekAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    if (!userSeeking) {
                        long progress = ((Integer) animation.getAnimatedValue()).intValue() * 1000;
                        channelRow.m(progress);
                    }
                }
            });
            seekAnimator.setDuration(500L);
            seekAnimator.start();
        } else {
            channelRow.m(position);
        }
        channelRow.n(duration);
        channelRow.l(bufferedPosition);
    }

    /**
     * Cancels any pending full load. A program airing now cannot be played from the archive, so it
     * only returns to live when in ARCHIVE. Archive playback also needs a logged-in user and a
     * program with archive; otherwise only the error is cleared.
     */
    protected void playProgram(Program program) {
        if (program == null) return;
        if (fullProgramHandler != null)
            fullProgramHandler.removeCallbacks(fullProgramRequest);
        Date current = new Date();
        if (program.getStart().before(current) && program.getStop().after(current)) {
            if (playbackMode == PlaybackMode.ARCHIVE)
                confirmReturnToLive(false);
            return;
        }
        setPlaybackError(null);
        if (UserManager.getUser() != null && program.isHasArchive()) {
            switchToArchive();
            currentProgram = program;
            refreshDescription();
            updateControls();
        }
    }

    @Override
    public void Q0() {
        // Re-registers the receiver, restarts the timeout if the controls are up, and reinstalls
        // the interceptors on the vertical grid, which is present only after rowsFragment has its
        // view.
        super.Q0();
        registerUpdateReceiver();
        if (this.controlsVisible)
            scheduleAutoHide();
        if (getVerticalGrid() != null) {
            getVerticalGrid().setFocusable(true);
            getVerticalGrid().setFocusableInTouchMode(true);
            getVerticalGrid().setOnTouchInterceptListener(touchInterceptor);
            getVerticalGrid().setOnKeyInterceptListener(keyInterceptor);
        }
        updateClock();
    }

    /**
     * Offset = screen height − (height / 2 + 0.3 × the dimension). Example: screen 1080, height
     * 400 and dimension 200 give 1080 − (200 + 60) = 820. The −1 percent disables percent
     * alignment, so only the pixel offset applies.
     */
    void onHeightChanged(int height) {
        VerticalGridView localVerticalGridView = getVerticalGrid();
        if (localVerticalGridView == null) {
            l.a.a.a("onHeightChanged return");
            return;
        }
        float f1 = R().getDisplayMetrics().heightPixels;
        float f2 = R().getDimension(2131165947) * 0.3F;
        int i = (int) (f1 - (height / 2 + f2));
        l.a.a.a("onHeightChanged topAligment %s, screenHeight %s, visibleCardPx %s, height %s", i, f1, f2, height);
        localVerticalGridView.setWindowAlignmentOffset(i);
        localVerticalGridView.setWindowAlignmentOffsetPercent(-1.0F);
        localVerticalGridView.setWindowAlignment(2);
    }

    @Override
    public void S0() {
        super.S0();
    }

    /**
     * viewReady becomes true only when a channel and a channel list already exist; otherwise UI
     * updates stay off. The grid starts at alpha 0 in ChannelGridPresenter and is faded in here
     * after 1000 ms.
     */
    @Override
    public void U0(View view, Bundle bundle) {
        super.U0(view, bundle);
        this.controlsVisible = true;
        this.viewReady = false;
        if (this.playingChannel != null && this.channelList != null) {
            this.viewReady = true;
            new Handler().postDelayed(() -> {
                if (channelsGrid != null) {
                    channelsGrid.setAlpha(1.0F);
                    playOrReverse(hideGridAnimator, showGridAnimator, true);
                }
            }, 1000L);
            updateControls();
        }
        updateChannelNumber();
    }

    public void showControls(boolean animate) {
        updateControlsVisibility(true, animate);
    }

    void updateControlsVisibility(boolean show, boolean animate) {
        // With Z() null there is nothing to animate. When l0() is false, the change is applied
        // without animation.
        if (Z() == null)
            return;
        if (!l0()) {
            animate = false;
        }
        // A request for the current state changes nothing, except that without animation any
        // running animators are finished at once.
        if (show == controlsVisible) {
            if (!animate) {
                endAnimators(showInfoAnimator, hideInfoAnimator);
                endAnimators(showFirstRowAnimator, hideFirstRowAnimator);
                endAnimators(showGridAnimator, hideGridAnimator);
            }
            return;
        }
        controlsVisible = show;
        if (!show)
            cancelAutoHide();
        // Showing resets the browsed channel to the playing one. Hiding discards typed digits and
        // the action label.
        if (show) {
            playOrReverse(hideInfoAnimator, showInfoAnimator, animate);
            showRows(animate);
            selectedChannel = playingChannel;
            updateSelectedProgram();
        } else {
            playOrReverse(showInfoAnimator, hideInfoAnimator, animate);
            toggleAnimators(animate);
            channelNumberInput = 0;
            inputChannelNumber.setText("");
            inputChannelNumber.setVisibility(View.GONE);
            hideActionName();
        }
    }

    /**
     * Not shown while an error is displayed, so the spinner does not cover the error.
     */
    protected void showProgress() {
        if (mProgressView != null && playbackError == null) {
            l.a.a.a("showProgress");
            mProgressView.setVisibility(View.VISIBLE);
        }
    }

    void showShutter() {
        if (mShutterView != null)
            mShutterView.setVisibility(View.VISIBLE);
    }

    void showMessageRes(int resId) {
        showMessage(X(resId));
    }

    /**
     * Toasts are dropped until the view is ready.
     */
    void showMessage(String msg) {
        if (!viewReady) return;
        Toast.makeText(y1(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Restarts the auto-hide countdown. isPlaybackBlocked returns false here, so the controls are
     * shown every time.
     */
    public void onUserActivity() {
        l.a.a.a("tickle");
        cancelAutoHide();
        if (!isPlaybackBlocked()) {
            showControls(true);
            scheduleAutoHide();
        }
    }

    /**
     * Flips favorite state based on the channel's current flag, logs the change and notifies
     * FavoritesHelper. Without a user it only shows a message.
     */
    public void toggleFavorite(Channel channel) {
        if (UserManager.getUser() != null) {
            if (!channel.isFavorite()) {
                ChannelsManager.addToFavorites(o(), channel);
                logFavoriteAdded(channel);
                showMessageRes(2131951665);
            } else {
                ChannelsManager.removeFromFavorites(o(), channel);
                logFavoriteRemoved(channel);
                showMessageRes(2131953179);
            }
            FavoritesHelper.onFavoritesChanged(y1());
        } else {
            showMessage("You must be logged in!");
        }
    }

    /**
     * Does nothing when the value is unchanged or the row is not built yet.
     */
    void setToggleOn(boolean on) {
        if (channelRow != null && toggleAction != null && on != this.toggleOn) {
            this.toggleOn = on;
            toggleAction.setEnabled(on);
            refreshRows();
        }
    }

    /**
     * Enabling uses setAvailable and disabling uses setOff. The stored flag picks the label in
     * updateActionName.
     */
    void setSubtitlesEnabled(boolean enabled) {
        if (subtitlesAction != null && channelRow != null) {
            this.subtitlesEnabled = enabled;
            if (enabled)
                subtitlesAction.setAvailable();
            else
                subtitlesAction.setOff();
            refreshRows();
        }
    }

    /**
     * Cycles FIT → STRETCH → FILL → FIT, resizes the surface, saves the mode for the playing
     * channel and shows the enum name as a toast.
     */
    public void toggleZoom() {
        l.a.a.a("toggleZoom");
        switch (zoomMode) {
            case FILL:
                zoomMode = ZoomMode.FIT;
                break;
            case FIT:
                zoomMode = ZoomMode.STRETCH;
                break;
            default:
                zoomMode = ZoomMode.FILL;
                break;
        }
        updateVideoSurfaceSize();
        saveZoomMode(playingChannel, zoomMode);
        showMessage(zoomMode.toString());
    }

    /**
     * The zoom action is enabled only when the video and view aspects differ at two decimals.
     * Example: 1920×1080 on a 1920×1080 view gives 1.78 on both sides and disables it; 720×576
     * gives 1.25 against 1.78 and enables it. A height of 0 formats as a non-number and also
     * counts as different.
     */
    protected void setVideoSize(int width, int height) {
        this.videoWidth = width;
        this.videoHeight = height;
        l.a.a.a("onVideoSizeChanged %s %s", width, height);
        updateVideoSurfaceSize();
        if (videoSettingsDialog != null)
            videoSettingsDialog.setVideoHeight(height);
        if (Z() != null && aspectAction != null) {
            boolean different = !String.format("%.2f", Float.valueOf((float) videoWidth / this.videoHeight))
                    .equals(String.format("%.2f", Float.valueOf((float) Z().getWidth() / Z().getHeight())));
            if (different != aspectAction.isEnabled()) {
                aspectAction.setEnabled(different);
                refreshRows();
            }
        }
    }

    void updateRadioIcon() {
        // The icon is not changed before the view is ready. The player callback hides it again
        // once the first frame is rendered.
        if (viewReady) {
            if (isRadioChannel())
                imageRadio.setVisibility(View.VISIBLE);
            else
                imageRadio.setVisibility(View.GONE);
        }
    }

    /**
     * Creates new action objects on every call and replaces the fields. The order is zoom (0),
     * favorite (1), guide, live, toggle, track settings, search, and prepareRows relies on
     * favorite being at 1. Favorite state is 0 for a favorite, 1 for a logged-in user's other
     * channels and 2 without a user. When o() is null, an empty adapter is returned.
     */
    androidx.leanback.widget.b createChannelActions() {
        androidx.leanback.widget.b actions = new androidx.leanback.widget.b(overlayController);
        if (o() == null)
            return actions;
        aspectAction = new ZoomAction(o());
        actions.s(aspectAction);
        favoriteAction = new FavoriteAction(o());
        if (UserManager.getUser() != null && playingChannel != null && playingChannel.isFavorite())
            favoriteAction.setState(0);
        else if (UserManager.getUser() != null)
            favoriteAction.setState(1);
        else
            favoriteAction.setState(2);
        actions.s(favoriteAction);
        actions.s(new GuideAction(o()));
        liveAction = new LiveAction(o());
        toggleAction = new ToggleAction(o());
        actions.s(liveAction);
        actions.s(toggleAction);
        trackSettingsAction = new TrackSettingsAction(o());
        actions.s(trackSettingsAction);
        actions.s(new SearchAction(y1()));
        return actions;
    }

    /**
     * Returns null when there is no styled message, which leaves the transport slot empty during
     * that error.
     */
    androidx.leanback.widget.b createErrorRow() {
        if (playbackError != null && playbackError.getStyledMessage() != null) {
            androidx.leanback.widget.b errorActions = new androidx.leanback.widget.b(overlayController);
            errorActions.s(new ErrorAction(playbackError.getStyledMessage()));
            return errorActions;
        }
        return null;
    }

    /**
     * Order is previous program, rewind, subtitles, forward, next program. Because the fields are
     * replaced, updateControls has to run again to restore their enabled states.
     */
    androidx.leanback.widget.b createTransportActions() {
        androidx.leanback.widget.b actions = new androidx.leanback.widget.b(overlayController);
        if (o() == null)
            return actions;
        rewindAction = new RewindAction(o());
        forwardAction = new ForwardAction(o());
        nextProgramAction = new NextProgramAction(o());
        currentProgramAction = new PreviousProgramAction(o());
        subtitlesAction = new SubtitlesAction(o());
        actions.s(currentProgramAction);
        actions.s(rewindAction);
        actions.s(subtitlesAction);
        actions.s(forwardAction);
        actions.s(nextProgramAction);
        return actions;
    }

    protected void updateCardsRow() {
        // Does nothing until prepareRows has created cardsAdapter.
        if (cardsAdapter != null && channelList != null) {
            cardsAdapter.u();
            cardsAdapter.t(0, channelList);
        }
    }

    @Override
    public void v0(Bundle bundle) {
        // Sets controlsTimeoutMs and slideDistance before the animators are built, and the
        // animators before preparePresenters. The action label preference is read once here.
        super.v0(bundle);
        if (o() != null)
            this.analytics = FirebaseAnalytics.getInstance(o());
        this.timeFormat = android.text.format.DateFormat.getTimeFormat(w());
        R().getDimensionPixelSize(2131165595);
        R().getDimensionPixelSize(2131165573);
        this.controlsTimeoutMs = 4000;
        R().getColor(2131099997);
        this.slideDistance = R().getDimensionPixelSize(2131165580);
        this.playerCallback = new PlayerCallback();
        initShowInfoAnimators();
        initShowRowAnimators();
        initGridAnimators();
        preparePresenters();
        this.actionNameEnabled = androidx.preference.b.a(y1())
                .getBoolean("ua.lormelor.androidtv.settings.show_action_name.lormelor", true);
    }

    /**
     * Returns to AIR, picks the program airing now and refreshes the actions.
     */
    protected void playCurrentChannel() {
        l.a.a.a("playCurrentChannel");
        resetToLive();
        updatePrograms();
        updateControls();
    }

    @Override
    public View z0(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        this.rootView = inflater.inflate(2131624302, container, false);
        ButterKnife.b(this, this.rootView);
        l.a.a.a("view binded");
        // Reuses a rows fragment already in the container when there is one, and otherwise creates
        // one and commits it.
        this.rowsFragment = (androidx.leanback.app.e_2) v().c0(2131428245);
        if (this.rowsFragment == null) {
            this.rowsFragment = new androidx.leanback.app.e_2();
            a0 transaction = v().j();
            transaction.r(2131428245, this.rowsFragment);
            transaction.k();
        }
        // Wires selection and surface callbacks, starts the background fully opaque and attaches
        // the rows adapter if prepareRows has already built it.
        this.rowsFragment.g2(this.rowSelectedListener);
        this.mVideoSurfaceView.getHolder().addCallback(this.playerCallback);
        this.backgroundAlpha = 255;
        restoreBackground();
        applyRowsAdapter();
        return this.rootView;
    }

    public Channel getPlayingChannel() {
        return playingChannel;
    }

    /**
     * Always false here, so onUserActivity always shows the controls.
     */
    private boolean isPlaybackBlocked() {
        return false;
    }

    /**
     * Empty here. handleInputEvent calls it when BACK is released while the controls are shown.
     */
    protected void onBackPressed() {
    }

    /**
     * Empty here. handleInputEvent calls it on the DEL key down.
     */
    protected void onDeleteKey() {
    }

    /**
     * Empty here. PlayerCallback calls it when the player reports state 3.
     */
    protected void onPlaybackStarted() {
    }

    /**
     * Empty here. PlayerCallback calls it from the error callback A.
     */
    protected void onPlaybackError() {
    }

    /**
     * Empty here. PlayerCallback calls it from w before hiding imageRadio.
     */
    protected void onFirstFrameRendered() {
    }

    /**
     * Empty here. It is called from handleFocusedAction and the controls presenter callbacks, with
     * true for forward.
     */
    protected void onSeekStart(boolean forward) {
    }

    /**
     * Empty here. It is called when a seek key is released or the presenter reports a seek stop.
     */
    protected void onSeekStop() {
    }

    /**
     * Empty here. It receives the surface from surfaceCreated.
     */
    protected void onSurfaceReady(Surface surface) {
    }

    /**
     * Empty here. It is called when the subtitles action is clicked.
     */
    protected void onSubtitlesAction() {
    }

    /**
     * Exponential ease-out curve, normalized so that the value at 1 is 1.
     */
    public class ExpoEaseOutInterpolator implements TimeInterpolator {
        /**
         * Base of the exponential term and weight of the extra linear term.
         */
        int exponentBase;
        int linearFactor;
        final float scale;

        /**
         * scale normalises the curve so the output is exactly 1 at input 1. With base 100 and
         * factor 0, curve(1) is 0.99 and scale is about 1.0101.
         */
        public ExpoEaseOutInterpolator(int exponentBase, int linearFactor) {
            this.exponentBase = exponentBase;
            this.linearFactor = linearFactor;
            scale = 1.0F / curve(1.0F, exponentBase, linearFactor);
        }

        float curve(float input, int base, int factor) {
            // Computes 1 − base^(−x) + factor·x. At x = 0 it is 0, and it rises steeply at first
            // before flattening.
            return (float) -Math.pow(base, -input) + 1.0F + factor * input;
        }

        @Override
        public float getInterpolation(float input) {
            // Example with base 100: input 0.5 gives 0.9 × 1.0101 ≈ 0.909.
            return curve(input, exponentBase, linearFactor) * scale;
        }
    }

    /**
     * Mirrored counterpart of {@link ExpoEaseOutInterpolator}.
     */
    public class ExpoEaseInInterpolator implements TimeInterpolator {
        /**
         * Same parameters as ExpoEaseOutInterpolator.
         */
        int exponentBase;
        int linearFactor;
        final float scale;

        public ExpoEaseInInterpolator(int exponentBase, int linearFactor) {
            this.exponentBase = exponentBase;
            this.linearFactor = linearFactor;
            // Normalises as in the ease-out, so the mirrored curve starts at exactly 0.
            scale = 1.0F / curve(1.0F, exponentBase, linearFactor);
        }

        float curve(float input, int base, int factor) {
            return (float) -Math.pow(base, -input) + 1.0F + factor * input;
        }

        @Override
        public float getInterpolation(float input) {
            // Mirrors the ease-out as 1 − out(1 − x). Example: input 0.5 gives 1 − 0.909 ≈ 0.091,
            // slow at the start and fast at the end.
            return 1.0F - curve(1.0F - input, exponentBase, linearFactor) * scale;
        }
    }

    /**
     * Receives player events and surface holder callbacks. z0 adds it to the surface holder. Only
     * errors, track changes, state 3, video size, the first frame and surface creation reach the
     * fragment. The other methods do nothing or pass their arguments on to r1 or
     * com.google.android.exoplayer2.video.t.
     */
    private final class PlayerCallback implements q1.c, SurfaceHolder.Callback, com.google.android.exoplayer2.video.u {
        @Override
        public void A(PlaybackException error) {
            l.a.a.f(error, "playercall onPlayerError");
            onPlaybackError();
        }

        @Override
        public void S(TrackGroupArray trackGroups, com.google.android.exoplayer2.trackselection.k_2 selections) {
            VideoSettingsDialog dialog = videoSettingsDialog;
            if (dialog == null)
                return;
            dialog.setTrackSelections(selections);
            boolean hasTracks = videoSettingsDialog.hasTracks();
            l.a.a.a("onTracksChanged hasTracks %s", hasTracks);
            trackSettingsAction.setEnabled(hasTracks);
            refreshRows();
        }

        @Override
        public void d(p1 params) {
            l.a.a.a("playercall onPlaybackParametersChanged: params: %s", params);
        }

        @Override
        public void g(boolean playWhenReady, int playbackState) {
            l.a.a.a("playercall onPlayerStateChanged: playbackState: %s", playbackState);
            // At playback state 3 it calls onPlaybackStarted and applies the playing channel's
            // saved zoom.
            if (playbackState == 3) {
                onPlaybackStarted();
                applyZoomMode(playingChannel);
            }
        }

        @Override
        public void i(boolean isLoading) {
            l.a.a.a("playercall onLoadingChanged: isLoading: %s", isLoading);
        }

        @Override
        public void o(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
            l.a.a.a("playercall onVideoSizeChanged: width: %s, height: %s", width, height);
            // The size goes through setVideoSize, which resizes the surface and updates the zoom
            // action and the settings dialog.
            setVideoSize(width, height);
        }

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            onSurfaceReady(holder.getSurface());
        }

        @Override
        public void w() {
            onFirstFrameRendered();
            // Hides imageRadio once video frames are rendering.
            imageRadio.setVisibility(View.GONE);
        }

        @Override
        public void x() {
            l.a.a.a("onSeekProcessed");
        }

        @Override
        public void B(q1.b commands) {
            r1.a(this, commands);
        }

        @Override
        public void I(f2 timeline, int reason) {
            r1.s(this, timeline, reason);
        }

        @Override
        public void O(int state) {
            r1.j(this, state);
        }

        @Override
        public void P(boolean playWhenReady, int reason) {
            r1.h(this, playWhenReady, reason);
        }

        @Override
        public void U(com.google.android.exoplayer2.i1 metadata) {
            r1.g(this, metadata);
        }

        @Override
        public void X(int width, int height) {
            com.google.android.exoplayer2.video.t.a(this, width, height);
        }

        @Override
        public void b(x videoSize) {
            com.google.android.exoplayer2.video.t.c(this, videoSize);
        }

        @Override
        public void b0(q1 player, q1.d_2 events) {
            r1.b(this, player, events);
        }

        @Override
        public void e(q1.f_2 oldPosition, q1.f_2 newPosition, int reason) {
            r1.p(this, oldPosition, newPosition, reason);
        }

        @Override
        public void e0(PlaybackException error) {
            r1.m(this, error);
        }

        @Override
        public void f(int reason) {
            r1.k(this, reason);
        }

        @Override
        public void j(int repeatMode) {
        }

        @Override
        public void k0(boolean isPlaying) {
        }

        @Override
        @Deprecated
        public void p(List<Metadata> list) {
            r1.r(this, list);
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
        }

        @Override
        public void u(boolean shuffleModeEnabled) {
            r1.c(this, shuffleModeEnabled);
        }

        @Override
        public void y(h1 mediaItem, int reason) {
            r1.f(this, mediaItem, reason);
        }
    }

    /**
     * Keeps a reference to the horizontal grid when its view holder is created, because the key
     * handling and channel stepping work on channelsGrid directly.
     */
    class ChannelGridPresenter extends i0 {
        public ChannelGridPresenter(int focusZoomFactor) {
            super(focusZoomFactor);
        }

        @Override
        protected i1.b j(ViewGroup parent) {
            i0.e_2 gridViewHolder = (i0.e_2) super.j(parent);
            channelsGrid = gridViewHolder.o();
            l.a.a.a("create mChannelsGridView");
            if (channelsGrid != null) {
                // Starts invisible, and U0's delayed fade reveals it. When a channel and list
                // exist, the playing channel is focused and selected at once.
                channelsGrid.setAlpha(0.0F);
                channelsGrid.setFocusable(true);
                channelsGrid.setFocusableInTouchMode(true);
                if (channelList != null && playingChannel != null) {
                    channelsGrid.requestFocus();
                    channelsGrid.setSelectedPosition(channelList.indexOf(playingChannel));
                }
                channelsGrid.setHorizontalSpacing(DimensUtils.dpToPx(y1(), 16));
            }
            return gridViewHolder;
        }
    }

    /**
     * Keeps the last bound view holder, so updateDescription can redraw the panel outside a bind
     * pass.
     */
    private class ChannelDetailsPresenter extends DescriptionPresenter {
        private DescriptionPresenter.ViewHolder viewHolder;

        private ChannelDetailsPresenter() {
            new k.a.a.c();
        }

        @Override
        protected void onBindDescription(DescriptionPresenter.ViewHolder viewHolder, Object item) {
            this.viewHolder = viewHolder;
            updateDescription();
        }

        @SuppressLint("SetTextI18n")
        void showChannelDetails() {
            l.a.a.a("showChannelDetails");
            if (!viewReady)
                return;
            if (selectedChannel != null) {
                if (selectedChannel.getImage() != null && channelIcon != null)
                    com.bumptech.glide.c.w(x1()).s(selectedChannel.getImage()).i(j_2.a_4).c0(2131230893).m(2131230893).k(2131230893).E0(channelIcon);
                Program localProgram;
                // The playing channel shows currentProgram, which may be an archive program. Other
                // channels show their current program from updateSelectedProgram.
                if (selectedChannel == playingChannel)
                    localProgram = currentProgram;
                else
                    localProgram = selectedChannelProgram;
                if (localProgram != null) {
                    // Formatted as start − stop with the system time format, then ": " and the
                    // title, for example "20:00 - 21:00: News".
                    String str3 = timeFormat.format(localProgram.getStart()) + " - " + timeFormat.format(localProgram.getStop());
                    if (selectedChannel == playingChannel) {
                        // In archive the dot is INVISIBLE rather than GONE, so the line keeps its
                        // layout width.
                        if (isLivePlayback())
                            currentProgramDot.setVisibility(View.VISIBLE);
                        else
                            currentProgramDot.setVisibility(View.INVISIBLE);
                    } else {
                        currentProgramDot.setVisibility(View.VISIBLE);
                    }

                    currentProgramTitle.setText(str3 + ": " + localProgram.getTitle());
                    currentProgramTitle.setVisibility(View.VISIBLE);

                    // The next line always comes from selectedChannelNextProgram, also for the
                    // playing channel.
                    if (selectedChannelNextProgram != null) {
                        nextProgramArrow.setVisibility(View.VISIBLE);
                        String str4 = timeFormat.format(selectedChannelNextProgram.getStart()) + " - " + timeFormat.format(selectedChannelNextProgram.getStop());
                        nextProgramTitle.setText(str4 + ": " + selectedChannelNextProgram.getTitle());
                        nextProgramTitle.setVisibility(View.VISIBLE);
                    } else {
                        nextProgramArrow.setVisibility(View.GONE);
                        nextProgramTitle.setVisibility(View.GONE);
                    }
                } else {
                    currentProgramDot.setVisibility(View.GONE);
                    nextProgramArrow.setVisibility(View.GONE);
                    currentProgramTitle.setVisibility(View.GONE);
                    nextProgramTitle.setVisibility(View.GONE);
                }
            }
            // The holder's title and subtitle are hidden and emptied, because the program lines
            // above carry the text.
            if (this.viewHolder != null) {
                this.viewHolder.showDetails();
                this.viewHolder.getTitle().setVisibility(View.GONE);
                this.viewHolder.getSubtitle().setVisibility(View.GONE);
                this.viewHolder.getTitle().setText(null);
                this.viewHolder.getSubtitle().setText(null);
            }
        }

        void showError() {
            // Needs both a bound holder and an error, and shows only the plain message.
            if (this.viewHolder != null && playbackError != null) {
                this.viewHolder.showError();
                this.viewHolder.getTitle().setText(playbackError.getMessage());
                this.viewHolder.getSubtitle().setText(null);
                this.viewHolder.getSubtitle().setVisibility(View.GONE);
            }
        }

        /**
         * The error view takes priority over channel details whenever an error is set.
         */
        void updateDescription() {
            l.a.a.a("updateDescription");
            PlaybackError error = playbackError;
            if (error == null) {
                showChannelDetails();
            } else {
                l.a.a.a("updateDescription mError: %s", error.getMessage());
                showError();
            }
        }
    }

    /**
     * Immutable error description. message feeds the details panel, styledMessage builds the error
     * action, and clickListener runs with a null view when the ErrorAction is clicked.
     */
    protected class PlaybackError {
        private final String message;
        private final Spanned styledMessage;
        private final View.OnClickListener clickListener;

        public PlaybackError(String message) {
            this(message, null, null);
        }

        public View.OnClickListener getClickListener() {
            return this.clickListener;
        }

        public Spanned getStyledMessage() {
            return this.styledMessage;
        }

        public String getMessage() {
            return this.message;
        }

        public PlaybackError(String message, Spanned styledMessage, View.OnClickListener clickListener) {
            this.message = message;
            this.styledMessage = styledMessage;
            this.clickListener = clickListener;
        }
    }

    /**
     * Hides the controls when the auto-hide timeout message arrives.
     */
    private static class ControlsTimeoutHandler extends Handler {
        /**
         * If the fragment has been collected, timeout messages are ignored.
         */
        private final WeakReference<ChannelsPlaybackFragment> fragmentRef;

        /**
         * Uses the Handler constructor without a looper, so it binds to the looper of the thread
         * that builds the fragment.
         */
        public ControlsTimeoutHandler(WeakReference<ChannelsPlaybackFragment> fragmentRef) {
            this.fragmentRef = fragmentRef;
        }

        @Override
        public void handleMessage(Message message) {
            if (message != null && message.what == ChannelsPlaybackFragment.CONTROLS_TIMEOUT_WHAT) {
                if (this.fragmentRef != null && this.fragmentRef.get() != null)
                    this.fragmentRef.get().hideControls(true);
            }
        }
    }

    /**
     * Persisted by ordinal in saveZoomMode, so reordering these constants changes what stored
     * values mean.
     */
    public enum ZoomMode {
        FIT,
        FILL,
        STRETCH
    }

    /**
     * AIR and TIMESHIFT count as live in isLivePlayback. Only ARCHIVE lets playNextProgram advance
     * and keeps NextProgramAction enabled without a next program.
     */
    public enum PlaybackMode {
        AIR,
        TIMESHIFT,
        ARCHIVE
    }
}
