package unnamed

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import java.util.Locale

/** The app's language setting applied to a context. */
object ContextHelper {
    /**
     * The setting is "sys", "uk", "ru" or "en" (kids mode keeps its own); "sys" follows the system
     * language, falling back to Ukrainian. The display density is left as it is.
     */
    fun wrap(context: Context, adjustDensity: Boolean): Context? {
        val key = if (AppInfo.createTabBackground) "ua.lormelor.androidtv.settings.language.lormelor.kids" else "ua.lormelor.androidtv.settings.language.lormelor"
        var language = context.getSharedPreferences("lormelor_pref", 0).getString(key, "sys")!!
        if (language == "sys") {
            language = Resources.getSystem().configuration.locales[0].language ?: "uk"
        }
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(Locale(language))
        return context.createConfigurationContext(configuration)
    }
}
