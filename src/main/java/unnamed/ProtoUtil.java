/*
 * Holds the UTF-8 charset and a shared empty byte array, along with a null check and a
 * 64-to-32-bit hash.
 */
package unnamed;

import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

public abstract class ProtoUtil {

  public static final Charset UTF_8;
  public static final byte[] EMPTY_BYTES;

  static {
    Charset.forName("US-ASCII");
    UTF_8 = Charset.forName("UTF-8");
    Charset.forName("ISO-8859-1");

    byte[] emptyBytes = new byte[0];
    EMPTY_BYTES = emptyBytes;

    ByteBuffer.wrap(emptyBytes);
    androidx.datastore.preferences.protobuf.b emptyCodedInputStream =
        new androidx.datastore.preferences.protobuf.b(emptyBytes, 0, 0, false);

    // An InvalidProtocolBufferException during class initialization is passed to
    // CodecHelper.throwIllegalArgumentWithCause.
    try {
      emptyCodedInputStream.e(0);
    } catch (InvalidProtocolBufferException e) {
      CodecHelper.throwIllegalArgumentWithCause(e);
    }
  }

  public static void checkNotNull(Object value, String msg) {
    // Only a null value reaches Logger2.raiseNull with msg, and anything else returns at once.
    if (value == null) {
      Logger2.raiseNull(msg);
    }
  }

  public static int hashLong(long l) {
    // Folds the high 32 bits into the low ones, as Long.hashCode does: for 0x100000002 the shift
    // gives 1, the XOR gives 0x100000003, and the int cast leaves 3.
    return (int) (l ^ (l >>> 32));
  }
}
