/*
 * Single-method supplier whose apply returns a Content value.
 */
package unnamed;

public interface Provider {

    Content apply();

}
