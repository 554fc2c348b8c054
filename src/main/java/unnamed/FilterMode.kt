package unnamed

/** What the filter sidebar lists: the content categories, the filter menu, one filter's options, or a sort's orders. */
enum class FilterMode { ALL_CATEGORIES, ALL_FILTERS, FILTER, ORDER }
