/*
 * Source that reports whether it is ready and finds a QueryConnection by name.
 */
package unnamed;

public interface LookupSource {

  boolean isReady();

  QueryConnection findByName(String name);
}
