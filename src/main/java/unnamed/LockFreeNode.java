/*
 * A doubly linked node whose next and prev links are volatile fields, read and written through
 * Unsafe at offsets computed once at class load. remove unlinks a node by joining its nearest live
 * left neighbour to its nearest live right neighbour with compare-and-swap. It restarts whenever
 * either neighbour is found removed in the meantime. A next link holding the CLOSED marker reads
 * as null.
 */
package unnamed;

import sun.misc.Unsafe;

public abstract class LockFreeNode {
   public static final int defaultFlags;
   public static final long nextOffset;
   public static final long prevOffset;
   // accessed through Unsafe by their field offsets
   private volatile Object _next$volatile;
   private volatile Object _prev$volatile;

   static {
      try {
         defaultFlags = 0;
         Unsafe unsafe = UnsafeHolder.unsafe;
         nextOffset = unsafe.objectFieldOffset(LockFreeNode.class.getDeclaredField("_next$volatile"));
         prevOffset = unsafe.objectFieldOffset(LockFreeNode.class.getDeclaredField("_prev$volatile"));
      } catch (Throwable thrown) {
         // Any reflection failure is rethrown unchanged, which aborts class initialisation.
         throw sneakyThrow(thrown);
      }
   }

   public LockFreeNode(ReferenceSegment prev) {
      this._prev$volatile = prev;
   }

   public abstract boolean isRemoved();

   public final void clearPrev() {
      UnsafeHolder.unsafe.putObjectVolatile(this, LockFreeNode.prevOffset, null);
   }

   public final LockFreeNode getNext() {
      Object o = UnsafeHolder.unsafe.getObjectVolatile(this, LockFreeNode.nextOffset);
      // CLOSED reads as null, so to callers a closed node looks like the tail.
      if (o == TaskExecutor2.CLOSED) {
         return null;
      } else {
         return (LockFreeNode) o;
      }
   }

   public final void remove() {
      // A node with no next, whether the tail or a closed one, is left in place.
      if (this.getNext() == null) {
         return;
      }

      outer:
      while (true) {
         Unsafe unsafe = UnsafeHolder.unsafe;
         LockFreeNode prev;
         // nearest alive node on the left
         for (prev = (LockFreeNode) unsafe.getObjectVolatile(this, LockFreeNode.prevOffset); prev != null && prev.isRemoved(); prev = (LockFreeNode) UnsafeHolder.unsafe.getObjectVolatile(prev, LockFreeNode.prevOffset)) {
         }

         LockFreeNode candidate = this.getNext();
         while (true) {
            // nearest alive node on the right, or the tail
            LockFreeNode next = candidate;
            if (next.isRemoved()) {
               candidate = next.getNext();
               if (candidate != null) {
                  continue;
               }
            }

            while (true) {
               Object currentPrev = UnsafeHolder.unsafe.getObjectVolatile(next, LockFreeNode.prevOffset);
               // A next node whose prev was already cleared keeps it null instead of being
               // relinked.
               LockFreeNode newPrev = currentPrev == null ? null : prev;
               Unsafe casUnsafe;
               do {
                  casUnsafe = UnsafeHolder.unsafe;
                  if (casUnsafe.compareAndSwapObject(next, LockFreeNode.prevOffset, currentPrev, newPrev)) {
                     if (prev != null) {
                        casUnsafe.putObjectVolatile(prev, LockFreeNode.nextOffset, next);
                     }

                     // If either neighbour was removed while linking, the whole search restarts so
                     // the removed node is bypassed too.
                     if (next.isRemoved() && next.getNext() != null || prev != null && prev.isRemoved()) {
                        continue outer;
                     }
                     return;
                  }
               } while (casUnsafe.getObjectVolatile(next, LockFreeNode.prevOffset) == currentPrev);
            }
         }
      }
   }

   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
