/*
 * Resumes LocalVodRepository.getCollections: invokeSuspend stores the outcome in result, sets the
 * top bit of label and re-enters getCollections with this object, returning whatever that call
 * returns.
 */
package unnamed;

public final class SuspendContinuation4 extends z60 {
   public Object result;
   public int label;
   public final LocalVodRepository owner;

   public SuspendContinuation4(LocalVodRepository repository, z60 continuation) {
      super(continuation);
      this.owner = repository;
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      this.result = outcome;
      // Flag the continuation as resumed
      this.label |= -2147483648;
      return this.owner.getCollections(null, this);
   }
}
