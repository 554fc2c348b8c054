/*
 * Switch listener that writes a toggle's state to shared preferences, with kind choosing which
 * setting and which object the target is. Kind 1 stores the adult-hiding flag and then notifies
 * the main activity and the rest of the app. Kind 2 and every other kind store the inverse of the
 * checked state, so checking the box turns the stored option off.
 */
package unnamed;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

public final class CheckedChangeHandler implements CompoundButton.OnCheckedChangeListener {
    public final byte kind;
    public final Object target;

    public CheckedChangeHandler(Object obj, byte b) {
        this.kind = b;
        this.target = obj;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        switch (this.kind) {
            case 1:
                FrequencySettingsFragment frequencySettingsFragment = (FrequencySettingsFragment) this.target;
                SharedPreferences preferences = frequencySettingsFragment.mPref;
                // mPref is a late-initialised property: when it is unset, the Kotlin helper throws
                // before anything is stored.
                if (preferences != null) {
                    preferences.edit().putBoolean("ua.lormelor.androidtv.settings.hide_adult", z).commit();
                    // After the commit, settings are re-applied, the change is broadcast and data
                    // is refreshed, in that order.
                    AppUtils2.getMainActivity(frequencySettingsFragment).applySettings();
                    frequencySettingsFragment.requireContext().sendBroadcast(new android.content.Intent("lormelor.Broadcast.HideAdultChanged"));
                    AppUtils2.getMainActivity(frequencySettingsFragment).refreshData();
                    return;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mPref");
                throw null;
            case 2:
                SubprofileSelectDialogFragment subprofileSelectDialogFragment = (SubprofileSelectDialogFragment) this.target;
                PreferenceUtils.getPreferences(subprofileSelectDialogFragment.requireContext()).edit().putBoolean("ua.lormelor.androidtv.settings.show_subprofile_selection", !z).apply();
                return;
            default:
                // Built by SubprofilePinDialog, of which only the context is read.
                androidx.fragment.app.Fragment pinInputFragment = (androidx.fragment.app.Fragment) this.target;
                PreferenceUtils.getPreferences(pinInputFragment.requireContext()).edit().putBoolean("lormelor.show_subprofile_input_pin", !z).apply();
                return;
        }
    }
}
