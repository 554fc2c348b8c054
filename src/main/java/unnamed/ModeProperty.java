/*
 * One android.util.Property class serves many animated values, with the mode byte choosing both
 * the target type and the value. Modes 0 to 4 move View edges from PointF values, 5 to 8 drive two
 * sweep-indicator animators, 9 sets a FractionDrawable fraction and 10 to 12 a PagingDot. Mode 13
 * sets a stream position, 14 a SwitchCompat thumb, 15 view alpha, and any other value the clip
 * bounds. get and set switch on the same table, so the object passed must match the mode or the
 * casts throw ClassCastException.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.Property;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.leanback.widget.PagingIndicator;

import java.util.ArrayList;

public final class ModeProperty extends Property {
    // Selects which target type and which of its values this property reads and writes.
    public final byte mode;

    /**
     * type and name go straight to Property; mode selects a branch in the switch tables below, and
     * values outside 0 to 15 fall to the clip-bounds branch.
     */
    public ModeProperty(Class type, String name, byte mode) {
        super(type, name);
        this.mode = mode;
    }

    @Override // android.util.Property
    public final Object get(Object obj) {
        BoundsTracker bounds;
        switch (this.mode) {
            // Modes 0 to 4 only cast the object and return null, so for them values flow through
            // set alone.
            case 0:
                bounds = (BoundsTracker) obj;
                return null;
            case 1:
                bounds = (BoundsTracker) obj;
                return null;
            case 2:
                View view = (View) obj;
                return null;
            case 3:
                View view2 = (View) obj;
                return null;
            case 4:
                View view3 = (View) obj;
                return null;
            case 5:
                // Modes 5 to 8 return the raw fields that set stores, so a read right after a
                // write gives back the written value.
                return Float.valueOf(((CircularSweepAnimator) obj).animationFraction);
            case 6:
                return Float.valueOf(((CircularSweepAnimator) obj).completeEndFraction);
            case 7:
                return Float.valueOf(((RotatingSweepAnimator) obj).startFraction);
            case 8:
                return Float.valueOf(((RotatingSweepAnimator) obj).lastFraction);
            case 9:
                return ((FractionDrawable) obj).getFraction();
            case 10:
                return Float.valueOf(((PagingDot) obj).alpha);
            case 11:
                return Float.valueOf(((PagingDot) obj).diameter);
            case 12:
                return Float.valueOf(((PagingDot) obj).translationX);
            case 13:
                return Integer.valueOf(((StreamPositionHolder) obj).getStreamPosition());
            case 14:
                return Float.valueOf(((SwitchCompat) obj).J);
            case 15:
                return Float.valueOf(ViewLayoutUtils.impl.getViewAlpha((View) obj));
            default:
                return ((View) obj).getClipBounds();
        }
    }

    @Override // android.util.Property
    public final void set(Object obj, Object obj2) {
        BoundsTracker bounds;
        PagingDot dot;
        switch (this.mode) {
            case 0:
                bounds = (BoundsTracker) obj;
                PointF pointF = (PointF) obj2;
                bounds.getClass();
                // Math.round snaps the point to whole pixels, e.g. 10.5 becomes 11 and 10.4
                // becomes 10.
                bounds.left = Math.round(pointF.x);
                int top = Math.round(pointF.y);
                bounds.top = top;
                int topLeftCalls = bounds.topLeftCount + 1;
                bounds.topLeftCount = topLeftCalls;
                // Top-left and bottom-right writes are paired by counters: the layout is applied
                // only when both counts match, and then both reset to 0. For example, a top-left
                // write makes the counts 1 and 0, so nothing moves; the following bottom-right
                // write makes them 1 and 1, and the view gets all four new edges at once.
                if (bounds.bottomRightCount == topLeftCalls) {
                    ViewLayoutUtils.setLeftTopRightBottom(bounds.view, bounds.left, top, bounds.right, bounds.bottom);
                    bounds.topLeftCount = 0;
                    bounds.bottomRightCount = 0;
                }
                break;
            case 1:
                bounds = (BoundsTracker) obj;
                PointF pointF2 = (PointF) obj2;
                bounds.getClass();
                bounds.right = Math.round(pointF2.x);
                int bottom = Math.round(pointF2.y);
                bounds.bottom = bottom;
                int bottomRightCalls = bounds.bottomRightCount + 1;
                bounds.bottomRightCount = bottomRightCalls;
                if (bounds.topLeftCount == bottomRightCalls) {
                    ViewLayoutUtils.setLeftTopRightBottom(bounds.view, bounds.left, bounds.top, bounds.right, bottom);
                    bounds.topLeftCount = 0;
                    bounds.bottomRightCount = 0;
                }
                break;
            // Keeps left and top and moves the bottom-right corner to the point, which resizes the
            // view.
            case 2:
                View view = (View) obj;
                PointF pointF3 = (PointF) obj2;
                ViewLayoutUtils.setLeftTopRightBottom(view, view.getLeft(), view.getTop(), Math.round(pointF3.x), Math.round(pointF3.y));
                break;
            // Moves the top-left corner while right and bottom stay put, so the view grows or
            // shrinks.
            case 3:
                View view2 = (View) obj;
                PointF pointF4 = (PointF) obj2;
                ViewLayoutUtils.setLeftTopRightBottom(view2, Math.round(pointF4.x), Math.round(pointF4.y), view2.getRight(), view2.getBottom());
                break;
            case 4:
                View view3 = (View) obj;
                PointF pointF5 = (PointF) obj2;
                int newLeft = Math.round(pointF5.x);
                int newTop = Math.round(pointF5.y);
                // Moves the view while keeping its size: a point of (30.6, 12.2) on a 100 by 50
                // view gives edges 31, 12, 131 and 62.
                ViewLayoutUtils.setLeftTopRightBottom(view3, newLeft, newTop, view3.getWidth() + newLeft, view3.getHeight() + newTop);
                break;
            case 5:
                CircularSweepAnimator circularAnimator = (CircularSweepAnimator) obj;
                circularAnimator.animationFraction = ((Float) obj2).floatValue();
                // The animated fraction maps onto a 5400 ms cycle, e.g. 0.5 gives a play time of
                // 2700.
                int playTime = (int) (circularAnimator.animationFraction * 5400.0f);
                EasingInterpolator interpolator = circularAnimator.interpolator;
                ActiveIndicator indicator = (ActiveIndicator) ((ArrayList) circularAnimator.activeIndicators).get(0);
                // The base sweep turns the arc through up to 1520 degrees over the cycle, with the
                // start trailing the end by 20 degrees.
                float sweep = circularAnimator.animationFraction * 1520.0f;
                indicator.startFraction = sweep + (-20.0f);
                indicator.endFraction = sweep;
                // Each of the four segments adds up to 250 degrees to the end and to the start.
                // The amount is the interpolated BroadcastMenuPresenter.computeFraction of that
                // segment's own 667 ms window, taken from END_DELAYS and START_DELAYS.
                for (int index = 0; index < 4; index++) {
                    float computeFraction = BroadcastMenuPresenter.computeFraction(playTime, CircularSweepAnimator.END_DELAYS[index], 667);
                    indicator.endFraction = (interpolator.getInterpolation(computeFraction) * 250.0f) + indicator.endFraction;
                    float computeFraction2 = BroadcastMenuPresenter.computeFraction(playTime, CircularSweepAnimator.START_DELAYS[index], 667);
                    indicator.startFraction = (interpolator.getInterpolation(computeFraction2) * 250.0f) + indicator.startFraction;
                }
                float start = indicator.startFraction;
                float end = indicator.endFraction;
                // completeEndFraction pulls the start towards the end: at 0 the start stays, at
                // 0.5 it moves halfway, and at 1 the arc collapses onto the end.
                indicator.startFraction = start + ((end - start) * circularAnimator.completeEndFraction);
                // Dividing by 360 turns degrees into turns, e.g. an end of 720 degrees becomes
                // 2.0.
                indicator.startFraction = indicator.startFraction / 360.0f;
                indicator.endFraction = end / 360.0f;
                for (int index = 0; index < 4; index++) {
                    float computeFraction3 = BroadcastMenuPresenter.computeFraction(playTime, CircularSweepAnimator.COLOR_FADE_DELAYS[index], 333);
                    // Only the first of the four 333 ms colour windows that lies strictly between
                    // 0 and 1 recolours the indicator; the break stops later windows from
                    // overriding it.
                    if (computeFraction3 > 0.0f && computeFraction3 < 1.0f) {
                        int colorIndex = circularAnimator.segmentIndex + index;
                        int[] iArr = circularAnimator.spec.indicatorColors;
                        // Modulo wraps the palette: with 3 colours, segmentIndex 2 and index 1,
                        // the blend goes from colour 0 to colour 1.
                        int fromIndex = colorIndex % iArr.length;
                        int toIndex = (fromIndex + 1) % iArr.length;
                        int fromColor = iArr[fromIndex];
                        int toColor = iArr[toIndex];
                        float interpolation = interpolator.getInterpolation(computeFraction3);
                        // Only the first entry of activeIndicators is updated, so the list must
                        // hold at least one indicator.
                        ActiveIndicator firstIndicator = (ActiveIndicator) ((ArrayList) circularAnimator.activeIndicators).get(0);
                        firstIndicator.color = ColorBlender.blend(interpolation, fromColor, toColor);
                        break;
                    }
                }
                ((IndicatorDrawable) circularAnimator.drawable).invalidateSelf();
                break;
            // Only stores the value; the arc reflects it at the next mode 5 write, since nothing
            // is invalidated here.
            case 6:
                ((CircularSweepAnimator) obj).completeEndFraction = ((Float) obj2).floatValue();
                break;
            case 7:
                RotatingSweepAnimator rotatingAnimator = (RotatingSweepAnimator) obj;
                rotatingAnimator.startFraction = ((Float) obj2).floatValue();
                // Mode 7 uses a 6000 ms cycle and a base rotation of up to 1080 degrees; each
                // SEGMENT_DELAYS entry adds up to 90 degrees over its own 500 ms window.
                int playTime2 = (int) (rotatingAnimator.startFraction * 6000.0f);
                TimeInterpolator timeInterpolator = rotatingAnimator.interpolator;
                ActiveIndicator indicator2 = (ActiveIndicator) ((ArrayList) rotatingAnimator.activeIndicators).get(0);
                float rotation = rotatingAnimator.startFraction * 1080.0f;
                int[] segmentDelays = RotatingSweepAnimator.SEGMENT_DELAYS;
                float segmentRotation = 0.0f;
                for (int delay : segmentDelays) {
                    segmentRotation += timeInterpolator.getInterpolation(BroadcastMenuPresenter.computeFraction(playTime2, delay, 500)) * 90.0f;
                }
                indicator2.rotationDegrees = rotation + segmentRotation;
                // The difference between the interpolated first and second 3000 ms windows sets
                // the arc length, which CoroutineLauncher.lerp maps between the two
                // KEYFRAME_FRACTIONS entries; the start is pinned at 0.
                float interpolation2 = timeInterpolator.getInterpolation(BroadcastMenuPresenter.computeFraction(playTime2, 0, 3000)) - timeInterpolator.getInterpolation(BroadcastMenuPresenter.computeFraction(playTime2, 3000, 3000));
                indicator2.startFraction = 0.0f;
                float[] fArr = RotatingSweepAnimator.KEYFRAME_FRACTIONS;
                float t = CoroutineLauncher.lerp(fArr[0], fArr[1], interpolation2);
                indicator2.endFraction = t;
                // A positive lastFraction shortens the arc, e.g. 0.25 keeps 75 percent of the end.
                if (rotatingAnimator.lastFraction > 0.0f) {
                    indicator2.endFraction = t * (1.0f - rotatingAnimator.lastFraction);
                }
                for (int index = 0; index < segmentDelays.length; index++) {
                    float computeFraction4 = BroadcastMenuPresenter.computeFraction(playTime2, segmentDelays[index], 100);
                    // Unlike mode 5, the 100 ms colour windows here accept both bounds 0 and 1,
                    // and again the first match wins.
                    if (computeFraction4 >= 0.0f && computeFraction4 <= 1.0f) {
                        int colorIndex = rotatingAnimator.segmentIndex + index;
                        int[] iArr = rotatingAnimator.spec.indicatorColors;
                        int fromIndex = colorIndex % iArr.length;
                        int toIndex = (fromIndex + 1) % iArr.length;
                        int fromColor = iArr[fromIndex];
                        int toColor = iArr[toIndex];
                        float interpolation3 = timeInterpolator.getInterpolation(computeFraction4);
                        ActiveIndicator firstIndicator = (ActiveIndicator) ((ArrayList) rotatingAnimator.activeIndicators).get(0);
                        firstIndicator.color = ColorBlender.blend(interpolation3, fromColor, toColor);
                        break;
                    }
                }
                ((IndicatorDrawable) rotatingAnimator.drawable).invalidateSelf();
                break;
            // Stores lastFraction only; it takes effect at the next mode 7 write.
            case 8:
                ((RotatingSweepAnimator) obj).lastFraction = ((Float) obj2).floatValue();
                break;
            case 9:
                FractionDrawable fractionDrawable = (FractionDrawable) obj;
                float newFraction = ((Float) obj2).floatValue();
                // An unchanged value returns early and skips invalidateSelf; the check is exact
                // float equality.
                if (fractionDrawable.fraction != newFraction) {
                    fractionDrawable.fraction = newFraction;
                    fractionDrawable.invalidateSelf();
                    break;
                } else {
                    return;
                }
            case 10:
                dot = (PagingDot) obj;
                dot.alpha = ((Float) obj2).floatValue();
                dot.applyAlpha();
                dot.indicator.invalidate();
                break;
            case 11:
                dot = (PagingDot) obj;
                float floatValue = ((Float) obj2).floatValue();
                dot.diameter = floatValue;
                // The radius is half the diameter, and the arrow radius scales it by the
                // indicator's F, e.g. a diameter of 12 gives a radius of 6.
                float radius = floatValue / 2.0f;
                dot.radius = radius;
                PagingIndicator pagingIndicator = dot.indicator;
                dot.arrowRadius = radius * pagingIndicator.F;
                pagingIndicator.invalidate();
                break;
            case 12:
                dot = (PagingDot) obj;
                // The stored offset is the value multiplied by the dot's direction and
                // layoutDirection, so those fields set its sign and scale.
                dot.translationX = ((Float) obj2).floatValue() * dot.direction * dot.layoutDirection;
                dot.indicator.invalidate();
                break;
            case 13:
                ((StreamPositionHolder) obj).setStreamPosition(((Integer) obj2).intValue());
                break;
            // get reads SwitchCompat's J field, while set goes through setThumbPosition.
            case 14:
                ((SwitchCompat) obj).setThumbPosition(((Float) obj2).floatValue());
                break;
            case 15:
                View view4 = (View) obj;
                ViewLayoutUtils.impl.setViewAlpha(view4, ((Float) obj2).floatValue());
                break;
            // Every mode outside 0 to 15 lands here, and the value must be a Rect.
            default:
                ((View) obj).setClipBounds((Rect) obj2);
                break;
        }
    }
}
