/*
 * Picks one API call by variant, and any value other than 0, 1 or 2 loads playlist collections.
 */
package unnamed

suspend fun fetchContent(source: ChannelSource, variant: Byte): Any? {
    val api = source.api
    return when (variant.toInt()) {
        0 -> api.getCategories()
        1 -> api.getChannels()
        2 -> api.getFavoriteChannels()
        else -> api.getPlaylistCollections()
    }
}
