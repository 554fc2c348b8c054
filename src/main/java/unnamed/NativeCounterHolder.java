/*
 * Keeps a long handle given at construction, plus one NativeSharedCounter created at class load
 * and shared by all instances.
 */
package unnamed;

import androidx.datastore.core.NativeSharedCounter;

public final class NativeCounterHolder {
  public static final NativeSharedCounter sharedCounter = new NativeSharedCounter();
  public final long handle;

  public NativeCounterHolder(long handle) {
    this.handle = handle;
  }
}
