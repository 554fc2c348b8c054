package unnamed

/** The favourites and the local video store that the history and VOD view models are given. */
class ContentMerger(val favoritesRepository: FavoritesRepository, val localVodRepository: LocalVodRepository)
