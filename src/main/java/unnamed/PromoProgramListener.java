/*
 * Handles program clicks and focus changes for a ProgramDialogFragment, reading and writing that
 * fragment's fields directly. onRecordClicked checks that a program can be played, makes it
 * current, refreshes the program list and passes the choice to the fragment's listener. Live
 * programs go to the listener as a channel selection, archived ones as a program selection. The
 * focus callbacks send focus into the channel grid and hide the program grid while a category row
 * has focus. They show it again elsewhere unless the progress bar is visible.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.leanback.widget.VerticalGridView;

import java.util.Date;

import timber.log.Timber;

import ua.lormelor.androidtv.R;
import ua.lormelor.androidtv.widget.BrowseConstraingLayout;
import ua.lormelor.common.models.Channel;
import ua.lormelor.common.models.ChannelCategory;
import ua.lormelor.common.models.Program;

public final class PromoProgramListener implements ProgramListener, BrowseConstraingLayout.OnChildFocusListener {
   public final ProgramDialogFragment fragment;

   public PromoProgramListener(ProgramDialogFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void logProgramTitle(Program program) {
      Timber.Forest logger = Timber.Forest;
      program.getTitle();
      logger.getClass();
      Logger3.d(new Object[0]);
   }

   @Override
   public void onRecordClicked(Program program) {
      Timber.Forest logger = Timber.Forest;
      program.getTitle();
      logger.getClass();
      Logger3.d(new Object[0]);

      // A program that is on air right now is played live, others from the archive.
      Date now = new Date();
      boolean isLive;
      // Live means strictly after start and strictly before stop, so a program that starts at this
      // exact instant is not live.
      if (program.getStart().before(now) && program.getStop().after(now)) {
         isLive = true;
      } else {
         isLive = false;
      }

      // Only programs that have no archive and are not live are rejected, with a short toast.
      if (!program.isHasArchive() && !isLive) {
         Toast.makeText(this.fragment.requireContext(), R.string.record_unavailable, Toast.LENGTH_SHORT).show();
      } else {
         this.fragment.currentProgram = program;
         this.fragment.updateProgramList();
         ((VerticalGridView) this.fragment.binding.programsGrid).requestFocus();
         ChannelCategory category = this.fragment.category;
         if (category != null) {
            category.getName();
         }

         Channel channel = this.fragment.selectedChannel;
         if (channel != null) {
            channel.getName();
         }

         Logger3.d();
         if (isLive) {
            // Live playback needs both a category and a selected channel; the selected channel
            // becomes current and the channel list is refreshed before the listener is told.
            if (this.fragment.category != null) {
               Channel guideChannel = this.fragment.selectedChannel;
               if (guideChannel != null) {
                  this.fragment.currentChannel = guideChannel;
                  this.fragment.updateChannelList();
                  ChannelSelectionListener listener = this.fragment.listener;
                  if (listener != null) {
                     listener.onChannelSelected(this.fragment.category, this.fragment.selectedChannel);
                  }
               }
            }
         } else {
            // Archive playback hands over the category and channel even if either is null.
            ChannelSelectionListener listener = this.fragment.listener;
            if (listener != null) {
               listener.onProgramSelected(this.fragment.category, this.fragment.selectedChannel, program);
            }
         }
      }
   }

   @Override
   public boolean onRequestFocusInDescendants(int direction, Rect previouslyFocusedRect) {
      // Focus that enters the layout is sent to the channel grid, keeping the direction and the
      // previously focused area.
      return ((VerticalGridView) this.fragment.binding.channelsGrid).requestFocus(direction, previouslyFocusedRect);
   }

   @Override
   public void onRequestChildFocus(View child, View view) {
      // A null view keeps the empty tag, so it is not treated as a category.
      String tag = "";
      if (view != null) {
         tag = AppUtils2.getViewTag(view);
      }

      boolean isCategory;
      if (tag.equals("category")) {
         isCategory = true;
      } else {
         isCategory = false;
      }

      ProgramDialogFragment fragment = this.fragment;
      if (isCategory) {
         AppUtils2.fadeOutDefault((VerticalGridView) fragment.binding.programsGrid, null, 3);
      } else {
         // While the progress bar shows, the program grid stays hidden; otherwise it fades in over
         // 250 ms.
         if (!AppUtils2.isVisible((ProgressBar) fragment.binding.progressBar)) {
            AppUtils2.fadeIn((VerticalGridView) fragment.binding.programsGrid, 250L);
         }
      }
   }
}
