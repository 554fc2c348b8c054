/*
 * Focus listener for views in ProfileSettingsFragment whose behaviour depends on the mode byte.
 * Each mode logs through Logger3.d and acts only when focus is gained. Mode 0 moves focus on to
 * the binding's rbMyLormelor view. Every other mode scrolls the binding's scrollView back to the
 * top-left.
 */
package unnamed;

import timber.log.Timber;

import android.view.View;

public final class FocusChangeHandler2 implements View.OnFocusChangeListener {
    public final byte mode;
    public final ProfileSettingsFragment fragment;

    public FocusChangeHandler2(ProfileSettingsFragment profileSettingsFragment, byte mode) {
        this.mode = mode;
        this.fragment = profileSettingsFragment;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View v, boolean z) {
        byte mode = this.mode;
        ProfileSettingsFragment profileSettingsFragment = this.fragment;
        switch (mode) {
            case 0:
                int i = ProfileSettingsFragment.DEFAULT_PLAYER;
                Timber.Forest.getClass();
                Logger3.d(new Object[0]);
                if (z) {
                    ChannelHolder channelHolder = profileSettingsFragment.binding;
                    // If the binding is null, focus is left where it is and no exception is
                    // thrown.
                    if (channelHolder != null) {
                        channelHolder.rbMyLormelor.requestFocus();
                        return;
                    }
                    return;
                }
                return;
            default:
                int i2 = ProfileSettingsFragment.DEFAULT_PLAYER;
                Timber.Forest.getClass();
                Logger3.d(new Object[0]);
                if (z) {
                    ChannelHolder channelHolder2 = profileSettingsFragment.binding;
                    // Unlike mode 0, this branch throws NullPointerException when the binding is
                    // null.
                    channelHolder2.getClass();
                    channelHolder2.scrollView.scrollTo(0, 0);
                    return;
                }
                return;
        }
    }
}
