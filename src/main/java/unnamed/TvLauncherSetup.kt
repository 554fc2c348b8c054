package unnamed

import android.content.Context
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ua.lormelor.androidtv.R
import ua.lormelor.androidtv.util.TvLauncherHelper
import ua.lormelor.common.models.vod.Collection
import ua.lormelor.common.models.vod.Video

/**
 * MainViewModel.setupTvLauncher for the main screen's view model (an extension, as TvLauncherHelper
 * is not in the build with CategoryViewModel): the home-screen preview channel shows [collection].
 */
fun CategoryViewModel.setupTvLauncher(context: Context, collection: Collection?) {
    if (collection == null)
        // A null collection removes the preview channel instead of updating it.
        TvLauncherHelper.INSTANCE.deletePreviewChannel(context)
    else {
        val videos = mutableListOf<Video>()
        viewModelScope.launch {
            // Loads up to five pages, stopping at the first empty one
            for (i in 1..5) {
                // A failed page counts as empty and ends the loop; page numbers start at 1.
                val items = repository.vodApi.fetchCollectionVideos(collection.id, i, null, null, null, null, null, null, null, null, null).getOrNull() ?: emptyList()
                if (items.isEmpty()) break
                videos += items
            }

            TvLauncherHelper.INSTANCE.updatePreviewChannel(context, "${context.getString(R.string.app_world_new)}: ${collection.title}", videos)
            Logger3.log("setupTvLauncher: worldNew count ${videos.size}")
        }
    }
}
