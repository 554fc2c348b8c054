/*
 * Holds the suspend state for BonusViewModel.resume. invokeSuspend stores the incoming result,
 * sets the sign bit of label, and calls resume again with this same object.
 */
package unnamed;

public final class ResumeContinuation extends ContinuationBase {
   public Object result;
   public int label;
   public final BonusViewModel owner;

   public ResumeContinuation(BonusViewModel owner, ContinuationBase completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.resume(this);
   }
}
