package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.leanback.widget.VerticalGridView;

import java.util.Date;

import ua.lormelor.androidtv.R$string;
import ua.lormelor.common.models.Channel;
import ua.lormelor.common.models.ChannelCategory;
import ua.lormelor.common.models.Program;

/**
 * Handles program clicks and grid focus changes for the program dialog.
 */
public final class PromoProgramListener implements ProgramListener, FocusListener2 {
   public final ProgramDialogFragment fragment;

   public PromoProgramListener(ProgramDialogFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onProgramInfo(Program program) {
      Logger3 logger = ListenerRegistry.EMPTY_INSTANCE;
      program.getTitle();
      logger.getClass();
      Logger3.d(new Object[0]);
   }

   @Override
   public void onProgramClick(Program program) {
      Logger3 logger = ListenerRegistry.EMPTY_INSTANCE;
      program.getTitle();
      logger.getClass();
      Logger3.d(new Object[0]);

      // A program that is on air right now is played live, others from the archive.
      Date now = new Date();
      boolean isLive;
      // Live means started before now and ending after now. A program starting exactly now counts
      // as not live.
      if (program.getStart().before(now) && program.getStop().after(now)) {
         isLive = true;
      } else {
         isLive = false;
      }

      // A program that is neither archived nor live only shows a toast. The selection and playback
      // stay unchanged.
      if (!program.isHasArchive() && !isLive) {
         Toast.makeText(this.fragment.requireContext(), R$string.record_unavailable, Toast.LENGTH_SHORT).show();
      } else {
         // The selection and details are updated before playback is requested, so they change even
         // if nothing plays.
         this.fragment.selectedProgram = program;
         this.fragment.onProgramChanged();
         ((VerticalGridView) this.fragment.binding.detailsGrid).requestFocus();
         ChannelCategory category = this.fragment.category;
         if (category != null) {
            category.getName();
         }

         Channel channel = this.fragment.guideChannel;
         if (channel != null) {
            channel.getName();
         }

         Logger3.d();
         if (isLive) {
            // Live playback needs both a category and a guide channel. Without either, nothing
            // plays but the selection has already moved.
            if (this.fragment.category != null) {
               Channel guideChannel = this.fragment.guideChannel;
               if (guideChannel != null) {
                  this.fragment.currentChannel = guideChannel;
                  this.fragment.onChannelChanged();
                  ProgramDialogListener listener = this.fragment.listener;
                  if (listener != null) {
                     listener.playChannel(this.fragment.category, this.fragment.guideChannel);
                  }
               }
            }
         } else {
            ProgramDialogListener listener = this.fragment.listener;
            if (listener != null) {
               // Archive playback passes the category and channel even when they are null.
               listener.playArchive(this.fragment.category, this.fragment.guideChannel, program);
            }
         }
      }
   }

   @Override
   public boolean requestFocusAt(int direction, Rect previouslyFocusedRect) {
      return ((VerticalGridView) this.fragment.binding.mainGrid).requestFocus(direction, previouslyFocusedRect);
   }

   @Override
   public void onChildFocused(View view) {
      // A null view yields an empty tag and is treated as a non-category item.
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
         // Focusing a category hides the details. Other items show them over 250 ms, but only
         // while the progress bar is hidden.
         AppUtils2.hide((VerticalGridView) fragment.binding.detailsGrid, null, 3);
      } else {
         if (!AppUtils2.isVisible((ProgressBar) fragment.binding.progressBar)) {
            AppUtils2.show((VerticalGridView) fragment.binding.detailsGrid, 250L);
         }
      }
   }
}
