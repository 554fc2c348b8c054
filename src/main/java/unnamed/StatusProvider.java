/*
 * Contract for any object that can report its current Status.
 */
package unnamed;

public interface StatusProvider {
    Status getStatus();
}
