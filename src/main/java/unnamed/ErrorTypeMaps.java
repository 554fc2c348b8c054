/*
 * Holds switch lookup tables that map enum ordinals to small case numbers, filled once in the
 * static initializer. Each assignment sits in its own NoSuchFieldError guard, so a missing
 * constant leaves its slot at 0 instead of failing class initialization.
 */
package unnamed;

import ua.lormelor.common.models.CasError;

public abstract class ErrorTypeMaps {
    public static final int[] $SwitchMap$unnamed$EventType;
    public static final int[] $SwitchMap$ua$lormelor$common$models$CasError$ErrorType;

    static {
        int[] is = new int[EventType.values().length];
        try {
            // Only the EventType constant at ordinal 1 is mapped, to case 1; every other ordinal
            // reads 0.
            is[1] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$EventType = is;
        // Seven CasError.ErrorType constants get cases 1 through 7 in the order listed. For
        // example, a TOKEN_EXPIRED value looks up 6, and any unlisted constant looks up 0.
        int[] is1 = new int[CasError.ErrorType.values().length];
        try {
            is1[CasError.ErrorType.SIMPLE_TEXT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is1[CasError.ErrorType.AUTH_FOR_TRIAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is1[CasError.ErrorType.AUTH_TO_SUBSCRIBE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is1[CasError.ErrorType.TRIAL_ENDED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is1[CasError.ErrorType.SUBSCRIBE_TO_WATCH.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is1[CasError.ErrorType.TOKEN_EXPIRED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is1[CasError.ErrorType.TOO_MANY_DEVICES.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$ua$lormelor$common$models$CasError$ErrorType = is1;
        int[] is2 = new int[2]; // a two-value enum the tree no longer has; nothing reads this map
        try {
            is2[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is2[1] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
