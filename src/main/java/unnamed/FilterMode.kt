package unnamed

/** What the filter sidebar lists: the content categories, the filter menu, or one filter's options. */
enum class FilterMode { ALL_CATEGORIES, ALL_FILTERS, FILTER }
