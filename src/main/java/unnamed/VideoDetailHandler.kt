package unnamed

import unnamed.VideoItemFactory as VideoRowPresenter
import android.view.ViewGroup
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ClassPresenterSelector
import androidx.leanback.widget.HorizontalGridView
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.VerticalGridView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import ua.lormelor.androidtv.R
import ua.lormelor.androidtv.modules.vod.VideoDetailActivity
import ua.lormelor.androidtv.widget.ContentCardDescriptionRow
import ua.lormelor.androidtv.widget.ContentCardMainRow
import ua.lormelor.androidtv.widget.WidgetVideoDescription
import ua.lormelor.common.models.vod.Episode
import ua.lormelor.common.models.vod.SeriesSeason
import ua.lormelor.common.models.vod.Video
import java.util.ArrayList

/** The row presenter's listener slot takes the activity's focus handler (VideoItemFactory uses it only if it listens to selection). */
private val VideoDetailActivity.itemSelectedListener get() = focusHandler

/**
 * Each instance serves one role. In this file, the kind 2 handler is created in kind 0's success
 * path, and the kind 1 handler is created when a season is selected.
 */
class VideoDetailHandler(
    val activity: VideoDetailActivity,
    val kind: Byte
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        val b = activity
        return when (kind.toInt()) {
            0 -> {
                // value must be an ErrorBase, and the cast throws on null or on any other type.
                // Success binds the screen, an error reports or shows a dialog, and loading only
                // toggles the indicator.
                when (val result = value as ErrorBase) {
                    is LoadSuccess -> {
                        b.setLoading(3, false)
                        // mVideo is stored on the activity first because every later step reads it
                        // from there.
                        b.mVideo = result.data as Video
                        // A missing fullscreen image is passed as an empty string rather than
                        // null.
                        AppUtils2.loadImage(b.binding.background, b.mVideo.image?.fullscreen ?: "")
                        AppUtils2.fadeIn(b.binding.background, 250L)
                        (b.binding.videoDescription as WidgetVideoDescription).setVideo(b.mVideo)
                        (b.binding.mainRow as ContentCardMainRow).bindVideo(
                            b.mVideo,
                            b.viewModel.hasMedia()
                        )
                        (b.binding.mainRow as ContentCardMainRow).setListener(b.childFocusListener)
                        (b.binding.descriptionRow as ContentCardDescriptionRow).setVideo(b.mVideo)
                        (b.binding.descriptionRow as ContentCardDescriptionRow).setOnDescriptionClick(
                            VideoDetailAction(
                                b,
                                0
                            )
                        )
                        // The season strip is built only for serials with at least one season.
                        // Otherwise both strips are hidden (visibility 8 is View.GONE).
                        if (b.mVideo.serial && !b.mVideo.seasons.isNullOrEmpty()) {
                            b.loaded = true
                            // Focus and both selected positions are captured before the season
                            // adapter is replaced, so they can be restored after rebinding.
                            val selected = (b.binding.episodes as HorizontalGridView).hasFocus()
                            val seasonPos = (b.binding.episodes as HorizontalGridView).selectedPosition
                            val episodePos = (b.binding.seasons as HorizontalGridView).selectedPosition
                            // The copy keeps mVideo.seasons unchanged when the pseudo-season is
                            // inserted. For example, 3 seasons become 4 entries, with the
                            // description tab at index 0.
                            val seasons = ArrayList(b.mVideo.seasons!!)
                            // A pseudo-season with id -1 stands for the description tab
                            seasons.add(
                                0,
                                SeriesSeason(-1L, b.getString(R.string.description), null)
                            )
                            (b.binding.episodes as HorizontalGridView).setHorizontalSpacing(
                                b.resources.getDimension(R.dimen.channel_card_spacing).toInt()
                            )
                            (b.binding.seasons as HorizontalGridView).adapter = SeasonAdapter(
                                seasons,
                                VideoDetailHandler(b, 2)
                            )
                            // Positions are restored only if the episode strip had focus. The
                            // posted VideoDetailCallbacks runs on a later turn of the UI thread's
                            // queue, after the scroll and focus requests.
                            if (selected) {
                                (b.binding.seasons as HorizontalGridView).scrollToPosition(episodePos)
                                (b.binding.episodes as HorizontalGridView).scrollToPosition(seasonPos)
                                (b.binding.episodes as HorizontalGridView).requestFocus()
                                (b.binding.seasons as HorizontalGridView).post(
                                    VideoDetailCallbacks(
                                        b,
                                        episodePos,
                                        9
                                    )
                                )
                            }
                        } else {
                            (b.binding.seasons as HorizontalGridView).setVisibility(8)
                            (b.binding.episodes as HorizontalGridView).setVisibility(8)
                        }
                        val registry = ClassPresenterSelector()
                        registry.addClassPresenter(
                            ListRow::class.java,
                            VideoRowPresenter(
                                b,
                                AppInfo.systemAnimations,
                                b.itemClickListener,
                                b.itemSelectedListener
                            )
                        )
                        registry.addClassPresenter(CopyrightItem::class.java, NextHandler(6))
                        b.adapter = ArrayObjectAdapter(registry)
                        val recommended = b.mVideo.recommended
                        if (!recommended.isNullOrEmpty()) {
                            // Recommended videos get a headerless row only when the list is
                            // non-null and non-empty.
                            val recommendedAdapter = ArrayObjectAdapter(ListRowConfig(14, true, false))
                            for (item in recommended) {
                                recommendedAdapter.add(item)
                            }
                            b.adapter.add(ListRow(null, recommendedAdapter))
                        }
                        val peopleAdapter = ArrayObjectAdapter(NextHandler(3))
                        // Only people with both photo sizes are shown
                        val people = b.mVideo.people?.filter { item ->
                            !item.photo.small.isNullOrBlank() && !item.photo.original.isNullOrBlank()
                        }
                        // A null people list yields null after the filter and adds no row. The row
                        // is also skipped when no person has both photos.
                        if (!people.isNullOrEmpty()) {
                            for (item in people) {
                                peopleAdapter.add(item)
                            }
                            b.adapter.add(ListRow(null, peopleAdapter))
                        }
                        if (b.mVideo.copyright.text.show) {
                            b.adapter.add(CopyrightItem(b.mVideo.copyright.text.str))
                        }
                        val bridgeAdapter = ItemBridgeAdapter()
                        bridgeAdapter.setAdapter(b.adapter)
                        (b.binding.grid as VerticalGridView).adapter = bridgeAdapter
                        if ((b.mVideo.channel ?: 0) > 0) {
                            val logo = b.binding.contentLogo
                            val layoutParams = logo.layoutParams as ViewGroup.LayoutParams
                            layoutParams.width = AppUtils2.dpToPx(48)
                            logo.layoutParams = layoutParams
                            b.binding.contentLogo.setAdjustViewBounds(false)
                            val channelId = b.mVideo.channel!!
                            // The channel is looked up by id in the repository's channels list,
                            // and the logo is hidden when no entry matches.
                            val channel = (b.viewModel.channelStore as ChannelRepository).channels
                                .firstOrNull { item -> item.id == channelId }
                            if (channel != null) {
                                // Disk caching is off for channel logos. The same placeholder is
                                // used while loading, on error, and when the source is null.
                                Glide.with(b).load(channel.image)
                                    .diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(R.drawable.channel_placeholder)
                                    .error(R.drawable.channel_placeholder)
                                    .fallback(R.drawable.channel_placeholder)
                                    .into(b.binding.contentLogo)
                                AppUtils2.fadeIn(b.binding.contentLogo, 250L)
                            } else {
                                b.binding.contentLogo.setVisibility(8)
                            }
                        } else if (b.mVideo.copyright.image.show) {
                            val logo = b.binding.contentLogo
                            val layoutParams = logo.layoutParams as ViewGroup.LayoutParams
                            layoutParams.width = AppUtils2.dpToPx(96)
                            logo.layoutParams = layoutParams
                            b.binding.contentLogo.setAdjustViewBounds(true)
                            // Visibility 0 is View.VISIBLE.
                            b.binding.contentLogo.setVisibility(0)
                            Glide.with(b).asDrawable()
                                .load(b.mVideo.copyright.image.src)
                                .into(b.binding.contentLogo)
                        } else {
                            b.binding.contentLogo.setVisibility(8)
                        }
                    }
                    is ErrorResult -> {
                        // An auth error only posts SESSION_EXPIRED to Analytics. Other errors show
                        // a DeviceDialog with the error message, and closing it runs
                        // VideoDetailAction kind 1.
                        b.setLoading(4, false)
                        val error = result.apiError
                        if (isAuthError(error.status)) {
                            Analytics.post(EventType.SESSION_EXPIRED)
                        } else {
                            val status = error.status
                            val message = error.message
                            val dialog = DeviceDialog(b)
                            dialog.setMessage(
                                if (isAuthError(status)) b.getString(
                                    R.string.session_expired_message
                                ) else message
                            )
                            dialog.onClose = VideoDetailAction(b, 1)
                            dialog.show()
                        }
                    }
                    is LoadingState -> {
                        // The loading state only shows the indicator and leaves the bound video
                        // untouched.
                        b.setLoading(5, true)
                    }
                }
                Unit
            }
            1 -> {
                // Kind 1 is the click callback given to ContentAdapter for episodes, and it
                // forwards the episode to the activity.
                val episode = value as Episode
                activity.playEpisode(episode)
                Unit
            }
            else -> {
                val season = value as SeriesSeason
                Logger3.d(*emptyArray<Any>())
                // Id -1 is the description pseudo-season inserted by kind 0. Selecting it shows
                // the description row, hides the episodes and makes the grid fully opaque.
                if (season.id == -1L) {
                    (activity.binding.descriptionRow as ContentCardDescriptionRow).setVisibility(0)
                    (activity.binding.episodes as HorizontalGridView).setVisibility(8)
                    (activity.binding.grid as VerticalGridView).setAlpha(1.0f)
                    // The background alpha copies the grid alpha, so both are 1 on the description
                    // tab and 0 on a season tab.
                    activity.binding.background.setAlpha((activity.binding.grid as VerticalGridView).alpha)
                    activity.binding.headText.setText("")
                } else {
                    (activity.binding.descriptionRow as ContentCardDescriptionRow).setVisibility(8)
                    (activity.binding.episodes as HorizontalGridView).adapter = ContentAdapter(
                        season.videos?.list ?: emptyList<Any>(),
                        VideoDetailHandler(activity, 1),
                        2
                    )
                    (activity.binding.episodes as HorizontalGridView).setVisibility(0)
                    (activity.binding.grid as VerticalGridView).setAlpha(0.0f)
                    activity.binding.background.setAlpha((activity.binding.grid as VerticalGridView).alpha)
                    // The header shows the season title here, while the description tab clears it.
                    activity.binding.headText.setText(season.title)
                }
                Unit
            }
        }
    }
}
