/*
 * Lets an object expose its LifecycleHandle through a single getter.
 */
package unnamed;

public interface HasLifecycle {
    LifecycleHandle getLifecycle();
}
