/*
 * Runnable that restores focus and selection in an ActivityFragment's channel and program grids,
 * branching on the type byte. Type 0 logs, focuses the channel grid, marks its selected row, calls
 * loadPrograms, then marks the selected program row and stores it in fragment.rootView. Type 1
 * only marks the selected channel row, and any other value only calls loadPrograms.
 */
package unnamed;

import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.RecyclerView;

public final class GridFocusTask implements Runnable {
    public final byte type;
    public final ActivityFragment fragment;
    public GridFocusTask(ActivityFragment fragment, byte b) {
        this.type = b;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        byte b = this.type;
        ActivityFragment fragment = this.fragment;
        switch (b) {
            case 0:
                Object[] args = new Object[0];
                Logger3.log(args);
                DialogEpgBinding view2 = fragment.binding;
                // Each getClass() on the binding is a null check that throws if the binding has
                // been cleared, so this task must run while the view exists.
                view2.getClass();
                Object obj = view2.channelsGrid;
                ((VerticalGridView) obj).requestFocus();

                DialogEpgBinding view3 = fragment.binding;
                view3.getClass();
                RecyclerView recyclerView2 = (VerticalGridView) view3.channelsGrid;
                DialogEpgBinding view4 = fragment.binding;
                view4.getClass();
                RecyclerView.ViewHolder viewHolder2 = recyclerView2.findViewHolderForAdapterPosition(((VerticalGridView) view4.channelsGrid).getSelectedPosition());
                // findViewHolderForAdapterPosition returns null when the selected row has no
                // laid-out view, and the selection mark is then skipped without error.
                if (viewHolder2 != null) {
                    viewHolder2.itemView.setSelected(true);
                }

                // The program grid is read only after loadPrograms returns, so the row marked
                // below is the one selected after that call.
                fragment.loadPrograms();

                DialogEpgBinding view5 = fragment.binding;
                view5.getClass();
                RecyclerView recyclerView3 = (VerticalGridView) view5.programsGrid;
                DialogEpgBinding view6 = fragment.binding;
                view6.getClass();
                RecyclerView.ViewHolder viewHolder3 = recyclerView3.findViewHolderForAdapterPosition(((VerticalGridView) view6.programsGrid).getSelectedPosition());
                if (viewHolder3 != null) {
                    // rootView changes only when a program holder exists; otherwise it keeps its
                    // earlier view.
                    fragment.rootView = viewHolder3.itemView;
                    fragment.rootView.setSelected(true);
                    return;
                }
                return;
            case 1:
                DialogEpgBinding view = fragment.binding;
                view.getClass();
                RecyclerView recyclerView = (VerticalGridView) view.channelsGrid;
                DialogEpgBinding view7 = fragment.binding;
                view7.getClass();
                RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(((VerticalGridView) view7.channelsGrid).getSelectedPosition());
                if (viewHolder != null) {
                    viewHolder.itemView.setSelected(true);
                    return;
                }
                return;
            default:
                fragment.loadPrograms();
                return;
        }
    }
}
