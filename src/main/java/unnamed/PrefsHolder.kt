package unnamed

import android.content.SharedPreferences
import com.google.gson.Gson
import ua.lormelor.common.models.ColorScheme

/** The app's preferences file ("lormelor.preferences"). */
class PrefsHolder(val preferences: SharedPreferences) {

    /** The colour scheme chosen on this device; kids mode keeps its own. */
    fun currentColorScheme(): ColorScheme? =
        preferences.getString(if (AppInfo.createTabBackground) "lormelor.color_scheme.kids" else "lormelor.color_scheme", null)
            ?.let { Gson().fromJson(it, ColorScheme::class.java) }
}
