/*
 * An event object that carries only its source, which is passed straight to EventObject.
 */
package unnamed;

import java.util.EventObject;

public final class AppEvent extends EventObject {

    public AppEvent(Object obj) {
        super(obj);
    }
}
