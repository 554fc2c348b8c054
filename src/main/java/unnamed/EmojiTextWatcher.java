/*
 * Hooks an EditText into the shared EmojiProcessor. On each text change, the watcher either
 * processes the newly inserted range at once or hands the processor a span helper through
 * addWatcher; which one depends on the processor's load state. The helper is created lazily and
 * reused. processEmojis reprocesses the whole text and then puts the selection back.
 */
package unnamed;

import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.widget.EditText;

public final class EmojiTextWatcher implements TextWatcher {
    public final EditText editText;
    public boolean enabled;
    public EmojiSpanHelper emojiSpanWatcher;

    public EmojiTextWatcher(EditText editText) {
        this.editText = editText;
        this.enabled = true;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        EditText editText = this.editText;
        // Nothing happens in layout preview, when the watcher is disabled, before the processor
        // singleton exists, when more characters were replaced than inserted, or when the text
        // cannot hold spans.
        if (editText.isInEditMode() || !this.enabled || EmojiProcessor.instance == null || i2 > i3 || !(charSequence instanceof Spannable)) {
            return;
        }
        int emojiReplaceStrategy = EmojiProcessor.getInstance().getLoadState();
        // Load state 1 processes only the inserted range, from i to i + i3; for example, typing 2
        // characters at index 5 processes 5 to 7. States 0 and 3 fall through to registering the
        // helper, and any other state does nothing.
        if (emojiReplaceStrategy != 0) {
            if (emojiReplaceStrategy != 1) {
                if (emojiReplaceStrategy != 3) {
                    return;
                }
            } else {
                EmojiProcessor.getInstance().processText((Spannable) charSequence, i, i3 + i);
                return;
            }
        }
        EmojiProcessor emojiProcessor = EmojiProcessor.getInstance();
        EmojiSpanHelper watcher = this.emojiSpanWatcher;
        // There is one helper per watcher: it is created on first need and passed again on later
        // changes.
        if (watcher == null) {
            watcher = new EmojiSpanHelper(editText);
            this.emojiSpanWatcher = watcher;
        }
        emojiProcessor.addWatcher(watcher);
    }

    public static void processEmojis(EditText editText, int i) {
        // Acts only for the value 1 and only for a view that is attached to a window.
        if (i != 1 || editText == null || !editText.isAttachedToWindow()) {
            return;
        }
        Editable editableText = editText.getEditableText();
        // The selection ends are read before processing so that they can be written back
        // afterwards.
        int selectionStart = Selection.getSelectionStart(editableText);
        int selectionEnd = Selection.getSelectionEnd(editableText);
        EmojiProcessor emojiProcessor = EmojiProcessor.getInstance();
        // A null editable is processed over the range 0 to 0.
        emojiProcessor.processText(editableText, 0, editableText == null ? 0 : editableText.length());
        // When both ends are known, both are restored. Otherwise the cursor goes to whichever end
        // is non-negative, and it is left alone when neither is.
        if (selectionStart >= 0 && selectionEnd >= 0) {
            Selection.setSelection(editableText, selectionStart, selectionEnd);
        } else if (selectionStart >= 0) {
            Selection.setSelection(editableText, selectionStart);
        } else if (selectionEnd >= 0) {
            Selection.setSelection(editableText, selectionEnd);
        }
    }
}
