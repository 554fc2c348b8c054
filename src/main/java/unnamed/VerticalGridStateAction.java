package unnamed;

import android.widget.ProgressBar;

import androidx.leanback.widget.VerticalGridView;

public final class VerticalGridStateAction implements Function1 {
  public final byte action;
  public final ChannelGridFragment fragment;

  public VerticalGridStateAction(ChannelGridFragment channelGridFragment, byte action) {
    this.action = action;
    this.fragment = channelGridFragment;
  }

  @Override
  public final Object invoke(Object it) {
    // Action 0 handles a focus event on the grid. Any other action switches the progress bar on
    // the refresh load state.
    switch (this.action) {
      case 0:
        FocusEvent focusEvent = (FocusEvent) it;
        // getClass throws NullPointerException for a null argument before the binding is touched.
        focusEvent.getClass();
        ((VerticalGridView) ((EmptyHistoryViews) this.fragment.binding).grid).i0(0);
        return Unit.a;

      default:
        CombinedLoadStates combinedLoadStates = (CombinedLoadStates) it;
        combinedLoadStates.getClass();
        // While refresh is an xq1 the progress bar goes to AppUtils2.j with 250; otherwise to
        // AppUtils2.m.
        boolean z = combinedLoadStates.refresh instanceof xq1;

        ChannelGridFragment channelGridFragment = this.fragment;
        if (z) {
          EmptyHistoryViews emptyHistoryViews =  ((EmptyHistoryViews) channelGridFragment.binding);
          emptyHistoryViews.getClass();
          AppUtils2.j((ProgressBar) emptyHistoryViews.progress, 250L);
        } else {
          EmptyHistoryViews emptyHistoryViews2 =  ((EmptyHistoryViews) channelGridFragment.binding);
          emptyHistoryViews2.getClass();
          AppUtils2.m((ProgressBar) emptyHistoryViews2.progress, null, 3);
        }
        return Unit.a;
    }
  }
}
