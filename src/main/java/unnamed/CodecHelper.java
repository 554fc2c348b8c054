/*
 * Serves several unrelated callbacks from one class. It shuts down an executor, ranks media
 * codecs, tests four identifier values against two fixed sequences, and, as a Supplier, either
 * reads an integer system property or loads a class. Only get looks at the kind byte given at
 * construction. The static helpers build a message from their arguments and throw, so none of them
 * returns normally.
 */
package unnamed;

import android.os.Build;
import android.os.SystemProperties;

import androidx.media3.exoplayer.mediacodec.MediaCodecInfo;
import androidx.media3.extractor.metadata.id3.Id3Decoder;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.common.base.Supplier;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.function.Consumer;

import kotlin.NoWhenBranchMatchedException;
import kotlin.text.StringsKt;

import ua.lormelor.androidtv.MainActivity;

public final class CodecHelper implements Consumer, Supplier, PurchasesUpdatedListener, Id3Decoder.FramePredicate {

   /**
    * Selects the Supplier behavior: 10 reads the property, and any other value loads the class.
    */
   public final byte kind;

   public CodecHelper(byte kind) {
      this.kind = kind;
   }

   /**
    * The message is message, value and suffix joined in order; e.g. ("x", "bad ", "!") gives "bad
    * x!".
    */
   public static void throwIllegalArgumentWithArgs(Object value, String message, Object suffix) {
      StringBuilder builder = (new StringBuilder(message)).append(value);
      builder.append(suffix);
      throw new IllegalArgumentException(builder.toString());
   }

   public static void throwOutOfMemory() {
      throw new OutOfMemoryError();
   }

   public static void throwIndexOutOfBounds(int position, int limit) {
      String message = "position=" + position + ", limit=" + limit;
      throw new IndexOutOfBoundsException(message);
   }

   public static void throwNullSubfield(int subfield, Object source) {
      String message = "Source subfield " + subfield + " is present but null: " + source;
      throw new IllegalStateException(message);
   }

   /**
    * The index is appended straight after the message; e.g. (3, "count=") gives "count=3".
    */
   public static void throwIllegalStateWithIndex(int index, String message) {
      StringBuilder builder = (new StringBuilder(message));
      builder.append(index);
      throw new IllegalStateException(builder.toString());
   }

   /**
    * Appends to the caller's own builder, so that builder is changed before the exception is
    * thrown.
    */
   public static void throwIndexOutOfBoundsWithBuilder(int index, StringBuilder builder) {
      builder.append(index);
      throw new IndexOutOfBoundsException(builder.toString());
   }

   /**
    * The leading empty string forces string concatenation, so null arguments print as "null"; the
    * cause is attached to the exception.
    */
   public static void throwIllegalStateWithCause(Object first, Object second, Object third, Throwable cause) {
      String message = "" + first + second;
      throw new IllegalStateException(message + third, cause);
   }

   public static void throwIllegalStateWithValue(Object value, String message) {
      StringBuilder builder = (new StringBuilder(message)).append(value);
      throw new IllegalStateException(builder.toString());
   }

   public static void throwIllegalArgumentWithValue(Object value, String message, Object suffix) {
      StringBuilder builder = (new StringBuilder(message)).append(value);
      builder.append(suffix);
      throw new IllegalArgumentException(builder.toString());
   }

   public static void throwUnsupported(String message) {
      throw new UnsupportedOperationException(message);
   }

   public static void throwIllegalArgumentWithFloat(String message, float value) {
      StringBuilder builder = (new StringBuilder(message)).append(value);
      throw new IllegalArgumentException(builder.toString());
   }

   /**
    * Example: ("index ", 5, " out of range (0, ", 3) gives "index 5 out of range (0, 3).".
    */
   public static void throwIndexOutOfBoundsWithRange(String message, int index, Object middle, int bound) {
      StringBuilder builder = (new StringBuilder(message)).append(index).append(middle).append(bound);
      builder.append(").");
      throw new IndexOutOfBoundsException(builder.toString());
   }

   public static void throwIllegalArgumentWithLong(String message, long value, Object middle, int count, Object suffix) {
      StringBuilder builder = (new StringBuilder(message)).append(value).append(middle).append(count).append(suffix);
      throw new IllegalArgumentException(builder.toString());
   }

   /**
    * Calls toString explicitly, so a null operator raises NullPointerException before the
    * IllegalArgumentException is built.
    */
   public static void throwIllegalArgumentWithOperator(String message, Object operator, Object suffix) {
      StringBuilder builder = (new StringBuilder(message)).append(operator.toString()).append(suffix);
      throw new IllegalArgumentException(builder.toString());
   }

   public static void throwIllegalStateWithFour(String message, Object first, Object second, Object third, Object fourth) {
      StringBuilder builder = (new StringBuilder(message)).append(first).append(second).append(third).append(fourth);
      throw new IllegalStateException(builder.toString());
   }

   /**
    * If the format and args don't match, String.format throws its own IllegalFormatException
    * first.
    */
   public static void throwIllegalArgumentFormatted(String format, Object[] args) {
      String message = String.format(format, args);
      throw new IllegalArgumentException(message);
   }

   /**
    * Like throwIndexOutOfBoundsWithBuilder, this changes the passed builder before throwing.
    */
   public static void throwRuntimeWithBuilder(StringBuilder builder, Object value) {
      builder.append(value);
      throw new RuntimeException(builder.toString());
   }

   public static void throwIllegalArgumentWithCause(Throwable cause) {
      throw new IllegalArgumentException(cause);
   }

   public static void throwNoWhenBranch() {
      throw new NoWhenBranchMatchedException();
   }

   public static void throwIllegalStateWithMessage(Object value, String message) {
      StringBuilder builder = (new StringBuilder(message)).append(value);
      throw new IllegalStateException(builder.toString());
   }

   public static void throwIllegalStateWithPair(Object value, String message, Object suffix) {
      StringBuilder builder = (new StringBuilder(message)).append(value).append(suffix);
      throw new IllegalStateException(builder.toString());
   }

   public static void throwIllegalStateWithBuilder(StringBuilder builder, Object value) {
      builder.append(value);
      throw new IllegalStateException(builder.toString());
   }

   public static void throwClassCast() {
      throw new ClassCastException();
   }

   public static void throwIllegalArgumentWithMessage(Object value, String message) {
      StringBuilder builder = (new StringBuilder(message)).append(value);
      throw new IllegalArgumentException(builder.toString());
   }

   // Prefers software codecs and ranks the raw MTK audio decoder last on older releases.
   public int getPriority(Object codec) {
      String name = ((MediaCodecInfo)codec).name;
      if(!name.startsWith("OMX.google") && !name.startsWith("c2.android")) {
         return Build.VERSION.SDK_INT < 26 && name.equals("OMX.MTK.AUDIO.DECODER.RAW")?-1:0;
      } else {
         return 1;
      }
   }

   /**
    * shutdown accepts no new tasks but lets submitted ones run, and it does not wait for them.
    */
   @Override
   public void accept(Object executor) {
      ((ExecutorService)executor).shutdown();
   }

   /**
    * True when the first three values match one of two fixed triples and the fourth matches that
    * triple's expected value; mode 2 skips the fourth check. Example: mode 2 with 67, 79, 77 and
    * any fourth value returns true, while mode 3 also needs the fourth value to be 77.
    */
   @Override
   public boolean evaluate(int mode, int first, int second, int third, int fourth) {
      Object result = Boolean.valueOf(true);
      boolean matchesComm;
      if(first == 67 && second == 79 && third == 77 && (fourth == 77 || mode == 2)) {
         matchesComm = true;
      } else {
         matchesComm = false;
      }

      boolean matchesMllt;
      if(first == 77 && second == 76 && third == 76 && (fourth == 84 || mode == 2)) {
         matchesMllt = true;
      } else {
         matchesMllt = false;
      }

      if(!matchesComm && !matchesMllt) {
         result = Boolean.valueOf(false);
      }

      return ((Boolean)result).booleanValue();
   }

   @Override
   public void onPurchasesUpdated(BillingResult result, List items) {
      byte[] data = MainActivity.SALT;
   }

   @Override
   public Object get() {
      Class type;
      CharSequence property;
      switch(this.kind) {
      case 10:
         property = SystemProperties.get("ro.vendor.api_level");
         StringBuilder builder = new StringBuilder();
         // A missing property becomes the empty string, so toIntOrNull returns null rather than
         // throwing; a non-numeric value also gives null.
         if(property == null) {
            property = "";
         }

         builder.append(property);
         return StringsKt.toIntOrNull(builder.toString());
      default:
         type = null;

         // Any failure to load the class, not only ClassNotFoundException, is thrown again as an
         // IllegalStateException.
         try {
            type = Class.forName("androidx.media3.effect.DefaultVideoFrameProcessor$Factory$Builder");
         } catch (Exception e) {
            throw new IllegalStateException(e);
         }

         // Returns the Class object itself; nothing is instantiated.
         return type;
      }
   }
}
