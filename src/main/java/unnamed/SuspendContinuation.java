/*
 * Continuation for SuspendingLoader.load. On resume it stores the result, sets the sign bit of
 * label to mark re-entry, and calls load again with itself.
 */
package unnamed;

public final class SuspendContinuation extends ContinuationBase {
   public Object result;
   public int label;
   public final SuspendingLoader owner;

   public SuspendContinuation(SuspendingLoader owner, ContinuationBase completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      result = this.owner.load(this);
      return result;
   }
}
