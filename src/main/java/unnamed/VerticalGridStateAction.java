/*
 * Function1 whose action byte selects one of two reactions for a ChannelGridFragment. Action 0
 * takes an OnBackPressedCallback and scrolls the grid to position 0. Any other action takes the
 * combined paging load states and fades the progress bar in or out. Both return Unit.
 */
package unnamed;

import android.widget.ProgressBar;

import androidx.activity.OnBackPressedCallback;
import androidx.leanback.widget.VerticalGridView;
import androidx.paging.CombinedLoadStates;
import androidx.paging.LoadState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class VerticalGridStateAction implements Function1 {
  public final byte action;
  public final ChannelGridFragment fragment;

  public VerticalGridStateAction(ChannelGridFragment channelGridFragment, byte action) {
    this.action = action;
    this.fragment = channelGridFragment;
  }

  @Override
  public final Object invoke(Object it) {
    switch (this.action) {
      case 0:
        // getClass throws NullPointerException on a null argument before any scrolling happens.
        OnBackPressedCallback focusEvent = (OnBackPressedCallback) it;
        focusEvent.getClass();
        ((VerticalGridView) this.fragment.binding.grid).scrollToPosition(0);
        return Unit.INSTANCE;

      default:
        CombinedLoadStates combinedLoadStates = (CombinedLoadStates) it;
        combinedLoadStates.getClass();
        // While refresh is loading the progress bar fades in over 250 ms; otherwise it fades out.
        boolean z = combinedLoadStates.getRefresh() instanceof LoadState.Loading;

        ChannelGridFragment channelGridFragment = this.fragment;
        if (z) {
          FragmentChannelGridBinding emptyHistoryViews = channelGridFragment.binding;
          emptyHistoryViews.getClass();
          AppUtils2.fadeIn((ProgressBar) emptyHistoryViews.progress, 250L);
        } else {
          FragmentChannelGridBinding emptyHistoryViews2 = channelGridFragment.binding;
          emptyHistoryViews2.getClass();
          // Any refresh state other than Loading, such as NotLoading or Error, takes this fade-out
          // path.
          AppUtils2.fadeOutDefault((ProgressBar) emptyHistoryViews2.progress, null, 3);
        }
        return Unit.INSTANCE;
    }
  }
}
