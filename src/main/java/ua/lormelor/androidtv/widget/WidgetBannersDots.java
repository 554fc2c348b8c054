/*
 * Row of dots marking the current banner. The active dot is larger and drawn in white, the others
 * are smaller and grey. Each dot sits in its own slot of fixed width, and the view measures itself
 * to exactly that many slots.
 */
package ua.lormelor.androidtv.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import ua.lormelor.androidtv.R;

import unnamed.AppUtils2;

public final class WidgetBannersDots extends View {
    public WidgetBannersDots(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Flag 1 is ANTI_ALIAS_FLAG, which smooths the circle edges.
        Paint paint = new Paint(1);
        paint.setColor(context.getResources().getColor(R.color.md_grey_600));
        paint.setStyle(Paint.Style.FILL);
        this.inactivePaint = paint;
        paint = new Paint(1);
        // -1 is opaque white (0xFFFFFFFF).
        paint.setColor(-1);
        paint.setStyle(Paint.Style.FILL);
        this.activePaint = paint;
    }

    public final int dotRadius = AppUtils2.dpToPx(4);
    public final int activeDotRadius = AppUtils2.dpToPx(7);
    /**
     * Slot width, also used as the spacing between dot centers.
     */
    public final int dotSpacing = AppUtils2.dpToPx(28);
    public final Paint inactivePaint;
    public final Paint activePaint;
    public int dotCount = 7;
    public int bannerIdx;

    @Override
    public final void onDraw(Canvas canvas) {
        int i = 0;

        for (int count = this.dotCount; i < count; ++i) {
            int radius = i == this.bannerIdx ? this.activeDotRadius : this.dotRadius;
            Paint paint = i == this.bannerIdx ? this.activePaint : this.inactivePaint;
            // Each center sits in the middle of its slot, halfway down the view. For example, with
            // a 28 px slot, dot 2 is centered at x = 2 * 28 + 14 = 70.
            canvas.drawCircle((float) (i * this.dotSpacing + this.dotSpacing / 2), (float) (this.getHeight() / 2), (float) radius, paint);
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is one slot per dot. Height fits the active dot's diameter, so the larger dot is
        // not clipped.
        this.setMeasuredDimension(this.dotSpacing * this.dotCount, this.activeDotRadius * 2);
    }

    public final void setBannerIdx(int bannerId) {
        // Wraps the index into the dot range for non-negative input. For example, with 7 dots,
        // banner 9 highlights dot 2.
        this.bannerIdx = bannerId % this.dotCount;
        this.invalidate();
    }

    public final void setDotCount(int count) {
        this.dotCount = count;
        // Relayout is needed because the measured width depends on the dot count.
        this.requestLayout();
        this.invalidate();
    }


    public WidgetBannersDots(Context context, AttributeSet attrs, int defaultsMask) {
        // a mask with bit 2 set means the attributes were left out
        this(context, (defaultsMask & 2) != 0 ? null : attrs);
    }


    public WidgetBannersDots(Context context) {
        this(context, null);
    }
}
