/*
 * Plain mutable holder of a RecyclerView with its position, offset, count and an active flag.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollState {
    public boolean active;
    public int count;
    public RecyclerView recyclerView;
    public int offset;
    public int position;
}
