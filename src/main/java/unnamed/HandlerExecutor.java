/*
 * Executor with a fixed pool of four threads and a main Handler that is set lazily.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class HandlerExecutor extends TaskExecutor2 {
   public final Object lock = new Object();
   public final ExecutorService executor = Executors.newFixedThreadPool(4, new HandlerThreadFactory());
   /**
    * volatile so that a handler assigned on one thread is seen by others without holding lock.
    */
   public volatile Handler mainHandler;

   /**
    * Builds a Handler whose messages are asynchronous. From API 28 this goes through ApiCompat;
    * earlier levels use reflection. Any reflection failure falls back to a plain Handler.
    */
   public static Handler createHandler(Looper looper) {
      if (Build.VERSION.SDK_INT >= 28) {
         return ApiCompat.createAsyncHandler(looper);
      }
      try {
         // Older API levels only expose the async constructor as a hidden one.
         return Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, boolean.class)
               .newInstance(looper, null, Boolean.TRUE);
      } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
         return new Handler(looper);
      } catch (InvocationTargetException e) {
         return new Handler(looper);
      }
   }
}
