/*
 * Holds the cursor for filling a list layout: the next adapter position, the direction of travel,
 * offsets and space, and an optional list of scrapped holders. nextView takes views from the
 * recycler by position, or from scrapList when one is set, and then advances currentPosition, in
 * the scrap case through updateCurrentPosition.
 */
package unnamed;

import android.view.View;

import java.util.List;

public final class LayoutState {
    public boolean enabled;
    public int offset;
    public int available;
    public int currentPosition;
    public int itemDirection;
    public int scrollingOffset;
    public int layoutOffset;
    public int extraSpace;
    public int startOffset;
    public int endOffset;
    public List scrapList;
    public boolean isPreLayout;

    // Moves currentPosition to the nearest scrapped view ahead in the layout direction, or -1.
    public final void updateCurrentPosition(View view) {
        int size = scrapList.size();
        View ret = null;
        int closestDistance = Integer.MAX_VALUE;
        for (int i = 0; i < size; i++) {
            View view2 = ((ChildHolder) scrapList.get(i)).itemView;
            LayoutParams lp = (LayoutParams) view2.getLayoutParams();
            if (view2 == view || lp.holder.isRemoved()) continue;

            // The distance is signed by itemDirection. With direction -1 and currentPosition 10, a
            // holder at 8 gives 2, while a holder at 12 gives -2 and is skipped.
            int distance = (lp.holder.getLayoutPosition() - currentPosition) * itemDirection;
            if (distance < 0) continue;

            if (distance < closestDistance) {
                ret = view2;
                closestDistance = distance;
                if (distance == 0) break;
            }
        }
        if (ret == null) currentPosition = -1;
        else currentPosition = ((LayoutParams) ret.getLayoutParams()).holder.getLayoutPosition();
    }

    public final View nextView(Recycler recycler) {
        List currentScrapList = scrapList;
        // Without a scrap list, the recycler supplies the view and the position simply steps by
        // itemDirection.
        if (currentScrapList == null) {
            View view = recycler.getViewForPosition(currentPosition);
            currentPosition = currentPosition + itemDirection;
            return view;
        }
        int size = currentScrapList.size();
        for (int i = 0; i < size; i++) {
            View view2 = ((ChildHolder) this.scrapList.get(i)).itemView;
            LayoutParams lp = (LayoutParams) view2.getLayoutParams();
            if (!lp.holder.isRemoved() && currentPosition == lp.holder.getLayoutPosition()) {
                updateCurrentPosition(view2);
                return view2;
            }
        }
        // Returns null when no live scrapped holder sits at currentPosition.
        return null;
    }
}
