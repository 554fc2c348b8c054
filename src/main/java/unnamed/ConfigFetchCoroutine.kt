/*
 * Picks one of four config fetches by the variant byte and returns its raw result; any byte
 * outside 0 to 2 falls through to settings.
 */
package unnamed

// variant 0: configuration, 1: geo, 2: schemes, other: settings
class ConfigFetchCoroutine(val variant: Byte, val source: ConfigSource) {
    
        suspend fun run(): Any? {
            return when (variant.toInt()) {
                0 -> source.vodApi.getConfiguration2()
                1 -> source.api.getGeo()
                2 -> source.api.getSchemes()
                else -> source.api.getSettings()
            }
        }
    
    }
