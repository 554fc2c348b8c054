package unnamed;

import androidx.leanback.widget.VerticalGridView;

/** Kind 0: once laid out, the channel grid of ProgramDialogFragment takes focus on its selected row. */
public final class GridStartRunnable implements Runnable {
    public final ProgramDialogFragment fragment;
    public final byte kind;

    public GridStartRunnable(ProgramDialogFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((VerticalGridView) fragment.binding.channelsGrid).requestFocus();
    }
}
