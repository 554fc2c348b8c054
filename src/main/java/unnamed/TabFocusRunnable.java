/*
 * Deferred UI steps for the subscription dialog, run as a Runnable and chosen by the kind byte.
 * Kind 0 moves focus to the vertical grid in the dialog's binding. Any other kind finds the first
 * tab in the horizontal grid, stores it as the dialog's current card tabs and marks it selected.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;

import androidx.leanback.widget.HorizontalGridView;

import ua.lormelor.androidtv.cards.CardTabs;
import ua.lormelor.androidtv.widget.MyVerticalbGridView;

public final class TabFocusRunnable implements Runnable {
    public final byte kind;
    public final SubscriptionDialogFragment owner;

    public TabFocusRunnable(SubscriptionDialogFragment subscriptionDialogFragment, byte b) {
        this.kind = b;
        this.owner = subscriptionDialogFragment;
    }

    @Override
    public final void run() {
        byte b = this.kind;
        SubscriptionDialogFragment subscriptionDialogFragment = this.owner;
        switch (b) {
            case 0:
                LayoutViews parentControlBinding = subscriptionDialogFragment.binding;
                // This branch throws NullPointerException when the binding is null, whereas the
                // other branch just does nothing in that case.
                parentControlBinding.getClass();
                ((MyVerticalbGridView) parentControlBinding.overlappedEdges).requestFocus();
                break;
            default:
                LayoutViews parentControlBinding2 = subscriptionDialogFragment.binding;
                RecyclerView.ViewHolder childHolder;
                if (parentControlBinding2 != null) {
                    // findViewHolderForAdapterPosition returns null while position 0 is not laid
                    // out, and then nothing gets selected.
                    childHolder = ((HorizontalGridView) parentControlBinding2.scratchPoint).findViewHolderForAdapterPosition(0);
                } else {
                    childHolder = null;
                }
                if (childHolder != null) {
                    View view = childHolder.itemView;
                    // The item view itself must be a CardTabs, or the cast below throws
                    // ClassCastException.
                    view.getClass();
                    (subscriptionDialogFragment.cardTabs = (CardTabs) view).setSelected(true);
                }
                break;
        }
    }
}
