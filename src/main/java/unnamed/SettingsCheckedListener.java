/*
 * Shared radio-group listener for several settings screens; type picks which group it serves.
 * Types 0 to 2 expect a ProfileSettingsFragment and cover player, language and start screen; any
 * other type expects a FrequencySettingsFragment. Each case maps the checked button id to a value
 * and writes it with apply, which saves without waiting. The language case also changes the
 * process default locale and recreates the activity. Some preference keys gain a kids suffix when
 * AppInfo.createTabBackground is true.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import java.util.Locale;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import ua.lormelor.androidtv.App;

public final class SettingsCheckedListener implements RadioGroup.OnCheckedChangeListener {
    /**
     * Must match the fragment's class: the cast in each case throws ClassCastException if a
     * listener is paired with the wrong fragment.
     */
    public final byte type;
    public final androidx.fragment.app.Fragment fragment;

    public SettingsCheckedListener(androidx.fragment.app.Fragment fragment, byte type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        switch (this.type) {
            case 0:
                ProfileSettingsFragment profileSettingsFragment = (ProfileSettingsFragment) this.fragment;
                SharedPreferences sharedPreferences = profileSettingsFragment.sPref;
                SharedPreferences.Editor edit = sharedPreferences.edit();
                ChannelHolder channelHolder = profileSettingsFragment.binding;
                // 0 for the first player button, 1 for anything else
                int player = 1;
                // Checking rbPlayerLite stores 0; rbPlayerNorm or any other id stores 1.
                if (i == channelHolder.rbPlayerLite.getId()) {
                    player = 0;
                } else {
                    profileSettingsFragment.binding.rbPlayerNorm.getId();
                }
                edit.putInt("ua.lormelor.androidtv.settings.player_pref_key", player);
                edit.apply();
                return;
            case 1:
                ProfileSettingsFragment profileSettingsFragment2 = (ProfileSettingsFragment) this.fragment;
                ChannelHolder channelHolder2 = profileSettingsFragment2.binding;
                String str;
                // Any id that matches none of the four buttons is treated as "sys".
                if (i == channelHolder2.rbLanguageSystem.getId()) {
                    str = "sys";
                } else if (i == profileSettingsFragment2.binding.rbLanguageUa.getId()) {
                    str = "uk";
                } else if (i == profileSettingsFragment2.binding.rbLanguageRu.getId()) {
                    str = "ru";
                } else if (i == profileSettingsFragment2.binding.rbLanguageEn.getId()) {
                    str = "en";
                } else {
                    str = "sys";
                }
                ((MutableLiveData) profileSettingsFragment2.getViewModel().state.getValue()).setValue(new LoadingState(true));
                Context requireContext = profileSettingsFragment2.requireContext();
                // The language goes to a separately named preferences file taken from the context,
                // not to sPref. The key depends on the kids flag.
                requireContext.getSharedPreferences("lormelor_pref", 0).edit().putString(AppInfo.createTabBackground ? "ua.lormelor.androidtv.settings.language.lormelor.kids" : "ua.lormelor.androidtv.settings.language.lormelor", str).apply();
                // "sys" follows the system language, falling back to Ukrainian
                if (str.equals("sys")) {
                    // A stored "sys" stays in preferences, but the locale is set from the system's
                    // language code, e.g. "en".
                    str = Resources.getSystem().getConfiguration().locale.getLanguage();
                    if (str == null) {
                        str = "uk";
                    }
                }
                // setDefault changes the process-wide default locale; recreate then rebuilds the
                // activity so its views are created again after the change.
                Locale.setDefault(new Locale(str));
                profileSettingsFragment2.requireActivity().recreate();
                return;
            case 2:
                ProfileSettingsFragment profileSettingsFragment3 = (ProfileSettingsFragment) this.fragment;
                SharedPreferences sharedPreferences2 = profileSettingsFragment3.sPref;
                SharedPreferences.Editor edit2 = sharedPreferences2.edit();
                String str2 = AppInfo.createTabBackground ? "ua.lormelor.androidtv.settings.start_screen_pref_key.kids" : "ua.lormelor.androidtv.settings.start_screen_pref_key";
                ChannelHolder channelHolder6 = profileSettingsFragment3.binding;
                // Stores 5001 for rbMyLormelor and for any unmatched id; 5002 only for
                // rbLastChannel.
                int startScreen = 5001;
                if (i != channelHolder6.rbMyLormelor.getId()) {
                    if (i == profileSettingsFragment3.binding.rbLastChannel.getId()) {
                        startScreen = 5002;
                    }
                }
                edit2.putInt(str2, startScreen);
                edit2.apply();
                return;
            default:
                FrequencySettingsFragment frequencySettingsFragment = (FrequencySettingsFragment) this.fragment;
                ProfileParentControlBinding layoutViews = frequencySettingsFragment.views;
                // 1 only for the second button, 0 otherwise
                int frequency = 1;
                // Trace: rbEveryTime gives 0, rbOnce keeps 1, any other id gives 0.
                if (i != ((RadioButton) layoutViews.rbEveryTime).getId()) {
                    ProfileParentControlBinding layoutViews2 = frequencySettingsFragment.views;
                    if (i != ((RadioButton) layoutViews2.rbOnce).getId()) {
                        frequency = 0;
                    }
                } else {
                    frequency = 0;
                }
                SharedPreferences sharedPreferences3 = frequencySettingsFragment.mPref;
                SharedPreferences.Editor edit3 = sharedPreferences3.edit();
                edit3.putInt("ua.lormelor.androidtv.settings.frequency", frequency);
                edit3.apply();
                // The same value is copied to the app-wide field, so the running app's frequency
                // matches what was just stored.
                App.instance.frequency = frequency;
                return;
        }
    }
}
