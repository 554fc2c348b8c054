/*
 * Continuation for FlowCollector2.emit: invokeSuspend stores the resumed result, sets the sign bit
 * of label, and calls emit again with null and itself.
 */
package unnamed;

public final class EmitContinuation extends z60 {
  public final FlowCollector2 owner;
  public Object result;
  public int label;

  public EmitContinuation(FlowCollector2 flowCollector, y60 continuation) {
    super(continuation);
    this.owner = flowCollector;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.label |= Integer.MIN_VALUE;
    return owner.emit(null, this);
  }
}
