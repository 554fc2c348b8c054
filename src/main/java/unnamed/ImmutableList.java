/*
 * Base for read-only, random-access lists. All static factories end in fromArray, which returns
 * the shared EMPTY list for a count of zero and otherwise wraps the array in an
 * EmptyOrSingletonList. Subclasses supply size() and get(i), and searching, hashing, equality and
 * iteration are all built on those two calls. Every mutator throws UnsupportedOperationException,
 * while reverse and subList return wrapping views instead of copies.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public abstract class ImmutableList extends ImmutableCollectionBase implements List, RandomAccess {

   /**
    * Wraps the given array without copying it; every caller in this class passes an array it has
    * just built.
    */
   public static EmptyOrSingletonList fromArray(int elementCount, Object[] elements) {
      return elementCount == 0 ? EmptyOrSingletonList.EMPTY : new EmptyOrSingletonList(elements, elementCount);
   }
   
   public static ImmutableListBuilder builder() {
      // Starts the builder with room for 4 elements.
      return new ImmutableListBuilder(4);
   }
   public static ImmutableListBuilder builderWithExpectedSize(int expectedSize) {
      // A negative expected size is rejected before the builder is made.
      ApiErrorUtils.checkNonNegative(expectedSize, "expectedSize");
      return new ImmutableListBuilder(expectedSize);
   }
   
   /**
    * Plain iterables are read once, so the size is found by probing: no element gives EMPTY, one
    * element gives ofSingle, and more go through a builder.
    */
   public static ImmutableList copyOf(Iterable elements) {
      elements.getClass();
      if (elements instanceof Collection) {
         return copyOfCollection((Collection)elements);
      } else {
         Iterator iterator = elements.iterator();
         
         if (!iterator.hasNext()) {
            return EmptyOrSingletonList.EMPTY;
         } else {
            Object element = iterator.next();
            
            if (!iterator.hasNext()) {
               return ofSingle(element);
            } else {
               ImmutableListBuilder builder = new ImmutableListBuilder(4);
               builder.add(element);
               
               while(iterator.hasNext()) {
                  builder.add(iterator.next());
               }
               
               return builder.build();
            }
         }
      }
   }
   public static ImmutableList copyOfCollection(Collection coll) {
      if (coll instanceof ImmutableCollectionBase) {
         ImmutableList list = ((ImmutableCollectionBase)coll).asImmutableList();
         // When isPartialView reports true, the elements are copied into a new array; otherwise
         // the same list is returned without copying.
         if (list.isPartialView()) {
            Object[] objects = list.toArray(ImmutableCollectionBase.EMPTY_ARRAY);
            list = fromArray(objects.length, objects);
         }
         
         return list;
      } else {
         // Other collections are snapshotted through toArray, and every element is checked before
         // the array is wrapped.
         Object[] objects = coll.toArray();
         CoroutineLauncher.checkElementsNotNull(objects.length, objects);
         return fromArray(objects.length, objects);
      }
   }
   
   public static EmptyOrSingletonList ofLongs(Long e1, Long e2, Long e3, Long e4, Long e5) {
      Object[] elements = {e1, e2, e3, e4, e5};
      CoroutineLauncher.checkElementsNotNull(5, elements);
      return fromArray(5, elements);
   }
   public static EmptyOrSingletonList ofSingle(Object element) {
      Object[] elements = {element};
      CoroutineLauncher.checkElementsNotNull(1, elements);
      return fromArray(1, elements);
   }
   public static EmptyOrSingletonList ofPair(Object e1, Object e2) {
      Object[] elements = {e1, e2};
      CoroutineLauncher.checkElementsNotNull(2, elements);
      return fromArray(2, elements);
   }
   public static EmptyOrSingletonList ofWithVarargs(String element1, String element2, String element3, String element4, String element5, String element6, String element7, String element8, String element9, String element10, String element11, String element12, Object... elements) {
      // 2147483635 is Integer.MAX_VALUE minus 12, so adding the 12 named elements cannot overflow
      // the int length.
      Checks.checkArgument(elements.length <= 2147483635, "the total number of elements must fit in an int");
      int totalLength = elements.length + 12;
      Object[] args = new Object[totalLength];
      args[0] = element1;
      args[1] = element2;
      args[2] = element3;
      args[3] = element4;
      args[4] = element5;
      args[5] = element6;
      args[6] = element7;
      args[7] = element8;
      args[8] = element9;
      args[9] = element10;
      args[10] = element11;
      args[11] = element12;
      System.arraycopy(elements, 0, args, 12, elements.length);
      CoroutineLauncher.checkElementsNotNull(totalLength, args);
      return fromArray(totalLength, args);
   }
   
   public static EmptyOrSingletonList sortedCopyOf(List elements, Comparator comparator) {
      comparator.getClass();
      // Lists that isSized rejects are first copied element by element into an ArrayList, so that
      // toArray below works on a plain list.
      if (!Collections2.isSized(elements)) {
         Iterator iterator = elements.iterator();
         ArrayList list = new ArrayList<>();
         iterator.getClass();

         while (iterator.hasNext()) {
            list.add(iterator.next());
         }

         elements = list;
      }

      Object[] array = elements.toArray();
      CoroutineLauncher.checkElementsNotNull(array.length, array);
      // Arrays.sort on objects is stable, so elements that compare equal keep their input order.
      java.util.Arrays.sort(array, comparator);
      return fromArray(array.length, array);
   }

   @Override
   public final ImmutableList asImmutableList() {
      return this;
   }

   public ImmutableList reverse() {
      // An empty list or a single element reads the same backwards, so no view is needed.
      if (this.size() <= 1) {
         return this;
      }
      return new ReverseImmutableList(this);
   }

   @Override
   public ImmutableList subList(int from, int to) {
      Checks.checkPositionIndexes(from, to, this.size());
      int length = to - from;
      // The full range returns this list and an empty range returns EMPTY. For example, on a
      // size-5 list, subList(1, 3) gives a 2-element view starting at index 1.
      if (length == this.size()) {
         return this;
      }
      if (length == 0) {
         return EmptyOrSingletonList.EMPTY;
      }
      return new SubImmutableList(this, from, length);
   }

   /**
    * Index-based mutators always throw; the list can never change after it is built.
    */
   public final void add(int index, Object e) {
      throw new UnsupportedOperationException();
   }
   public final boolean addAll(int index, Collection newElements) {
      throw new UnsupportedOperationException();
   }
   public final Object remove(int index) {
      throw new UnsupportedOperationException();
   }
   public final Object set(int index, Object e) {
      throw new UnsupportedOperationException();
   }

   @Override
   public int copyIntoArray(int offset, Object[] dst) {
      int size = this.size();

      for(int i = 0; i < size; ++i) {
         dst[offset + i] = this.get(i);
      }

      return offset + size;
   }
   
   public boolean contains(Object object) {
      // A null argument is never found, because indexOf returns -1 for it.
      return this.indexOf(object) >= 0;
   }
   public final boolean equals(Object object) {
      if (object == this) {
         return true;
      } else if (object instanceof List) {
         List that = (List)object;
         int size = this.size();
         if (size != that.size()) {
            return false;
         } else {
            // For random-access lists, elements are compared by index, since the sizes already
            // match.
            if (that instanceof RandomAccess) {
               for(int i = 0; i < size; ++i) {
                  if (!SharedHelpers.objectsEqual(this.get(i), that.get(i))) {
                     return false;
                  }
               }

               return true;
            } else {
               Iterator iterator = this.iterator();
               Iterator otherIterator = that.iterator();

               // Walk both lists in step until one runs out or an element differs.
               do {
                  // When this iterator runs out, the lists are equal only if the other one has run
                  // out too. A differing element, or the other list ending first, leaves the loop
                  // with false.
                  if (!iterator.hasNext()) {
                     return !otherIterator.hasNext();
                  }
               } while(otherIterator.hasNext() && SharedHelpers.objectsEqual(iterator.next(), otherIterator.next()));

               return false;
            }
         }
      } else {
         return false;
      }
   }
   @Override
   public final ReadOnlyIterator immutableIterator() {
      return this.listIterator(0);
   }
   public final int hashCode() {
      int size = this.size();
      int hash = 1;

      for(int i = 0; i < size; ++i) {
         // Uses the List hash formula 31 * h + e.hashCode(), with int overflow wrapping; ~~ leaves
         // the value unchanged. For example, [a] hashes to 31 + a.hashCode(). Each element's
         // hashCode is called directly, so this relies on the list holding no nulls.
         hash = ~~(31 * hash + this.get(i).hashCode());
      }

      return hash;
   }
   public int indexOf(Object object) {
      // Null is answered with -1 without scanning. Otherwise the argument's own equals is applied
      // to each element, starting from index 0.
      if (object == null) {
         return -1;
      } else {
         int size = this.size();

         for(int i = 0; i < size; ++i) {
            if (object.equals(this.get(i))) {
               return i;
            }
         }

         return -1;
      }
   }
   public Iterator iterator() {
      return this.listIterator(0);
   }
   public int lastIndexOf(Object object) {
      if (object == null) {
         return -1;
      } else {
         for(int i = this.size() - 1; i >= 0; --i) {
            if (object.equals(this.get(i))) {
               return i;
            }
         }

         return -1;
      }
   }
   public ListIterator listIterator() {
      return this.listIterator(0);
   }

   @Override
   public final ImmutableListIterator listIterator(int index) {
      // index may range from 0 to size inclusive; checking the pair index, index reuses the range
      // check.
      Checks.checkPositionIndexes(index, index, this.size());
      // Empty lists share one static iterator instead of allocating a new one.
      return this.isEmpty() ? ImmutableList.emptyListIterator : new ImmutableListIterator(this, index);
   }

   public static final ImmutableListIterator emptyListIterator
           = new ImmutableListIterator(EmptyOrSingletonList.EMPTY, 0);

}
