/*
 * Keeps the user's settings and the color scheme list in memory and turns them into the global
 * ColorPalette accent, font color, logo and region flag. syncColorScheme is the main path: it
 * loads settings and schemes from the API, reconciles them with the scheme stored in preferences,
 * then applies colors, starts the clip download and checks the region. saveColorScheme pushes a
 * chosen scheme to memory, preferences and the API, while applyThemeColors falls back to
 * preferences and fixed defaults.
 */
package unnamed

import android.graphics.Color
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber.Forest as Logger
import ua.lormelor.common.models.ColorScheme
import ua.lormelor.common.models.UserSettings

class ColorSchemeManager(
    val scope: CoroutineScope,
    val api: ConfigSource,
    val colorSchemeProvider: PrefsHolder,
) {

    var settings: UserSettings? = null
    var colorSchemes: List<ColorScheme>? = null

    suspend fun loadSettings() = when (val result = ApiResult.safeCall { api.vodApi.getConfiguration2() }) {
        is ApiSuccess -> ApiSuccess(result.data.data)
        is ApiFailure -> result
    }

    /**
     * Returns the cached list only when fromCache is set and a list exists; a network result is
     * not stored here, syncColorScheme stores it in colorSchemes.
     */
    suspend fun fetchColorSchemes(fromCache: Boolean): ApiResult<List<ColorScheme>> {
        if (fromCache && colorSchemes != null) {
            return ApiSuccess(colorSchemes!!)
        }
        return when (val result = ApiResult.safeCall { api.api.getSchemes() }) {
            is ApiSuccess -> ApiSuccess(result.data.data)
            is ApiFailure -> result
        }
    }

    suspend fun syncColorScheme(): ApiResult<UserSettings?> {
        Logger.d("syncColorScheme")
        val settingsResult = ApiResult.safeCall { api.api.getSettings() }
        return when (settingsResult) {
            is ApiSuccess -> {
                settings = settingsResult.data.data
                // getOrNull leaves colorSchemes null when the scheme request fails, so both
                // lookups below find nothing and settings keep the server's scheme unchanged.
                colorSchemes = fetchColorSchemes(false).getOrNull()
                val colorSchemeLocal = colorSchemeProvider.currentColorScheme()
                Logger.d("2colorSchemeLocal: $colorSchemeLocal")
                if (colorSchemeLocal != null) {
                    // a locally chosen scheme wins over the one from the server settings
                    val colorScheme = colorSchemes?.find { it.id == colorSchemeLocal.id }
                    if (colorScheme != null) {
                        settings!!.ui.colorScheme = colorScheme
                    }
                } else {
                    // With no local choice, only the default flag is copied from the matching
                    // scheme list entry onto the scheme inside settings.
                    val colorScheme = colorSchemes?.find { it.id == settings!!.ui.colorScheme?.id }
                    if (colorScheme != null) {
                        settings!!.ui.colorScheme?.default = colorScheme.default
                    }
                }
                applyThemeColors()
                launchClipDownload()
                reportError()
                ApiSuccess(settings)
            }

            is ApiFailure -> {
                // Colors are still applied on failure, using settings from an earlier sync if
                // present, else the scheme stored in preferences.
                applyThemeColors()
                return settingsResult
            }
        }
    }

    suspend fun reportError() {
        Logger.d("reportError")
        val errorResponse = ApiResult.safeCall { api.api.getGeo() }
        when (errorResponse) {
            is ApiSuccess -> {
                Logger.d("errorData: $errorResponse")
                withContext(Dispatchers.Main) {
                    ColorPalette.isUa = errorResponse.data.data.isUA()
                }
            }

            is ApiFailure -> {
                Logger.d("errorData: $errorResponse")
                // A failed region lookup counts as isUa true.
                ColorPalette.isUa = true
            }
        }
    }

    fun launchClipDownload() {
        if (settings == null) return

        val filePath = "${AppUtils.emptyText}/lormelor_clip.mp4"
        val clipUrl = settings!!.ui.colorScheme?.clip
        if (clipUrl != null) {
            Logger.d("clip: $clipUrl")
            scope.launch {
                ClipDownloader.download(filePath, clipUrl)
            }
        }
    }

    suspend fun saveColorScheme(colorScheme: ColorScheme?): ApiResult<*> {
        // Does nothing when settings has not been loaded yet.
        settings?.ui?.colorScheme = colorScheme
        applyThemeColors()
        // kids mode keeps its own color scheme
        val key = if (AppInfo.createTabBackground) "lormelor.color_scheme.kids" else "lormelor.color_scheme"

        if (colorScheme != null) {
            colorSchemeProvider.preferences.edit().putString(key, AppUtils.toJson(colorScheme)).apply()
        }
        else {
            colorSchemeProvider.preferences.edit().remove(key).apply()
        }

        launchClipDownload()
        return ApiResult.safeCall { api.api.putScheme(colorScheme!!.id) }
    }

    fun applyThemeColors() {
        Logger.d("applyThemeColors")

        val color: String?
        val fontColor: String
        val colorScheme = settings?.ui?.colorScheme ?: colorSchemeProvider.currentColorScheme()

        // Example: with no settings and no stored scheme, the else branch reads settings?.ui and
        // yields null, giving accent #F14330, font #FFFFFF and an empty logo.
        color = if (settings == null && colorScheme != null) {
            colorScheme.primaryColor
        } else {
            // When settings uses the DEFAULT_LOGO marker the accent comes from its color scheme,
            // otherwise from its own primaryColor.
            if (settings?.ui?.logo == "DEFAULT_LOGO")
                settings!!.ui.colorScheme?.primaryColor
            else
                settings?.ui?.primaryColor
        }

        ColorPalette.accentColor = Color.parseColor(color ?: "#F14330")
        fontColor = colorScheme?.primaryFontColor ?: "#FFFFFF"
        ColorPalette.brandTextColor = Color.parseColor(fontColor)
        ColorPalette.logo = if (settings?.ui?.logo == "DEFAULT_LOGO") {
            colorScheme?.logo ?: ""
        } else {
            settings?.ui?.logo ?: ""
        }
    }
}
