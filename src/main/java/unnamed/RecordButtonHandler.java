/*
 * Acts on a program chosen in a program dialog. A live program switches to its channel. A past
 * program with an archive, or a future one on a channel with future playback, is passed on as a
 * program selection. Anything else gets a record_unavailable toast. All state comes from the given
 * ActivityFragment: its pendingChannel, currentCategory and listener.
 */
package unnamed;

import ua.lormelor.androidtv.R;
import android.widget.Toast;

import java.util.Date;
import java.util.Objects;

import ua.lormelor.common.models.Channel;
import ua.lormelor.common.models.ChannelCategory;
import ua.lormelor.common.models.Program;

public final class RecordButtonHandler implements ProgramListener {
  public final ActivityFragment dialogFragment;

  public RecordButtonHandler(ActivityFragment dialogFragment) {
    this.dialogFragment = dialogFragment;
  }

  @Override
  public void logProgramTitle(Program param) {
    param.getTitle();
    Object[] args = new Object[0];
    Logger3.d(args);
  }

  @Override
  public void onRecordClicked(Program program) {
    // Debug log
    program.getTitle();
    Logger3.d(new Object[0]);

    Date historyDate = new Date();
    Date currentTime = new Date();
    ActivityFragment dialogFragment = this.dialogFragment;
    
    // Check if program is currently live
    if (program.getStart().before(currentTime) && program.getStop().after(currentTime)) {
      // The dialog is dismissed before the channel check, so a live program closes it even when
      // pendingChannel is null and nothing is selected.
      dialogFragment.dismiss();
      Channel channel = dialogFragment.pendingChannel;
      if (channel == null) return;
      
      ChannelCategory category = dialogFragment.currentCategory;
      if (category != null) {
        ChannelSelectionListener listener = dialogFragment.listener;
        if (listener != null) {
          listener.onChannelSelected(category, channel);
        }
      }
    } else {
      // Archived or upcoming program
      boolean hasArchive = program.isHasArchive();
      // Only programs with an archive can pass; without one the toast below is shown. E.g. start
      // 10:00, stop 11:00, now 12:00: not live, start is before now, so canRecord becomes true.
      boolean canRecord = false;
      
      if (hasArchive) {
        if (!program.getStart().before(historyDate)) {
          // A start equal to now, to the millisecond, is neither before nor after it and is
          // refused.
          if (!program.getStart().after(historyDate)) {
            Toast.makeText(dialogFragment.requireContext(), R.string.record_unavailable, 0).show();
            return;
          }
          // Upcoming programs need a channel with future playback
          Channel channel = dialogFragment.pendingChannel;
          // Here the program has not begun yet; e.g. a 21:00 program checked at 20:00 needs
          // getHasFuture() on the channel.
          if (channel == null || !channel.getHasFuture()) {
            Toast.makeText(dialogFragment.requireContext(), R.string.record_unavailable, 0).show();
            return;
          }
        }
        canRecord = true;
      }
      
      if (canRecord) {
        dialogFragment.dismiss();
        ChannelSelectionListener listener = dialogFragment.listener;
        if (listener != null) {
          ChannelCategory category = dialogFragment.currentCategory;
          // Unlike the live branch, a null category or channel throws NullPointerException here,
          // after the dialog has already been dismissed.
          Objects.requireNonNull(category);
          Channel channel = dialogFragment.pendingChannel;
          Objects.requireNonNull(channel);
          listener.onProgramSelected(category, channel, program);
        }
      } else {
        Toast.makeText(dialogFragment.requireContext(), R.string.record_unavailable, 0).show();
      }
    }
  }
}
