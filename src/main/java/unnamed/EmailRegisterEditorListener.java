package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

/**
 * The keyboard's action key on EmailRegisterFragment's fields: kind 0 (e-mail) moves on to the
 * password, kind 1 (password) to the repeat, kind 2 (repeat) registers as the button does.
 */
public final class EmailRegisterEditorListener implements TextView.OnEditorActionListener {
    public final EmailRegisterFragment fragment;
    public final byte kind;

    public EmailRegisterEditorListener(EmailRegisterFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        if (kind == 0) {
            fragment.binding.passInput.requestFocus();
        } else if (kind == 1) {
            fragment.binding.confirmInput.requestFocus();
        } else {
            new EmailClickListener(fragment, (byte) 1).onClick(textView);
        }
        return true;
    }
}
