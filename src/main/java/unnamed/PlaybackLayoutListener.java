/*
 * One-shot layout listener that measures a view against the seek bar and turns half that view's
 * width into a margin of the control's duration. Mode 0 uses the thumb and fills the thumb fields;
 * any other mode uses the seek-time view and fills the time-view fields. It removes itself on the
 * first callback, so the values are computed once.
 */
package unnamed;

import android.view.View;

import ua.lormelor.androidtv.widget.WidgetPlaybackControl;

public final class PlaybackLayoutListener implements View.OnLayoutChangeListener {
  public final byte mode;
  public final WidgetPlaybackControl control;

  public PlaybackLayoutListener(WidgetPlaybackControl control, byte mode) {
    this.mode = mode;
    this.control = control;
  }

  @Override
  public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
    switch (this.mode) {
      case 0: {
        view.removeOnLayoutChangeListener(this);
        PlayerViews views = this.control.views;
        int thumbWidth = views.thumb.getWidth();
        int trackWidth = views.seekbar.getWidth();
        // Example: thumb 40 and track 400 give a ratio of 0.05, so duration 60000 gives start
        // 3000, end 57000 and span 54000. The width is halved in integer math, so a width of 41
        // also counts as 20.
        float ratio = (float)(thumbWidth / 2) / (float)trackWidth;
        int duration = this.control.duration;
        int start = (int)((float)duration * ratio);
        WidgetPlaybackControl control = this.control;
        control.thumbStart = start;
        control.thumbEnd = duration - start;
        control.thumbSpan = duration - start * 2;
        break;
      }
      default: {
        view.removeOnLayoutChangeListener(this);
        PlayerViews views = this.control.views;
        int timeWidth = views.seekTime.getWidth();
        int trackWidth = views.seekbar.getWidth();
        float ratio = (float)(timeWidth / 2) / (float)trackWidth;
        int duration = this.control.duration;
        int start = (int)((float)duration * ratio);
        WidgetPlaybackControl control = this.control;
        control.timeViewStart = start;
        control.timeViewEnd = duration - start;
        control.timeViewSpan = duration - start * 2;
      }
    }
  }
}
