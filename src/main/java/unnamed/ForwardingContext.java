/*
 * Joins a CoroutineScope and a JobState into one object. convert and unwrap pass straight to the
 * JobState, and getContext passes to the scope, with nothing changed on the way.
 */
package unnamed;

public final class ForwardingContext implements CoroutineScope, Converter {
   public final JobState mapper;
   public final CoroutineScope delegate;

   @Override
   public Object convert(Continuation2 continuation, Object object) {
      return this.mapper.convert(continuation, object);
   }
   @Override
   public Object unwrap(Object object) {
      return this.mapper.unwrap(object);
   }

   /**
    * Returns the context of the {@link CoroutineScope} this object delegates to.
    */
   @Override
   public ContextSet getContext() {
      return this.delegate.getContext();
   }

   public ForwardingContext(CoroutineScope delegate, JobState mapper) {
      // Throws NullPointerException for a null scope; mapper is stored without a check.
      delegate.getClass();
      this.mapper = mapper;
      this.delegate = delegate;
   }

}
