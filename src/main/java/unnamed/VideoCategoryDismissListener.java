/*
 * Dismiss listener for VideoCategoryActivity whose kind picks the reaction. Kind 0 passes the
 * frame to AppUtils2.fadeIn, and kind 1 restores the category screen: label padding, frame,
 * background image, video details, the flag and grid position. Any other kind finishes the
 * activity. Every branch reads its views from the activity's binding and passes 250L to fadeIn.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.leanback.widget.VerticalGridView;

import ua.lormelor.androidtv.modules.vod.VideoCategoryActivity;
import ua.lormelor.androidtv.widget.WidgetGraphicBackground;
import ua.lormelor.androidtv.widget.WidgetVideoDescription;
import ua.lormelor.common.models.vod.Video;

public final class VideoCategoryDismissListener implements DialogInterface.OnDismissListener {

    /** The kind of the listener **/
    public final byte kind;

    public final VideoCategoryActivity activity;

    public VideoCategoryDismissListener(VideoCategoryActivity activity, byte kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        switch (kind) {
            case 0:
                AppUtils2.fadeIn((FrameLayout) activity.binding.frame, 250L);
                return;
            case 1: {
                TextView textView = (TextView) activity.binding.label;
                // The top padding is 140 dp converted to pixels by AppUtils2.dpToPx, and the other
                // sides are set to zero.
                textView.setPadding(0, AppUtils2.dpToPx(140), 0, 0);
                // 0 is View.VISIBLE, so the frame is faded in only while the label is invisible or
                // gone.
                if (((TextView) activity.binding.label).getVisibility() != 0) {
                    AppUtils2.fadeIn((FrameLayout) activity.binding.frame, 250L);
                }
                WidgetGraphicBackground graphicBackground = (WidgetGraphicBackground) activity.binding.background;
                // The background image is taken from the activity's slug field.
                graphicBackground.setBgImage(activity.slug);
                Video video = activity.selectedVideo;
                // The details are refreshed only when a video is selected, but the details view is
                // faded in below either way.
                if (video != null) {
                    WidgetVideoDescription description = (WidgetVideoDescription) activity.binding.details;
                    description.setVideo(video);
                }
                WidgetVideoDescription description = (WidgetVideoDescription) activity.binding.details;
                AppUtils2.fadeIn(description, 250L);
                // Clears flag and moves the grid back to translation 0 on the horizontal axis.
                activity.flag = false;
                VerticalGridView gridView = (VerticalGridView) activity.binding.grid;
                gridView.setTranslationX(0.0F);
                return;
            }
            default:
                activity.finish();
                return;
        }
    }
}
