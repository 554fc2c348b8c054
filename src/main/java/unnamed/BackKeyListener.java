/*
 * Dialog key listener that makes Back step focus back before it closes anything. Kind 0 drives a
 * PlanDetailFragment and any other kind a TriolanPlanDialogFragment; the stored fragment must
 * match its kind or the cast fails on the first key. Each Back press first returns the fragment's
 * gridView to item zero, then its plan or episode list. Only when both already sit at zero does it
 * dismiss the dialog.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

import androidx.fragment.app.DialogFragment;
import androidx.leanback.widget.BaseGridView;

import ua.lormelor.androidtv.widget.TopAlignVerticalGridView;

public final class BackKeyListener implements DialogInterface.OnKeyListener {

    /**
     * Chosen once at construction; it fixes which fragment type the cast in onKey expects.
     */
    public final byte kind;
    public final DialogFragment dialogFragment;

    public BackKeyListener(DialogFragment dialogFragment, byte kind) {
        this.kind = kind;
        this.dialogFragment = dialogFragment;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        switch (kind) {
            case 0:
                PlanDetailFragment planDetailFragment = (PlanDetailFragment) this.dialogFragment;
                if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                    BaseGridView selectableGrid = planDetailFragment.gridView;
                    // A missing gridView counts as position 0, so the check falls through to the
                    // list below.
                    if ((selectableGrid != null ? selectableGrid.getSelectedPosition() : 0) > 0) {
                        BaseGridView selectableGrid2 = planDetailFragment.gridView;
                        if (selectableGrid2 != null) {
                            selectableGrid2.setSelectedPosition(0);
                        }
                    } else if (planDetailFragment.binding.planGrid.getSelectedPosition() > 0) {
                        planDetailFragment.binding.planGrid.setSelectedPosition(0);
                    } else {
                        planDetailFragment.dismiss();
                    }
                    // Returning true consumes the press, so the dialog does not also run its own
                    // Back handling on it.
                    return true;
                }
                // Key-up events and all other keys pass through unconsumed.
                return false;
            default:
                TriolanPlanDialogFragment cancelDialog = (TriolanPlanDialogFragment) this.dialogFragment;
                if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                    BaseGridView selectableGrid = cancelDialog.gridView;
                    if ((selectableGrid != null ? selectableGrid.getSelectedPosition() : 0) > 0) {
                        BaseGridView selectableGrid2 = cancelDialog.gridView;
                        if (selectableGrid2 != null) {
                            selectableGrid2.setSelectedPosition(0);
                        }
                    } else if (((TopAlignVerticalGridView) cancelDialog.binding.episodeList).getSelectedPosition() > 0 ) {
                        ((TopAlignVerticalGridView) cancelDialog.binding.episodeList).setSelectedPosition(0);
                    } else {
                        cancelDialog.dismiss();
                    }
                    return true;
                }
                return false;
        }
    }

}
