package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

/**
 * The keyboard's action key on LoginWithPasswordFragment's fields: kind 0 (e-mail) moves on to
 * the password, kind 1 (password) logs in as the login button does.
 */
public final class EditorActionHandler implements TextView.OnEditorActionListener {
    public final Object target;
    public final byte kind;

    public EditorActionHandler(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        LoginWithPasswordFragment fragment = (LoginWithPasswordFragment) target;
        if (kind == 0) {
            fragment.binding.passInput.requestFocus();
        } else {
            new LoginPasswordClickListener(fragment, (byte) 0).onClick(textView);
        }
        return true;
    }
}
