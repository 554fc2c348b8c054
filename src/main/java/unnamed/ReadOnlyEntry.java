/*
 * A map entry that cannot be changed through setValue, with next and prev links and a removed flag
 * for chaining entries. Equality needs an equal key and the very same value object. hashCode
 * combines both hashes, so key and value must be non-null.
 */
package unnamed;

import java.util.Map;

public final class ReadOnlyEntry implements Map.Entry, ReadOnlyMarker {
   public ReadOnlyEntry next;
   public ReadOnlyEntry prev;
   public boolean removed;
   public final Object key;
   public final EntryValue value;

   public ReadOnlyEntry(Object key, EntryValue value) {
      this.key = key;
      this.value = value;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         boolean result;
         label29: {
            if (other instanceof ReadOnlyEntry) {
               ReadOnlyEntry entry = (ReadOnlyEntry) other;
               // Values compare by identity, so two distinct but equal EntryValue objects make the
               // entries unequal.
               if (this.key.equals(entry.key) && this.value == entry.value) {
                  result = true;
                  break label29;
               }
            }

            result = false;
         }

         return result;
      }
   }

   @Override
   public final Object getKey() {
      return this.key;
   }

   @Override
   public final Object getValue() {
      return this.value;
   }

   @Override
   public final int hashCode() {
      return this.key.hashCode() * 31 + this.value.hashCode();
   }

   @Override
   public final Object setValue(Object newValue) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   @Override
   public final String toString() {
      return "Entry(key=" + this.key + ", value=" + this.value + ')';
   }
}
