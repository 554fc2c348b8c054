package unnamed

// variant 0: add to favorites, 1: channel info, other: remove from favorites
class ChannelFavoriteCoroutine(val variant: Byte, val source: ChannelSource, val channelId: Int) {
    
        suspend fun run(): Any? {
            // Any variant other than 0 or 1 deletes the favorite, so an unknown value removes it.
            return when (variant.toInt()) {
                0 -> source.api.putChannelToFavorites(channelId)
                1 -> source.api.getChannelInfo(channelId)
                else -> source.api.deleteChannelFromFavorites(channelId)
            }
        }
    
    }
