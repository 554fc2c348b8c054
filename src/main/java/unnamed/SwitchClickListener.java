package unnamed;

import android.view.View;

/** Kind 10: a click on a profile menu row runs the row's action at once (focus runs it after a delay). */
public final class SwitchClickListener implements View.OnClickListener {
    public final SessionExpiryHandler listener;
    public final ProfileMenuItem item;
    public final byte kind;

    public SwitchClickListener(SessionExpiryHandler listener, ProfileMenuItem item, byte kind) {
        this.listener = listener;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        ProfileFragment fragment = listener.fragment;
        fragment.selectedItem = item;
        fragment.mainHandler.removeCallbacksAndMessages(null);
        new DelayedRunnable(fragment, item, (byte) 19).run();
    }
}
