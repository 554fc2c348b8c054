/*
 * Continuation object for a suspending emit on FlowCollector2. Its fields keep locals across
 * suspension points, and resuming calls emit again with this object.
 */
package unnamed;

public final class EmitContinuation3 extends ContinuationBase {
   public Object savedState;
   public Object savedCollection;
   public Object savedIterator;
   public Object savedItem;
   public Object result;
   /**
    * The sign bit set in invokeSuspend sits above the step counter held in the lower bits.
    */
   public int label;
   public final FlowCollector2 flow;
   public FlowCollector2 collector;
   public Object savedEmitter;
   public EmitState savedResult;

   public EmitContinuation3(FlowCollector2 flow, Continuation2 completion) {
      super(completion);
      this.flow = flow;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      // Marks the continuation as resumed before re-entering emit.
      this.label |= Integer.MIN_VALUE;
      return this.flow.emit((Object)null, this);
   }
}
