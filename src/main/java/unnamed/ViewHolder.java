/*
 * Holds one item view, and its release method does nothing.
 */
package unnamed;

import android.view.View;

public class ViewHolder implements Releasable {
    public final View itemView;

    public ViewHolder(View itemView) {
        this.itemView = itemView;
    }

    @Override // unnamed.Releasable
    public final void release() {
    }
}
