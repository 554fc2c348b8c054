/*
 * Creates handlers that dispatch asynchronously on a looper, using whichever mechanism the running
 * API level offers.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import java.lang.reflect.Constructor;

public abstract class HandlerFactory2 {
   private static volatile Choreographer choreographer = null;

   static {
      Object result;
      try {
         result = new HandlerHolder(createHandler(Looper.getMainLooper()), false);
      } catch (Throwable e) {
         result = new FailureResult(e);
      }

      HandlerHolder holder = (HandlerHolder) (result instanceof FailureResult ? null : result);
   }

   // Builds an asynchronous handler through reflection, falling back to a plain one.
   public static final Handler createHandler(Looper looper) {
      try {
         // On API 28 and up, the static Handler.createAsync is called reflectively with a null
         // receiver.
         if (Build.VERSION.SDK_INT >= 28) {
            Object handler = Handler.class.getDeclaredMethod("createAsync", Looper.class).invoke(null, looper);
            handler.getClass();
            return (Handler) handler;
         }
         // Older releases look for the three-argument constructor whose boolean marks the handler
         // async, and fall back to a plain synchronous handler when it is absent.
         Constructor<Handler> constructor;
         try {
            constructor = Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, boolean.class);
         } catch (NoSuchMethodException e) {
            return new Handler(looper);
         }

         return constructor.newInstance(looper, null, Boolean.TRUE);
      } catch (Throwable e) {
         // Reflective failures propagate unchanged, checked or not, and are not wrapped.
         throw rethrow(e);
      }
   }

   /**
    * The unchecked generic cast lets a checked Throwable escape without being declared. The
    * RuntimeException return type only lets callers write throw rethrow(e).
    */
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
