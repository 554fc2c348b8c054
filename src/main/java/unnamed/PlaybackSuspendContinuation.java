/*
 * Continuation for ChannelRepository.fetchCategoryChannels. On resume it stores the result, sets
 * the sign bit of label to mark re-entry, and calls the method again with itself.
 */
package unnamed;

public final class PlaybackSuspendContinuation extends ContinuationBase {
   public Object result;
   public int label;
   public final ChannelRepository owner;

   public PlaybackSuspendContinuation(ChannelRepository owner, ContinuationBase completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      result = this.owner.fetchCategoryChannels(0, this);
      return result;
   }
}
