/*
 * Accumulates one caption's text and styling and turns it into a positioned TextCue. Characters
 * enter currentText through append and backspace. Each IndexedState in styleSpans records a style
 * change, and its count is the character offset where that change starts. completedLines holds
 * earlier lines that are already rendered. build joins those lines with the current line rendered
 * by buildSpannable. It then derives the horizontal anchor and position from baseIndent plus
 * indentOffset, and the vertical line from row, captionMode and captionRows.
 */
package unnamed;

import android.text.Layout;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;

import java.util.ArrayList;

public final class CaptionCueBuilder {
   public int baseIndent;
   public byte captionMode;
   public byte captionRows;
   public int row;
   public final ArrayList completedLines;
   public final StringBuilder currentText;
   public int indentOffset;
   public final ArrayList styleSpans;

   public CaptionCueBuilder(int captionMode, int captionRows) {
      this.styleSpans = new ArrayList();
      this.completedLines = new ArrayList();
      this.currentText = new StringBuilder();
      this.captionMode = (byte) captionMode;
      this.styleSpans.clear();
      this.completedLines.clear();
      this.currentText.setLength(0);
      this.row = 15;
      this.baseIndent = 0;
      this.indentOffset = 0;
      this.captionRows = (byte) captionRows;
   }

   /**
    * Walks styleSpans in order, carrying the underline, italic and colour currently in effect.
    * Whenever a change begins at start, it closes the open span over the range from where that run
    * began up to start. Runs still open after the loop are closed at the end of the text.
    */
   public final SpannableString buildSpannable() {
      SpannableStringBuilder builder = new SpannableStringBuilder(this.currentText);
      int length = builder.length();
      int underlineStart = -1;
      int italicStart = -1;
      int color = -1;
      int nextColor = -1;
      int index = 0;
      int colorStart = 0;
      boolean italic = false;

      while (true) {
         ArrayList spans = this.styleSpans;
         if (index >= spans.size()) {
            break;
         }

         IndexedState span = (IndexedState) spans.get(index);
         boolean underline = span.enabled;
         int style = span.index;
         // Style 7 marks italics, style 8 keeps the current style
         if (style != 8) {
            italic = style == 7;
            if (style != 7) {
               nextColor = CaptionDecoder.STYLE_COLORS[style];
            }
         }

         int start = span.count;
         index++;
         // An entry that starts where the next entry starts (or at the text length, for the last
         // entry) covers no characters. Its italic flag and colour still carry forward, but it
         // cannot open or close any span.
         if (start == (index < spans.size() ? ((IndexedState) spans.get(index)).count : length)) {
            continue;
         }

         if (underlineStart != -1 && !underline) {
            builder.setSpan(new UnderlineSpan(), underlineStart, start, 33);
            underlineStart = -1;
         } else if (underlineStart == -1 && underline) {
            underlineStart = start;
         }

         if (italicStart != -1 && !italic) {
            builder.setSpan(new StyleSpan(2), italicStart, start, 33);
            italicStart = -1;
         } else if (italicStart == -1 && italic) {
            italicStart = start;
         }

         // A colour of -1 means none has been picked yet, so the first change only records where
         // the colour run starts.
         if (nextColor != color) {
            if (color != -1) {
               builder.setSpan(new ForegroundColorSpan(color), colorStart, start, 33);
            }
            color = nextColor;
            colorStart = start;
         }
      }

      // Runs still open at the end are closed at the text length; a run starting exactly at the
      // length would be empty, so it is skipped.
      if (underlineStart != -1 && underlineStart != length) {
         builder.setSpan(new UnderlineSpan(), underlineStart, length, 33);
      }

      if (italicStart != -1 && italicStart != length) {
         builder.setSpan(new StyleSpan(2), italicStart, length, 33);
      }

      if (colorStart != length && color != -1) {
         builder.setSpan(new ForegroundColorSpan(color), colorStart, length, 33);
      }

      return new SpannableString(builder);
   }

   public final void append(char character) {
      int length = this.currentText.length();
      // A line holds at most 32 characters; any further characters are dropped silently.
      if (length < 32) {
         this.currentText.append(character);
      }
   }

   public final void backspace() {
      int length = this.currentText.length();
      if (length > 0) {
         this.currentText.delete(length - 1, length);

         // Walking from the end, entries that started at the removed position move back by one,
         // and the walk stops at the first entry that starts elsewhere. Example: text of length 2
         // with entries at 0, 2, 2 ends with entries at 0, 1, 1.
         for (int i = this.styleSpans.size() - 1; i >= 0; --i) {
            IndexedState span = (IndexedState) this.styleSpans.get(i);
            int start = span.count;
            if (start != length) {
               break;
            }

            span.count = start - 1;
         }
      }

   }

   public final TextCue build(int positionAnchor) {
      SpannableStringBuilder builder = new SpannableStringBuilder();

      int lineIndex;
      // The loop update appends a newline after every completed line, so the current line always
      // starts on a new line after them.
      for (lineIndex = 0; lineIndex < this.completedLines.size(); builder.append('\n')) {
         builder.append((CharSequence) this.completedLines.get(lineIndex));
         ++lineIndex;
      }

      builder.append(this.buildSpannable());
      // Null means there is nothing to show: no completed lines and no current text.
      if (builder.length() == 0) {
         return null;
      } else {
         int indent = this.baseIndent + this.indentOffset;
         // trailingSpace is the number of free columns to the right of the text in a 32-column
         // line, and the length counts any newlines too. Example: indent 4 with 24 characters
         // gives trailingSpace 4 and offsetDelta 0, so in captionMode 2 the anchor becomes 1 and
         // the position 0.5.
         int trailingSpace = 32 - indent - builder.length();
         int offsetDelta = indent - trailingSpace;
         // Integer.MIN_VALUE asks build to choose the anchor itself; outside captionMode 2 it
         // always picks anchor 0.
         if (positionAnchor == Integer.MIN_VALUE) {
            if (this.captionMode == 2 && (Math.abs(offsetDelta) < 3 || trailingSpace < 0)) {
               positionAnchor = 1;
            } else if (this.captionMode == 2 && offsetDelta > 0) {
               positionAnchor = 2;
            } else {
               positionAnchor = 0;
            }
         }

         float position;
         if (positionAnchor != 1) {
            int column;
            if (positionAnchor != 2) {
               column = indent;
            } else {
               column = 32 - trailingSpace;
            }

            // Maps a column in the range 0 to 32 onto positions 0.1 to 0.9. Example: column 4
            // gives 4 / 32 * 0.8 + 0.1 = 0.2.
            position = column / 32.0F * 0.8F + 0.1F;
         } else {
            position = 0.5F;
         }

         int line = this.row;
         if (line > 7) {
            line -= 17;
         } else if (this.captionMode == 1) {
            line -= this.captionRows - 1;
         }

         return new TextCue(builder, Layout.Alignment.ALIGN_NORMAL, null, null, line, 1, Integer.MIN_VALUE, position, positionAnchor, Integer.MIN_VALUE, -3.4028235E38F, -3.4028235E38F, -3.4028235E38F, false, -16777216, Integer.MIN_VALUE, 0.0F, 0);
      }
   }

   public final boolean isEmpty() {
      // A pending style entry on its own keeps the builder non-empty, even with no text.
      return this.styleSpans.isEmpty() && this.completedLines.isEmpty() && this.currentText.length() == 0;
   }
}
