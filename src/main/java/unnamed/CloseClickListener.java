package unnamed;

import android.view.View;

/** Kind 2: the close icon of ProgramDialogFragment closes the dialog. */
public final class CloseClickListener implements View.OnClickListener {
    public final ProgramDialogFragment fragment;
    public final byte kind;

    public CloseClickListener(ProgramDialogFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        fragment.dismiss();
    }
}
