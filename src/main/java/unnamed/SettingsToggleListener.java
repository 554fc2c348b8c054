/*
 * Writes a settings switch's checked state into the fragment's SharedPreferences, with the kind
 * byte given at construction choosing the preference key. Kinds 0 and 2 pick a different key when
 * AppInfo.createTabBackground is true, kind 1 uses one fixed key, and every other kind writes the
 * system-animations key and also copies the value into AppInfo.systemAnimations. Each write goes
 * through apply(), so it is committed asynchronously. If the fragment's sPref has not been
 * assigned yet, the listener throws an uninitialized-property exception instead of writing.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.SharedPreferences;
import android.widget.CompoundButton;

public final class SettingsToggleListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * 0 is auto-play next episode, 1 sub-profile selection, 2 background video; any other value is
     * system animations.
     */
    public final byte kind;
    public final ProfileSettingsFragment fragment;

    public SettingsToggleListener(ProfileSettingsFragment profileSettingsFragment, byte kind) {
        this.kind = kind;
        this.fragment = profileSettingsFragment;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        byte kind = this.kind;
        ProfileSettingsFragment profileSettingsFragment = this.fragment;
        switch (kind) {
            case 0:
                int i = ProfileSettingsFragment.DEFAULT_PLAYER;
                compoundButton.getClass();
                SharedPreferences sharedPreferences = profileSettingsFragment.sPref;
                if (sharedPreferences != null) {
                    // With createTabBackground true the key ends in .kids, so checking the switch
                    // writes true under the kids key and leaves the plain key untouched.
                    sharedPreferences.edit().putBoolean(AppInfo.createTabBackground ? "ua.lormelor.androidtv.settings.auto_play_next_episode.kids" : "ua.lormelor.androidtv.settings.auto_play_next_episode", isChecked).apply();
                    return;
                } else {
                    // sPref is a late-set property; this call always throws, so the throw null
                    // below is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("sPref");
                    throw null;
                }
            case 1:
                int i2 = ProfileSettingsFragment.DEFAULT_PLAYER;
                compoundButton.getClass();
                SharedPreferences sharedPreferences2 = profileSettingsFragment.sPref;
                if (sharedPreferences2 != null) {
                    sharedPreferences2.edit().putBoolean("ua.lormelor.androidtv.settings.show_subprofile_selection", isChecked).apply();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("sPref");
                    throw null;
                }
            case 2:
                int i3 = ProfileSettingsFragment.DEFAULT_PLAYER;
                compoundButton.getClass();
                SharedPreferences sharedPreferences3 = profileSettingsFragment.sPref;
                if (sharedPreferences3 != null) {
                    // Same two-key choice as kind 0, keyed on createTabBackground.
                    sharedPreferences3.edit().putBoolean(AppInfo.createTabBackground ? "ua.lormelor.androidtv.settings.play_background_video_key.lormelor.kids" : "ua.lormelor.androidtv.settings.play_background_video_key.lormelor", isChecked).apply();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("sPref");
                    throw null;
                }
            // Covers every kind other than 0, 1 and 2.
            default:
                int i4 = ProfileSettingsFragment.DEFAULT_PLAYER;
                compoundButton.getClass();
                SharedPreferences sharedPreferences4 = profileSettingsFragment.sPref;
                if (sharedPreferences4 != null) {
                    sharedPreferences4.edit().putBoolean("ua.lormelor.androidtv.settings.system_animations", isChecked).apply();
                    // Copied into the static field only after the write has been queued, and only
                    // on this branch.
                    AppInfo.systemAnimations = isChecked;
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("sPref");
                    throw null;
                }
        }
    }
}
