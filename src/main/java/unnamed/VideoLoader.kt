/*
 * Loads the owner's items for videoId on the background dispatcher, then posts LoadSuccess for the
 * video to the controls.
 */
package unnamed

import ua.lormelor.common.models.vod.Video

class VideoLoader(
    val owner: VodPlaybackViewModel,
    val video: Video,
    val videoId: Long
) {
    suspend fun load() {
        owner.items =
            CoroutineLauncher.withContext(BackgroundDispatcher.instance, ItemLoadContinuation(owner, videoId, null, 0))
        owner.getControls().post(LoadSuccess(video))
    }
}
