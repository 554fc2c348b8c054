/*
 * Routes a dialog cancel to one of three actions chosen by the kind byte, casting the target to
 * the type that each action expects.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import android.content.DialogInterface;

import ua.lormelor.androidtv.playback.TvPlaybackActivity;

public final class CancelDispatcher implements DialogInterface.OnCancelListener {
  public final byte kind;

  public final Object target;

  public CancelDispatcher(Object target, byte kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onCancel(DialogInterface dialogInterface) {
    switch (kind) {
      case 0:
        SubscriptionDialogFragment subscriptionDialogFragment = (SubscriptionDialogFragment) target;
        // Kind 0 clears the order state by setting it to null.
        subscriptionDialogFragment.getViewModel().orderState.setValue(null);
        return;
      case 1:
        Function0 actionInvoker = (Function0) target;
        actionInvoker.invoke();
        return;
      default:
        // Every kind other than 0 and 1 treats the target as the playback activity and plays its
        // current channel again through the checked path.
        TvPlaybackActivity tvPlaybackActivity = (TvPlaybackActivity) target;
        tvPlaybackActivity.playChannelChecked(tvPlaybackActivity.currentChannel);
    }
  }

}
