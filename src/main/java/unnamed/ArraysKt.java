/*
 * Static array helpers for membership tests, range copies built on System.arraycopy, range-checked
 * copies, null filtering, bounded index lookup, bracketed formatting, single-element extraction
 * and conversion to lists. The methods work independently of each other. The only shared pieces
 * are the private rethrow helper used by formatArray and PresenterHelper.checkRange, which both
 * copyOfRange methods call.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.NoSuchElementException;

public abstract class ArraysKt
   extends PresenterHelper {
   /**
    * Scans from index 0 and breaks out of the labelled block on the first match, leaving index at
    * that position; falling through sets index to -1. A null element matches only a null slot, by
    * identity. Otherwise equals is called on the element, never on the slot. An empty array
    * returns false.
    */
   public static boolean contains(Object[] array, Object element) {
      int index;
      found: {
         if (element == null) {
            int length = array.length;
            for (index = 0; index < length; index++) {
               if (array[index] == null) {
                  break found;
               }
            }
         } else {
            int length = array.length;
            for (index = 0; index < length; index++) {
               if (element.equals(array[index])) {
                  break found;
               }
            }
         }
         index = -1;
      }
      return index >= 0;
   }

   /**
    * Copies source iArr[i2, i3) into iArr2 starting at offset i. For example, i=2, i2=1, i3=4
    * copies three ints into iArr2[2..4]. If i3 < i2, the negative length makes System.arraycopy
    * throw IndexOutOfBoundsException.
    */
   public static final void copyIntRange(
      int i,
      int i2,
      int i3,
      int[] iArr,
      int[] iArr2) {
      System.arraycopy(iArr, i2, iArr2, i, i3 - i2);
   }

   /**
    * Copies bArr[i2, i3) into bArr2 at offset i; the second argument is the destination offset,
    * not the source start.
    */
   public static final void copyByteRange(byte[] bArr, int i, byte[] bArr2, int i2, int i3) {
      System.arraycopy(bArr, i2, bArr2, i, i3 - i2);
   }

   /**
    * Same argument order as copyByteRange: objArr[i2, i3) is copied into objArr2 at offset i.
    */
   public static final void copyObjectRange(
      Object[] objArr,
      int i,
      Object[] objArr2,
      int i2,
      int i3) {
      System.arraycopy(objArr, i2, objArr2, i, i3 - i2);
   }

   /**
    * The destination offset is always 0. With mask 12, both defaults apply and all of bArr goes to
    * bArr2. With mask 0, bArr[i, i2) is copied.
    */
   public static void copyObjectRangeWithDefaults(
           Object[] bArr,
           int i,
           Object[] bArr2,
           int i2,
           int i3) {
      // Bits 4 and 8 of the mask select the default start and end indices.
      copyObjectRange(bArr, 0, bArr2, (i3 & 4) != 0 ? 0 : i, (i3 & 8) != 0 ? bArr.length : i2);
   }

   /**
    * The end index is checked against the array length before copying. Arrays.copyOfRange itself
    * throws IllegalArgumentException when startIndex is greater than endIndex.
    */
   public static final byte[] copyOfRangeBytes(byte[] array, int startIndex, int endIndex) {
      PresenterHelper.checkRange(endIndex, array.length);
      byte[] copy = Arrays.copyOfRange(array, startIndex, endIndex);
      copy.getClass();
      return copy;
   }

   /**
    * Like copyOfRangeBytes, but the returned array keeps the runtime component type of objArr.
    */
   public static Object[] copyOfRangeObjects(Object[] objArr, int i, int i2) {
      PresenterHelper.checkRange(i2, objArr.length);
      Object[] objArr2 = Arrays.copyOfRange(objArr, i, i2);
      return objArr2;
   }


   /**
    * Adds the non-null elements to a new ArrayList in their original order, so [a, null, b] gives
    * [a, b]. The outer loop runs once because the return sits inside it.
    */
   public static ArrayList filterNotNull(Object[] array) {
      Object destination = new ArrayList();
      Object element;
      int index = 0;

      int length = array.length;

      while(true) {
         while(index < length) {
            element = array[index];
            ++index;
            if (element != null) {
               ((ArrayList) destination).add(element);
            }
         }

         return (ArrayList) destination;
      }
   }

   /**
    * Returns null for an out-of-range index, negatives included, and also for an in-range slot
    * holding null; the two cases look the same to callers.
    */
   public static Object getOrNull(int i, Object[] objArr) {
      if (i >= 0 && i < objArr.length) {
         return objArr[i];
      }
      return null;
   }

   /**
    * Builds "[", then the elements separated by commas without spaces, then "]"; an empty array
    * gives "[]". Each element is written by Preconditions.appendElement with a null third
    * argument. Any Throwable is passed to rethrow, which throws it unchanged.
    */
   public static String formatArray(Object[] array) {
      try {
         StringBuilder stringBuilder = new StringBuilder();
         ((Appendable)stringBuilder)
         .append("[");
         int i2 = 0;
         for (Object obj : array) {
            // i2 counts the elements reached so far, so a comma is written before every element
            // except the first.
            if (++i2 > 1) {
               ((Appendable)stringBuilder).append(",");
            }
            Preconditions.appendElement(stringBuilder, obj, null);
         }
         ((Appendable)stringBuilder).append("]");
         String sb = stringBuilder.toString();
         return sb;
      } catch (Throwable th) {
         throw rethrow(th);
      }
   }

   /**
    * Only an array of length exactly one returns its element. An empty array throws
    * NoSuchElementException. Two or more elements go to Logger2.fail, and 0 is returned only if
    * that call returns.
    */
   public static char single(char[] cArr) {
      int i = cArr.length;
      if (i == 0) {
         throw new NoSuchElementException("Array is empty.");
      }
      if (i != 1) {
         Logger2.fail("Array has more than one element.");

          return 0;
      }
      return cArr[0];
   }

   /**
    * Length 0 gives the shared EmptyList.INSTANCE and length 1 a singleton list from
    * CollectionUtils2. Anything longer gives a new ArrayList of boxed Long values, presized to the
    * array length.
    */
   public static List asLongList(long[] jArr) {
      int i = jArr.length;
      if (i != 0) {
         if (i != 1) {
            List arrayList = new ArrayList(jArr.length);
            for (long j2 : jArr) {
               arrayList.add(Long.valueOf(j2));
            }
            List result =  arrayList;
            return result;
         }
         return CollectionUtils2.singletonList(jArr[0]);
      }
      List result = EmptyList.INSTANCE;
      return result;
   }

   /**
    * Same size-based choice as asLongList. For two or more elements the array is copied first, so
    * later writes to the input do not show in the list, which Arrays.asList makes fixed-size.
    */
   public static List asList(Object[] array) {
      List result;
      switch(array.length) {
         case 0:
            result = EmptyList.INSTANCE;
            break;
         case 1:
            result = CollectionUtils2.singletonList(array[0]);
            break;
         default:
            result = Arrays.asList(Arrays.copyOf(array, array.length));
      }

      return result;
   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to T is erased at runtime, so the original throwable is thrown as it is. The
      // RuntimeException return type lets callers write throw rethrow(th).
      throw (T) thrown;
   }
}
