/*
 * Zero-argument factory whose result depends on kind, which is fixed at construction. Most kinds
 * return a new empty MutableState on every call, so each caller gets its own instance. Kinds 2 and
 * 17 to 19 return Unit, 15 returns SessionData.a(), 16 returns Boolean.TRUE and 25 returns a
 * MutableState holding AirMode.AIR.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import com.google.firebase.sessions.SessionData;

public final class DefaultValueSupplier implements Function0 {
    public final byte kind;

    public DefaultValueSupplier(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                return new MutableState();
            case 1:
                return new MutableState();
            case 2:
                return unit;
            case 3:
                return new MutableState();
            case 4:
                return new MutableState();
            case 5:
                return new MutableState();
            case 6:
                return new MutableState();
            case 7:
                return new MutableState();
            case 8:
                return new MutableState();
            case 9:
                return new MutableState();
            case 10:
                return new MutableState();
            case 11:
                return new MutableState();
            case 12:
                return new MutableState();
            case 13:
                return new MutableState();
            case 14:
                return new MutableState();
            case 15:
                return SessionData.a();
            case 16:
                return Boolean.TRUE;
            case 17:
            case 18:
            case 19:
                return unit;
            case 20:
                return new MutableState();
            case 21:
                return new MutableState();
            case 22:
                return new MutableState();
            case 23:
                return new MutableState();
            case 24:
                return new MutableState();
            case 25:
                // The only MutableState here created with an initial value.
                return new MutableState(AirMode.AIR);
            case 26:
                return new MutableState();
            case 27:
                return new MutableState();
            case 28:
                return new MutableState();
            // Any kind above 28, or a negative one, also gets a fresh empty MutableState.
            default:
                return new MutableState();
        }
    }
}
