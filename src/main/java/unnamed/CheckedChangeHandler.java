package unnamed;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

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
            case 0:
                Chip chip = (Chip) this.target;
                // Forwards to the chip's own listener, and does nothing when none is set.
                CompoundButton.OnCheckedChangeListener onCheckedChangeListener = chip.s;
                if (onCheckedChangeListener != null) {
                    onCheckedChangeListener.onCheckedChanged(compoundButton, z);
                    return;
                }
                return;
            case 1:
                FrequencySettingsFragment frequencySettingsFragment = (FrequencySettingsFragment) this.target;
                SharedPreferences preferences = frequencySettingsFragment.preferences;
                if (preferences != null) {
                    // commit writes synchronously, so applySettings and refreshData read the new
                    // hide_adult value. A missing preferences object throws for mPref.
                    preferences.edit().putBoolean("ua.lormelor.androidtv.settings.hide_adult", z).commit();
                    AppUtils2.getMainActivity(frequencySettingsFragment).applySettings();
                    AppUtils2.getMainActivity(frequencySettingsFragment).refreshData();
                    return;
                }
                LateinitChecks.throwUninitializedPropertyAccessException("mPref");
                throw null;
            case 2:
                SubprofileSelectDialogFragment subprofileSelectDialogFragment = (SubprofileSelectDialogFragment) this.target;
                // The value is stored inverted, so checking the box turns subprofile selection
                // off.
                ActivityResult2.getPreferences(subprofileSelectDialogFragment.requireContext()).edit().putBoolean("ua.lormelor.androidtv.settings.show_subprofile_selection", !z).apply();
                return;
            default:
                PinInputFragment pinInputFragment = (PinInputFragment) this.target;
                // Also stored inverted. Checked means the subprofile PIN input is not shown.
                ActivityResult2.getPreferences(pinInputFragment.requireContext()).edit().putBoolean("lormelor.show_subprofile_input_pin", !z).apply();
                return;
        }
    }
}
