/*
 * Performs small deferred view and storage changes, with actionId picking the branch. Kinds 0, 1,
 * 2 and 4 make a view focusable and give it a bg_tab_selector background whose first state gets a
 * 1 dp stroke; kinds 1 and 2 do this only for ellipsized text and also rewire focus neighbours
 * around it. Other kinds request focus, detach a view, scroll a log to its end, set a top margin,
 * hide a progress view, reset a seek step or store a string in AppInfo.macAddress. The private
 * extension properties rename binding fields used by kinds 14 and 20.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.DrawableContainer
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.text.Layout
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.leanback.widget.BrowseFrameLayout
import androidx.leanback.widget.HorizontalGridView
import androidx.leanback.widget.VerticalGridView
import ua.lormelor.androidtv.R
import ua.lormelor.androidtv.modules.profile.WebViewActivity
import ua.lormelor.androidtv.modules.vod.VideoDetailActivity
import ua.lormelor.androidtv.playback.TestPlaybackActivity
import ua.lormelor.androidtv.widget.MyVerticalbGridView
import ua.lormelor.androidtv.widget.SplashScreenNew
import ua.lormelor.androidtv.widget.WidgetBack
import ua.lormelor.androidtv.widget.WidgetDialogButton
import ua.lormelor.androidtv.widget.WidgetPlaybackControl
import ua.lormelor.androidtv.widget.WidgetSquareButton
import ua.lormelor.common.models.UserInterface
import unnamed.DialogClickListener2 as PromoClickListener
import unnamed.FragmentPromoUserReferralsBinding as CodecConfig
import ua.lormelor.androidtv.databinding.ActivityVideoDetailBinding

/** The log text view of TestPlaybackActivity (kind 14). */
private val ActivityTestPlaybackBinding.text: TextView get() = logView

/** VideoDetailActivity's browse frame and description block (kind 20). */
private val ActivityVideoDetailBinding.container get() = frame
private val ActivityVideoDetailBinding.content get() = descriptionConteiner

/**
 * Runs one of several UI or storage actions picked by actionId. Each branch casts target to its
 * own type, so a target of another type throws ClassCastException. Other ids do nothing.
 */
class UiActionRunnable(
    val target: Any?,
    val actionId: Byte
) : Runnable {

    override fun run() {
        when (actionId.toInt()) {
            0 -> {
                val fragment = target as TabGridFragment
                // The count is read once, while each pass re-reads fragment.source and treats a
                // null source as having no child at that index.
                val count = (fragment.source as SourceHolder?)?.let { (it.gridView as VerticalGridView).childCount } ?: 0
                // childCount counts the views the grid has attached at this moment, so rows
                // created later keep whatever background they had.
                for (index in 0 until count) {
                    val currentSource: SourceHolder? = fragment.source as SourceHolder?
                    val childAt: View? = if (currentSource != null) {
                        (currentSource.gridView as VerticalGridView).getChildAt(index)
                    } else {
                        null
                    }
                    if (childAt != null) {
                        childAt.isFocusable = true
                        val context: Context = fragment.requireContext()
                        val drawable: Drawable? = AppUtils2.loadDrawable(context, R.drawable.bg_tab_selector)
                        // The casts assume bg_tab_selector is a state list whose first state is a
                        // GradientDrawable; any other resource throws ClassCastException.
                        val selector: StateListDrawable = drawable as StateListDrawable
                        val state = selector.constantState as DrawableContainer.DrawableContainerState
                        val strokeWidth = AppUtils2.dpToPx(1)
                        val firstChild: Drawable? = state.children[0]
                        val gradientDrawable = firstChild as GradientDrawable
                        // As an ARGB colour int, -1 is opaque white, so the first state gets a 1
                        // dp white border.
                        gradientDrawable.setStroke(strokeWidth, -1)
                        childAt.background = selector
                    }
                }
            }
            1 -> {
                val dialog = target as PromoBonusDialogFragment
                // Runs only when the info text is cut off; otherwise the dialog's focus order is
                // left as it is. Each binding!! throws if the binding has been cleared.
                if (AppUtils2.isEllipsized(dialog.binding!!.infoText as TextView)) {
                    val titleView: View = dialog.binding!!.infoText as TextView
                    titleView.isFocusable = true
                    titleView.isFocusableInTouchMode = true
                    val context: Context = dialog.requireContext()
                    val drawable: Drawable? = AppUtils2.loadDrawable(context, R.drawable.bg_tab_selector)
                    val selector: StateListDrawable = drawable as StateListDrawable
                    val state = selector.constantState as DrawableContainer.DrawableContainerState
                    val strokeWidth = AppUtils2.dpToPx(1)
                    val firstChild: Drawable? = state.children[0]
                    val gradientDrawable = firstChild as GradientDrawable
                    gradientDrawable.setStroke(strokeWidth, -1)
                    titleView.background = selector
                    // Up and left lead to the back button, down to the action button and right to
                    // the info button; the back button's down and the action button's up are then
                    // pointed at the text.
                    titleView.nextFocusUpId = (dialog.binding!!.backButton as WidgetBack).id
                    titleView.nextFocusDownId = (dialog.binding!!.actionButton as WidgetDialogButton).id
                    titleView.nextFocusRightId = (dialog.binding!!.infoButton as WidgetSquareButton).id
                    titleView.nextFocusLeftId = (dialog.binding!!.backButton as WidgetBack).id
                    titleView.setOnClickListener(DialogButtonClickListener2(dialog, 3))
                    val backButton: View = dialog.binding!!.backButton as WidgetBack
                    backButton.nextFocusDownId = (dialog.binding!!.infoText as TextView).id
                    val dialogButton: View = dialog.binding!!.actionButton as WidgetDialogButton
                    dialogButton.nextFocusUpId = (dialog.binding!!.infoText as TextView).id
                }
            }
            2 -> {
                val dialog = target as PromoOfferDialog
                // Same as kind 1 but for PromoOfferDialog: no left or right neighbours are set,
                // and the square button, not the dialog button, has its down focus pointed at the
                // title.
                if (AppUtils2.isEllipsized(dialog.views!!.titleView as TextView)) {
                    val titleView: View = dialog.views!!.titleView as TextView
                    titleView.isFocusable = true
                    titleView.isFocusableInTouchMode = true
                    val context: Context = dialog.requireContext()
                    val drawable: Drawable? = AppUtils2.loadDrawable(context, R.drawable.bg_tab_selector)
                    val selector: StateListDrawable = drawable as StateListDrawable
                    val state = selector.constantState as DrawableContainer.DrawableContainerState
                    val strokeWidth = AppUtils2.dpToPx(1)
                    val firstChild: Drawable? = state.children[0]
                    val gradientDrawable = firstChild as GradientDrawable
                    gradientDrawable.setStroke(strokeWidth, -1)
                    titleView.background = selector
                    titleView.nextFocusUpId = (dialog.views!!.backButton as WidgetBack).id
                    titleView.nextFocusDownId = (dialog.views!!.dialogButton as WidgetDialogButton).id
                    titleView.setOnClickListener(PromoClickListener(dialog, 3))
                    val backButton: View = dialog.views!!.backButton as WidgetBack
                    backButton.nextFocusDownId = (dialog.views!!.titleView as TextView).id
                    val squareButton: View = dialog.views!!.squareButton as WidgetSquareButton
                    squareButton.nextFocusDownId = (dialog.views!!.titleView as TextView).id
                }
            }
            3 -> {
                val fragment = target as UserOrdersFragment
                val grid = fragment.source!!.grid as MyVerticalbGridView
                // Keeps the first element of the list findHorizontalGridViews returns for the
                // grid, or null when that list is empty; source!! throws if source is null.
                fragment.horizontalGrid = AppUtils2.findHorizontalGridViews(grid).firstOrNull() as HorizontalGridView?
            }
            4 -> {
                val fragment = target as InvitedListFragment
                val codec: CodecConfig? = fragment.codec
                // Same focusable-border pass as kind 0, run over the invited list instead of the
                // tab grid.
                val count = codec?.let { (it.invitedList as VerticalGridView).childCount } ?: 0
                for (index in 0 until count) {
                    val currentCodec: CodecConfig? = fragment.codec
                    val childAt: View? = if (currentCodec != null) {
                        (currentCodec.invitedList as VerticalGridView).getChildAt(index)
                    } else {
                        null
                    }
                    if (childAt != null) {
                        childAt.isFocusable = true
                        val context: Context = fragment.requireContext()
                        val drawable: Drawable? = AppUtils2.loadDrawable(context, R.drawable.bg_tab_selector)
                        val selector: StateListDrawable = drawable as StateListDrawable
                        val state = selector.constantState as DrawableContainer.DrawableContainerState
                        val strokeWidth = AppUtils2.dpToPx(1)
                        val firstChild: Drawable? = state.children[0]
                        val gradientDrawable = firstChild as GradientDrawable
                        gradientDrawable.setStroke(strokeWidth, -1)
                        childAt.background = selector
                    }
                }
            }
            8 -> {
                (target as WidgetBack).requestFocus()
            }
            11 -> {
                val splash = target as SplashScreenNew
                val userInterface: UserInterface? = splash.userInterface
                val views = splash.views
                // The progress bar fades in over 250 ms only while no user interface has arrived
                // and the error container is hidden; otherwise nothing changes.
                if (userInterface == null && !AppUtils2.isVisible(views.errorContainer)) {
                    AppUtils2.fadeIn(views.progressBar, 250L)
                }
            }
            12 -> {
                // source is cast to a non-null SourceHolder, so this throws if the dialog's source
                // is null or of another type.
                val source = (target as SubscriptionDialog).source as SourceHolder
                (source.dialogButton as WidgetDialogButton).requestFocus()
            }
            13 -> {
                val holder = target as InsetsHolder
                val view: View = holder.view
                val parent: ViewParent? = view.parent
                // Only a ViewGroup parent can remove the view; a view with no parent, or with
                // another kind of parent, is left where it is.
                if (parent is ViewGroup) {
                    parent.removeView(view)
                }
            }
            14 -> {
                val activity = target as TestPlaybackActivity
                // layout is null until the text view has been laid out, and then nothing scrolls.
                val layout: Layout? = (activity.binding.text as TextView).layout
                if (layout != null) {
                    // Scroll far enough for the last line to be fully visible.
                    val lineBottom = layout.getLineBottom((activity.binding.text as TextView).lineCount - 1)
                    val overflow = lineBottom - (activity.binding.text as TextView).height
                    val withBottomPadding = (activity.binding.text as TextView).paddingBottom + overflow
                    val scrollY = (activity.binding.text as TextView).paddingTop + withBottomPadding
                    // When the text fits, scrollY is zero or negative, so the view is not
                    // scrolled.
                    if (scrollY > 0) {
                        (activity.binding.text as TextView).scrollTo(0, scrollY)
                    }
                }
            }
            19 -> {
                // A null target is accepted and stores null; a target of any other type throws
                // ClassCastException.
                AppInfo.macAddress = target as String?
            }
            20 -> {
                val activity = target as VideoDetailActivity
                // Both heights are 0 before layout, and then the margin set below is 0.
                val height: Int = (activity.binding.container as BrowseFrameLayout).height
                val contentHeight: Int = activity.binding.content.height
                Logger3.d(*arrayOfNulls<Any>(0))
                val view: View = activity.binding.content
                val marginLayoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
                // Centre the content on a line at 17.5% of the container height.
                marginLayoutParams.topMargin = (height.toFloat() * 0.175 - contentHeight / 2).toInt()
                view.layoutParams = marginLayoutParams
            }
            22 -> {
                val activity = target as WebViewActivity
                // 8 is View.GONE, so the progress view is hidden and also stops taking layout
                // space.
                activity.progressView.visibility = 8
            }
            23 -> {
                val control = target as WidgetPlaybackControl
                // toInt narrows initialSeekStep to Int before it replaces the current seek step.
                control.seekStep = control.initialSeekStep.toInt()
            }
        }
    }
}
