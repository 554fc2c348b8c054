/*
 * Wraps a Class as a ClassKey2 for use when Kotlin reflection is unavailable. Two keys are equal
 * only when both are ReflectionClassKey instances holding equal classes, and the hash comes from
 * the class, so equal keys hash alike.
 */
package unnamed;

public final class ReflectionClassKey implements ClassKey2 {
   public final Class clazz;

   public ReflectionClassKey(Class clazz) {
      this.clazz = clazz;
   }

   @Override
   public final Class getJavaClass() {
      return this.clazz;
   }

   @Override
   public final boolean equals(Object other) {
      if (other instanceof ReflectionClassKey) {
         Class otherClass = ((ReflectionClassKey)other).clazz;
         if (Intrinsics.areEqual(this.clazz, otherClass)) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final int hashCode() {
      return this.clazz.hashCode();
   }

   @Override
   public final String toString() {
      return this.clazz.toString() + " (Kotlin reflection is not available)";
   }
}
