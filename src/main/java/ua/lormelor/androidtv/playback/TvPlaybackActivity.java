package ua.lormelor.androidtv.playback;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelLazy;

import java.util.Date;
import java.util.List;

import kotlin.Lazy;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;
import ua.lormelor.androidtv.R;
import ua.lormelor.common.models.CasError;
import ua.lormelor.common.models.Channel;
import ua.lormelor.common.models.ChannelCategory;
import ua.lormelor.common.models.ChannelInfo;
import ua.lormelor.common.models.Program;
import unnamed.ActivityLayoutListener;
import unnamed.AppUtils2;
import unnamed.BroadcastDispatcher;
import unnamed.ChannelViewModel;
import unnamed.ContentMode;
import unnamed.ErrorInteraction;
import unnamed.GeneratedActivityBase;
import unnamed.LoadError;
import unnamed.M3u8DownloadTask;
import unnamed.PlaybackActionRunnable;
import unnamed.PlaybackKeyListener;
import unnamed.TvPlaybackBinding;
import unnamed.VideoPlayer;
import unnamed.ViewMode;

/**
 * The full live-TV player (ContentLauncherFragment.openPlayer picks it unless the player setting is 0): the
 * activity_tv_playback screen with its controls, channel grid and error view. Written from its callers
 * (PlaybackKeyListener, TvPlaybackAction, TvPlaybackCallback, PlaybackActionRunnable, the dispatchers, WidgetTvError).
 */
public final class TvPlaybackActivity extends GeneratedActivityBase {
    public static final int FLAG_NONE = 0;
    public static final int DEFAULT_VALUE = 0;
    public static final int STABILITY = 0;

    public TvPlaybackBinding binding;
    public final Lazy viewModelLazy = new ViewModelLazy(JvmClassMappingKt.getKotlinClass(ChannelViewModel.class),
            this::getViewModelStore, this::getDefaultViewModelProviderFactory, this::getDefaultViewModelCreationExtras);
    public VideoPlayer playerController;
    public Channel currentChannel;
    public ChannelInfo currentChannelInfo;
    public Program currentProgram;
    public ChannelCategory currentCategory;
    public ChannelCategory previousCategory;
    public List channelList;
    public final List<LoadError> channelsBuffer = new java.util.ArrayList<>();
    public ContentMode playbackType = ContentMode.AIR;
    public ViewMode overlayState = ViewMode.HIDED;
    public ViewMode backTarget = ViewMode.HIDED;
    public boolean hasAudioTracks;
    public int retryCount;
    public DialogFragment subtitleDialog;
    public DialogFragment audioTrackDialog;
    public DialogFragment speedDialog;
    public int channelNumberInput;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final BroadcastDispatcher timeTickReceiver = new BroadcastDispatcher(this, (byte) 10);

    public TvPlaybackActivity() {
        super((byte) 1);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = TvPlaybackBinding.inflate(getLayoutInflater());
        setContentView(binding.rootView);
        AppUtils2.setImmersiveMode(this);
        binding.rootView.addOnLayoutChangeListener(new ActivityLayoutListener(this, (byte) 2));
        binding.surfaceView.setOnKeyListener(new PlaybackKeyListener(this, (byte) 0));
        binding.grid.setOnKeyListener(new PlaybackKeyListener(this, (byte) 1));
        registerReceiver(timeTickReceiver, new IntentFilter(Intent.ACTION_TIME_TICK), RECEIVER_EXPORTED);
        // The same extras as LiteTvActivity: a channel that cannot be found closes the screen.
        ChannelViewModel viewModel = getPlaybackViewModel();
        currentCategory = viewModel.getCategoryById(getIntent().getLongExtra("cat_id", -1L));
        if (currentCategory == null) currentCategory = viewModel.getCurrentCategory();
        channelList = currentCategory != null ? ChannelViewModel.channelsOf(currentCategory) : viewModel.getChannels();
        Channel channel = viewModel.findChannelById(getIntent().getIntExtra("channel_id", 0));
        if (channel == null) {
            finish();
            return;
        }
        playChannelChecked(channel);
        binding.surfaceView.requestFocus();
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(timeTickReceiver);
        handler.removeCallbacksAndMessages(null);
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
            currentChannel = channel;
            showCasErrorDefault(this, new CasError(CasError.ErrorType.SUBSCRIBE_TO_WATCH, "", getString(R.string.error_channel_not_available)), null, 6);
            return;
        }
        playChannel(channel);
    }

    public final void playChannel(Channel channel) {
        if (channel == null) return;
        currentChannel = channel;
        playbackType = ContentMode.AIR;
        currentProgram = getPlaybackViewModel().getCurrentProgram(channel);
        setErrorVisible(false);
        onChannelChanged(channel);
        playUrl(channel.getSource().getStream().getUrl());
        bindChannelInfo(channel, playbackType);
    }

    public final void restartChannel(Channel channel) {
        if (playerController != null) playerController.release();
        playChannel(channel);
    }

    public final void onChannelChanged(Channel channel) {
        currentChannel = channel;
        retryCount = 0;
        List list = channelList;
        int index = list != null ? list.indexOf(channel) : -1;
        binding.channelSwitching.updateChannels(index > 0 ? (Channel) list.get(index - 1) : null,
                index >= 0 && index + 1 < list.size() ? (Channel) list.get(index + 1) : null);
    }

    public final void bindChannelInfo(Channel channel, ContentMode mode) {
        Program program = mode == ContentMode.AIR ? getPlaybackViewModel().getCurrentProgram(channel) : currentProgram;
        binding.info.bindChannelInfo(channel, program, getPlaybackViewModel().getNextProgram(program, channel), mode);
    }

    /** The CAS play URL names the stream; its error shows in the error view. */
    public final void playUrl(String url) {
        M3u8DownloadTask.resolve(this, getPlaybackViewModel(), url, stream -> {
            if (playerController == null) {
                playerController = new VideoPlayer();
                playerController.initialize(this, binding.surfaceView);
            }
            playerController.load(stream, null, false, false);
            playerController.setPlayWhenReady(true);
            return kotlin.Unit.INSTANCE;
        }, error -> {
            showCasErrorDefault(this, error, null, 6);
            return kotlin.Unit.INSTANCE;
        });
    }

    /** A past programme plays its archive URL, one still to come its future URL. */
    public final void playProgram(Program program, boolean fromStart) {
        currentProgram = program;
        playbackType = ContentMode.ARCHIVE;
        playUrl(program.getStart().after(new Date()) ? program.getFutureUrl(0L) : program.getUrl());
        if (fromStart && playerController != null) playerController.seekTo(0L);
    }

    public final void playCurrentVideo(boolean fromStart) {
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
        int index = (list.indexOf(currentChannel) + step + list.size()) % list.size();
        playChannelChecked((Channel) list.get(index));
    }

    /** Digits build a channel number (up to four digits); 2 s after the last one the channel with it plays. */
    public final void onDigitPressed(int digit) {
        handler.removeCallbacksAndMessages(null);
        if (channelNumberInput == 0 && digit == 0) return;
        if (channelNumberInput < 1000) channelNumberInput = channelNumberInput * 10 + digit;
        binding.inputChannelNumber.setText(String.valueOf(channelNumberInput));
        binding.inputChannelNumber.setVisibility(View.VISIBLE);
        handler.postDelayed(() -> {
            binding.inputChannelNumber.setVisibility(View.GONE);
            for (Object item : getPlaybackViewModel().getChannels()) {
                if (((Channel) item).getNumber() == channelNumberInput) playChannelChecked((Channel) item);
            }
            channelNumberInput = 0;
        }, 2000L);
    }

    public final void showControls(boolean focus) {
        overlayState = ViewMode.CONTROL;
        binding.control.setVisibility(View.VISIBLE);
        if (focus) focusControls();
    }

    public final void hideControls() {
        overlayState = ViewMode.HIDED;
        binding.control.setVisibility(View.GONE);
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
        playerController.seekTo(Math.max(0L, playerController.getCurrentPosition() - 10000L));
    }

    public final void seekForward() {
        if (playerController == null || playbackType == ContentMode.AIR) return;
        playerController.seekTo(Math.min(playerController.getDuration(), playerController.getCurrentPosition() + 10000L));
    }

    public final void togglePlayPause() {
        if (playerController != null) playerController.setPlayWhenReady(!playerController.isPlaying());
    }

    public final void setPlaybackSpeed(int speedIndex) {
        if (playerController != null) playerController.setPlaybackSpeed(speedIndex);
        binding.playbackSpeed.setText(speedIndex == 3 ? "" : String.valueOf(0.25f * (speedIndex + 1)) + "x");
    }

    public final void updateTrackButtons() {
        binding.control.setAudiosEnabled(hasAudioTracks);
    }

    /** Shows the channel grid with the given list (the list the user switches through changes only on a pick). */
    public final void setupChannelList(String title, List list) {
        overlayState = ViewMode.GRID;
        binding.actionHint.setText(title);
        binding.grid.setVisibility(View.VISIBLE);
    }

    public final void openProgramList() {
        backTarget = ViewMode.HIDED;
        setupChannelList(currentCategory != null ? currentCategory.getName() : "", channelList);
        binding.grid.requestFocus();
    }

    public final void setErrorVisible(boolean visible) {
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
        if (playerController == null || playerController.videoSize == null || playerController.videoSize.height == 0) return;
        float ratio = playerController.videoSize.width * playerController.videoSize.pixelWidthHeightRatio / playerController.videoSize.height;
        int width = binding.rootView.getWidth();
        int height = binding.rootView.getHeight();
        android.view.ViewGroup.LayoutParams params = binding.surfaceView.getLayoutParams();
        params.width = width > height * ratio ? (int) (height * ratio) : width;
        params.height = width > height * ratio ? height : (int) (width / ratio);
        binding.surfaceView.setLayoutParams(params);
    }

    /** Shows the error in the error view; its buttons retry through callback (null: close). mask marks defaulted arguments. */
    public static void showCasErrorDefault(TvPlaybackActivity activity, CasError error, Function0 callback, int mask) {
        if (activity.playerController != null) activity.playerController.release();
        activity.setErrorVisible(true);
        activity.binding.tvError.errorInteraction = new ErrorInteraction(activity, callback);
        activity.binding.tvError.showError(activity.currentChannel, error, null);
        activity.binding.tvError.requestFocus();
    }
}
