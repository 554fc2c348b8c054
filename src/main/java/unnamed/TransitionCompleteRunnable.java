/*
 * Runnable that, when run and when androidx.fragment.app.a0.L(2) returns true, logs "Transition
 * for operation <operation> has completed" under the FragmentManager tag. Either way it then calls
 * operation.c(fragment). Both branches on mode take the same steps, so mode does not change what
 * happens.
 */
package unnamed;

import android.util.Log;

public final class TransitionCompleteRunnable implements Runnable {
   public final byte mode;
   public final androidx.fragment.app.g0 operation;
   public final androidx.fragment.app.g fragment;

   public TransitionCompleteRunnable(androidx.fragment.app.g0 operation, androidx.fragment.app.g fragment, byte mode) {
      this.mode = mode;
      this.operation = operation;
      this.fragment = fragment;
   }

   @Override
   public final void run() {
      byte mode = this.mode;
      androidx.fragment.app.g fragment = this.fragment;
      androidx.fragment.app.g0 operation = this.operation;
      if (mode != 0) {
         // The message is built only when this check passes, so no string is formatted otherwise.
         if (androidx.fragment.app.a0.L(2)) {
            StringBuilder message = new StringBuilder();
            message.append("Transition for operation ");
            message.append(operation);
            message.append(" has completed");
            Log.v("FragmentManager", message.toString());
         }

         // Called whether or not the message was logged.
         operation.c(fragment);
      } else {
         if (androidx.fragment.app.a0.L(2)) {
            StringBuilder message = new StringBuilder();
            message.append("Transition for operation ");
            message.append(operation);
            message.append(" has completed");
            Log.v("FragmentManager", message.toString());
         }

         operation.c(fragment);
      }

   }
}
