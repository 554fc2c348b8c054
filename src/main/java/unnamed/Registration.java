/*
 * Handle that reports whether a registration is still active and can undo it.
 */
package unnamed;

public interface Registration {
  boolean isRegistered();

  void unregister();
}
