/*
 * Callback receiving a Result3 together with a list of items.
 */
package unnamed;

import java.util.List;

public interface ItemsConsumer {
    void consume(Result3 result3, List list);
}
