/*
 * Runnable that works on the host dialog fragment's binding, chosen by mode. Mode 0 moves focus to
 * the vertical grid. Any other value looks up the grid's first child and stores that child's
 * row_content HorizontalGridView in the host's bonusGrid field.
 */
package unnamed;

import androidx.core.view.ViewGroupKt;
import androidx.leanback.widget.HorizontalGridView;

import kotlin.sequences.SequencesKt;

import ua.lormelor.androidtv.widget.MyVerticalbGridView;

public final class FocusRunnable implements Runnable {
    public final byte mode;
    public final PromoBonusDialogFragment2 host;

    public FocusRunnable(PromoBonusDialogFragment2 promoBonusDialogFragment2, byte b) {
        this.mode = b;
        this.host = promoBonusDialogFragment2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        LayoutViews layoutViews;
        byte b = this.mode;
        PromoBonusDialogFragment2 promoBonusDialogFragment2 = this.host;
        switch (b) {
            // Here a null binding throws NullPointerException at getClass, instead of being
            // skipped as in the other branch.
            case 0:
                layoutViews = promoBonusDialogFragment2.binding;
                layoutViews.getClass();
                ((MyVerticalbGridView) layoutViews.overlappedEdges).requestFocus();
                return;
            default:
                LayoutViews layoutViews2 = promoBonusDialogFragment2.binding;
                if (layoutViews2 != null) {
                    // The grid's first child is the prices row; its HorizontalGridView is the row's content.
                    android.view.View row = (android.view.View) SequencesKt.firstOrNull(ViewGroupKt.getChildren((MyVerticalbGridView) layoutViews2.overlappedEdges));
                    // An empty grid leaves bonusGrid null, and so does a first child without a
                    // row_content view, since findViewById then returns null.
                    promoBonusDialogFragment2.bonusGrid = row == null ? null : (HorizontalGridView) row.findViewById(androidx.leanback.R.id.row_content);
                    return;
                }
                return;
        }
    }
}
