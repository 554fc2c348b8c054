/*
 * Loads VOD main data. Kind 0 gets the favorites for "catalog", kind 1 the main page, and any
 * other kind calls CollectionRepositoryHelper.loadCollection with three nulls and 12.
 */
package unnamed

class VodMainLoader(
    val kind: Int,
    val source: FavoritesRepository,
) {
    suspend fun load(): Any = when (kind) {
        0 -> source.vodApi.getFavorite("catalog")
        1 -> source.vodApi.getMain()
        else -> CollectionRepositoryHelper.loadCollection(source.vodApi, null, null, null, 12)
    }
}
