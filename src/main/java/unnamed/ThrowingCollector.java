/*
 * A collector that fails on every emit by rethrowing the stored throwable unwrapped.
 */
package unnamed;

public final class ThrowingCollector implements ValueCollector {
   public final Throwable throwable;

   public ThrowingCollector(Throwable throwable) {
      this.throwable = throwable;
   }

   @Override
   public final Object emit(Object value, SuspendContinuation continuation) {
      // Rethrows the stored throwable without declaring it
      throw sneakyThrow(this.throwable);
   }

   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
      // The cast to T is erased, so the throwable is thrown as it is, checked or not. The
      // RuntimeException return type only lets emit write throw.
      throw (T) throwable;
   }
}
