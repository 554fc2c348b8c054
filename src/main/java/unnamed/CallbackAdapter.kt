/*
 * Routes several Android and library callbacks into one object, where the kind byte picks the
 * branch that runs and the type that target is cast to. Each kind must be paired with a target of
 * the matching type, or the cast throws ClassCastException. Item clicks either open a video from
 * BrowseFragment2 or pass the item to a ModalDialog's listener. An OK activity result launches a
 * coroutine on MainTabFragment, and onSuccess forwards its value to a function target. Most of the
 * code answers BrowseFrameLayout focus searches, choosing for each screen which view should
 * receive focus next.
 */
package unnamed

import unnamed.DbTaskCallback as ItemClickListener
import androidx.leanback.widget.Presenter.ViewHolder as SubscriptionViewHolder
import android.content.ClipData
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.transition.TransitionManager
import android.util.Log
import android.view.FocusFinder
import android.view.View
import android.view.View.FOCUS_DOWN
import android.view.View.FOCUS_LEFT
import android.view.View.FOCUS_RIGHT
import android.view.View.FOCUS_UP
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.FrameLayout as CardItemView

import androidx.activity.result.ActivityResult
import androidx.leanback.widget.BrowseFrameLayout
import androidx.leanback.widget.HorizontalGridView
import androidx.leanback.widget.VerticalGridView

import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.tasks.OnSuccessListener
import kotlinx.coroutines.launch
import unnamed.Logger3 as Logger

import ua.lormelor.androidtv.MainActivity
import ua.lormelor.androidtv.R
import ua.lormelor.androidtv.cards.CardTabs
import ua.lormelor.androidtv.widget.BrowseConstraingLayout
import ua.lormelor.androidtv.widget.MyVerticalbGridView
import ua.lormelor.androidtv.widget.WidgetProfileButton
import ua.lormelor.common.models.Channel
import ua.lormelor.common.models.vod.People
import ua.lormelor.common.models.vod.Video

// One callback object whose behaviour is chosen by [kind].
class CallbackAdapter(
    val target: Any,
    val kind: Byte,
): ItemClickListener, OnSuccessListener<Any?>,
    ActivityResultCallback<ActivityResult>, BrowseFrameLayout.OnFocusSearchListener {

    /**
     * Kind 14 treats target as BrowseFragment2 and every other kind treats it as ModalDialog, so a
     * wrong pairing fails at the cast before the item is inspected.
     */
    override fun onItemClicked(holder: SubscriptionViewHolder, item: Any?, row: Any?) {
        when(kind) {
            14.toByte() -> {
                val fragment = target as BrowseFragment2
                // For kind 14, items that are not a Video are ignored without any effect.
                if(item is Video) {
                    AppUtils2.getMainActivity(fragment).openVideo(item)
                }
            }
            else -> {
                val dialog = target as ModalDialog
                val listener = dialog.listener

                // Only one listener method fires, chosen by the item's runtime type; an item of
                // any other type, including null, reaches no listener.
                if(item is Video) {
                    listener.onVideoSelected(item)
                } else if(item is Channel) {
                    listener.onChannelSelected(item)
                } else if(item is People)
                    listener.onPersonSelected(item)

                // Dismissal follows the listener call and happens whatever the item was, so the
                // dialog closes even when nothing was selected.
                dialog.dismiss()
            }
        }
    }

    /**
     * Target must be a MainTabFragment whatever kind was given.
     */
    override fun onActivityResult(result: ActivityResult) {
        val fragment = target as MainTabFragment
        val activityResult = result as ActivityResult
        activityResult.toString()
        Logger.d()
        // -1 is Activity.RESULT_OK; a cancelled or any other result code only reaches the first
        // log call.
        if(activityResult.resultCode == -1) {
            Logger.d()
            // The coroutine runs in the fragment's lifecycleScope, so it is cancelled if the
            // fragment is destroyed before the lambda finishes.
            fragment.lifecycleScope.launch {
                SwitchedSuspendLambda(fragment, null, 12.toByte()).invoke(this) }
        }
    }

    /**
     * Directions use the View.FOCUS_* values: 17 left, 33 up, 66 right, 130 down. Returning the
     * focused view itself keeps focus in place.
     */
    override fun onFocusSearch(view: View?, direction: Int): View? {
        return when(kind) {
            // Kind 8 uses a BrowseFragment target. result starts as the focused view, so any
            // direction or branch that does not reassign it leaves focus where it is.
            8.toByte() -> {
                val browse = target as BrowseFragment
                var result = view
                when(direction) {
                    // While the profile panel is visible, left does nothing, and only selectedTab
                    // == -3 reaches the drawer logic.
                    17 -> {
                        Logger.d()
                        if(!browse.isProfileVisible()) {
                            // tryMoveLeft runs here and, if it returns false, a second time just
                            // below; the drawer opens only when both calls return false. When this
                            // first call returns true, the else-if branch calls it again, provided
                            // selectedTab is still -3.
                            if(browse.selectedTab == -3 && !browse.tryMoveLeft()) {
                                if(!browse.tryMoveLeft()) {
                                    val fragment = browse.mDrawerFragment
                                    // A tab's selection hides the drawer (MainBrowseController): it shows again to open.
                                    fragment.showDrawer()

                                    Logger.d()
                                    // The delayed transition has to begin before the width change
                                    // below so that the resize animates; with system animations
                                    // off, the width changes at once.
                                    if (AppInfo.systemAnimations) {
                                        val drawerBinding = fragment.binding!!
                                        TransitionManager.beginDelayedTransition(drawerBinding.container as LinearLayout)
                                    }

                                    val drawerBinding = fragment.binding!!
                                    val container = drawerBinding.container as LinearLayout
                                    val layoutParams = container.layoutParams as ViewGroup.LayoutParams

                                    // Widening the container to drawer_item_width expands the
                                    // drawer, and reassigning layoutParams is what makes the view
                                    // lay out again; visibility 0 is VISIBLE.
                                    layoutParams.width = fragment.resources.getDimension(R.dimen.drawer_item_width).toInt()
                                    container.layoutParams = layoutParams
                                    val labelsBinding = fragment.binding!!
                                    labelsBinding.channelsArrow.visibility = 0
                                    // drawerVisible is read by the right-direction branch below to
                                    // decide whether to collapse the menu.
                                    fragment.drawerVisible = true
                                    val firstBinding = fragment.binding!!
                                    val firstItem = firstBinding.allChannels
                                    // All four drawer entries get the same accent background, each
                                    // built by its own createBackground call.
                                    val firstColor = ColorPalette.accentColor
                                    val firstContext = fragment.requireContext()
                                    firstItem.background = AppInfo.createBackground(firstColor, firstContext)
                                    val secondBinding = fragment.binding!!
                                    val secondItem = secondBinding.firstChannels as LinearLayout
                                    val secondColor = ColorPalette.accentColor
                                    val secondContext = fragment.requireContext()
                                    secondItem.background = AppInfo.createBackground(secondColor, secondContext)
                                    val thirdBinding = fragment.binding!!
                                    val thirdItem = thirdBinding.secondChannels as LinearLayout
                                    val thirdColor = ColorPalette.accentColor
                                    val thirdContext = fragment.requireContext()
                                    thirdItem.background = AppInfo.createBackground(thirdColor, thirdContext)
                                    val fourthBinding = fragment.binding!!
                                    val fourthItem = fourthBinding.radioChannels as LinearLayout
                                    val fourthColor = ColorPalette.accentColor
                                    val fourthContext = fragment.requireContext()
                                    fourthItem.background = AppInfo.createBackground(fourthColor, fourthContext)

                                    // Only a ContentFragment is told that the drawer opened, and
                                    // onDrawerOpened is skipped when its activity is null.
                                    val currentFragment = browse.currentFragment
                                    if (currentFragment is ContentFragment) {
                                        currentFragment.setDrawerOpened(true)
                                        val activity = currentFragment.mainActivity()
                                        activity?.onDrawerOpened()
                                    }
                                }
                                // allChannels takes focus whether the drawer was just opened or
                                // the second tryMoveLeft returned true.
                                result = browse.mDrawerFragment.binding!!.allChannels
                            } else if (browse.selectedTab == -3) {
                                browse.tryMoveLeft()
                            }
                        }
                    }
                    // Up shows the tabs if they are hidden, then moves focus to the tabs
                    // fragment's current focus, which may be null.
                    33 -> {
                        Logger.d()
                        if (!browse.isTabsVisible()) {
                            browse.showTabs()
                        }
                        result = browse.mTabsFragment.getCurrentFocus()
                    }
                    // Down goes to the profile grid when the profile is visible. If the selected
                    // tab does not yet match targetPosition, it sets focusPending and keeps focus.
                    // Otherwise it collapses the menu and tabs and moves focus into the current
                    // fragment.
                    130 -> {
                        browse.isProfileVisible()
                        Logger.d()
                        if (browse.isProfileVisible()) {
                            result = browse.mProfileFragment.binding.grid as VerticalGridView
                        } else if (browse.selectedTab != browse.targetPosition) {
                            browse.focusPending = true
                        } else {
                            browse.collapseMenu()
                            browse.hideTabs()
                            val currentFragment = browse.currentFragment
                            // Fragments that are not FocusableContent always accept focus.
                            // FocusableContent ones are asked through canTakeFocus, and a refusal
                            // keeps the current view.
                            if (currentFragment !is FocusableContent || currentFragment.canTakeFocus()) {
                                result = currentFragment.view
                            }
                        }
                    }
                    // Right tries the profile grid first, then the tabs frame when tabs exist,
                    // then the content only while the drawer is visible; in every other case focus
                    // stays.
                    66 -> {
                        Logger.d()
                        if (browse.isProfileVisible()) {
                            result = browse.mProfileFragment.binding.grid as VerticalGridView
                        } else {
                            val tabsFragment = browse.mTabsFragment
                            if(tabsFragment.hasTabs()) {
                                result = browse.mTabsFragment.binding!!.browseFrame
                            } else {
                                val fragment = browse.mDrawerFragment
                                if(fragment.drawerVisible) {
                                    browse.collapseMenu()
                                    result = browse.currentFragment.view
                                }
                            }
                        }
                    }
                }
                result
            }
            // Kind 9 uses a TabsFragment target. Down clears the handler's queue, runs any pending
            // action and returns null.
            9.toByte() -> {
                val tabs = target as TabsFragment
                when(direction) {
                    130 -> {
                        // Removing all callbacks and messages first stops scheduled handler work
                        // from running after the pending action has already run here.
                        tabs.handler.removeCallbacksAndMessages(null)
                        val runnable = tabs.pendingAction
                        runnable?.run()
                        null
                    }
                    // Left moves one step per press along grid, fourthView, thirdView, secondView,
                    // firstView, and from firstView focus stays. The whole walk applies only while
                    // fourthView is VISIBLE; otherwise left returns null.
                    17 -> {
                        if ((tabs.binding.fourthView as CardTabs).visibility == 0) {
                            when {
                                (tabs.binding.gridView as HorizontalGridView).hasFocus() -> {
                                    Logger.d()
                                    tabs.binding.fourthView as CardTabs
                                }
                                (tabs.binding.fourthView as CardTabs).hasFocus() -> {
                                    Logger.d()
                                    tabs.binding.thirdView as CardTabs
                                }
                                (tabs.binding.thirdView as CardTabs).hasFocus() -> {
                                    Logger.d()
                                    tabs.binding.secondView as CardTabs
                                }
                                (tabs.binding.secondView as CardTabs).hasFocus() -> {
                                    Logger.d()
                                    tabs.binding.firstView as CardTabs
                                }
                                else -> {
                                    Logger.d()
                                    view
                                }
                            }
                        } else null
                    }
                    // Right walks the same chain forward, from firstView through fourthView and on
                    // to the grid. From the grid or any unlisted view focus stays, and unlike left
                    // there is no visibility check.
                    66 -> {
                        when {
                            (tabs.binding.firstView as CardTabs).hasFocus() -> {
                                Logger.d()
                                tabs.binding.secondView as CardTabs
                            }
                            (tabs.binding.secondView as CardTabs).hasFocus() -> {
                                Logger.d()
                                tabs.binding.thirdView as CardTabs
                            }
                            (tabs.binding.thirdView as CardTabs).hasFocus() -> {
                                Logger.d()
                                tabs.binding.fourthView as CardTabs
                            }
                            (tabs.binding.fourthView as CardTabs).hasFocus() -> {
                                Logger.d()
                                tabs.binding.gridView as HorizontalGridView
                            }
                            else -> {
                                Logger.d()
                                view
                            }
                        }
                    }
                    else -> null
                }
            }
            // Kind 12 uses a ProfileFragment target. While MainActivity's loading view is visible,
            // every direction keeps focus in place.
            12.toByte() -> {
                val profile = target as ProfileFragment
                val act = profile.activity
                when {
                    act is MainActivity && act.loadingView.visibility == View.VISIBLE ->
                        view
                    else -> when(direction) {
                        17 -> {
                            Logger.d()
                            profile.binding.grid as VerticalGridView
                        }
                        33 -> {
                            Logger.d()
                            null
                        }
                        // Right enters the sub-settings fragment's view when focus is allowed. A
                        // null fragment counts as allowing it, and a missing view falls back to a
                        // rightward FocusFinder search in the root layout.
                        66 -> {
                            Logger.d()
                            val content = profile.subSettingsFragment
                            val active = if(content is FocusableContent) content.canTakeFocus() else true
                            val finder = FocusFinder.getInstance()
                            if(active) {
                                profile.subSettingsFragment?.view
                                    ?: finder.findNextFocus((profile.binding.root as BrowseConstraingLayout), view, FOCUS_RIGHT)
                            } else view
                        }
                        else -> view
                    }
                }
            }
            // Kind 16: down from a card item view goes to the profile button, and up from the
            // button returns to the list. Left yields null, and anything else keeps focus.
            16.toByte() -> {
                val host = target as ProfileButtonHost
                when {
                    direction == FOCUS_DOWN && view is CardItemView -> host.binding.profileButton as WidgetProfileButton
                    direction == FOCUS_UP && view is WidgetProfileButton -> host.binding.list as MyVerticalbGridView
                    direction == FOCUS_LEFT -> null
                    else -> view
                }
            }
            // Kind 17 treats target itself as the BrowseFrameLayout. Horizontal moves yield null,
            // and vertical ones use the standard FocusFinder search inside it.
            17.toByte() -> {
                if(direction == FOCUS_LEFT || direction == FOCUS_RIGHT) null
                else FocusFinder.getInstance().findNextFocus((target as BrowseFrameLayout), view, direction)
            }
            // Down always targets the button. Up from the button returns to the input, while up
            // from the input or any other view stays. Left yields null and right stays.
            18.toByte() -> {
                val promocode = target as PromocodeFragment
                when {
                    direction == FOCUS_DOWN -> promocode.binding.button as WidgetProfileButton
                    direction == FOCUS_UP && view is EditText -> view
                    direction == FOCUS_UP && view is WidgetProfileButton -> promocode.binding.input as EditText
                    direction != FOCUS_UP && direction != FOCUS_RIGHT -> null
                    else -> view
                }
            }
            // The FocusFinder search covers every direction inside contentRoot and returns null
            // when no focusable view lies that way.
            20.toByte() -> {
                val settings = target as ProfileSelectFragment
                FocusFinder.getInstance().findNextFocus((settings.binding!!.contentRoot as BrowseFrameLayout), view, direction)
            }
            else -> {
                // Every kind not matched above, including any unlisted byte, is treated as
                // ProfileSettingsFragment.
                val settings = target as ProfileSettingsFragment
                if(direction == FOCUS_LEFT || direction == FOCUS_RIGHT) {
                    null
                } else {
                    FocusFinder.getInstance().findNextFocus((settings.binding.rootView), view, direction)
                }
            }
        }
    }

    /**
     * The value returned by the function target is discarded.
     */
    override fun onSuccess(result: Any?) {
        val callback = target as (Any?) -> Any?
        callback.invoke(result)
    }
}
