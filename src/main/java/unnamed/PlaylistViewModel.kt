/*
 * Holds the search and tab state for a playlist screen. It loads videos through the source
 * repository, either in a detached IO scope or in viewModelScope, and looks up playlist
 * collections held by the channel repository.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import ua.lormelor.common.models.PlaylistCollection

class PlaylistViewModel(
    val source: VideoListRepository,
    private val scope: VodRepository,
    vodRepository: VodRepository2,
    private val playlists: ChannelRepository
) : ViewModel() {

    /** The search query and the shown list's tab id the tab bar mirrors. */
    var search: String = ""
    var currentList = 0

    // Uses its own scope instead of viewModelScope
    fun loadPlaylists() {
        // This scope is not tied to the ViewModel lifecycle, so the load keeps running after
        // onCleared.
        CoroutineScope(Dispatchers.IO + SupervisorJob()).launch { fetchPlaylists(5) }
    }

    fun refreshPlaylists() {
        // This job is cancelled with the ViewModel, and it passes 2 where loadPlaylists passes 5.
        viewModelScope.launch { fetchPlaylists(2) }
    }

    /**
     * Returns the first collection whose id matches, or null when none does.
     */
    fun findPlaylist(playlistId: Int): PlaylistCollection? =
        playlists.playlistCollections.find { it.id == playlistId }

    /**
     * Yields the loaded list, or an empty list when the load produces no value, so callers never
     * get null.
     */
    suspend fun fetchPlaylists(playlistId: Int) =
        source.loadVideos(playlistId).getOrNull() ?: emptyList()
}
