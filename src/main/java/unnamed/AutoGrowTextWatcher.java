/*
 * Watches an EditText inside a TextInputLayout and, after each edit, updates the layout's state
 * and tracks the field's line count. When the text loses lines, the field's minimum height is
 * reset to a value taken from the layout.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

public final class AutoGrowTextWatcher implements TextWatcher {
    public final TextInputLayout layout;
    public final EditText editText;
    /**
     * Line count from after the previous edit, seeded in the constructor; afterTextChanged
     * compares against it to tell a shrink from growth.
     */
    public int lineCount;

    public AutoGrowTextWatcher(TextInputLayout layout, EditText editText) {
        this.layout = layout;
        this.editText = editText;
        this.lineCount = editText.getLineCount();
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        TextInputLayout layout = this.layout;
        layout.w(!layout.L0, false);
        if (layout.v) {
            layout.p(editable);
        }
        if (layout.D) {
            layout.x(editable);
        }
        EditText editText = this.editText;
        int currentLines = editText.getLineCount();
        int previousLines = lineCount;
        if (currentLines != previousLines) {
            // Only a drop in lines resets the minimum height to the layout's E0 value, and only
            // when it differs. Going from 3 lines to 2 resets it; going from 2 to 3 does not.
            if (currentLines < previousLines) {
                int minHeight = editText.getMinimumHeight();
                int newHeight = this.layout.E0;
                if (minHeight != newHeight) {
                    editText.setMinimumHeight(newHeight);
                }
            }
            // Updated on growth as well as shrink, so the next edit is compared with the current
            // count.
            lineCount = currentLines;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {}

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {}
}
