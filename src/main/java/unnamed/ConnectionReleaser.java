/*
 * Releases a service binding in one of two ways chosen by kind. Kind 0 treats target as a
 * BindingHolder and detaches the binder's death recipient. Any other kind treats target as a
 * ServiceBinding, drops one reference, and unbinds and cleans up once none remain.
 */
package unnamed;

public final class ConnectionReleaser extends ReleaseTask {
   public final byte kind;
   public final Object target;

   public ConnectionReleaser(Object target, byte kind) {
      super();
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void unbindConnection() {
      byte kind = this.kind;
      ServiceBinding binding;
      // kind 0 drops the death link; otherwise one call is released and the service is unbound when none remain
      switch(kind) {
         case 0:
            ServiceBinding holderBinding = (ServiceBinding)((BindingHolder)this.target).binding;
            holderBinding.logger.log("unlinkToDeath");
            holderBinding.binder.asBinder().unlinkToDeath(holderBinding.deathRecipient, 0);
            holderBinding.binder = null;
            holderBinding.bound = false;
            return;
         default:
            Object lock = ((ServiceBinding)this.target).lock;
            // The count check, the decrement and the unbind all run under the binding's own lock,
            // so they act as one step against other code holding that lock. For example, refCount
            // 2 becomes 1 and the connection stays open, while refCount 1 becomes 0 and takes the
            // unbind branch. A count already at 0 also takes the unbind branch.
            synchronized(lock) {
               if (((ServiceBinding)this.target).refCount.get() > 0 && ((ServiceBinding)this.target).refCount.decrementAndGet() > 0) {
                  ((ServiceBinding)this.target).logger.log("Leaving the connection open for other ongoing calls.");
               } else {
                  binding = (ServiceBinding)this.target;
                  if (binding.binder != null) {
                     binding.logger.log("Unbind from service.");
                     ServiceBinding current = (ServiceBinding)this.target;
                     current.context.unbindService(current.serviceConnection);
                     binding = (ServiceBinding)this.target;
                     binding.bound = false;
                     binding.binder = null;
                     binding.serviceConnection = null;
                  }

                  binding.cleanup();
               }
            }
            return;
      }
   }
}
