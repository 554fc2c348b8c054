/*
 * Plays live TV channels and their programmes (archive, timeshift, future) on one screen with a
 * control row, a channel panel, digit entry and an error view. onCreate takes the category and
 * channel list from the intent and the ChannelViewModel, then playChannelChecked checks
 * availability before playChannel sets the state. playChannel then hands the URL to playUrl, which
 * resolves it through M3u8DownloadTask and loads the result into a lazily created VideoPlayer.
 * currentChannel, currentProgram, playbackType, channelList and overlayState are shared by all
 * these paths and by the key listeners, callbacks, guide and grid listeners created with this
 * activity. An error releases the player, so the next playUrl builds a new one.
 */
package ua.lormelor.androidtv.playback;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.ItemBridgeAdapter;
import androidx.leanback.widget.Presenter;
import androidx.lifecycle.ViewModelLazy;

import java.util.Date;
import java.util.List;

import kotlin.Lazy;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;
import ua.lormelor.androidtv.R;
import ua.lormelor.androidtv.widget.WidgetTvPlaybackControl;
import ua.lormelor.common.models.CasError;
import ua.lormelor.common.models.Channel;
import ua.lormelor.common.models.ChannelCategory;
import ua.lormelor.common.models.ChannelInfo;
import ua.lormelor.common.models.Program;
import unnamed.ActivityLayoutListener;
import unnamed.AppUtils2;
import unnamed.ActivityFragment;
import unnamed.BroadcastDispatcher;
import unnamed.ChannelRepository;
import unnamed.ChannelSelectionListener;
import unnamed.ChannelViewModel;
import unnamed.ContentAdapter;
import unnamed.ContentMode;
import unnamed.DbTaskCallback;
import unnamed.ErrorInteraction;
import unnamed.GeneratedActivityBase;
import unnamed.LoadError;
import unnamed.M3u8DownloadTask;
import unnamed.PlaybackActionRunnable;
import unnamed.PlaybackControlListener;
import unnamed.PlaybackKeyListener;
import unnamed.ProgramDetailDialogFragment;
import unnamed.PromoPresenter;
import unnamed.TvPlaybackAction;
import unnamed.TvPlaybackBinding;
import unnamed.TvPlaybackCallback;
import unnamed.ViewActionBinder;
import unnamed.VideoPlayer;
import unnamed.ViewMode;

/**
 * The full live-TV player (ContentLauncherFragment.openPlayer picks it unless the player setting is 0): the
 * activity_tv_playback screen with its controls, channel grid and error view. Written from its callers
 * (PlaybackKeyListener, TvPlaybackAction, TvPlaybackCallback, PlaybackActionRunnable, the dispatchers, WidgetTvError).
 */
public final class TvPlaybackActivity extends GeneratedActivityBase implements PlaybackControlListener, ChannelSelectionListener, DbTaskCallback {
    public static final int FLAG_NONE = 0;
    public static final int DEFAULT_VALUE = 0;
    public static final int STABILITY = 0;

    /**
     * Set first thing in onCreate; every view access goes through it.
     */
    public TvPlaybackBinding binding;
    /**
     * The ChannelViewModel is created on the first getPlaybackViewModel call and kept in this
     * activity's ViewModelStore.
     */
    public final Lazy viewModelLazy = new ViewModelLazy(JvmClassMappingKt.getKotlinClass(ChannelViewModel.class),
            this::getViewModelStore, this::getDefaultViewModelProviderFactory, this::getDefaultViewModelCreationExtras);
    /**
     * Null until the first successful stream resolution in playUrl, and set back to null whenever
     * it is released (restartChannel, the error view, onDestroy). Every use checks for null first.
     */
    public VideoPlayer playerController;
    public Channel currentChannel;
    public ChannelInfo currentChannelInfo;
    public Program currentProgram;
    public ChannelCategory currentCategory;
    /**
     * The category of the list shown in the panel or picked in the guide; onItemClicked adopts it
     * as currentCategory.
     */
    public ChannelCategory previousCategory;
    /**
     * The list that channel stepping and the neighbour preview walk. It is set in onCreate and
     * replaced only when onItemClicked adopts a different category.
     */
    public List channelList;
    public final List<LoadError> channelsBuffer = new java.util.ArrayList<>();
    /**
     * What kind of URL is playing. AIR turns off seeking (seekBackward and seekForward return
     * early) and the seek, pause and speed controls.
     */
    public ContentMode playbackType = ContentMode.AIR;
    /**
     * What covers the video; onBackPressed closes the overlay only for CONTROL or GRID.
     */
    public ViewMode overlayState = ViewMode.HIDED;
    public ViewMode backTarget = ViewMode.HIDED;
    public boolean hasAudioTracks;
    /**
     * Reset to 0 on every channel change; scheduleRetry increments it only for counted retries.
     */
    public int retryCount;
    public DialogFragment subtitleDialog;
    public DialogFragment audioTrackDialog;
    public DialogFragment speedDialog;
    /**
     * The channel number typed so far; cleared to 0 when the 2 s timer fires.
     */
    public int channelNumberInput;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A separate handler, so that each digit cancels only the pending channel-number timer and not
     * the retries posted on handler.
     */
    private final Handler channelNumberHandler = new Handler(Looper.getMainLooper());
    /**
     * A one-shot flag set by playProgram and read and cleared by the next playUrl.
     */
    private boolean seekToStartOnLoad;
    /**
     * Registered in onCreate for ACTION_TIME_TICK broadcasts (once a minute) and unregistered in
     * onDestroy.
     */
    public final BroadcastDispatcher timeTickReceiver = new BroadcastDispatcher(this, (byte) 10);

    public TvPlaybackActivity() {
        super((byte) 1);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The binding must exist before any listener below touches its views.
        binding = TvPlaybackBinding.inflate(getLayoutInflater());
        setContentView(binding.rootView);
        AppUtils2.setImmersiveMode(this);
        binding.rootView.addOnLayoutChangeListener(new ActivityLayoutListener(this, (byte) 2));
        binding.surfaceView.setOnKeyListener(new PlaybackKeyListener(this, (byte) 0));
        binding.grid.setOnKeyListener(new PlaybackKeyListener(this, (byte) 1));
        binding.control.setListener(this);
        // The buttons this player has no job for (quality, zoom, search, stream stats) are off, as a disabled button is.
        binding.control.setSettingsEnabled(false);
        binding.control.setScaleEnabled(false);
        WidgetTvPlaybackControl.setViewEnabledWithAlpha(binding.control.getViews().search, false, 0.5f);
        WidgetTvPlaybackControl.setViewEnabledWithAlpha(binding.control.getViews().connection, false, 0.5f);
        registerReceiver(timeTickReceiver, new IntentFilter(Intent.ACTION_TIME_TICK), RECEIVER_EXPORTED);
        // The same extras as LiteTvActivity: a channel that cannot be found closes the screen.
        ChannelViewModel viewModel = getPlaybackViewModel();
        // A missing cat_id reads as -1. If no category matches, the view model's current category
        // is used, and with neither, channelList falls back to all channels.
        currentCategory = viewModel.getCategoryById(getIntent().getLongExtra("cat_id", -1L));
        if (currentCategory == null) currentCategory = viewModel.getCurrentCategory();
        channelList = currentCategory != null ? ChannelViewModel.channelsOf(currentCategory) : viewModel.getChannels();
        Channel channel = viewModel.findChannelById(getIntent().getIntExtra("channel_id", 0));
        if (channel == null) {
            finish();
            return;
        }
        playChannelChecked(channel);
        // The surface takes focus so its PlaybackKeyListener gets the remote's keys while no
        // overlay is shown.
        binding.surfaceView.requestFocus();
    }

    @Override
    public void onDestroy() {
        // The receiver is registered before onCreate's early finish, so every path reaching
        // onDestroy has registered it.
        unregisterReceiver(timeTickReceiver);
        // Drops pending retries and the channel-number timer so that none of them runs after the
        // player is released.
        handler.removeCallbacksAndMessages(null);
        channelNumberHandler.removeCallbacksAndMessages(null);
        if (playerController != null) playerController.release();
        playerController = null;
        super.onDestroy();
    }

    public final ChannelViewModel getPlaybackViewModel() {
        return (ChannelViewModel) viewModelLazy.getValue();
    }

    /** Plays the channel unless the user may not watch it; then the error view offers the plans. */
    public final void playChannelChecked(Channel channel) {
        if (channel == null) return;
        if (!channel.isUserAvailable()) {
            // The channel is still made current so the error view refers to it, but no stream is
            // requested.
            currentChannel = channel;
            showCasErrorDefault(this, new CasError(CasError.ErrorType.SUBSCRIBE_TO_WATCH, "", getString(R.string.error_channel_not_available)), null, 6);
            return;
        }
        playChannel(channel);
    }

    /**
     * Sets the channel, AIR mode and current programme before playUrl, so playUrl sees AIR. The
     * error view is hidden first.
     */
    public final void playChannel(Channel channel) {
        if (channel == null) return;
        currentChannel = channel;
        playbackType = ContentMode.AIR;
        currentProgram = getPlaybackViewModel().getCurrentProgram(channel);
        setErrorVisible(false);
        onChannelChanged(channel);
        playUrl(channel.getSource().getStream().getUrl());
        bindChannelInfo(channel, playbackType);
        binding.control.setIsFavorite(channel.isFavorite());
        // Fetches the channel's extra info; the result arrives through TvPlaybackCallback.
        M3u8DownloadTask.loadInfo(this, getPlaybackViewModel(), channel.getId(), new TvPlaybackCallback(this, (byte) 3));
    }

    public final void restartChannel(Channel channel) {
        // Releasing first makes playUrl build a fresh VideoPlayer instead of loading into the old
        // one.
        if (playerController != null) playerController.release();
        playerController = null;
        playChannel(channel);
    }

    public final void onChannelChanged(Channel channel) {
        currentChannel = channel;
        retryCount = 0;
        List list = channelList;
        // Neighbours for the switching preview, with no wrap-around, unlike switchChannel. With
        // three channels and the current one at index 0, previous is null and next is list[1]; a
        // channel not in the list gives null for both.
        int index = list != null ? list.indexOf(channel) : -1;
        binding.channelSwitching.updateChannels(index > 0 ? (Channel) list.get(index - 1) : null,
                index >= 0 && index + 1 < list.size() ? (Channel) list.get(index + 1) : null);
    }

    public final void bindChannelInfo(Channel channel, ContentMode mode) {
        // On air, the programme airing now is looked up fresh; other modes show the stored
        // currentProgram.
        Program program = mode == ContentMode.AIR ? getPlaybackViewModel().getCurrentProgram(channel) : currentProgram;
        binding.info.bindChannelInfo(channel, program, getPlaybackViewModel().getNextProgram(program, channel), mode);
    }

    /** The CAS play URL names the stream; its error shows in the error view. */
    public final void playUrl(String url) {
        // Live has no seek, pause or speed (Left/Right switch the channel); an archive, timeshift or future programme has.
        binding.control.setControlsEnabled(playbackType != ContentMode.AIR);
        binding.control.setPlaybackType(playbackType == ContentMode.AIR ? unnamed.PlaybackType.AIR : unnamed.PlaybackType.ARCHIVE);
        // Copied and cleared before the asynchronous resolve, so a later playUrl call does not
        // inherit the flag; the lambda uses the copy.
        final boolean seekToStart = seekToStartOnLoad;
        seekToStartOnLoad = false;
        M3u8DownloadTask.resolve(this, getPlaybackViewModel(), url, stream -> {
            // The player is created lazily on the first successful resolution and reused
            // afterwards, so surface setup happens once per player.
            if (playerController == null) {
                playerController = new VideoPlayer();
                playerController.initialize(this, binding.surfaceView);
            }
            playerController.load(stream, null, false, false);
            // Seeks to position 0 only when the request asked to play from the start.
            if (seekToStart) playerController.seekTo(0L);
            playerController.setPlayWhenReady(true);
            binding.control.setIsPlaying(true);
            return kotlin.Unit.INSTANCE;
        }, error -> {
            // A failed resolution goes to the error view, which also releases the player.
            showCasErrorDefault(this, error, null, 6);
            return kotlin.Unit.INSTANCE;
        });
    }

    /** A past programme plays its archive URL, one still to come its future URL. */
    public final void playProgram(Program program, boolean fromStart) {
        currentProgram = program;
        playbackType = ContentMode.ARCHIVE;
        seekToStartOnLoad = fromStart;
        // A programme starting in an hour plays getFutureUrl(0L); one that began this morning
        // plays its archive URL.
        playUrl(program.getStart().after(new Date()) ? program.getFutureUrl(0L) : program.getUrl());
    }

    public final void playCurrentVideo(boolean fromStart) {
        // Timeshift and future playback both need a current programme; without one these calls do
        // nothing.
        if (currentProgram == null) return;
        playbackType = ContentMode.TIMESHIFT;
        playUrl(currentProgram.getTimeshiftUrl());
    }

    public final void playCurrentStream() {
        if (currentProgram == null) return;
        playbackType = ContentMode.FUTURE;
        playUrl(currentProgram.getFutureUrl(0L));
    }

    /** Live goes to the current programme's timeshift (when it has an archive), anything else back to live. */
    public final void toggleLive() {
        if (playbackType == ContentMode.AIR && currentProgram != null && currentProgram.isHasArchive()) {
            playCurrentVideo(false);
        } else {
            playChannel(currentChannel);
        }
    }

    /**
     * Steps one programme forward or back from currentProgram in the channel's schedule. A
     * programme airing now returns to live, and a past one with an archive or one still to come
     * plays from the start. A past programme without an archive, or no programme at all, is
     * ignored.
     */
    public final void resolveAndPlayProgram(boolean next) {
        ChannelViewModel viewModel = getPlaybackViewModel();
        Program program = next ? viewModel.getNextProgram(currentProgram, currentChannel)
                : viewModel.getPreviousProgram(currentProgram, currentChannel);
        if (program == null) return;
        if (program.isNow()) {
            playChannel(currentChannel);
        } else if (program.isHasArchive() || program.getStart().after(new Date())) {
            playProgram(program, true);
        }
    }

    public final void scheduleRetry(boolean counted) {
        // Only a counted retry increments retryCount. The runnable gets the opposite flag and runs
        // after 1 s, unless onDestroy clears handler first.
        if (counted) retryCount++;
        handler.postDelayed(new PlaybackActionRunnable(this, !counted, (byte) 0), 1000L);
    }

    public final void playNextChannel() {
        switchChannel(1);
    }

    public final void playPreviousChannel() {
        switchChannel(-1);
    }

    private void switchChannel(int step) {
        List list = channelList;
        if (list == null || list.isEmpty()) return;
        // Adding list.size() keeps the value non-negative before the modulo, so stepping wraps
        // both ways. With size 5 and the current channel at 0, step -1 gives (0-1+5)%5 = 4, the
        // last channel. A current channel missing from the list (indexOf -1) gives index 0 for
        // step +1 and 3 for step -1.
        int index = (list.indexOf(currentChannel) + step + list.size()) % list.size();
        playChannelChecked((Channel) list.get(index));
    }

    /** Digits build a channel number (up to four digits); 2 s after the last one the channel with it plays. */
    public final void onDigitPressed(int digit) {
        // Each digit cancels the pending timer, so the 2 s delay counts from the last digit.
        channelNumberHandler.removeCallbacksAndMessages(null);
        // A leading zero is ignored, so no number starts with 0.
        if (channelNumberInput == 0 && digit == 0) return;
        // Once the value reaches 1000, further digits are dropped: typing 1, 2, 3, 4, 5 gives
        // 1234.
        if (channelNumberInput < 1000) channelNumberInput = channelNumberInput * 10 + digit;
        binding.inputChannelNumber.setText(String.valueOf(channelNumberInput));
        binding.inputChannelNumber.setVisibility(View.VISIBLE);
        channelNumberHandler.postDelayed(() -> {
            binding.inputChannelNumber.setVisibility(View.GONE);
            // Each channel with that number goes to playChannelChecked in list order, so with
            // duplicate numbers the last match ends up current; with no match nothing plays.
            for (Object item : getPlaybackViewModel().getChannels()) {
                if (((Channel) item).getNumber() == channelNumberInput) playChannelChecked((Channel) item);
            }
            // Reset so that the next digit starts a new number.
            channelNumberInput = 0;
        }, 2000L);
    }

    public final void showControls(boolean focus) {
        overlayState = ViewMode.CONTROL;
        binding.control.setVisibility(View.VISIBLE);
        binding.info.setVisibility(View.VISIBLE);
        if (focus) focusControls();
    }

    public final void hideControls() {
        overlayState = ViewMode.HIDED;
        binding.control.setVisibility(View.GONE);
        binding.info.setVisibility(View.GONE);
        ((View) binding.grid.getParent()).setVisibility(View.GONE);
        binding.actionHint.setVisibility(View.GONE);
        // Focus returns to the surface so its key listener handles keys again.
        binding.surfaceView.requestFocus();
    }

    public final void focusControls() {
        binding.control.focusControls();
    }

    public final void showSeekBar() {
        showControls(false);
    }

    public final void seekBackward() {
        if (playerController == null || playbackType == ContentMode.AIR) return;
        // A 10-second step back, clamped at 0: from 4 s it seeks to 0.
        playerController.seekTo(Math.max(0L, playerController.getCurrentPosition() - 10000L));
    }

    public final void seekForward() {
        if (playerController == null || playbackType == ContentMode.AIR) return;
        // A 10-second step forward, clamped to the duration: from 55 s of a 60 s stream it seeks
        // to 60 s.
        playerController.seekTo(Math.min(playerController.getDuration(), playerController.getCurrentPosition() + 10000L));
    }

    public final void togglePlayPause() {
        if (playerController != null) playerController.setPlayWhenReady(!playerController.isPlaying());
        // The button shows the player's play-when-ready state after the toggle, not the state that
        // was requested.
        if (playerController != null) binding.control.setIsPlaying(playerController.player.getPlayWhenReady());
    }

    public final void setPlaybackSpeed(int speedIndex) {
        if (playerController != null) playerController.setPlaybackSpeed(speedIndex);
        // Index i means speed 0.25×(i+1), so 0 is 0.25x and 7 is 2.0x. Index 3 is 1.0x and shows
        // no label.
        binding.playbackSpeed.setText(speedIndex == 3 ? "" : String.valueOf(0.25f * (speedIndex + 1)) + "x");
    }

    public final void updateTrackButtons() {
        binding.control.setAudiosEnabled(hasAudioTracks);
    }

    /**
     * Shows the channel panel: the given list's channel cards (OK on one plays it, onItemClicked) and the categories
     * row (OK on one lists its channels, TvPlaybackCallback kind 2). The list the user switches through changes only on a pick.
     */
    public final void setupChannelList(String title, List list) {
        overlayState = ViewMode.GRID;
        binding.actionHint.setText(title);
        showHintView();
        // Built anew on each call so the grid shows the given list. The categories row's adapter
        // is built only once and kept across calls.
        ArrayObjectAdapter channels = new ArrayObjectAdapter(new PromoPresenter((byte) 1));
        channels.addAll(0, list);
        ItemBridgeAdapter adapter = new ItemBridgeAdapter(channels);
        adapter.setAdapterListener(new ViewActionBinder(this, (byte) 0));
        androidx.leanback.widget.FocusHighlightHelper.setupBrowseItemFocusHighlight(adapter, androidx.leanback.widget.FocusHighlight.ZOOM_FACTOR_SMALL, false);
        binding.grid.setAdapter(adapter);
        if (binding.gridCategories.getAdapter() == null) {
            List categories = ((ChannelRepository) getPlaybackViewModel().channelStore).getCategories();
            binding.gridCategories.setAdapter(new ContentAdapter(new java.util.ArrayList(categories), new TvPlaybackCallback(this, (byte) 2), (byte) 0));
            // Selects the current category's row, or row 0 when it is not in the list (indexOf
            // -1).
            binding.gridCategories.setSelectedPosition(Math.max(0, categories.indexOf(currentCategory)));
        }
        binding.control.setVisibility(View.GONE);
        binding.info.setVisibility(View.GONE);
        ((View) binding.grid.getParent()).setVisibility(View.VISIBLE);
    }

    public final void openProgramList() {
        backTarget = ViewMode.HIDED;
        // Records the current category as the panel's, so a pick from this list leaves channelList
        // unchanged.
        previousCategory = currentCategory;
        setupChannelList(currentCategory != null ? currentCategory.getName() : "", channelList);
        // Preselects the playing channel; with no list or no match the selection is position 0.
        binding.grid.setSelectedPosition(Math.max(0, channelList != null ? channelList.indexOf(currentChannel) : 0));
        binding.grid.requestFocus();
    }

    /** Back closes the open panel (the controls or the channel list), then leaves. */
    @Override
    public void onBackPressed() {
        // Any other state, including HIDED and ERROR, goes to the superclass handling.
        if (overlayState == ViewMode.CONTROL || overlayState == ViewMode.GRID) {
            hideControls();
            return;
        }
        super.onBackPressed();
    }

    /** A channel card of the list (ViewActionBinder kind 0): plays it, taking on the category it was listed in. */
    @Override
    public void onItemClicked(Presenter.ViewHolder holder, Object item, Object row) {
        Channel channel = (Channel) item;
        // Picking the channel already playing on air does nothing.
        if (channel.equals(currentChannel) && playbackType == ContentMode.AIR) return;
        // Categories are compared by id. The panel's category replaces the current one, and its
        // channels become the switching list, only when it differs or none is current.
        if (previousCategory != null && (currentCategory == null || previousCategory.getId() != currentCategory.getId())) {
            currentCategory = previousCategory;
            channelList = ChannelViewModel.channelsOf(currentCategory);
        }
        backTarget = ViewMode.GRID;
        playChannelChecked(channel);
    }

    /** The guide's (ActivityFragment) channel pick plays live in its category. */
    @Override
    public void onChannelSelected(ChannelCategory category, Channel channel) {
        // The guide's category is treated like the panel's, so onItemClicked can adopt it.
        previousCategory = category;
        onItemClicked(null, channel, null);
    }

    /** The guide's programme pick plays live when it airs now, otherwise from its archive (or its future URL). */
    @Override
    public void onProgramSelected(ChannelCategory category, Channel channel, Program program) {
        // The channel switch runs first (live playback or the availability error). A programme not
        // airing now then replaces it with playProgram from the start.
        onChannelSelected(category, channel);
        if (!program.isNow()) {
            currentChannel = channel;
            playProgram(program, true);
        }
    }

    // The control row's buttons (WidgetTvPlaybackControl).
    @Override
    public void fastForward() {
        seekForward();
    }

    @Override
    public void fastRewind() {
        seekBackward();
    }

    @Override
    public void playPause() {
        togglePlayPause();
    }

    @Override
    public void skipPrevious() {
        resolveAndPlayProgram(false);
    }

    @Override
    public void skipNext() {
        resolveAndPlayProgram(true);
    }

    /** The full guide (categories, channels, programmes); its pick comes back through onChannelSelected/onProgramSelected. */
    @Override
    public void epg() {
        // The guide is seeded with the current category, channel, programme and mode, and this
        // activity is its listener.
        ActivityFragment guide = new ActivityFragment();
        guide.selectedCategory = currentCategory;
        guide.currentCategory = currentCategory;
        guide.selectedChannel = currentChannel;
        guide.selectedProgram = currentProgram;
        guide.airMode = playbackType;
        guide.listener = this;
        guide.show(getSupportFragmentManager(), null);
    }

    @Override
    public void showProgram() {
        openProgramList();
    }

    /** The audio track (the channel's tracks by language): the pick reloads the stream with it (TvPlaybackCallback kind 0). */
    @Override
    public void audios() {
        if (currentChannelInfo == null) return;
        List<ua.lormelor.common.models.ChannelInfoAudio> tracks = currentChannelInfo.getAudioTracks();
        String[] names = new String[tracks.size()];
        // Language names in getAudioTracks order; the chosen name is what the callback receives.
        for (int i = 0; i < names.length; i++) names[i] = tracks.get(i).getLanguage();
        new android.app.AlertDialog.Builder(this).setItems(names, (dialog, which) -> new TvPlaybackCallback(this, (byte) 0).invoke(names[which]))
                .setOnDismissListener(dialog -> new TvPlaybackAction(this, (byte) 6).invoke()).show();
    }

    /** The speed, 0.25x to 2x (setPlaybackSpeed's indexes). */
    @Override
    public void speed() {
        String[] names = new String[8];
        // Labels 0.25x, 0.5x, … 2.0x, whose index matches setPlaybackSpeed's.
        for (int i = 0; i < names.length; i++) names[i] = (0.25f * (i + 1)) + "x";
        new android.app.AlertDialog.Builder(this).setItems(names, (dialog, which) -> new TvPlaybackCallback(this, (byte) 1).invoke(which))
                .setOnDismissListener(dialog -> new TvPlaybackAction(this, (byte) 7).invoke()).show();
    }

    @Override
    public void settings() {
    }

    @Override
    public void favorite() {
        if (currentChannel == null) return;
        // After the toggle, isFavorite is read back, so the button and the broadcast both reflect
        // the channel's state after the call.
        if (currentChannel.isFavorite()) getPlaybackViewModel().removeFavorite(currentChannel); else getPlaybackViewModel().addFavorite(currentChannel);
        binding.control.setIsFavorite(currentChannel.isFavorite());
        sendBroadcast(new Intent(currentChannel.isFavorite() ? "lormelor.Broadcast.ChannelAddedToFavorites" : "lormelor.Broadcast.ChannelRemovedFromFavorites"));
    }

    @Override
    public void playbackInfo() {
    }

    @Override
    public void search() {
    }

    /** The current programme's detail. */
    @Override
    public void info() {
        if (currentProgram == null) return;
        ProgramDetailDialogFragment detail = new ProgramDetailDialogFragment();
        detail.channel = currentChannel;
        detail.program = currentProgram;
        detail.show(getSupportFragmentManager(), null);
    }

    /** Live and archive: live goes to the current programme's timeshift, anything else back to live. */
    @Override
    public void backToAir() {
        toggleLive();
    }

    @Override
    public void scale() {
    }

    @Override
    public void nextBookmark(Channel channel) {
        playChannelChecked(channel);
    }

    @Override
    public void previousBookmark(Channel channel) {
        playChannelChecked(channel);
    }

    public final void setErrorVisible(boolean visible) {
        // Only showing sets overlayState to ERROR; hiding leaves the state as it was.
        binding.tvError.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (visible) overlayState = ViewMode.ERROR;
    }

    public final void showHintView() {
        binding.actionHint.setVisibility(View.VISIBLE);
    }

    public final void showExitDialog() {
        binding.connectionMessageContainer.setVisibility(View.VISIBLE);
    }

    /** Keeps the surface at the video's aspect ratio inside the root. */
    public final void applyAspectRatio() {
        // Stops when there is no player, no size yet or a zero height, which would divide by zero.
        if (playerController == null || playerController.videoSize == null || playerController.videoSize.height == 0) return;
        // The display ratio includes the pixel aspect: 1440×1080 with a pixel ratio of 4/3 gives
        // 1920/1080 ≈ 1.78.
        float ratio = playerController.videoSize.width * playerController.videoSize.pixelWidthHeightRatio / playerController.videoSize.height;
        int width = binding.rootView.getWidth();
        int height = binding.rootView.getHeight();
        android.view.ViewGroup.LayoutParams params = binding.surfaceView.getLayoutParams();
        // A root wider than the video's ratio keeps full height and narrows the width; otherwise
        // the surface gets full width and a reduced height. For a 1920×1080 root and ratio 1.33,
        // 1920 > 1436, so the surface is 1436×1080.
        params.width = width > height * ratio ? (int) (height * ratio) : width;
        params.height = width > height * ratio ? height : (int) (width / ratio);
        binding.surfaceView.setLayoutParams(params);
    }

    /** Shows the error in the error view; its buttons retry through callback (null: close). mask marks defaulted arguments. */
    public static void showCasErrorDefault(TvPlaybackActivity activity, CasError error, Function0 callback, int mask) {
        // Released before the error shows, so any retry must go through playUrl, which recreates
        // the player.
        if (activity.playerController != null) activity.playerController.release();
        activity.playerController = null;
        activity.setErrorVisible(true);
        activity.binding.tvError.errorInteraction = new ErrorInteraction(activity, callback);
        // The error view shows currentChannel, which playChannelChecked sets before it gets here.
        activity.binding.tvError.showError(activity.currentChannel, error, null);
        activity.binding.tvError.requestFocus();
    }
}
