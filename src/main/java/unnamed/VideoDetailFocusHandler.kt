/*
 * Reacts to focus moving inside the video detail screen. Each focus change reads the focused
 * view's tag and maps it to one of three areas. It then animates heights, bottom margins and
 * alphas of the description container, grid, head text, main row and description widget from their
 * current values to targets for that area. One ValueAnimator lives in activity.focusAnimator and
 * is replaced on each change. Last, the head text and the selected-name and duration labels are
 * refreshed from the focused card.
 */
package unnamed

import android.animation.ValueAnimator
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.leanback.widget.BrowseFrameLayout
import androidx.leanback.widget.HorizontalGridView
import androidx.leanback.widget.VerticalGridView
import kotlin.jvm.internal.Ref
import unnamed.AppUtils2.dpToPx
import timber.log.Timber
import ua.lormelor.androidtv.R
import ua.lormelor.androidtv.modules.vod.VideoDetailActivity
import ua.lormelor.androidtv.widget.ContentCardMainRow
import ua.lormelor.androidtv.widget.WidgetVideoDescription

/**
 * Holds no state besides the activity, so all progress between focus changes lives in activity
 * fields such as focusAnimator.
 */
class VideoDetailFocusHandler(
    val activity: VideoDetailActivity
) : BrowseFrameLayout.OnChildFocusListener {

    /**
     * Passes focus requests on to the container of the main row.
     */
    override fun onRequestFocusInDescendants(direction: Int, rect: Rect?): Boolean {
        // Focus entering from outside always goes to the main row's play container, with the
        // incoming direction and rect; the result tells the frame whether that container took
        // focus.
        return ((activity.binding.mainRow as ContentCardMainRow).viewHolder.play as LinearLayout).requestFocus(
            direction,
            rect
        )
    }

    /**
     * Animates the layout towards the area that received focus and shows the
     * title and details of the focused card.
     */
    override fun onRequestChildFocus(child: View?, view: View?) {
        // A null view gives an empty tag, which skips the animation block but still reaches the
        // label branch at the end, where the final else clears both labels.
        val tag = if (view != null) AppUtils2.getViewTag(view) else ""
        val binding = activity.binding

        if (tag.isNotEmpty()) {
            // Any tag not listed falls into GRID, so a new tag string is handled as a grid card
            // unless it is added here.
            val focusArea = when (tag) {
                "description",
                "tag_episode_card",
                "season_tab" -> FocusArea.DESCRIPTION

                "main_row" -> FocusArea.MAIN

                else -> FocusArea.GRID
            }

            Timber.d(focusArea.toString())

            val actionHintMargin =
                binding.descriptionConteiner.layoutParams as ViewGroup.MarginLayoutParams
            val grdLayoutParams =
                (binding.grid as VerticalGridView).layoutParams
            val controlsMargin =
                binding.headText.layoutParams as ViewGroup.MarginLayoutParams
            // Start values are read before any target is set, so an interrupted earlier animation
            // continues from wherever it left the views.
            val startActionHeight = binding.descriptionConteiner.height
            val startActionBottomMargin = actionHintMargin.bottomMargin
            val startGridHeight = (binding.grid as VerticalGridView).height
            val startControlsBottomMargin = controlsMargin.bottomMargin
            val startMainAlpha = (binding.mainRow as ContentCardMainRow).alpha
            val startDescriptionAlpha =
                (binding.videoDescription as WidgetVideoDescription).alpha
            val startActionAlpha = binding.descriptionConteiner.alpha
            val startGridAlpha = (binding.grid as VerticalGridView).alpha
            val startControlsAlpha = binding.headText.alpha

            // Each target starts equal to its start value, so a property a branch does not assign
            // stays put: DESCRIPTION leaves grid height and controls margin alone, GRID leaves
            // action height and its bottom margin alone. The Ref holders themselves go to
            // DetailAnimationListener.
            var targetActionHeight = Ref.IntRef().apply { element = startActionHeight }
            var targetActionBottomMargin =
                Ref.IntRef().apply { element = startActionBottomMargin }
            var targetGridHeight = Ref.IntRef().apply { element = startGridHeight }
            var targetControlsBottomMargin =
                Ref.IntRef().apply { element = startControlsBottomMargin }
            var targetMainAlpha = Ref.FloatRef().apply { element = startMainAlpha }
            var targetDescriptionAlpha =
                Ref.FloatRef().apply { element = startDescriptionAlpha }
            var targetActionAlpha = Ref.FloatRef().apply { element = startActionAlpha }
            var targetGridAlpha = Ref.FloatRef().apply { element = startGridAlpha }
            var targetControlsAlpha = Ref.FloatRef().apply { element = startControlsAlpha }
            // Set true only in MAIN while activity.loaded is false, when the action height comes
            // from measuring; it is handed to ChildHeightResetListener.
            val isRecalculateHeight = Ref.BooleanRef()

            when (focusArea) {
                FocusArea.DESCRIPTION -> {
                    targetActionHeight.element = if (activity.loaded) {
                        dpToPx(56)
                    } else {
                        dpToPx(72)
                    }
                    targetActionBottomMargin.element = 0
                    targetMainAlpha.element = 1f
                    targetDescriptionAlpha.element = 1f
                    targetActionAlpha.element = 1f
                    targetGridAlpha.element = 0f
                    targetControlsAlpha.element = 0f
                }

                FocusArea.MAIN -> {
                    if (activity.loaded) {
                        targetActionHeight.element = dpToPx(252)
                    } else {
                        isRecalculateHeight.element = true
                        // Measures at the container's current width with unbounded height, so
                        // measuredHeight is the height its content asks for; text that wraps to
                        // three lines yields that three-line height rather than the current
                        // collapsed one.
                        binding.descriptionConteiner.measure(
                            View.MeasureSpec.makeMeasureSpec(
                                binding.descriptionConteiner.width,
                                View.MeasureSpec.EXACTLY
                            ),
                            View.MeasureSpec.makeMeasureSpec(
                                0,
                                View.MeasureSpec.UNSPECIFIED
                            ),
                        )
                        targetActionHeight.element = binding.descriptionConteiner.measuredHeight
                    }
                    targetActionBottomMargin.element =
                        dpToPx(if (activity.loaded) 68 else 88)
                    targetGridHeight.element = dpToPx(48)
                    targetControlsBottomMargin.element = dpToPx(56)
                    targetMainAlpha.element = 0f
                    targetDescriptionAlpha.element = 0f
                    targetActionAlpha.element = 1f
                    // With season tabs visible and a season other than the first selected, grid
                    // and controls fade out in MAIN; otherwise both show. Example: seasons visible
                    // with selectedPosition 2 gives 0f for both.
                    targetGridAlpha.element =
                        if ((binding.seasons as HorizontalGridView).isVisible &&
                            (binding.seasons as HorizontalGridView).selectedPosition != 0
                        ) {
                            0f
                        } else {
                            1f
                        }
                    targetControlsAlpha.element = targetGridAlpha.element
                }

                FocusArea.GRID -> {
                    targetGridHeight.element = dpToPx(232)
                    targetControlsBottomMargin.element = dpToPx(240)
                    targetMainAlpha.element = 0f
                    targetDescriptionAlpha.element = 0f
                    targetActionAlpha.element = 0f
                    targetGridAlpha.element = 1f
                    targetControlsAlpha.element = 1f
                }
            }

            // The previous animator is cancelled first so two animators never drive the same
            // views; the new one takes its place in activity.focusAnimator below.
            activity.focusAnimator?.cancel()
            // The fraction runs from 0 to 1 over 300 ms, and the update listener gets each start
            // value paired with its target holder.
            val valueAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
                addUpdateListener(
                    DetailAnimationListener(
                        actionHintMargin,
                        startActionHeight,
                        targetActionHeight,
                        startActionBottomMargin,
                        targetActionBottomMargin,
                        activity,
                        grdLayoutParams,
                        startGridHeight,
                        targetGridHeight,
                        controlsMargin,
                        startControlsBottomMargin,
                        targetControlsBottomMargin,
                        startMainAlpha,
                        targetMainAlpha,
                        startDescriptionAlpha,
                        targetDescriptionAlpha,
                        startActionAlpha,
                        targetActionAlpha,
                        startGridAlpha,
                        targetGridAlpha,
                        startControlsAlpha,
                        targetControlsAlpha
                    )
                )

                // Added with addListener rather than as an update listener, so it receives
                // animator lifecycle events such as end or cancel, together with the recalculation
                // flag and the container's margins.
                addListener(
                    ChildHeightResetListener(
                        isRecalculateHeight,
                        actionHintMargin,
                        activity
                    )
                )
                duration = 300
                start()
            }
            activity.focusAnimator = valueAnimator

            // This margin jumps straight to its new value without animating: 340 dp only when
            // loaded and in DESCRIPTION, 274 dp in every other case.
            val channelsContainer =
                binding.selectedNameContainer as LinearLayout
            val channelsMargin =
                channelsContainer.layoutParams as ViewGroup.MarginLayoutParams
            channelsMargin.bottomMargin =
                if (activity.loaded && focusArea == FocusArea.DESCRIPTION
                ) {
                    dpToPx(340)
                } else {
                    dpToPx(274)
                }
            // Assigning layoutParams back makes the view lay itself out again with the new margin;
            // changing the object alone does not.
            channelsContainer.layoutParams = channelsMargin
        }

        // The heading changes only for video and person card tags; any other tag keeps the heading
        // last shown.
        if (tag == activity.getString(R.string.tag_video_card)) {
            binding.headText.setText(R.string.vod_recommended)
        } else if (tag == activity.getString(R.string.tag_persone_card)) {
            binding.headText.setText(R.string.vod_actors)
        }

        // The card's type, not its tag, decides the labels; only episode cards show a duration.
        if (view is EpisodeCardView) {
            binding.selectedName.text = view.episode?.title
            // A missing episode counts as zero duration, and then the duration label loses its
            // text. Example: 5430 s gives 5430 / 3600 = 1 hour, 1830 / 60 = 30 minutes.
            val duration = view.episode?.duration ?: 0
            if (duration > 0) {
                val hours = duration / 3600
                val minutes = (duration % 3600) / 60
                // Hours and minutes go in as plain strings, so minutes are not zero-padded: 3660 s
                // gives "1" and "1".
                binding.selectedEpisodeDuration.text = String.format(
                    activity.getString(R.string.duration_short),
                    hours.toString(),
                    minutes.toString()
                )
            } else {
                binding.selectedEpisodeDuration.text = ""
            }
        } else if (view is VideoCardView) {
            binding.selectedName.text = view.video?.title
            binding.selectedEpisodeDuration.text = ""
        } else if (view is PeopleCardView) {
            binding.selectedName.text = view.people?.name
            binding.selectedEpisodeDuration.text = ""
        } else {
            // Any other view blanks both labels, so data from the previously focused card does not
            // stay on screen.
            binding.selectedName.text = ""
            binding.selectedEpisodeDuration.text = ""
        }
    }
}
