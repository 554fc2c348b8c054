/*
 * CancellationException that carries the CancellationOwner it refers to.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class JobCancellationException2 extends CancellationException {
   public final CancellationOwner job;

   public JobCancellationException2(CancellationOwner job) {
      this.job = job;
   }
}
