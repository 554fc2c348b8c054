/*
 * Saves playback progress periodically on the IO dispatcher under statsJob, so cancelling that job
 * stops the loop.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import ua.lormelor.androidtv.modules.vod.VideoPlayerActivity

private suspend fun VideoPlayerActivity.collectStats() {
    do {
        // The interval is re-read on each pass: the configured stats seconds, or 30 (30000 ms).
        // Each save follows a delay, and the loop repeats only while the activity is resumed.
        val delayMillis = ((viewModel.userSettingsSource.configurationResult?.getOrNull() as ua.lormelor.common.models.vod.Configuration?)?.stats ?: 30) * 1000L
        delay(delayMillis)
        saveProgress()
    } while (lifecycle.currentState == Lifecycle.State.RESUMED)
}

internal suspend fun VideoPlayerActivity.launchStats() {
    withContext(Dispatchers.IO + statsJob) { collectStats() }
}
