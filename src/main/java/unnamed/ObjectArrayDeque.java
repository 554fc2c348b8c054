/*
 * An ArrayDeque base that redeclares add as abstract, so every concrete subclass must supply its
 * own.
 */
package unnamed;

import java.util.ArrayDeque;

public abstract class ObjectArrayDeque extends ArrayDeque {
   @Override
   public abstract boolean add(Object element);
}
