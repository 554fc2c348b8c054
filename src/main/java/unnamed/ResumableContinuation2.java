/*
 * Resume point for the repository's suspended refreshSource: it stores the result, sets the
 * label's top bit and calls refreshSource again with itself.
 */
package unnamed;

public final class ResumableContinuation2 extends ContinuationBase {
  public Object result;
  public int label;
  public final VodSearchRepository owner;

  public ResumableContinuation2(VodSearchRepository vodSearchRepository, ContinuationBase z) {
    super(z);
    this.owner = vodSearchRepository;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.label |= Integer.MIN_VALUE;
    return this.owner.refreshSource(this);
  }
}
