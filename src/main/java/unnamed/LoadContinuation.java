/*
 * Holds the state of a suspended LruCache.load call. On resume it stores the result, sets the sign
 * bit of label, and calls load again with itself.
 */
package unnamed;

public final class LoadContinuation extends ContinuationBase {
   public CacheEntry cachedResult;
   public LruCache owner;
   public Object result;
   public int label;
   public final LruCache outer;

   public LoadContinuation(LruCache cache, ContinuationBase continuation) {
      super(continuation);
      this.outer = cache;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.outer.load(this);
   }
}
