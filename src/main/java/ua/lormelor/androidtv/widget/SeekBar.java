/*
 * Draws a horizontal progress bar from fields set by setters, and onDraw reads every value again
 * on each frame. Progress and secondary progress stay within 0..max, and setMax clamps both again
 * when the range shrinks. The bar thickens and the knob grows to activeRadius only while the view
 * is both focused and active. A focus change triggers a redraw, but setActive does not. Values
 * become pixel positions through xOf, which getKnobx also uses so that labels can follow the knob.
 */
package ua.lormelor.androidtv.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Flat seek bar drawn by hand: a background line, the secondary (buffered) part, the progress part
 * and a round knob at the progress end. While focused and active, the bar and knob take their
 * active sizes.
 */
public class SeekBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int max = 100;
    private int progress;
    private int secondaryProgress;
    private int barHeight;
    private int activeBarHeight;
    private int activeRadius;
    private int bgColor = 0x4DFFFFFF;
    private int progressColor = 0xFFFFFFFF;
    private int knobColor = 0xFFFFFFFF;
    private boolean active = true;
    private boolean drawKnob = true;

    public SeekBar(Context context) {
        this(context, null);
    }

    public SeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The default bar is 3 dp, rounded to pixels. At density 2 that gives a 6 px bar, the same
        // 6 px when active, and a 12 px active knob radius.
        float density = context.getResources().getDisplayMetrics().density;
        barHeight = Math.round(3 * density);
        activeBarHeight = barHeight;
        activeRadius = 2 * barHeight;
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        // A negative max becomes 0. With max 0, every progress clamps to 0 and xOf places
        // everything at the left padding.
        this.max = Math.max(max, 0);
        setProgress(progress);
        setSecondaryProgress(secondaryProgress);
    }

    public int getProgress() {
        return progress;
    }

    /** The value is clamped to 0..max. */
    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(progress, max));
        invalidate();
    }

    public int getSecondaryProgress() {
        return secondaryProgress;
    }

    public void setSecondaryProgress(int secondaryProgress) {
        this.secondaryProgress = Math.max(0, Math.min(secondaryProgress, max));
        invalidate();
    }

    public void setBarHeight(int barHeight) {
        this.barHeight = barHeight;
        invalidate();
    }

    public void setActiveBarHeight(int activeBarHeight) {
        this.activeBarHeight = activeBarHeight;
        invalidate();
    }

    public void setActiveRadius(int activeRadius) {
        this.activeRadius = activeRadius;
        invalidate();
    }

    public int getBgColor() {
        return bgColor;
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
        invalidate();
    }

    public int getProgressColor() {
        return progressColor;
    }

    public void setProgressColor(int progressColor) {
        this.progressColor = progressColor;
        invalidate();
    }

    public int getKnobColor() {
        return knobColor;
    }

    public void setKnobColor(int knobColor) {
        this.knobColor = knobColor;
        invalidate();
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        // This setter does not invalidate, so the new state shows only at the next redraw, for
        // example after update() or a focus change.
        this.active = active;
    }

    public boolean getDrawKnob() {
        return drawKnob;
    }

    public void setDrawKnob(boolean drawKnob) {
        this.drawKnob = drawKnob;
        invalidate();
    }

    /** Redraws with the current values. */
    public void update() {
        invalidate();
    }

    /** X of the knob centre in this view, for labels that follow it. */
    public int getKnobx() {
        return xOf(progress);
    }

    private int xOf(int value) {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        // The product is computed as a long so that width * value cannot overflow int. For
        // example, width 600, value 25 and max 100 give paddingLeft + 150.
        return getPaddingLeft() + (max == 0 ? 0 : (int) ((long) width * value / max));
    }

    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, android.graphics.Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        boolean big = active && isFocused();
        float half = (big ? activeBarHeight : barHeight) / 2f;
        float cy = getHeight() / 2f;
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        paint.setColor(bgColor);
        canvas.drawRect(left, cy - half, right, cy + half, paint);
        paint.setColor(progressColor);
        // The buffered part uses progressColor at no more than alpha 128 of 255, so it shows
        // fainter than the played part.
        paint.setAlpha(Math.min(paint.getAlpha(), 128));
        canvas.drawRect(left, cy - half, xOf(secondaryProgress), cy + half, paint);
        // Setting the colour again restores the full alpha of progressColor before the played part
        // is drawn over the buffered one.
        paint.setColor(progressColor);
        canvas.drawRect(left, cy - half, xOf(progress), cy + half, paint);
        if (drawKnob) {
            paint.setColor(knobColor);
            // When the bar is not enlarged, the knob radius equals the bar height (half * 2), so a
            // 6 px bar gets a 6 px radius.
            canvas.drawCircle(xOf(progress), cy, big ? activeRadius : half * 2, paint);
        }
    }
}
