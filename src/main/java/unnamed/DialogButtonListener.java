/*
 * A click listener for a SupportDialogFragment's buttons. Mode 0 dismisses the dialog. Any other
 * mode opens an InfoDialog that shows the text currently in the fragment layout's text view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

public final class DialogButtonListener implements View.OnClickListener {
    public final byte mode;
    public final SupportDialogFragment dialog;

    public DialogButtonListener(SupportDialogFragment fragment, byte mode) {
        this.mode = mode;
        this.dialog = fragment;
    }

    @Override
    public final void onClick(View v) {
        byte mode = this.mode;
        SupportDialogFragment fragment = this.dialog;
        switch (mode) {
            case 0:
                fragment.dismiss();
                return;
            default:
                // requireContext throws IllegalStateException when the fragment is not attached,
                // so this branch needs the dialog to be added.
                Context c = fragment.requireContext();
                c.getClass();
                DialogBinding layout = fragment.layout;
                layout.getClass();
                TextView textView = (TextView) layout.textView;
                InfoDialog infoDialog = new InfoDialog(c, textView.getText().toString(), null);
                infoDialog.show();
        }
    }
}
