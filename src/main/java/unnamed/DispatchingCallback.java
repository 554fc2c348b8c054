/*
 * Focus-search listener with four branches chosen by kind; primary and secondary are cast to that
 * branch's objects, so a mismatched pair fails with a ClassCastException at the first focus
 * search. A branch either returns a fixed view to steer focus between a screen's sections, or asks
 * a FocusFinder for the next view under the screen's root and then adjusts that answer. Returning
 * the focused view itself keeps focus where it is.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.FocusFinder;
import android.view.View;
import android.widget.ImageView;

import androidx.leanback.widget.BrowseFrameLayout;
import androidx.leanback.widget.VerticalGridView;


import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

import ua.lormelor.androidtv.cards.CardTabs;
import ua.lormelor.androidtv.databinding.ActivityVideoPlayerBinding;
import ua.lormelor.androidtv.modules.vod.VideoPlayerActivity;
import ua.lormelor.androidtv.databinding.ActivityVideoPlayerBinding;
import ua.lormelor.androidtv.widget.BrowseConstraingLayout;
import ua.lormelor.androidtv.widget.WidgetPlaybackControl;
import ua.lormelor.common.models.PaymentCard;

// One class for several callbacks; kind selects which behaviour an instance has.
public final class DispatchingCallback implements
        BrowseFrameLayout.OnFocusSearchListener {

    /**
     * Kind 0 expects a ProfileSubscriptionsFragment, kind 1 a FocusFinder, kind 2 a
     * ProgramDialogFragment and any other kind a FocusFinder.
     */
    public final Object primary;
    /**
     * Kind 0 expects an ImageView, kind 1 a SubscriptionsFragment, kind 2 a FocusFinder and any
     * other kind a VideoPlayerActivity.
     */
    public final Object secondary;
    public final byte kind;

    public DispatchingCallback(Object primary, Object secondary, byte kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public View onFocusSearch(View focused, int direction) {
        View target = null;
        switch (kind) {
            case 0:
                ProfileSubscriptionsFragment fragment = (ProfileSubscriptionsFragment) primary;
                ImageView imageInfo = (ImageView) secondary;
                // Down from any ImageView enters the first child fragment's view; that result is
                // null when there are no children or the child has no view.
                if (focused instanceof ImageView && direction == View.FOCUS_DOWN) {
                    List<androidx.fragment.app.Fragment> fs = fragment.getChildFragmentManager().getFragments();
                    androidx.fragment.app.Fragment first = (androidx.fragment.app.Fragment) CollectionsKt.firstOrNull(fs);
                    target = first != null ? first.getView() : null;
                } else {
                    // Every other move, in any direction and from any view, is sent to imageInfo.
                    target = imageInfo;
                }
                break;
            case 1:
                FocusFinder focusFinder = (FocusFinder) primary;
                SubscriptionsFragment topFragment = (SubscriptionsFragment) secondary;
                androidx.lifecycle.ViewModelLazy subscriptionViewModel = topFragment.viewModel;
                // The finder's geometric candidate is the answer unless the down-from-tabs case
                // below replaces it.
                target = focusFinder.findNextFocus((BrowseConstraingLayout) topFragment.binding.root, focused, direction);
                // Down from the CardTabs row goes to the first child fragment's view rather than
                // whatever lies geometrically below.
                if (direction == View.FOCUS_DOWN && focused instanceof CardTabs) {
                    List<androidx.fragment.app.Fragment> fs = topFragment.getChildFragmentManager().getFragments();
                    androidx.fragment.app.Fragment first = (androidx.fragment.app.Fragment) CollectionsKt.firstOrNull(fs);
                    if (first != null) {
                        // True only when the first child is a SubscriptionsFragment2, no PORTMONE
                        // or IPAY cards are on file, and the session has a user; the view model is
                        // fetched from the lazy holder on each getValue call.
                        boolean noMethods =
                                first instanceof SubscriptionsFragment2 && ((SubscriptionPaymentViewModel) subscriptionViewModel.getValue()).filterCardsByType(PaymentCard.CardType.PORTMONE).isEmpty()
                                        && ((SubscriptionPaymentViewModel) subscriptionViewModel.getValue()).filterCardsByType(PaymentCard.CardType.IPAY).isEmpty()
                                        && ((SubscriptionPaymentViewModel) subscriptionViewModel.getValue()).userSession.getUser() != null;
                        if (noMethods) {
                            // Returning the focused view keeps focus on the tabs instead of moving
                            // into that child.
                            return focused;
                        }
                        target = first.getView();
                    }
                }
                break;
            // Right moves channelsGrid to programsGrid to close and left reverses it; with no
            // programs, programsGrid is skipped both ways.
            case 2:
                ProgramDialogFragment dialogFragment = (ProgramDialogFragment) primary;
                FocusFinder localFocusFinder = (FocusFinder) secondary;
                boolean right = direction == View.FOCUS_RIGHT;
                boolean left = direction == View.FOCUS_LEFT;
                // These checks run in order and the first match wins, so each empty-programs test
                // must stay ahead of the general right or left rule it shadows.
                if (((VerticalGridView) dialogFragment.binding.channelsGrid).hasFocus() && right
                        && (dialogFragment.programs == null || dialogFragment.programs.isEmpty())) {
                    return (ImageView) dialogFragment.binding.close;
                }
                if (((VerticalGridView) dialogFragment.binding.channelsGrid).hasFocus() && right) {
                    return (VerticalGridView) dialogFragment.binding.programsGrid;
                }
                if (((VerticalGridView) dialogFragment.binding.programsGrid).hasFocus() && right) {
                    return (ImageView) dialogFragment.binding.close;
                }
                if (((ImageView) dialogFragment.binding.close).hasFocus() && left
                        && (dialogFragment.programs == null || dialogFragment.programs.isEmpty())) {
                    return (VerticalGridView) dialogFragment.binding.channelsGrid;
                }
                if (((ImageView) dialogFragment.binding.close).hasFocus() && left) {
                    return (VerticalGridView) dialogFragment.binding.programsGrid;
                }
                if (((VerticalGridView) dialogFragment.binding.programsGrid).hasFocus() && left) {
                    return (VerticalGridView) dialogFragment.binding.channelsGrid;
                }
                // Up and down moves, and left or right moves from any other view, fall back to the
                // finder over the dialog root.
                target =
                    localFocusFinder.findNextFocus((BrowseConstraingLayout) dialogFragment.binding.root, focused, direction);
                break;
            default:
                FocusFinder finder = (FocusFinder) primary;
                VideoPlayerActivity vActivity = (VideoPlayerActivity) secondary;
                ActivityVideoPlayerBinding binding = vActivity.binding;
                // An unset binding makes this call throw Kotlin's uninitialized-property
                // exception, so the following throw null is never reached.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                target = finder.findNextFocus((BrowseFrameLayout) binding.getRoot(), focused, direction);
                Logger3.d(new Object[0]);
                // Up while controls are in the GRID state goes to the playback control's default
                // focus view, overriding the finder.
                if (direction == View.FOCUS_UP && vActivity.getControlState() == ControlState.GRID) {
                    ActivityVideoPlayerBinding playerBinding = vActivity.binding;
                    if (playerBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    WidgetPlaybackControl widgetPlaybackControl = (WidgetPlaybackControl) playerBinding.control;
                    target = widgetPlaybackControl.getFocusDefView();
                }
                // Only a down move with no recommendations is filtered; in that case a
                // VerticalGridView target is refused and focus stays put, while any other target
                // passes through.
                if (vActivity.getHasRecommendations() || direction != View.FOCUS_DOWN) {
                    return target;
                }
                if (!(target instanceof VerticalGridView)) {
                    return target;
                }
                return focused;
        }
        return target;
    }

}
