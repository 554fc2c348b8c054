/*
 * Shared emitter that discards each value and returns the unit value at once, leaving the
 * completion untouched.
 */
package unnamed;

public final class NullEmitter implements Request2 {
    public static final NullEmitter INSTANCE = new NullEmitter();

    @Override
    public final Object emit(Object value, Continuation2 completion) {
        return UnitValue.INSTANCE;
    }
}
