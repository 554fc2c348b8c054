/*
 * Turns a drag across a view into seek positions for one of three player controls: the touch's x
 * divided by the view's width gives a fraction of the control's range. Pressing prepares the
 * control, moving seeks to that fraction, and lifting finishes the seek.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import ua.lormelor.androidtv.widget.WidgetPlaybackControl;
import ua.lormelor.androidtv.widget.WidgetTvPlaybackControl;

/**
 * One touch handler with three behaviours, chosen by mode 1, 2 or 3. Actions 0, 1 and 2 are MotionEvent DOWN,
 * UP and MOVE.
 */
public final class SeekBarTouchListener implements View.OnTouchListener {
    public final byte mode;
    public final Object target;

    public SeekBarTouchListener(Object obj, byte mode) {
        this.mode = mode;
        this.target = obj;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        byte mode = this.mode;
        boolean isMove = true;
        Object obj = this.target;
        switch (mode) {
            case 1:
                PlaybackControlsFragment playbackControlsFragment = (PlaybackControlsFragment) obj;
                if (motionEvent.getAction() == 0) {
                    playbackControlsFragment.hideControls();
                } else if (motionEvent.getAction() == 2) {
                    // The fraction of the view's width: x of 300 on a 1200-pixel view is 0.25, so
                    // a seekbar max of 4000 seeks to 1000.
                    float fraction = motionEvent.getX() / view.getWidth();
                    ControlsBinding binding = playbackControlsFragment.binding;
                    // getClass() fails with NullPointerException when binding is unset, before the
                    // seekbar is read.
                    binding.getClass();
                    playbackControlsFragment.seekTo((int) (binding.seekbar.getMax() * fraction));
                } else if (motionEvent.getAction() == 1) {
                    playbackControlsFragment.commitSeek(false);
                }
                // Returning true consumes every event, so the view's own touch handling never runs
                // and the view keeps receiving the rest of the gesture after DOWN.
                return true;
            case 2:
                WidgetPlaybackControl widgetPlaybackControl = (WidgetPlaybackControl) obj;
                int flags = WidgetPlaybackControl.defaultFlags;
                if (motionEvent.getAction() == 0) {
                    widgetPlaybackControl.beginSeek();
                } else if (motionEvent.getAction() == 2) {
                    float touchFraction = motionEvent.getX() / view.getWidth();
                    int duration = widgetPlaybackControl.duration;
                    int progress = (int) (duration * touchFraction);
                    // Clamped to 0..duration, so dragging past either edge pins the seek to the
                    // start or end; a zero-width view gives an infinite or NaN fraction, which the
                    // int cast turns into an extreme value or 0 before the clamp.
                    if (progress < 0) {
                        progress = 0;
                    } else if (progress > duration) {
                        progress = duration;
                    }
                    // The seekbar, the time labels and the thumbnail are all updated from the same
                    // clamped progress; endSeek on release finishes the seek.
                    widgetPlaybackControl.views.seekbar.setProgress(progress);
                    widgetPlaybackControl.updateTimeLabels(progress);
                    widgetPlaybackControl.updateThumbnail(progress);
                } else if (motionEvent.getAction() == 1) {
                    widgetPlaybackControl.endSeek(false);
                }
                return true;
            default:
                WidgetTvPlaybackControl widgetTvPlaybackControl = (WidgetTvPlaybackControl) obj;
                if (motionEvent.getAction() == 0) {
                    widgetTvPlaybackControl.hideControls();
                } else {
                    // Only MOVE sets the progress, as fraction times duration; UP shows the
                    // controls again, and any other action, such as CANCEL, changes nothing.
                    if (motionEvent.getAction() != 2) {
                        isMove = false;
                    }
                    if (isMove) {
                        widgetTvPlaybackControl.setSeekProgress((int) ((motionEvent.getX() / view.getWidth()) * widgetTvPlaybackControl.getDuration()));
                    } else if (motionEvent.getAction() == 1) {
                        widgetTvPlaybackControl.showControls(false);
                    }
                }
                return true;
        }
    }
}
