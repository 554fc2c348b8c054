/*
 * Single-method callback whose execute returns an untyped result.
 */
package unnamed;

public interface Task2 {
    Object execute();

}
