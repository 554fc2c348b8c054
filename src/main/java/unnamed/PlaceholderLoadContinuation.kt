package unnamed

import ua.lormelor.common.models.vod.Video

suspend fun loadPlaceholders(repository: HistoryViewRef) {
    // The adapter must already be set, or this throws before any placeholders are built.
    val adapter = repository.adapter!!
    // Twelve placeholder items are shown while the real content loads.
    val result = z04.e(Video.getPlaceholders(12))
    adapter.e(result)
}
