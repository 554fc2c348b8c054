/*
 * Store of entries keyed by long positions, supporting insertion, lookup, floor search, removal
 * and clearing.
 */
package unnamed;

public interface LongIndexStore {
   long getPrevious(long position);

   boolean tryInsert(z80 item, long position);

   ImmutableList getEntry(long position);

   void clear();

   long floorKey(long position);

   void removeAt(long position);
}
