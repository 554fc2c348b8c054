/*
 * Shared no-op handle: a returns false for any Throwable, c does nothing, and getParent returns
 * null.
 */
package unnamed;

public final class NonDisposableHandle implements mk0, ix {
  public static final NonDisposableHandle INSTANCE = new NonDisposableHandle();

  @Override
  public final boolean a(Throwable th) {
    return false;
  }

  @Override
  public final void c() {}

  @Override
  public final Joinable getParent() {
    return null;
  }

  @Override
  public final String toString() {
    return "NonDisposableHandle";
  }
}
