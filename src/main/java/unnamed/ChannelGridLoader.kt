/*
 * Builds the grid of rows for a plan dialog and puts it on the fragment's episode list. load first
 * fetches videos on the IO dispatcher, then keeps the repository's non-service categories with the
 * channels the plan allows. It appends rows to one root adapter in a fixed order: the video row if
 * there are any videos, then one row per remaining category, then an info row for paid plans.
 * Every row is a TypedPair of a header and a child adapter. The root adapter is given to the grid
 * only after all rows exist.
 */
package unnamed

import java.util.Objects

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ua.lormelor.androidtv.R
import ua.lormelor.androidtv.widget.TopAlignVerticalGridView
import ua.lormelor.common.models.ChannelCategory
import ua.lormelor.common.models.triolan.TriolanPlan
import ua.lormelor.common.models.vod.Video

class ChannelGridLoader(private val fragment: TriolanPlanDialogFragment) {
    suspend fun load() {
        // Load videos
        val videos: List<Video> = withContext(Dispatchers.IO) {
            fragment.loadVideos()
        }
        // The cast throws ClassCastException if channelsRepo is not a ChannelRepository.
        val repo = fragment.channelsRepo as ChannelRepository
        // Skip the service categories
        val channelCategories = repo.categories.filter {
            it.id != 90001L &&
                    it.id != 90002L &&
                    it.id != 90003L &&
                    it.id != 90007L &&
                    it.id != 0L
        }.mapNotNull { category ->
            val channels = category.channels.filter { channel ->
                if (fragment.getPlan()
                        .planType == TriolanPlan.TriolanPlanType.FREE && channel.isFree || fragment.getPlan()
                        .planType == TriolanPlan.TriolanPlanType.PAY
                ) {
                    true
                } else {
                    false
                }
            }
            // Returning null lets mapNotNull drop the category, so no row is ever empty.
            if (channels.isEmpty()) {
                null
            } else {
                // The filtered channels are set on a new ChannelCategory, not on the repository's
                // category object.
                ChannelCategory(category.id, category.order, category.name).apply {
                    setChannels(channels)
                }
            }
        }

        // The registry only maps TypedPair to VideoItemFactory, so each row added to rootAdapter
        // is a TypedPair.
        val mta = AdapterRegistry().apply {
            val vItem = VideoItemFactory(fragment.requireContext(), fragment.getClickHandler())
            register(
                TypedPair::class.java, vItem
            )
        }
        val rootAdapter = ItemAdapter(mta)
        if (videos.isNotEmpty()) {
            val cinemaContainer = ItemAdapter(ListRowConfig(8, true, false))
            for (video in videos) {
                cinemaContainer.add(video)
            }
            rootAdapter.add(
                TypedPair(
                    BitmapSeekMap(fragment.getString(R.string.profile_subscriptions_plan_cinema)), cinemaContainer
                )
            )
        }
        // Add channels based on categories
        for (category in channelCategories) {
            val channels = category.channels
            val categoryContainer = ItemAdapter(PromoPresenter(1.toByte()))
            for (channel in channels) {
                categoryContainer.add(channel)
            }

            rootAdapter.add(
                TypedPair(
                    BitmapSeekMap(category.getName()),
                    categoryContainer
                )
            )
        }
        // Add the payment and unsubscribe info row for paid plans
        val bs: InfoPromotionAdapter = (InfoPromotionAdapter(
            ActionDispatcher3(
                fragment,
                3.toByte()
            ), 0.toByte()
        ))
        if (fragment.getPlan().planType == TriolanPlan.TriolanPlanType.PAY) {
            val promotionContainer = ItemAdapter(bs)
            promotionContainer.add(
                ValidationResult(
                    TYPE_HOW_TO_PAY,
                    Objects.requireNonNull(
                        fragment.getString(R.string.profile_subscriptions_plan_how_pay_title)
                    )
                )
            )
            promotionContainer.add(
                ValidationResult(
                    TYPE_HOW_TO_UNSUBSCRIBE,
                    Objects.requireNonNull(
                        fragment.getString(R.string.profile_subscriptions_plan_how_unsubscribe)
                    )
                )
            )
            // A null header gives this row no title.
            rootAdapter.add(TypedPair(null, promotionContainer))
        }
        val grid = fragment.getBinding().episodeList as TopAlignVerticalGridView
        // The grid gets the adapter last, after all rows are filled.
        grid.setAdapterr(rootAdapter)
    }

    companion object {
        /**
         * These values tell the two info entries apart inside ValidationResult.
         */
        private const val TYPE_HOW_TO_PAY = 0
        private const val TYPE_HOW_TO_UNSUBSCRIBE = 1
    }
}
