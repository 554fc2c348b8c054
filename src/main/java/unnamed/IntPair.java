/*
 * Holds a value-compared pair of ints; the only constructor ignores its argument and sets both
 * parts to zero.
 */
package unnamed;

/**
 * Defines an integer pair.
 */
public final class IntPair {

  public static final int DEFAULT_VERSION;

  public final int major;

  public final int minor;

  static {
    DEFAULT_VERSION = 0;
    // Loading the class calls KeyUtil.toKey for 0 through 3 and discards the results.
    KeyUtil.toKey(0);
    KeyUtil.toKey(1);
    KeyUtil.toKey(2);
    KeyUtil.toKey(3);
  }

  public IntPair(ImageKind obj) {
    this.major = 0;
    this.minor = 0;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof IntPair)) {
      return false;
    }
    IntPair other = (IntPair) o;
    return major == other.major && minor == other.minor;
  }

  @Override
  public int hashCode() {
    int result = 17;
    // The extra multiply steps before and after the fields make (0,0) hash to 17 times 31 to the
    // fourth, which is 15699857.
    result = 31 * result;
    result = 31 * result + major;
    result = 31 * result + minor;
    result = 31 * result;
    return result;
  }
}
