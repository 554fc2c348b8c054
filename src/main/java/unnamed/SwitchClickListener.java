package unnamed;

import android.view.View;

/**
 * Kind 10: a click (OK) on a profile menu row opens the row's activity (subscriptions, promotions), or shows its
 * panel at once (focus shows it after a delay).
 */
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
        if (item.id == 3L) {
            AppUtils2.getMainActivity(fragment).openSubscriptions(0);
            return;
        }
        if (item.id == 17L) {
            fragment.startActivity(new android.content.Intent(fragment.requireContext(), ua.lormelor.androidtv.modules.profile.promotions.PromotionsActivity.class));
            return;
        }
        fragment.selectedItem = item;
        fragment.mainHandler.removeCallbacksAndMessages(null);
        new DelayedRunnable(fragment, item, (byte) 19).run();
    }
}
