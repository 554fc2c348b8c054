/*
 * Callback interface that tests five int arguments and returns a boolean.
 */
package unnamed;

public interface IntQuintPredicate {
  boolean test(int i, int i1, int width, int height, int status);
}
