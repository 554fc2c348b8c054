/*
 * Holds two byte arrays, a clear blob and an encrypted blob, and compares, hashes and prints them
 * by content rather than by reference.
 */
package unnamed;

import java.util.Arrays;

public final class ExperimentIds extends ExperimentIdsBase {
  public final byte[] clearBlob;
  public final byte[] encryptedBlob;

  public ExperimentIds(byte[] clearBlob, byte[] encryptedBlob) {
    // The arrays are stored as passed, without copying, so later changes by the caller show
    // through equals and hashCode.
    this.clearBlob = clearBlob;
    this.encryptedBlob = encryptedBlob;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ExperimentIdsBase) {
      ExperimentIds that = (ExperimentIds) o;
      // Arrays.equals compares element by element and counts two null arrays as equal.
      return Arrays.equals(this.clearBlob, that.clearBlob)
          && Arrays.equals(this.encryptedBlob, that.encryptedBlob);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiplies by 1000003, then XORs in each array's content hash in turn, so equal contents
    // give equal hashes.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= Arrays.hashCode(clearBlob);
    h$ *= 1000003;
    h$ ^= Arrays.hashCode(encryptedBlob);
    return h$;
  }

  @Override
  public String toString() {
    return "ExperimentIds{clearBlob=" + Arrays.toString(clearBlob)
        + ", encryptedBlob=" + Arrays.toString(encryptedBlob) + "}";
  }

}
