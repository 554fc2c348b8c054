/*
 * Lets an Android Handler or a HandlerMessagePool be used through the Executor interface, so
 * callers hand runnables to either without knowing which. The kind fixed at construction decides
 * how execute casts target.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.Executor;

public final class ExecutorAdapter implements Executor {
   public final byte kind;
   public final Object target;

   public ExecutorAdapter(Object target, byte kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void execute(Runnable command) {
      byte kind = this.kind;
      Object target = this.target;
      // kind 0 posts to an Android Handler, anything else to the message pool
      switch(kind) {
         case 0:
            ((Handler)target).post(command);
            return;
         default:
            ((HandlerMessagePool)target).post(command);
            return;
      }
   }
}
