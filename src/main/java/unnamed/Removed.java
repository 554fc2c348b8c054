/*
 * Immutable holder of one LinkedNode, printed by toString as Removed[item].
 */
package unnamed;

public final class Removed {
   public final LinkedNode item;

   public Removed(LinkedNode item) {
      this.item = item;
   }

   @Override public final String toString() {
      return "Removed[" + item + "]";
   }
}
