/*
 * Pastes clip data into an editable text target. Each item is coerced to plain or styled text; the
 * first non-null result replaces the current selection, and each later one is appended after a
 * newline.
 */
package unnamed;

import android.content.ClipData;
import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.Spanned;
import android.util.Log;

public final class ReceiveContentUtils {

    public static ContentPayload onReceive(ContentReceiver receiver, ContentPayload payload) {
        // Logs the payload only when debug level (3) is enabled for this tag.
        if (Log.isLoggable("ReceiveContent", 3)) {
            Log.d("ReceiveContent", "onReceive: " + payload);
        }
        ContentInfoCompatImpl info = payload.delegate;
        // Payloads whose source is 2 are returned unchanged, without touching the text.
        if (info.getSource() == 2) {
            return payload;
        }
        ClipData clip = info.getClip();
        int flags = info.getFlags();
        Editable text = (Editable) receiver.getText();
        Context context = receiver.getContext();
        boolean handled = false;
        for (int i = 0; i < clip.getItemCount(); i++) {
            ClipData.Item item = clip.getItemAt(i);
            CharSequence text2;
            if ((flags & 1) != 0) {
                // Plain-text flag: drop any styling
                text2 = item.coerceToText(context);
                if (text2 instanceof Spanned) {
                    text2 = text2.toString();
                }
            } else {
                text2 = item.coerceToStyledText(context);
            }
            if (text2 != null) {
                if (!handled) {
                    int start = Selection.getSelectionStart(text);
                    int end = Selection.getSelectionEnd(text);
                    int min = Math.min(start, end);
                    int max = Math.max(start, end);
                    // Start and end are ordered and clamped at 0, so a reversed selection 5..2
                    // gives lo 2 and hi 5, and a missing selection (-1) inserts at 0.
                    int lo = Math.max(0, min);
                    int hi = Math.max(0, max);
                    Selection.setSelection(text, hi);
                    text.replace(lo, hi, text2);
                    handled = true;
                } else {
                    text.insert(Selection.getSelectionEnd(text), "\n");
                    text.insert(Selection.getSelectionEnd(text), text2);
                }
            }
        }
        // Null is returned after the loop even when no item produced text.
        return null;
    }
}
