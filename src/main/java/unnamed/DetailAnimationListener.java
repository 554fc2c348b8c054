/*
 * Applies one step of the video detail screen's layout transition on each animator update. It
 * resizes the description container's height and bottom margin, the grid's height and the head
 * text's bottom margin. It also fades the main row card, the description widget, the description
 * container, the grid and the head text. Every value is a linear blend of a start value fixed at
 * construction and a target held in a Kotlin Ref, and the target is read fresh on every frame. The
 * layout params objects are changed in place and then set back on their views, so each frame asks
 * for a new layout.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import androidx.leanback.widget.VerticalGridView;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import ua.lormelor.androidtv.databinding.ActivityVideoDetailBinding;

import ua.lormelor.androidtv.modules.vod.VideoDetailActivity;
import ua.lormelor.androidtv.widget.ContentCardMainRow;
import ua.lormelor.androidtv.widget.WidgetVideoDescription;

public final class DetailAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final VideoDetailActivity activity;
    public final float startBinAlpha;
    /**
     * The targets are Ref holders whose element is read on each update, so a change made after
     * construction takes effect from the next frame.
     */
    public final Ref.FloatRef targetBinAlpha;
    public final int startBottomMargin;
    public final Ref.IntRef targetBottomMargin;
    public final float startCardAlpha;
    public final Ref.FloatRef targetCardAlpha;
    public final int startControlsBottomMargin;
    public final Ref.IntRef targetControlsBottomMargin;
    public final float startControlsAlpha;
    public final Ref.FloatRef targetControlsAlpha;
    public final float startDescriptionAlpha;
    public final Ref.FloatRef targetDescriptionAlpha;
    public final int startGridHeight;
    public final Ref.IntRef targetGridHeight;
    public final Ref.FloatRef targetGridAlpha;
    public final float startGridAlpha;
    public final int startHeight;
    public final Ref.IntRef targetHeight;
    /**
     * Layout params of the head text, whose bottom margin is animated.
     */
    public final ViewGroup.MarginLayoutParams controlsLayoutParams;
    /**
     * Layout params of the description container, whose height and bottom margin are both
     * animated.
     */
    public final ViewGroup.MarginLayoutParams startMarginParams;
    /**
     * Layout params of the grid, of which only the height is animated.
     */
    public final ViewGroup.LayoutParams gridLayoutParams;

    public DetailAnimationListener(ViewGroup.MarginLayoutParams startMarginParams, int startHeight, Ref.IntRef targetHeight, int startBottomMargin, Ref.IntRef targetBottomMargin, VideoDetailActivity activity, ViewGroup.LayoutParams gridLayoutParams, int startGridHeight, Ref.IntRef targetGridHeight, ViewGroup.MarginLayoutParams controlsLayoutParams, int startControlsBottomMargin, Ref.IntRef targetControlsBottomMargin, float startCardAlpha, Ref.FloatRef targetCardAlpha, float startDescriptionAlpha, Ref.FloatRef targetDescriptionAlpha, float startBinAlpha, Ref.FloatRef targetBinAlpha, float startGridAlpha, Ref.FloatRef targetGridAlpha, float startControlsAlpha, Ref.FloatRef targetControlsAlpha) {
        this.startMarginParams = startMarginParams;
        this.startHeight = startHeight;
        this.targetHeight = targetHeight;
        this.startBottomMargin = startBottomMargin;
        this.targetBottomMargin = targetBottomMargin;
        this.activity = activity;
        this.gridLayoutParams = gridLayoutParams;
        this.startGridHeight = startGridHeight;
        this.targetGridHeight = targetGridHeight;
        this.controlsLayoutParams = controlsLayoutParams;
        this.startControlsBottomMargin = startControlsBottomMargin;
        this.targetControlsBottomMargin = targetControlsBottomMargin;
        this.startCardAlpha = startCardAlpha;
        this.targetCardAlpha = targetCardAlpha;
        this.startDescriptionAlpha = startDescriptionAlpha;
        this.targetDescriptionAlpha = targetDescriptionAlpha;
        this.startBinAlpha = startBinAlpha;
        this.targetBinAlpha = targetBinAlpha;
        this.startGridAlpha = startGridAlpha;
        this.targetGridAlpha = targetGridAlpha;
        this.startControlsAlpha = startControlsAlpha;
        this.targetControlsAlpha = targetControlsAlpha;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int defaultValue = VideoDetailActivity.DEFAULT_VALUE;
        // Throws NullPointerException if the animator is null.
        valueAnimator.getClass();
        // The fraction runs from 0 at the start to 1 at the end, after the animator's interpolator
        // has been applied.
        float animatedFraction = valueAnimator.getAnimatedFraction();
        // Only the difference is cast to int, which truncates toward zero. Start 100, target 300
        // and fraction 0.25 give 100 + 50 = 150. Start 300, target 100 and fraction 0.3 give 300 +
        // (-60) = 240.
        this.startMarginParams.height = this.startHeight + ((int) ((this.targetHeight.element - this.startHeight) * animatedFraction));
        this.startMarginParams.bottomMargin = this.startBottomMargin + ((int) ((this.targetBottomMargin.element - this.startBottomMargin) * animatedFraction));
        ActivityVideoDetailBinding drawerBinding = this.activity.binding;
        // The binding is checked before each view access. If it is not set, the update throws, but
        // the params already changed above stay changed.
        if (drawerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Setting the same changed params object again is what requests the new layout for this
        // frame.
        drawerBinding.descriptionConteiner.setLayoutParams(this.startMarginParams);
        this.gridLayoutParams.height = this.startGridHeight + ((int) ((this.targetGridHeight.element - this.startGridHeight) * animatedFraction));
        ActivityVideoDetailBinding drawerBinding2 = this.activity.binding;
        if (drawerBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((VerticalGridView) drawerBinding2.grid).setLayoutParams(this.gridLayoutParams);
        // Uses the same truncating blend as the height above, applied to the head text's bottom
        // margin.
        this.controlsLayoutParams.bottomMargin = this.startControlsBottomMargin + ((int) ((this.targetControlsBottomMargin.element - this.startControlsBottomMargin) * animatedFraction));
        ActivityVideoDetailBinding drawerBinding3 = this.activity.binding;
        if (drawerBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        drawerBinding3.headText.setLayoutParams(this.controlsLayoutParams);
        ActivityVideoDetailBinding drawerBinding4 = this.activity.binding;
        if (drawerBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View card = (ContentCardMainRow) drawerBinding4.mainRow;
        // Alpha blends stay in float, so nothing is truncated: start 1.0, target 0.0 and fraction
        // 0.4 give 0.6.
        card.setAlpha(this.startCardAlpha + ((this.targetCardAlpha.element - this.startCardAlpha) * animatedFraction));
        ActivityVideoDetailBinding drawerBinding5 = this.activity.binding;
        if (drawerBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View description = (WidgetVideoDescription) drawerBinding5.videoDescription;
        description.setAlpha(this.startDescriptionAlpha + ((this.targetDescriptionAlpha.element - this.startDescriptionAlpha) * animatedFraction));
        ActivityVideoDetailBinding drawerBinding6 = this.activity.binding;
        if (drawerBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The container's alpha uses the bin start and target, which are separate from the
        // description widget's alpha above.
        drawerBinding6.descriptionConteiner.setAlpha(this.startBinAlpha + ((this.targetBinAlpha.element - this.startBinAlpha) * animatedFraction));
        ActivityVideoDetailBinding drawerBinding7 = this.activity.binding;
        if (drawerBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((VerticalGridView) drawerBinding7.grid).setAlpha(this.startGridAlpha + ((this.targetGridAlpha.element - this.startGridAlpha) * animatedFraction));
        ActivityVideoDetailBinding drawerBinding8 = this.activity.binding;
        if (drawerBinding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The head text's alpha uses the controls start and target, and its bottom margin is
        // animated above.
        drawerBinding8.headText.setAlpha(this.startControlsAlpha + ((this.targetControlsAlpha.element - this.startControlsAlpha) * animatedFraction));
    }
}
