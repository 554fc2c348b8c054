package unnamed

import android.view.ViewGroup
import androidx.leanback.widget.Presenter
import ua.lormelor.common.models.vod.Episode

/** Episode cards of the player's grid; the playing episode (currentId) shows no continue progress. */
class EpisodeCardPresenter(val currentId: Long) : Presenter() {
    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder = ViewHolder(EpisodeCardView(parent.context))

    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any?) {
        val episode = item as Episode
        (viewHolder.view as EpisodeCardView).bind(episode, episode.id != currentId)
    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder) {}
}
