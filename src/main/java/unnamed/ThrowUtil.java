/*
 * Static helpers that each build a message and throw, so none of them return normally. Checked
 * exceptions such as FileNotFoundException and IOException go through sneakyThrow, so these
 * methods need not declare them. Call sites of sneakyThrow write throw sneakyThrow(...), which
 * makes the compiler treat that path as ending.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzaeg;
import com.google.android.gms.internal.measurement.zzaeh;
import com.google.android.gms.internal.play_billing.zzhb;
import com.google.android.recaptcha.internal.zzce;
import com.google.android.recaptcha.internal.zznm;
import com.google.android.recaptcha.internal.zznn;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.security.GeneralSecurityException;

public final class ThrowUtil {
    public static void throwInvalidWireType() throws zzaeg {
        throw new zzaeg("Protocol message tag had invalid wire type.");
    }

    public static void throwNegativeSize(int val1, int val2) {
        // An int passed to StringBuilder only sets its starting capacity, so val1 never appears in
        // the text; val2 of -3 gives "serialized size must be non-negative, was -3".
        StringBuilder sb = new StringBuilder(val1);
        sb.append("serialized size must be non-negative, was ");
        sb.append(val2);
        throw new IllegalStateException(sb.toString());
    }

    public static void throwWrapped(int val1, int val2, Throwable val3) {
        // zzce is built from both ints and the cause, then thrown without a throws clause through
        // sneakyThrow.
        throw sneakyThrow(new zzce(val1, val2, val3));
    }

    public static void throwNullSubfield(int val1, Object val2) {
        // Produces text such as "Source subfield 4 is present but null: " followed by val2's
        // toString; a null val2 throws NullPointerException at that call instead.
        StringBuilder sb = new StringBuilder("Source subfield ");
        sb.append(val1);
        sb.append(" is present but null: ");
        sb.append(val2.toString());
        throw new IllegalStateException(sb.toString());
    }

    public static void throwIllegalArgumentFive(int val1, Object val2, int val3, Object val4, int val5) {
        // val1 again only sizes the builder; the message is val2, val3, val4 and val5 joined with
        // no separators.
        StringBuilder sb = new StringBuilder(val1);
        sb.append(val2);
        sb.append(val3);
        sb.append(val4);
        sb.append(val5);
        throw new IllegalArgumentException(sb.toString());
    }

    public static void throwIllegalArgumentThree(Object val1, int val2, int val3) {
        // val2 only sets the capacity; the message is val1 followed by val3.
        StringBuilder sb = new StringBuilder(val2);
        sb.append(val1);
        sb.append(val3);
        throw new IllegalArgumentException(sb.toString());
    }

    public static void throwParameterCount(Object val1, int val2, int val3, Object val4) {
        // The pieces go in the order val1, val4, val2, the literal, val3: "f", ": ", 2 and 3 give
        // "f: 2 parameters found 3".
        StringBuilder sb = new StringBuilder();
        sb.append(val1);
        sb.append(val4);
        sb.append(val2);
        sb.append(" parameters found ");
        sb.append(val3);
        throw new IllegalArgumentException(sb.toString());
    }

    public static void throwFileNotFound(Object val1, String val2) {
        // Here the String is the builder's starting text, so the message is val2 followed by val1.
        StringBuilder sb = new StringBuilder(val2);
        sb.append(val1);
        throw sneakyThrow(new FileNotFoundException(sb.toString()));
    }

    public static void throwSecurityException(String val) throws GeneralSecurityException {
        throw new GeneralSecurityException(val);
    }

    public static void throwIllegalArgumentMessage(String val1, Object val2, Object val3, Object val4) {
        // The message is val1 followed by val2, val3 and val4 in that order.
        StringBuilder sb = new StringBuilder(val1);
        sb.append(val2);
        sb.append(val3);
        sb.append(val4);
        throw new IllegalArgumentException(sb.toString());
    }

    /**
     * Appends to the caller's own builder, so that builder still holds the two added values after
     * the throw.
     */
    public static void appendAndThrow(StringBuilder val1, Object val2, Object val3) {
        val1.append(val2);
        val1.append(val3);
        throw new IllegalArgumentException(val1.toString());
    }

    public static void throwInvalidWireTypeLite() throws zznm {
        throw new zznm("Protocol message tag had invalid wire type.");
    }

    public static void throwLengthTooLarge(int val1, int val2) {
        StringBuilder sb = new StringBuilder("Length too large: ");
        sb.append(val1);
        sb.append(val2);
        throw new IllegalArgumentException(sb.toString());
    }

    public static void throwParseError(String val) throws zzhb {
        throw new zzhb(val);
    }

    public static void throwIoFailure(String val1, Object val2, Object val3, Object val4) {
        // IOException is checked, so it is thrown through sneakyThrow; the message joins val1
        // through val4.
        StringBuilder sb = new StringBuilder(val1);
        sb.append(val2);
        sb.append(val3);
        sb.append(val4);
        throw sneakyThrow(new IOException(sb.toString()));
    }

    public static void throwLiteException(String val) throws zznn {
        throw new zznn(val);
    }

    public static void throwProtoException(String val) throws zzaeh {
        throw new zzaeh(val);
    }

    // Throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased and never checked at run time, so the original Throwable is
        // thrown as it is and the declared RuntimeException is never returned.
        throw (T) thrown;
    }
}
