/*
 * Channel flow whose collection runs a stored two-argument suspend block against the scope. create
 * builds a new flow around the same block with other context, capacity or overflow settings.
 * toString puts the block in front of the parent description.
 */
package unnamed;

public class BlockContinuationImpl extends ChannelFlow {
   public final SuspendFunction2 block;

   public BlockContinuationImpl(SuspendFunction2 block, ContextSet context, int capacity, BufferOverflow onBufferOverflow) {
      super(context, capacity, onBufferOverflow);
      this.block = block;
   }

   @Override
   public Object collectTo(FileWatchScope scope, Continuation2 continuation) {
      Object result = this.block.invoke(scope, continuation);
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // The suspension marker must pass through unchanged so the caller suspends; any other value
      // from the block is replaced by Unit.
      if (result == suspended) {
         return result;
      } else {
         return Unit.INSTANCE;
      }
   }

   @Override
   public ChannelFlow create(ContextSet context, int capacity, BufferOverflow onBufferOverflow) {
      return new BlockContinuationImpl(this.block, context, capacity, onBufferOverflow);
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("block[");
      builder.append(this.block);
      builder.append("] -> ");
      builder.append(super.toString());
      return builder.toString();
   }
}
