/*
 * Moves the owner's text watcher and delegate from the edit text bound before to the one the given
 * TextInputLayout holds now. The owner keeps the edit text, the watcher and the delegate, and this
 * binder only rewires them.
 */
package unnamed;

import com.google.android.material.textfield.TextInputLayout;

public final class EditTextBinder {
    public final TextInputLayout2 owner;

    public EditTextBinder(TextInputLayout2 owner) {
        this.owner = owner;
    }

    public final void setEditText(TextInputLayout textInputLayout) {
        TextInputLayout2 owner = this.owner;
        EditTextWatcher editTextWatcher = owner.textWatcher;
        // If the same view is already bound, there is nothing to move, and adding the watcher
        // again would register it twice.
        if (owner.editText == textInputLayout.getEditText()) {
            return;
        }
        if (owner.editText != null) {
            owner.editText.removeTextChangedListener(editTextWatcher);
            // The focus listener is cleared only while it is still the delegate's, so a listener
            // set elsewhere is kept.
            if (owner.editText.getOnFocusChangeListener() == owner.getDelegate().getFocusListener()) {
                owner.editText.setOnFocusChangeListener(null);
            }
        }
        owner.editText = textInputLayout.getEditText();
        if (owner.editText != null) {
            owner.editText.addTextChangedListener(editTextWatcher);
        }
        owner.getDelegate().attachEditText(owner.editText);
        owner.applyDelegate(owner.getDelegate());
    }
}
