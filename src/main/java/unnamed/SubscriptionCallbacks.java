package unnamed;

import androidx.leanback.widget.OnChildViewHolderSelectedListener;

/** The price row's selection listener of SubscriptionDialogFragment; nothing reads the selection. */
public final class SubscriptionCallbacks extends OnChildViewHolderSelectedListener {
    public final SubscriptionDialogFragment fragment;

    public SubscriptionCallbacks(SubscriptionDialogFragment fragment) {
        this.fragment = fragment;
    }
}
