/*
 * Presents a window of another ImmutableList over the same backing array. offset is relative to
 * source, so getOffset adds source's own offset to give a position in that array.
 */
package unnamed;

import java.util.Iterator;
import java.util.ListIterator;

public final class SubList extends ImmutableList {

   public final ImmutableList source;
   public final transient int offset;
   public final transient int size;


   public SubList(ImmutableList source, int offset, int size) {
      this.source = source;
      this.offset = offset;
      this.size = size;
   }

   @Override
   public final Object[] backingArray() {
      return this.source.backingArray();
   }

   @Override
   public final int getFullSize() {
      // The end position in the backing array; e.g. source offset 4, offset 2 and size 3 give 9.
      return this.source.getOffset() + this.offset + this.size;
   }

   @Override
   public final int getOffset() {
      return this.source.getOffset() + this.offset;
   }

   @Override
   public final boolean isPartial() {
      return true;
   }

   @Override
   public final Object get(int index) {
      Checks.checkElementIndex(index, this.size);
      return this.source.get(index + this.offset);
   }

   @Override
   public final Iterator iterator() {
      return this.listIterator(0);
   }

   @Override
   public final ListIterator listIterator() {
      return this.listIterator(0);
   }

   @Override
   public final int size() {
      return this.size;
   }

   @Override
   public final ImmutableList subList(int fromIndex, int toIndex) {
      // Delegates to source with shifted bounds instead of wrapping this view; e.g. offset 2 with
      // subList(1, 3) becomes source.subList(3, 5).
      Checks.checkPositionIndexes(fromIndex, toIndex, this.size);
      ImmutableList list = this.source;
      int start = this.offset;
      return list.subList(fromIndex + start, toIndex + start);
   }
}
