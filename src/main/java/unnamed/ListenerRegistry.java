/*
 * Holds a shared empty LogTree and a volatile array of LogTree instances that starts empty.
 */
package unnamed;

import java.util.ArrayList;

public abstract class ListenerRegistry {
    public static final LogTree EMPTY_INSTANCE = new LogTree((byte) 0);
    public static volatile LogTree[] instances;

    static {
        new ArrayList<>();
        instances = new LogTree[0];
    }
}
