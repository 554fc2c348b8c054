/*
 * Callback contract that receives an arbitrary object together with an EventContext.
 */
package unnamed;

public interface EventHandler {
    void handle(Object obj, EventContext eventContext);
}
