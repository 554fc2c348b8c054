/*
 * Holder that pairs a boolean flag, built, with an untyped target. Unrelated methods each cast
 * target to the type they expect. Depending on the constructor, target is a SparseBooleanArray
 * (append2, then build), a main-looper Handler (post), a DirectionAlgorithm (isRtl), an event
 * transport (logEvent), a GrowableBuffer (appendChar, appendEscapedString) or another object. A
 * method whose cast does not match the target throws ClassCastException, so each instance must be
 * used only with the methods that fit how it was made.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseBooleanArray;

import com.google.android.gms.internal.play_billing.zzc;
import com.google.android.gms.internal.play_billing.zzkw;

import java.util.Collections;

public class ValueHolder3 {
    public boolean built;
    public Object target;

    public ValueHolder3(boolean z, String str) {
        this.built = z;
        this.target = str;
    }

    public ValueHolder3() {
    }

    /**
     * Supplying an object marks the holder built.
     */
    public ValueHolder3(Object obj) {
        this.built = true;
        this.target = obj;
    }

    /**
     * Kind 5 holds a built singleton list containing one null, and kind 6 holds a Handler on the
     * main looper. Every other kind, including the 4 used by KeyHolder, holds an empty
     * SparseBooleanArray with built false.
     */
    public ValueHolder3(byte b) {
        switch (b) {
            case 5:
                this.built = true;
                this.target = Collections.singletonList(null);
                return;
            case 6:
                this.target = new Handler(Looper.getMainLooper(), new MessageCallback((byte) 1));
                return;
            default:
                this.target = new SparseBooleanArray();
                return;
        }
    }

    /**
     * Decides direction from the first strong character among the first i chars. It returns true
     * for right-to-left and false for left-to-right, and falls back to built when no strong
     * character is found or no algorithm is set.
     */
    public boolean isRtl(CharSequence charSequence, int i) {
        int i2;
        int i3;
        // i must lie between 0 and the text length, and the text must be non-null; otherwise
        // throwIllegalArgument runs.
        if (charSequence == null || i < 0 || i > charSequence.length() - 0) {
            Mutability.throwIllegalArgument();
            return false;
        } else if (((DirectionAlgorithm) this.target) == null) {
            return isBuilt();
        } else {
            // First strong character decides: 0 = right-to-left, 1 = left-to-right, 2 = undecided
            i2 = 2;
            for (int i4 = 0; i4 < i && i2 == 2; i4++) {
                i3 = Character.getDirectionality(charSequence.charAt(i4));
                ValueHolder3 heuristic = TextDirections.heuristic;
                // Directionality 0 (left-to-right) and the codes 14 and 15 fall through to
                // left-to-right, while 1, 2, 16 and 17 mean right-to-left. Any other code keeps
                // scanning. For example, in "12ab" the digits are weak, so 'a' decides and the
                // result is false.
                if (i3 != 0) {
                    if (i3 == 1 || i3 == 2) {
                        i2 = 0;
                        continue;
                    } else {
                        switch (i3) {
                            case 14:
                            case 15:
                                break;
                            case 16:
                            case 17:
                                i2 = 0;
                                continue;
                            default:
                                i2 = 2;
                                continue;
                        }
                    }
                }
                i2 = 1;
            }
            if (i2 != 0) {
                if (i2 != 1) {
                    return isBuilt();
                }
                return false;
            }
            return true;
        }
    }

    /**
     * Allowed once per reset, because checkState rejects a call while built is set. Hands the
     * accumulated array to a new IntFlagSet.
     */
    public IntFlagSet build() {
        Checks.checkState(!this.built);
        this.built = true;
        return new IntFlagSet((SparseBooleanArray) this.target);
    }

    public void onStart() {
    }

    public void onStop() {
    }

    /**
     * Clears built so that append2 and build work again; target is left untouched, so earlier
     * entries remain.
     */
    public void reset() {
        this.built = false;
    }

    /**
     * Marks key i true. Allowed only before build; afterwards checkState fails.
     */
    public void append2(int i) {
        Checks.checkState(!this.built);
        ((SparseBooleanArray) this.target).append(i, true);
    }

    public ValueHolder3(DirectionAlgorithm algorithm, boolean z) {
        this.target = algorithm;
        this.built = z;
    }

    /**
     * Here built means initialization failed, and the event is then skipped with a log line.
     * Otherwise the event is scheduled at default priority, and any Throwable from scheduling is
     * caught and logged rather than reaching the caller.
     */
    public void logEvent(zzkw zzkwVar) {
        boolean z = this.built;
        if (z) {
            zzc.zzn("BillingLogger", "Skipping logging since initialization failed.");
            return;
        }
        try {
            ((EventTransport) this.target).schedule(new TransportEvent(zzkwVar, EventPriority.DEFAULT), new Mutability((byte) 23));
        } catch (Throwable unused) {
            zzc.zzn("BillingLogger", "logging failed.");
        }
    }

    /**
     * Reserves room for one char at size, writes it and advances size.
     */
    public void appendChar(char c) {
        GrowableBuffer growableBuffer = (GrowableBuffer) this.target;
        growableBuffer.ensureCharCapacity(growableBuffer.size, 1);
        char[] cArr = (char[]) growableBuffer.data;
        int i = growableBuffer.size;
        cArr[i] = c;
        growableBuffer.size = i + 1;
    }

    /**
     * Writes str in quotes. A fast path first copies str raw after the opening quote and scans the
     * copy; if no char has a nonzero escapeMarkers entry, only the closing quote is added. From
     * the first char that does, the rest is rewritten one char at a time: marker 1 writes the full
     * string from escapeStrings, and any other marker writes a backslash followed by the marker as
     * a char.
     */
    public void appendEscapedString(String str) {
        str.getClass();
        GrowableBuffer growableBuffer = (GrowableBuffer) this.target;
        // Reserves length + 2 for the raw copy and both quotes; any extra room that escaping needs
        // is reserved by the rewrite loop as it goes.
        growableBuffer.ensureCharCapacity(growableBuffer.size, str.length() + 2);
        char[] cArr = (char[]) growableBuffer.data;
        int i = growableBuffer.size;
        int i2 = i + 1;
        cArr[i] = '\"';
        int length = str.length();
        str.getChars(0, length, cArr, i2);
        int i3 = length + i2;
        for (int i4 = i2; i4 < i3; i4++) {
            char c = cArr[i4];
            byte[] bArr = EscapeTables.escapeMarkers;
            if (c < bArr.length && bArr[c] != 0) {
                // Rewrite from the first character that needs escaping
                int length2 = str.length();
                // i5 is the source index that matches output position i4, so the chars already
                // copied stay in place. For example, for "ab?" where only '?' has a marker, the
                // scan stops at offset size + 3 and rewriting starts at source index 2, keeping
                // "ab".
                for (int i5 = i4 - i2; i5 < length2; i5++) {
                    // Two chars per step cover a backslash pair; a longer replacement reserves its
                    // own length before it is copied.
                    growableBuffer.ensureCharCapacity(i4, 2);
                    char charAt = str.charAt(i5);
                    byte[] bArr2 = EscapeTables.escapeMarkers;
                    // Chars at or beyond the table length are never escaped and are copied
                    // unchanged.
                    if (charAt < bArr2.length) {
                        byte b = bArr2[charAt];
                        if (b != 0) {
                            if (b == 1) {
                                String str2 = EscapeTables.escapeStrings[charAt];
                                str2.getClass();
                                growableBuffer.ensureCharCapacity(i4, str2.length());
                                char[] cArr2 = (char[]) growableBuffer.data;
                                str2.getChars(0, str2.length(), cArr2, i4);
                                i4 = str2.length() + i4;
                                growableBuffer.size = i4;
                            } else {
                                char[] cArr3 = (char[]) growableBuffer.data;
                                cArr3[i4] = '\\';
                                cArr3[i4 + 1] = (char) b;
                                i4 += 2;
                                growableBuffer.size = i4;
                            }
                            continue;
                        }
                    }
                    ((char[]) growableBuffer.data)[i4] = charAt;
                    i4++;
                }
                growableBuffer.ensureCharCapacity(i4, 1);
                ((char[]) growableBuffer.data)[i4] = '\"';
                growableBuffer.size = i4 + 1;
                return;
            }
        }
        // Fast path: the closing quote fits in the room reserved above, right after the raw copy.
        cArr[i3] = '\"';
        growableBuffer.size = i3 + 1;
    }

    /**
     * When neither built nor z is set, the resource is recycled directly, with built raised during
     * recycle so that a post from recycle on the same thread goes to the handler. Otherwise
     * message 1 carrying the resource is sent to the handler.
     */
    public synchronized void post(RecyclableResource resource, boolean z) {
        boolean z2 = this.built;
        if (!z2 && !z) {
            this.built = true;
            resource.recycle();
            this.built = false;
            return;
        }
        Handler handler = (Handler) this.target;
        handler.obtainMessage(1, resource).sendToTarget();
    }

    public boolean isBuilt() {
        return this.built;
    }
}
