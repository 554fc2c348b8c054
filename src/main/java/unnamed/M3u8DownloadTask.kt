package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import kotlinx.coroutines.launch
import ua.lormelor.androidtv.playback.LiteTvActivity
import ua.lormelor.common.models.CasError
import ua.lormelor.common.models.CasResponse

/**
 * Asks the channel's CAS play URL for its stream and gives the activity's player that stream, with
 * the channel's saved audio track; a CAS error goes to the error dialog. A task cancelled before
 * the answer gives nothing, so only the newest URL reaches the player.
 */
class M3u8DownloadTask(@JvmField val url: String, @JvmField val activity: LiteTvActivity) {
    @JvmField var cancelled = false

    fun start(listener: PlayerEventListener) {
        resolve(activity, activity.viewModel, url, { stream ->
            if (cancelled) return@resolve
            // A released player has no ExoPlayer left, so one is built for each stream.
            val player = activity.player ?: VideoPlayer().also { activity.player = it }
            player.initialize(activity, activity.binding.surfaceView)
            player.playerEventListener = listener
            val channel = activity.currentChannel
            val audioTrackId = channel?.let { activity.settingsPrefs.getString("ua.lormelor.androidtv.audio_track_id_" + it.id, null) }
            player.load(stream, audioTrackId, true, channel != null && channel.isAdaptechBannersEnabled)
            player.setPlayWhenReady(true)
        }) { error -> if (!cancelled) activity.showErrorDialog(null, null, error, activity.currentChannel) }
    }

    fun cancel() {
        cancelled = true
    }

    companion object {
        /** The CAS answer (also an error status's body): its stream to [play], else its error (or FAILED) to [fail]. */
        @JvmStatic
        fun resolve(owner: LifecycleOwner, viewModel: ChannelViewModel, url: String, play: (String) -> Unit, fail: (CasError) -> Unit) {
            owner.lifecycleScope.launch {
                val answer = runCatching {
                    val response = viewModel.channelStore.apiService.api.getPlay(null, url)
                    response.body() ?: Gson().fromJson(response.errorBody()?.string(), CasResponse::class.java)
                }.getOrNull()
                if (answer != null && answer.error == null) play(answer.playbackUrl)
                else fail(answer?.error ?: CasError(CasError.ErrorType.FAILED, null, null))
            }
        }

        /** Loads the channel's info (its audio tracks) into the view model's body flow, as LiteTvActivity does, and hands it to [loaded]. */
        @JvmStatic
        fun loadInfo(owner: LifecycleOwner, viewModel: ChannelViewModel, channelId: Int, loaded: (Any?) -> Unit) {
            viewModel.getBodyFlow().value = null
            owner.lifecycleScope.launch {
                viewModel.getBodyFlow().value = viewModel.channelStore.loadChannelInfo(channelId)
                loaded(viewModel.getBodyFlow().value)
            }
        }
    }
}
