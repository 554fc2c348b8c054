/*
 * Loads one page of a VOD list with a fixed page size of 20, passing every filter through
 * unchanged. Kind 0 treats source as a FavoritesRepository and calls getCollection2; any other
 * kind treats it as a CategorySource and calls getCategory2.
 */
package unnamed

class VodCollectionLoader(
    val kind: Int,
    val source: Any,
    val categoryId: Int,
    val page: Int,
    val search: String?,
    val sort: String?,
    val type: String?,
    val genre: String?,
    val year: String?,
    val country: String?,
    val language: String?,
    val minYear: Int?,
    val maxYear: Int?,
) {
    /**
     * A source whose type does not match its kind fails the cast with ClassCastException.
     */
    suspend fun load(): Any = when (kind) {
        0 -> (source as FavoritesRepository).vodApi.getCollection2(
            categoryId, page, 20, search, sort, type, genre, year, country, language, minYear, maxYear
        )
        else -> (source as CategorySource).api.getCategory2(
            categoryId, page, 20, search, sort, type, genre, year, country, language, minYear, maxYear
        )
    }
}
