/*
 * Read-only view of another immutable list in reverse order, with index i mapped to size - 1 - i
 * of the original. Size, membership and partial-view checks delegate directly, and the first and
 * last index searches swap. Reversing returns the original, and sublists come from the mirrored
 * range of the original, reversed again.
 */
package unnamed;

import java.util.Iterator;
import java.util.ListIterator;

public final class ReversedImmutableList extends ImmutableListBase {
  public final transient ImmutableListBase original;

  public ReversedImmutableList(ImmutableListBase original) {
    this.original = original;
  }

  @Override
  public final boolean contains(Object o) {
    return this.original.contains(o);
  }

  @Override
  public final boolean isPartialView() {
    return this.original.isPartialView();
  }

  @Override
  public final Object get(int index) {
      Checks.checkElementIndex(index, original.size());
      // Example: with size 5, index 0 reads original index 4.
      return this.original.get(original.size() - 1 - index);
  }

  @Override
  public final int indexOf(Object o) {
    // The first match in reverse order is the last match in the original. For example, in [a, b,
    // a] the original last index 2 becomes 0.
    int lastIndex = this.original.lastIndexOf(o);
    int result = -1;
    if (lastIndex >= 0) {
      result = this.original.size() - 1 - lastIndex;
    }

    return result;
  }

  @Override
  public final Iterator iterator() {
    return this.listIterator(0);
  }

  @Override
  public final int lastIndexOf(Object o) {
    int firstIndex = this.original.indexOf(o);
    int result = -1;
    if (firstIndex >= 0) {
      result = this.original.size() - 1 - firstIndex;
    }

    return result;
  }

  @Override
  public final ListIterator listIterator() {
    return this.listIterator(0);
  }

  @Override
  public final int size() {
    return this.original.size();
  }

  @Override
  public final ImmutableListBase reverse() {
    return this.original;
  }

  @Override
  public final ImmutableListBase subList(int fromIndex, int toIndex) {
      Checks.checkPositionIndexes(fromIndex, toIndex, this.original.size());
      // Example: with size 5, subList(1, 3) takes original range 2 to 4 and reverses it, giving
      // original elements 3 then 2.
      return this.original.subList(this.original.size() - toIndex, this.original.size() - fromIndex).reverse();
  }
}
