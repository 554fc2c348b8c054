/*
 * Builds styled caption text one character at a time. append collects characters in a buffer and
 * commits each finished line on a newline. setItalicAndUnderline and setColors open a style by
 * recording its start offset, and close it by setting a span over the text written since then.
 * buildCaption copies the buffer and adds spans for any styles still open. reset restores every
 * field to its starting state, and the constructor relies on it.
 */
package unnamed;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;

import java.util.ArrayList;

public final class CaptionDecoder {
    /**
     * Opaque white, from argb(2, 2, 2, 0) in the static block.
     */
    public static final int defaultForeground;
    /**
     * Opaque black, from argb(0, 0, 0, 0).
     */
    public static final int defaultBackground;
    public static final int[] colIndexes;
    public static final int[] rowIndexes;
    public static final int[] columnSpans;
    public static final int[] foregroundColors;
    public static final int[] backgroundColors;
    public static final boolean[] italicFlags;
    public static final int[] styleIndexes;
    public static final int[] styleSpans;
    /**
     * The style start fields below hold -1 while that style is closed, and otherwise the buffer
     * offset where it began.
     */
    public boolean rollUp;
    public int currentColor;
    public int colorStart;
    public int currentBackground;
    public int italicStart;
    public int underlineStart;
    public int lineCount;
    public int backgroundColor;
    public int backgroundStart;
    public int maxLines;
    public boolean captionsVisible;
    public int mode;
    public boolean underlineEnabled;
    public int rowCount;
    public int columnCount;
    public int indent;
    public int pendingIndent;
    public int cursorRow;
    public int cursorColumn;
    public final ArrayList<SpannableString> lines = new ArrayList<>();
    public final SpannableStringBuilder buffer = new SpannableStringBuilder();

    /**
     * Maps each colour component to 255 when it is above 1 and to 0 otherwise. Opacity 0 or 1 maps
     * to alpha 255, 2 maps to 127 and 3 maps to 0. For example, argb(2, 0, 3, 2) gives alpha 127
     * with red 255, green 0 and blue 255.
     */
    public static int argb(int ni, int nj, int nk, int opacity) {
        int alpha;
        Checks.checkInRange(ni, 4);
        Checks.checkInRange(nj, 4);
        Checks.checkInRange(nk, 4);
        Checks.checkInRange(opacity, 4);
        switch (opacity) {
            case 0:
            case 1:
                alpha = 255;
                break;
            case 2:
                alpha = 127;
                break;
            case 3:
                alpha = 0;
                break;
            default:
                alpha = 255;
                break;
        }
        int r = ni > 1 ? 255 : 0;
        int g = nj > 1 ? 255 : 0;
        int b = nk > 1 ? 255 : 0;
        return Color.argb(alpha, r, g, b);
    }

    public CaptionDecoder() {
        reset();
    }

    public final void append(char c) {
        SpannableStringBuilder spannableStringBuilder = this.buffer;
        switch (c) {
            case '\n':
                // Styles still open are applied up to the end of this line before the buffer is
                // cleared.
                SpannableString currLine = buildCaption();
                this.lines.add(currLine);
                spannableStringBuilder.clear();
                // Open styles continue into the next line, so their start moves to offset 0 of the
                // emptied buffer.
                if (this.italicStart != -1) {
                    this.italicStart = 0;
                }
                if (this.underlineStart != -1) {
                    this.underlineStart = 0;
                }
                if (this.colorStart != -1) {
                    this.colorStart = 0;
                }
                if (this.backgroundStart != -1) {
                    this.backgroundStart = 0;
                }
                // Drops the oldest lines until fewer than both maxLines and 15 remain. With
                // maxLines 4, adding a fourth line removes the first and leaves 3. maxLines is
                // assumed positive, because otherwise the loop empties the list and remove(0)
                // throws.
                while (true) {
                    if (this.lines.size() < this.maxLines && this.lines.size() < 15) {
                        break;
                    }
                    this.lines.remove(0);
                }
                this.lineCount = this.lines.size();
                return;
            default:
                spannableStringBuilder.append(c);
                return;
        }
    }

    public final SpannableString buildCaption() {
        SpannableStringBuilder cueString = new SpannableStringBuilder(this.buffer);
        int length = cueString.length();
        // An empty buffer gets no spans, because a span starting at offset 0 would be zero-length.
        if (length > 0) {
            if (this.italicStart != -1) {
                // StyleSpan(2) is Typeface.ITALIC, and flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so
                // text appended later is not covered by the span.
                cueString.setSpan(new StyleSpan(2), this.italicStart, length, 33);
            }
            if (this.underlineStart != -1) {
                cueString.setSpan(new UnderlineSpan(), this.underlineStart, length, 33);
            }
            if (this.colorStart != -1) {
                cueString.setSpan(new ForegroundColorSpan(this.currentColor), this.colorStart, length, 33);
            }
            if (this.backgroundStart != -1) {
                cueString.setSpan(new BackgroundColorSpan(this.currentBackground), this.backgroundStart, length, 33);
            }
        }
        return new SpannableString(cueString);
    }

    public final void reset() {
        this.lines.clear();
        this.buffer.clear();
        this.italicStart = -1;
        this.underlineStart = -1;
        this.colorStart = -1;
        this.backgroundStart = -1;
        this.lineCount = 0;
        this.captionsVisible = false;
        this.rollUp = false;
        // mode starts at 4 and maxLines at 15, the same cap that append enforces.
        this.mode = 4;
        this.underlineEnabled = false;
        this.rowCount = 0;
        this.columnCount = 0;
        this.indent = 0;
        this.maxLines = 15;
        this.cursorRow = 0;
        this.cursorColumn = 0;
        this.pendingIndent = 0;
        this.backgroundColor = defaultBackground;
        this.currentColor = defaultForeground;
        this.currentBackground = this.backgroundColor;
    }

    public final void setItalicAndUnderline(boolean italic, boolean underline) {
        // Asking for a style that is already open, or already closed, changes nothing, so the
        // original start offset is kept.
        if (this.italicStart == -1) {
            if (italic) {
                this.italicStart = this.buffer.length();
            }
        } else if (!italic) {
            this.buffer.setSpan(new StyleSpan(2), this.italicStart, this.buffer.length(), 33);
            this.italicStart = -1;
        }
        if (this.underlineStart == -1) {
            if (underline) {
                this.underlineStart = this.buffer.length();
            }
        } else if (!underline) {
            this.buffer.setSpan(new UnderlineSpan(), this.underlineStart, this.buffer.length(), 33);
            this.underlineStart = -1;
        }
    }

    public final void setColors(int color, int backgroundColor) {
        // The open foreground span is closed only when the colour actually changes.
        if (this.colorStart != -1 && this.currentColor != color) {
            this.buffer.setSpan(new ForegroundColorSpan(this.currentColor), this.colorStart, this.buffer.length(), 33);
            this.colorStart = -1;
        }
        // The default colour opens no span, so default-coloured text carries no
        // ForegroundColorSpan. The background below follows the same rule.
        if (color != defaultForeground) {
            this.colorStart = this.buffer.length();
            this.currentColor = color;
        }
        if (this.backgroundStart != -1 && this.currentBackground != backgroundColor) {
            this.buffer.setSpan(new BackgroundColorSpan(this.currentBackground), this.backgroundStart, this.buffer.length(), 33);
            this.backgroundStart = -1;
        }
        if (backgroundColor != defaultBackground) {
            this.backgroundStart = this.buffer.length();
            this.currentBackground = backgroundColor;
        }
    }

    static {
        defaultForeground = argb(2, 2, 2, 0);
        defaultBackground = argb(0, 0, 0, 0);
        // Alpha 0, so fully transparent black.
        int iArgb = argb(0, 0, 0, 3);
        rowIndexes = new int[]{0, 0, 0, 0, 0, 2, 0};
        colIndexes = new int[]{0, 0, 0, 0, 0, 0, 2};
        columnSpans = new int[]{3, 3, 3, 3, 3, 3, 1};
        italicFlags = new boolean[]{false, false, false, true, true, true, false};
        int i = defaultBackground;
        backgroundColors = new int[]{i, iArgb, i, i, iArgb, i, i};
        styleIndexes = new int[]{0, 1, 2, 3, 4, 3, 4};
        styleSpans = new int[]{0, 0, 0, 0, 0, 3, 3};
        foregroundColors = new int[]{i, i, i, i, i, iArgb, iArgb};
    }
}
