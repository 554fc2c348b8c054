/*
 * Exposes a uid object and the Timeline returned by getSession.
 */
package unnamed;

public interface Identified {

    Object getUid();

    Timeline getSession();

}
