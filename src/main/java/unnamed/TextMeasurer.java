/*
 * Measures string width with an anti-aliased TextPaint and caches the result. measure recomputes
 * only while dirty is true, which holds from construction until the first call. After that it
 * returns the cached width whatever text is passed, until dirty is set again. The owner is held
 * weakly, so the measurer does not keep it alive.
 */
package unnamed;

import android.text.TextPaint;

import java.lang.ref.WeakReference;

public final class TextMeasurer {
    public WeakReference<TextOwner> owner;
    public boolean dirty;
    public CachedStyle cachedStyle;
    public float width;
    public final TextPaint paint;
    public final TextCallback drawCallback;

    public TextMeasurer(TextOwner object) {
        this.paint = new TextPaint(1);
        this.drawCallback = new TextCallback(this, (byte) 1);
        this.dirty = true;
        this.owner = new WeakReference<>(null);
        this.owner = new WeakReference<>(object);
    }

    public final float measure(String text) {
        if (!this.dirty) {
            return this.width;
        }
        // A null string measures as 0.
        this.width = text == null ? 0.0f : this.paint.measureText((CharSequence) text, 0, text.length());
        if (text != null) {
            Math.abs(this.paint.getFontMetrics().ascent);
        }
        this.dirty = false;
        return this.width;
    }
}
