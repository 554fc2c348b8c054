/*
 * Draws styled text onto a Canvas, either from prepared text layouts with an optional background
 * box and edge effect, or as a bitmap scaled into bounds. The constructor reads line spacing from
 * the theme and sizes the edge effects from screen density. Before draw, textLayout and
 * outlineLayout, or bitmap and bitmapBounds, must be set.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

public final class StyledTextRenderer {
    public final float lineSpacingExtra;
    public final float lineSpacingMultiplier;
    public final Paint bitmapPaint;
    public final Paint backgroundPaint;
    public final TextPaint textPaint;
    public final float shadowOffset;
    public final float strokeWidth;
    public final float shadowRadius;
    public int padding;
    public int gravity;
    public int effectType;
    public int flags;
    public int textColor;
    public int backgroundColor;
    public int contentWidth;
    public int contentHeight;
    public int offsetX;
    public int offsetY;
    public int measuredWidth;
    public int measuredHeight;
    public int outlineColor;
    public int highlightColor;
    public int maxLines;
    public float scale;
    public float letterSpacing;
    public float textSize;
    public float lineHeight;
    public CharSequence text;
    public Layout.Alignment alignment;
    public Bitmap bitmap;
    public Rect bitmapBounds;
    public StaticLayout textLayout;
    public StaticLayout outlineLayout;
    public float baseline;
    public float ascent;
    public float descent;

    public StyledTextRenderer(Context context) {
        // Missing theme attributes fall back to no extra spacing and a multiplier of 1.0.
        TypedArray a = context.obtainStyledAttributes(null, new int[]{
            android.R.attr.lineSpacingExtra,
            android.R.attr.lineSpacingMultiplier
        }, 0, 0);
        this.lineSpacingExtra = a.getDimensionPixelSize(0, 0);
        this.lineSpacingMultiplier = a.getFloat(1, 1.0f);
        a.recycle();
        // Two pixels per 160 dpi, rounded, so 320 dpi gives 4; the shadow radius and offset reuse
        // the same value.
        this.strokeWidth = Math.round((context.getResources().getDisplayMetrics().densityDpi * 2.0f) / 160);
        this.shadowRadius = this.strokeWidth;
        this.shadowOffset = this.shadowRadius;
        this.textPaint = new TextPaint();
        this.textPaint.setAntiAlias(true);
        this.textPaint.setSubpixelText(true);
        this.backgroundPaint = new Paint();
        this.backgroundPaint.setAntiAlias(true);
        this.backgroundPaint.setStyle(Paint.Style.FILL);
        this.bitmapPaint = new Paint();
        this.bitmapPaint.setAntiAlias(true);
        this.bitmapPaint.setFilterBitmap(true);
    }

    /**
     * outline picks the path: true draws the text layouts, false draws the bitmap.
     */
    public final void draw(Canvas canvas, boolean outline) {
        if (outline) {
            final StaticLayout textLayout = this.textLayout;
            StaticLayout outlineLayout = this.outlineLayout;
            // Both layouts are required; if either is missing, nothing is drawn.
            if (textLayout == null || outlineLayout == null) {
                return;
            }
            int saveCount = canvas.save();
            canvas.translate((float) this.offsetX, (float) this.offsetY);
            // The box is drawn only when its colour has some alpha, and it extends past the layout
            // width by padding on each side.
            if (Color.alpha(this.backgroundColor) > 0) {
                int backgroundColor = this.backgroundColor;
                Paint backgroundPaint = this.backgroundPaint;
                backgroundPaint.setColor(backgroundColor);
                canvas.drawRect((float) (-this.padding), 0.0f, (float) (textLayout.getWidth() + this.padding), (float) textLayout.getHeight(), backgroundPaint);
            }
            int effectType = this.effectType;
            TextPaint textPaint = this.textPaint;
            // Type 1 draws outlineLayout first with a round-joined stroke in outlineColor, so the
            // plain text drawn later sits on top.
            if (effectType == 1) {
                textPaint.setStrokeJoin(Paint.Join.ROUND);
                textPaint.setStrokeWidth(this.strokeWidth);
                textPaint.setColor(this.outlineColor);
                textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                outlineLayout.draw(canvas);
            } else {
                float shadowRadius = this.shadowRadius;
                if (effectType == 2) {
                    // Type 2 leaves the shadow set on textPaint, so it is still in place when
                    // textLayout is drawn.
                    textPaint.setShadowLayer(shadowRadius, this.shadowOffset, this.shadowOffset, this.outlineColor);
                } else if (effectType == 3 || effectType == 4) {
                    // Types 3 and 4 light opposite corners: 3 puts white up-left and outlineColor
                    // down-right, and 4 swaps them. outlineLayout is drawn with the first shadow
                    // and the main text with the second.
                    boolean raised = effectType == 3;
                    int edgeColor = raised ? Color.WHITE : this.outlineColor;
                    int backgroundColor2 = raised ? this.outlineColor : Color.WHITE;
                    float offset = shadowRadius / 2;
                    textPaint.setColor(this.textColor);
                    textPaint.setStyle(Paint.Style.FILL);
                    textPaint.setShadowLayer(shadowRadius, -offset, -offset, edgeColor);
                    outlineLayout.draw(canvas);
                    textPaint.setShadowLayer(shadowRadius, offset, offset, backgroundColor2);
                }
            }
            textPaint.setColor(this.textColor);
            textPaint.setStyle(Paint.Style.FILL);
            textLayout.draw(canvas);
            // textPaint is kept between calls, so the shadow is cleared and the canvas restored to
            // keep them out of later draws.
            textPaint.setShadowLayer(0.0f, 0.0f, 0.0f, 0);
            canvas.restoreToCount(saveCount);
        } else {
            // Throws NullPointerException when the bitmap or its bounds were never set.
            this.bitmapBounds.getClass();
            this.bitmap.getClass();
            canvas.drawBitmap(this.bitmap, null, this.bitmapBounds, this.bitmapPaint);
        }
    }
}
