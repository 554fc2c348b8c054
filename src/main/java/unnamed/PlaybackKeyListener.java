/*
 * Key listener for TvPlaybackActivity whose mode byte picks one of two handlers. Mode 0 handles
 * remote keys during playback. On key down with the splash hidden, it dismisses the connection
 * message, switches channels, seeks, passes digits, controls playback and volume, or opens the
 * program list. Otherwise it decides from the control view's visibility. Any other mode handles
 * only digit keys and hides the controls first. Returning true consumes the key, and false leaves
 * it to Android's default handling. The activity's binding, overlayState, playbackType and
 * playerController are read fresh on each key event.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import androidx.media3.exoplayer.ExoPlayer;

import kotlin.jvm.internal.Intrinsics;
import ua.lormelor.androidtv.playback.TvPlaybackActivity;

public final class PlaybackKeyListener implements View.OnKeyListener {
    /**
     * 0 selects the full playback handler, and any other value selects the digit-only handler.
     */
    public final byte mode;
    public final TvPlaybackActivity activity;

    public PlaybackKeyListener(TvPlaybackActivity activity, byte mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        boolean handled = false;
        byte currentMode = this.mode;
        TvPlaybackActivity tvPlaybackActivity = this.activity;
        switch (currentMode) {
            case 0:
                int flagNone = TvPlaybackActivity.FLAG_NONE;
                // Action 0 is KeyEvent.ACTION_DOWN. Key-up events, and any event while the splash
                // is visible, skip to the fallback after this block.
                if (event.getAction() == 0) {
                    TvPlaybackBinding tvPlaybackBinding = this.activity.binding;
                    // binding is a lateinit property: reading it before it is set throws
                    // UninitializedPropertyAccessException, so the throw null is never reached.
                    if (tvPlaybackBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    if (!AppUtils2.isVisible(tvPlaybackBinding.splash)) {
                        Logger3.d(new Object[0]);
                        // Read once, before any action below runs; every HIDED check in this chain
                        // uses this value.
                        ViewMode viewMode = tvPlaybackActivity.overlayState;

                        // Volume up (24) and volume down (25) skip all handling and end at return
                        // false, leaving them unconsumed.
                        if (keyCode != 25 && keyCode != 24) {
                            TvPlaybackBinding tvPlaybackBinding2 = tvPlaybackActivity.binding;
                            if (tvPlaybackBinding2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // While the connection message is showing, any non-volume key, Back
                            // included, only fades the message out and is consumed.
                            if (AppUtils2.isVisible(tvPlaybackBinding2.connectionMessageContainer)) {
                                TvPlaybackBinding tvPlaybackBinding3 = tvPlaybackActivity.binding;
                                if (tvPlaybackBinding3 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                AppUtils2.fadeOutDefault(tvPlaybackBinding3.connectionMessageContainer, null, 3);
                                return true;
                            } else if (keyCode != 4 && keyCode != 111) {
                                // Dpad Left (21) and media skip backward (273) are handled in the
                                // last branch of this chain, mirroring Right.
                                if (keyCode != 21 && keyCode != 273) {
                                    // Dpad Right (22) and media skip forward (272).
                                    if (keyCode == 22 || keyCode == 272) {
                                        // Plays the next channel unless the overlay is hidden and
                                        // the control view reports active. In that case the
                                        // controls are shown and a PlaybackActionRunnable with
                                        // true is posted to the main looper 100 ms later, and no
                                        // channel change happens.
                                        if (viewMode != ViewMode.HIDED || !tvPlaybackBinding.control.isActive()) {
                                            tvPlaybackActivity.playNextChannel();
                                            return true;
                                        }
                                        tvPlaybackActivity.showControls(false);
                                        Handler handler = new Handler(Looper.getMainLooper());

                                        handler.postDelayed(new PlaybackActionRunnable(tvPlaybackActivity, true, (byte) 1), 100);
                                        return true;
                                    } else if (keyCode == 89) {
                                        tvPlaybackActivity.seekBackward();
                                        tvPlaybackActivity.showSeekBar();
                                        return true;
                                    } else if (keyCode == 90) {
                                        ContentMode airMode = tvPlaybackActivity.playbackType;
                                        // Media fast-forward (90) seeks only in ARCHIVE, TIMESHIFT
                                        // or TIMESHIFT_REC. In any other playback type the key is
                                        // still consumed and nothing happens.
                                        if (airMode != ContentMode.ARCHIVE && airMode != ContentMode.TIMESHIFT && airMode != ContentMode.TIMESHIFT_REC) {
                                            return true;
                                        }
                                        tvPlaybackActivity.seekForward();
                                        tvPlaybackActivity.showSeekBar();
                                        return true;
                                    } else if (viewMode == ViewMode.HIDED && keyCode == 7) {
                                        tvPlaybackActivity.onDigitPressed(0);
                                        return true;
                                    } else if (viewMode == ViewMode.HIDED && keyCode == 8) {
                                        tvPlaybackActivity.onDigitPressed(1);
                                        return true;
                                    } else if (viewMode == ViewMode.HIDED && keyCode == 9) {
                                        tvPlaybackActivity.onDigitPressed(2);
                                        return true;
                                    } else if (viewMode == ViewMode.HIDED && keyCode == 10) {
                                        tvPlaybackActivity.onDigitPressed(3);
                                        return true;
                                    } else if (viewMode == ViewMode.HIDED && keyCode == 11) {
                                        tvPlaybackActivity.onDigitPressed(4);
                                        return true;
                                    } else if (viewMode == ViewMode.HIDED && keyCode == 12) {
                                        tvPlaybackActivity.onDigitPressed(5);
                                        return true;
                                    } else if (viewMode == ViewMode.HIDED && keyCode == 13) {
                                        tvPlaybackActivity.onDigitPressed(6);
                                        return true;
                                    } else if (viewMode == ViewMode.HIDED && keyCode == 14) {
                                        tvPlaybackActivity.onDigitPressed(7);
                                        return true;
                                    } else if (viewMode == ViewMode.HIDED && keyCode == 15) {
                                        tvPlaybackActivity.onDigitPressed(8);
                                        return true;
                                    } else if (viewMode == ViewMode.HIDED && keyCode == 16) {
                                        tvPlaybackActivity.onDigitPressed(9);
                                        return true;
                                    } else if (viewMode == ViewMode.HIDED && keyCode == 126) {
                                        VideoPlayer videoPlayer = tvPlaybackActivity.playerController;
                                        if (videoPlayer != null) {
                                            videoPlayer.setPlayWhenReady(true);
                                        }
                                        return true;
                                    } else if (viewMode == ViewMode.HIDED && keyCode == 127) {
                                        VideoPlayer videoPlayer = tvPlaybackActivity.playerController;
                                        if (videoPlayer != null) {
                                            videoPlayer.setPlayWhenReady(false);
                                        }
                                        return true;
                                    } else if (viewMode == ViewMode.HIDED && keyCode == 85) {
                                        tvPlaybackActivity.togglePlayPause();
                                        return true;
                                    } else if (viewMode == ViewMode.HIDED && (keyCode == 19 || keyCode == 20)) {
                                        // Up and Down switch the channel (Up the next one), as in the lite player; OK
                                        // opens the controls.
                                        if (keyCode == 19) tvPlaybackActivity.playNextChannel();
                                        else tvPlaybackActivity.playPreviousChannel();
                                        return true;
                                    } else if (viewMode == ViewMode.HIDED && (keyCode == 23 || keyCode == 66 || keyCode == 20 || keyCode == 19)) {
                                        tvPlaybackActivity.showControls(true);
                                        return true;
                                    } else if (keyCode == 91 || keyCode == 164) {
                                        VideoPlayer videoPlayer = tvPlaybackActivity.playerController;
                                        Float currentVolume = null;
                                        if (videoPlayer != null) {
                                            ExoPlayer player = videoPlayer.player;
                                            float level;
                                            if (player != null) {
                                                level = player.getVolume();
                                            } else {
                                                level = 0.0f;
                                            }
                                            currentVolume = level;
                                        }
                                        // Toggles between silent and full volume: exactly 0.0
                                        // becomes 1.0, and any other level, for example 0.4,
                                        // becomes 0.0.
                                        if (currentVolume != null && currentVolume.floatValue() == 0.0f) {
                                            VideoPlayer videoPlayer2 = tvPlaybackActivity.playerController;
                                            if (videoPlayer2 != null) {
                                                videoPlayer2.setVolume(1.0f);
                                            }
                                        } else {
                                            VideoPlayer videoPlayer3 = tvPlaybackActivity.playerController;
                                            if (videoPlayer3 != null) {
                                                videoPlayer3.setVolume(0.0f);
                                            }
                                        }
                                        return true;
                                    } else if (keyCode == 88) {
                                        tvPlaybackActivity.toggleLive();
                                        return true;
                                    } else if (keyCode == 87) {
                                        tvPlaybackActivity.resolveAndPlayProgram(true);
                                        return true;
                                    } else if (keyCode == 86) {
                                        tvPlaybackActivity.finish();
                                        return true;
                                    } else if (keyCode == 166) {
                                        tvPlaybackActivity.playNextChannel();
                                        return true;
                                    } else if (keyCode == 167) {
                                        tvPlaybackActivity.playPreviousChannel();
                                        return true;
                                    } else if (keyCode == 92) {
                                        tvPlaybackActivity.playNextChannel();
                                        return true;
                                    } else if (keyCode == 93) {
                                        tvPlaybackActivity.playPreviousChannel();
                                        return true;
                                    } else if (keyCode == 82) {
                                        tvPlaybackActivity.openProgramList();
                                        return true;
                                    } else {
                                        // Any other key is consumed only when AppUtils2.isVisible
                                        // holds for the control view.
                                        TvPlaybackBinding tvPlaybackBinding4 = tvPlaybackActivity.binding;
                                        if (tvPlaybackBinding4 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        return AppUtils2.isVisible(tvPlaybackBinding4.control);
                                    }
                                } else if (viewMode != ViewMode.HIDED || !tvPlaybackBinding.control.isActive()) {
                                    // Same rule as Right: otherwise it plays the previous channel,
                                    // and the posted runnable gets false.
                                    tvPlaybackActivity.playPreviousChannel();
                                    return true;
                                } else {
                                    tvPlaybackActivity.showControls(false);
                                    Handler handler2 = new Handler(Looper.getMainLooper());
                                    handler2.postDelayed(new PlaybackActionRunnable(tvPlaybackActivity, false, (byte) 1), 100);
                                    return true;
                                }
                            }
                        }
                        // Reached by the volume keys, and by Back or Escape when no connection
                        // message is showing.
                        return false;
                    }
                }
                // Fallback for key-up events and for events while the splash is visible. The key
                // is consumed when the control view's visibility is VISIBLE (0) and the key is
                // neither Back (4) nor Escape (111).
                TvPlaybackBinding tvPlaybackBinding6 = this.activity.binding;
                if (tvPlaybackBinding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else if (tvPlaybackBinding6.control.getVisibility() != 0 || keyCode == 4 || keyCode == 111) {
                    handled = false;
                } else {
                    handled = true;
                }
                break;

            default:
                int flagNone2 = TvPlaybackActivity.FLAG_NONE;
                // Digit-only mode: key-up events and non-digit keys return false.
                if (event.getAction() != 0) {
                    return false;
                }
                switch (keyCode) {
                    // Each digit code hides the controls first and then passes its digit, so code
                    // 7 gives 0 and code 16 gives 9.
                    case 7:
                        tvPlaybackActivity.hideControls();
                        tvPlaybackActivity.onDigitPressed(0);
                        break;
                    case 8:
                        tvPlaybackActivity.hideControls();
                        tvPlaybackActivity.onDigitPressed(1);
                        break;
                    case 9:
                        tvPlaybackActivity.hideControls();
                        tvPlaybackActivity.onDigitPressed(2);
                        break;
                    case 10:
                        tvPlaybackActivity.hideControls();
                        tvPlaybackActivity.onDigitPressed(3);
                        break;
                    case 11:
                        tvPlaybackActivity.hideControls();
                        tvPlaybackActivity.onDigitPressed(4);
                        break;
                    case 12:
                        tvPlaybackActivity.hideControls();
                        tvPlaybackActivity.onDigitPressed(5);
                        break;
                    case 13:
                        tvPlaybackActivity.hideControls();
                        tvPlaybackActivity.onDigitPressed(6);
                        break;
                    case 14:
                        tvPlaybackActivity.hideControls();
                        tvPlaybackActivity.onDigitPressed(7);
                        break;
                    case 15:
                        tvPlaybackActivity.hideControls();
                        tvPlaybackActivity.onDigitPressed(8);
                        break;
                    case 16:
                        tvPlaybackActivity.hideControls();
                        tvPlaybackActivity.onDigitPressed(9);
                        break;
                    default:
                        return false;
                }
                // Reached only from a digit case, so each handled digit key-down is consumed.
                handled = true;
                break;

        }
        return handled;
    }
}
