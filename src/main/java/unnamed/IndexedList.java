/*
 * A random-access List that can produce another instance through slice(capacity).
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public interface IndexedList extends List, RandomAccess {
   IndexedList slice(int capacity);
}
