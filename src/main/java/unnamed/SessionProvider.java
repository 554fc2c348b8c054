/*
 * Contract for any object that can supply a Session on request.
 */
package unnamed;

public interface SessionProvider {
    Session getSession();
}
