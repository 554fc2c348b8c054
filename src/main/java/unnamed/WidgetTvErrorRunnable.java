/*
 * Runnable that calls ensureFocus on a WidgetTvError; every mode value takes the same path.
 */
package unnamed;

import ua.lormelor.androidtv.widget.WidgetTvError;

public final class WidgetTvErrorRunnable implements Runnable {
   public final byte mode;
   public final WidgetTvError widget;

   public WidgetTvErrorRunnable(WidgetTvError widget, byte mode) {
      this.mode = mode;
      this.widget = widget;
   }

   @Override
   public final void run() {
      byte mode = this.mode;
      WidgetTvError widget = this.widget;
      // Case 0 and default both call ensureFocus and return, so the value of mode has no effect.
      switch (mode) {
         case 0: {
            widget.ensureFocus();
            return;
         }
         default: {
            widget.ensureFocus();
            return;
         }
      }
   }
}
