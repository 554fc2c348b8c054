/*
 * Declares no members of its own; it only extends CoroutineContext2.
 */
package unnamed;

public interface MarkerInterface extends CoroutineContext2 {}
