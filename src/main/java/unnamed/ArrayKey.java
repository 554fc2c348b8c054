/*
 * Pool key that identifies arrays by element count and array class. equals and hashCode both use
 * only those two fields, so any keys with the same size and class match in a map. recycle hands
 * the key back to the pool it was built with for reuse.
 */
package unnamed;

public final class ArrayKey implements PoolableKey {
   public int size;
   public Class arrayClass;
   public final ObjectPool pool;

   public ArrayKey(ObjectPool pool) {
      this.pool = pool;
   }

   @Override
   public final boolean equals(Object other) {
      boolean isKey = other instanceof ArrayKey;
      boolean result = false;
      if (!isKey) {
         return false;
      } else {
         ArrayKey key = (ArrayKey)other;
         if (this.size == key.size && this.arrayClass == key.arrayClass) {
            result = true;
         }

         return result;
      }
   }

   @Override
   public final int hashCode() {
      // Size times 31 plus the class hash, with a null class adding 0; for example, size 4 with a
      // null class hashes to 124.
      int hash = this.size * 31;
      Class type = this.arrayClass;
      int typeHash;
      if (type != null) {
         typeHash = type.hashCode();
      } else {
         typeHash = 0;
      }

      return hash + typeHash;
   }

   @Override
   public final String toString() {
      Object type = this.arrayClass;
      StringBuilder builder = new StringBuilder("Key{size=");
      builder.append(this.size);
      builder.append("array=");
      builder.append(type);
      builder.append("}");
      return builder.toString();
   }

   @Override
   public final void recycle() {
      // Fields keep their values here, so whoever takes the key from the pool must set size and
      // arrayClass again.
      this.pool.offer(this);
   }
}
