/*
 * Wraps another KeyListener and passes every call through unchanged, except key-down. On key-down,
 * two key codes are first offered to DecodeOptions.handleDeleteKey with a direction flag. When
 * that helper reports the key handled, the meta-key state is adjusted here and the delegate never
 * sees the event.
 */
package unnamed;

import android.text.Editable;
import android.text.method.KeyListener;
import android.text.method.MetaKeyKeyListener;
import android.view.KeyEvent;
import android.view.View;

public final class ForwardingKeyListener implements KeyListener {
    public final KeyListener delegate;

    public ForwardingKeyListener(KeyListener keyListener) {
        this.delegate = keyListener;
    }

    @Override
    public final void clearMetaKeyState(View view, Editable editable, int i) {
        this.delegate.clearMetaKeyState(view, editable, i);
    }

    @Override
    public final int getInputType() {
        return this.delegate.getInputType();
    }

    @Override
    public final boolean onKeyDown(View view, Editable editable, int i, KeyEvent keyEvent) {
        boolean handled = false;
        // Code 67 passes false and code 112 passes true. Any other code leaves handled false and
        // goes straight to the delegate.
        if (i == 67) {
            handled = DecodeOptions.handleDeleteKey(editable, keyEvent, false);
        } else if (i == 112) {
            handled = DecodeOptions.handleDeleteKey(editable, keyEvent, true);
        }
        if (handled) {
            // A consumed key skips the delegate, so the meta-state update that normally follows a
            // keypress is done here.
            MetaKeyKeyListener.adjustMetaAfterKeypress(editable);
            return true;
        }
        return this.delegate.onKeyDown(view, editable, i, keyEvent);
    }

    @Override
    public final boolean onKeyOther(View view, Editable editable, KeyEvent keyEvent) {
        return this.delegate.onKeyOther(view, editable, keyEvent);
    }

    @Override
    public final boolean onKeyUp(View view, Editable editable, int i, KeyEvent keyEvent) {
        return this.delegate.onKeyUp(view, editable, i, keyEvent);
    }
}
